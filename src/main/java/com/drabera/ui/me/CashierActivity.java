/*
 * Lists the user's charge records page by page and opens a detail screen for a tapped record.
 * Every load goes through initRequest, which sends the inherited pageNum and pageSize fields. A
 * retry from the state layout sets pageNum to 1 first, while the adapter's load-more callback
 * increments it. The response passes through RxPageTransformer together with the adapter, the page
 * number and the state layout, and SimpleObserver subscribes to it.
 */
package com.drabera.ui.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.CashierAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.me.CashierBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收银页面
 */
public class CashierActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Passed to RxPageTransformer on every request, so it must exist before initRequest first
     * runs.
     */
    private CashierAdapter cashierAdapter;
    private List<String> mlist;

    @Override
    public int initLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("收银");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        cashierAdapter = new CashierAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(cashierAdapter);

        cashierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is read back from the adapter's data and sent whole as the
                // 'cashierBean' extra, with its detail list as 'cashierDetail'.
                // CashierDetailActivity reads both keys, so renaming only one side leaves that
                // screen without its data.
                CashierBean bean = (CashierBean) adapter.getData().get(position);
                Intent intent = new Intent(mActivity, CashierDetailActivity.class);
                intent.putExtra("cashierBean", bean);
                // putParcelableArrayListExtra takes an ArrayList, so this cast requires
                // getDetailDTOList to return one.
                intent.putParcelableArrayListExtra("cashierDetail", (ArrayList) bean.getDetailDTOList());
                startActivity(intent);

            }
        });
        cashierAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page numbers start at 1, so after pages 1 and 2 have loaded, this requests page
                // 3 with the same page size.
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retrying from the state layout reloads from the first page, just as a resume
                // does.
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail screen. pageNum is reset
        // here, so the request starts again at the first page.
        pageNum = 1;
        initRequest();

    }

    @OnClick(R.id.title_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initRequest() {
        // Starts from NetWorkUtils.getMap, then adds the charge status filter Y, the logged-in
        // customer id, the token and the two paging values, all as strings.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("chargeStatus", "Y");
        map.put("customerPeopleId", AppGetSp.getUserCustId());
        map.put("token", AppGetSp.getToken());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        mApiService.chargeRecord(map)
                .compose(new RxPageTransformer<>(cashierAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));
    }
}
