/*
 * Lists the signed-in user's orders for status id "11" one page at a time, and opens a detail
 * screen when an order is tapped. initData connects the RecyclerView to a MyOrderAdapter and then
 * calls initRequest. initRequest builds a signed parameter map and hands the paged call to
 * RxPageTransformer together with the adapter, the current pageNum and the StateLayout. pageNum
 * and pageSize come from BaseRxFragment, so the request uses whatever page the base class holds
 * when initRequest runs.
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

public class MyOrderRefundFragment extends BaseRxFragment {

    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.ly_total)
    LinearLayout mLyTotal;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private List<ManageAddressBean> list = new ArrayList<>();
    private MyOrderAdapter orderAdapter;
    private int type;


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
        // The adapter has to exist before initRequest runs, because the request passes this same
        // instance to RxPageTransformer.
        orderAdapter = new MyOrderAdapter(4, mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every adapter item is assumed to be an OrderBean, and any other type would throw
                // ClassCastException here. The bean goes to MyOrderDetailActivity under the
                // "orderBean" extra.
                OrderBean bean = (OrderBean) adapter.getData().get(position);
                ActivityUtils.from(getActivity()).to(MyOrderDetailActivity.class).defaultAnimate()
                        .extra("orderBean", bean).go();


            }
        });
        initRequest();
    }

    @Override
    public void initArguments(Bundle arguments) {
        // With no arguments, type keeps its field default of 0, and Bundle.getInt also returns 0
        // when the key is missing.
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // Filters other than osId and custId are sent as empty strings, so the server receives the
        // keys with blank values.
        map.put("orderNo","");
        map.put("osId","11");
        map.put("mobile","");
        map.put("organName","");
        map.put("commodityName","");
        map.put("custId", AppGetSp.getUserId());
        map.put("isToday","");
        map.put("isShare","");
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        // The secret is computed from the map as it stands at this point, so this must stay the
        // last put, because a parameter added afterwards would not be part of its input.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.orderlist4Page(map)
                .compose(new RxPageTransformer<>(orderAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));
    }

}
