/*
 * Shows one page of coupons at a time in a two-column grid. initData builds the grid and requests
 * the first page. Load-more raises pageNum and asks again, and the refresh button sets pageNum
 * back to 1 and asks again; both go through initRequest. pageNum, pageSize and mApiService come
 * from BaseRxFragment. initArguments must run before the first request, because initRequest sends
 * mState.
 */
package com.drabera.fragment.headline;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.union.MyCardTicketActivity;
import com.drabera.activity.union.NoCashCouponActivity;
import com.drabera.adapter.MyCouponAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.GridSpacingItemDecoration;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

/**
 * One tab of MyCardTicketActivity: the user's coupons in the state given by the COUPON_STATE
 * argument ("1" used, "-2" expired), paged from customerCoupon/list4Page.
 */
public class CouponFragment extends BaseRxFragment {

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;

    private String mState;
    private MyCouponAdapter mAdapter;

    @Override
    public int initViews() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initArguments(Bundle bundle) {
        // If the bundle has no COUPON_STATE, mState is null and is sent as the state parameter.
        mState = bundle.getString(MyCardTicketActivity.COUPON_STATE);
    }

    @Override
    public void initData() {
        // The same two-column grid as the unused coupons of UnionMyCouponActivity.
        mRvCoupon.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // 15dp of spacing between the two columns, converted to pixels.
        mRvCoupon.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(mActivity, 15), false));
        mAdapter = new MyCouponAdapter();
        mRvCoupon.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A used or expired coupon is only looked at: check opens its details.
                if (view.getId() == R.id.check) {
                    NoCashCouponActivity.start(mActivity, mAdapter.getData().get(position), false);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request. For example, after page 1 has loaded, a
                // load-more asks for page 2.
                pageNum++;
                initRequest();
            }
        }, mRvCoupon);
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A retry always starts again from the first page.
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {

            }
        });
        // The first request uses pageNum as the base class holds it when initData runs.
        initRequest();
    }

    private void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("state", mState);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // As in UnionMyCouponActivity, the secret is computed last, over all the other parameters.
        map.put("secret", NetWorkUtils.getSecret(map));
        // The transformer gets the pageNum value of this request, together with the adapter and
        // the state layout it fills.
        mApiService.getCouponList4Page(map)
                .compose(new RxPageTransformer<MyCouponBean>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));
    }
}
