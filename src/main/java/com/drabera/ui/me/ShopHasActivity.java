/*
 * Shows a paged list of the shops the signed-in user has visited, and opens a detail screen for a
 * tapped entry. initView sizes the status-bar spacer, sets up the adapter with item-click,
 * load-more and retry listeners, then requests the current page. initRequest sends the user id,
 * page number, page size and token, and RxPageTransformer feeds the results into the adapter and
 * the state layout. pageNum is the shared state: load-more adds one before requesting, and retry
 * resets it to 1.
 */
package com.drabera.ui.me;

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
import com.drabera.adapter.ShopHasAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.me.ShopHasBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;
import java.util.List;

public class ShopHasActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private ShopHasAdapter shopHasAdapter;
    private List<String> mlist;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;

    @Override
    public int initLayoutId() {
        return R.layout.activity_shop_has_list;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("去过的店");
        //设置沉浸式布局的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                mVTitleBar.getLayoutParams();
        // The spacer's height becomes the status-bar height so the title sits below it. The cast
        // requires the spacer's parent to be a LinearLayout.
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());

        mVTitleBar.setLayoutParams(layoutParams);
        shopHasAdapter = new ShopHasAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(shopHasAdapter);
        shopHasAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds ShopHasBean items.
                // The extra key "shopHasBean" is the one ShopHasDetailActivity reads.
                ShopHasBean hasBean = (ShopHasBean) adapter.getData().get(position);
                ActivityUtils.from(mActivity).to(ShopHasDetailActivity.class).defaultAnimate().extra("shopHasBean",hasBean).go();
            }
        });
        shopHasAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before requesting, so once page 1 is shown the first load-more asks
                // for page 2.
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener(){

            @Override
            public void refreshClick() {
                // Retry restarts from the first page, not the last page requested.
                pageNum = 1;
                initRequest();

            }

            @Override
            public void loginClick() {
            }
        });
        initRequest();
    }

    @OnClick({R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("peopleId", AppGetSp.getUserCustId());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("token", AppGetSp.getToken());
        map.put("clientType","安卓");
        // pageNum is passed by value, so the transformer sees the page number as it was when this
        // request was built.
        mApiService.getArrivedShop(map)
                .compose(new RxPageTransformer<List<ShopHasBean>>(shopHasAdapter,pageNum,mStateLayout))
                .subscribe(new SimpleObserver<List<ShopHasBean>>(mActivity,mStateLayout));

    }

}
