/*
 * Lists the signed-in user's orders for status id "2" one page at a time, and opens the order
 * detail screen when a row is tapped. initData creates a MyOrderAdapter and attaches it to the
 * RecyclerView before calling initRequest. initRequest signs a short parameter map and passes the
 * adapter, pageNum and StateLayout to RxPageTransformer. pageNum and pageSize come from
 * BaseRxFragment.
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

public class MyOrderUsedFragment extends BaseRxFragment {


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
        // This must run before initRequest, which hands this adapter instance to
        // RxPageTransformer.
        orderAdapter = new MyOrderAdapter(2, mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is an OrderBean. The bean reaches
                // MyOrderDetailActivity under the "orderBean" extra.
                OrderBean bean = (OrderBean) adapter.getData().get(position);
                ActivityUtils.from(getActivity()).to(MyOrderDetailActivity.class).defaultAnimate()
                        .extra("orderBean", bean).go();

            }
        });
        initRequest();
    }

    @Override
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            // A missing "type" key gives 0, the same as the field default.
            type = arguments.getInt("type");
        }
    }

    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // Only osId, custId and the paging values are sent, with no blank filter keys as in the
        // refund list.
        map.put("osId","2");
        map.put("custId", AppGetSp.getUserId());
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        // The secret covers only what the map holds at this point, so it has to remain the final
        // entry.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.orderlist4Page(map)
                .compose(new RxPageTransformer<>(orderAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));
    }
}
