/*
 * Shows the current user's diary entries as a paged list with a running total. initData wires the
 * adapter, the load-more listener and the state layout's refresh button, then makes the first
 * request. Every request goes through initRequest and uses the shared pageNum. Load-more raises
 * pageNum before requesting and refresh resets it to 1. RxPageTransformer is given the adapter,
 * that page number and the state layout for each response.
 */
package com.drabera.ui.me.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.MyAccountDiaryAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.ManageAddressBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.widget.StateLayout;

import java.util.HashMap;
import java.util.List;

public class UsingRecordActivity extends BaseActivity {

    private MyAccountDiaryAdapter diaryAdapter;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_totle)
    TextView mTvTotle;
    private  List<ManageAddressBean> list;
    @Override
    public int initLayoutId() {
        return R.layout.activity_using_record;
    }
    @Override
    public void initData() {
        diaryAdapter = new MyAccountDiaryAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(diaryAdapter);

        diaryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so the transformer receives the new
                // page number. For example, once page 1 has loaded, the next load-more asks for
                // page 2.
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Resetting to 1 makes the reload start from the first page, whatever page had
                // been reached before.
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {

            }
        });


        initRequest();
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // custId comes from the stored user id, so the list is per user; clientType is sent as a
        // fixed text value.
        map.put("custId", AppGetSp.getUserId());
        map.put("clientType","安卓");

        mApiService.diaryList4Page(map)
                .compose(new RxPageTransformer<>(diaryAdapter, pageNum,mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<DiaryBookDetailsBean.DiaryListBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<DiaryBookDetailsBean.DiaryListBean> bean) {
                        super.onNext(bean);
                        // Both numbers shown are the total over all pages.
                        mTvTotle.setText("共"+bean.getTotal()+"个日记， "+bean.getTotal()+"篇日记");

                    }
                });
    }

}
