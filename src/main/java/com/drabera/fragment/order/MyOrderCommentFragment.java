/*
 * Shows the current user's orders that wait for a review, requested with status filter "6", as one
 * list. initData attaches an adapter in mode 3 and makes a tap on a row open the detail screen for
 * that order. It then sends the first request. initRequest builds the parameter map, signs it, and
 * passes the paged response through a page transformer that fills the adapter and updates the
 * state layout. No load-more or refresh listener is set here, so each initData call sends a single
 * request.
 */
package com.drabera.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.order.MyOrderAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.ManageAddressBean;
import com.drabera.bean.order.OrderBean;
import com.drabera.ui.me.order.MyOrderDetailActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待评价
 */

public class MyOrderCommentFragment extends BaseRxFragment {
    /**
     * Non-private because the generated binding class assigns it directly; it stays null until
     * that binding has run.
     */
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.ly_total)
    LinearLayout mLyTotal;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private MyOrderAdapter orderAdapter;
    private int type;
    private List<ManageAddressBean> list = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initViews() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
        // Mode 3 is used for this list; the all-orders and unpaid lists in this package pass 0 and
        // 1.
        orderAdapter = new MyOrderAdapter(3, mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is an OrderBean, as supplied by the paged
                // order response.
                OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                ActivityUtils.from(getActivity()).to(MyOrderDetailActivity.class)
                        .defaultAnimate()
                        .extra("orderBean", orderBean)
                        .go();
            }
        });

        // Runs after the adapter exists, because the transformer built in initRequest receives
        // orderAdapter.
        initRequest();
    }

    @Override
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("orderNo", "");
        map.put("osId", "6");//待评价
        map.put("mobile", "");
        map.put("organName", "");
        map.put("commodityName", "");
        map.put("custId", AppGetSp.getUserId());
        map.put("isToday", "");//0否，1是
        map.put("isShare", "");//0否，1是
        map.put("pageNum", String.valueOf(pageNum));//页码
        map.put("pageSize", String.valueOf(pageSize));//每页条数
        // getSecret receives the map as filled so far, so this put must stay after every other
        // one.
        map.put("secret", NetWorkUtils.getSecret(map));
        // The transformer gets pageNum's current value, so a later change to pageNum does not
        // affect this request.
        mApiService.orderlist4Page(map)
                .compose(new RxPageTransformer<>(orderAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));
    }

}
