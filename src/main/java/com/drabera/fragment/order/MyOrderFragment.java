/*
 * Shows all of the current user's orders as a paged list, and a row's buttons can cancel, pay or
 * start a refund. initData creates the adapter in mode 0, sends load-more to the next page, sends
 * the state layout's refresh back to page 1, opens the detail screen on row taps and routes button
 * taps to their actions, then loads the first page. Every load goes through initRequest, which
 * signs the parameters and hands the result, together with the shared pageNum, to the page
 * transformer. The fragment stays on the default EventBus from onCreate to onDestroy; a successful
 * cancel posts message "1", and each subscribed list here then reloads from page 1.
 */
package com.drabera.fragment.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.shopcart.PayOrderActivity;
import com.drabera.adapter.order.MyOrderAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.ManageAddressBean;
import com.drabera.bean.order.OrderBean;
import com.drabera.event.MessageEvent;
import com.drabera.ui.me.order.MyOrderDetailActivity;
import com.drabera.ui.me.order.RefundReasonActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部订单
 */

public class MyOrderFragment extends BaseRxFragment {
    /**
     * Non-private so the generated binding class can assign it; null until that binding runs.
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
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initViews() {
        return R.layout.fragment_order;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void initData() {
        orderAdapter = new MyOrderAdapter(0, mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is shared with the refresh and event paths; for example, after page 1 it
                // becomes 2 and initRequest asks for the second page.
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                pageNum = 1;
                initRequest();
            }

            @Override
            public void loginClick() {

            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                ActivityUtils.from(getActivity()).to(MyOrderDetailActivity.class)
                        .defaultAnimate()
                        .extra("orderBean", orderBean)
                        .go();
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read here only for the refund case; cancelOrder and toPayOrder look the order up
                // again by position.
                OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.mBtn_cancel://订单取消
                        cancelOrder(adapter, position);
                        break;
                    case R.id.mBtn_pay://去付款
                        toPayOrder(adapter, position);
                        break;
                    // The refund screen gets each order field as a string; "" + value and
                    // String.valueOf produce the same text.
                    case R.id.mBtn_apply_refund_friend://申请退款\退货
                        ActivityUtils.from(mActivity)
                                .to(RefundReasonActivity.class)
                                .defaultAnimate()
                                .extra("orderNo", orderBean.getOrderNo())
                                .extra("id", "" + orderBean.getId())
                                .extra("orderType", "" + orderBean.getOrderType())
                                .extra("payOrderId", String.valueOf(orderBean.getPayOrderId()))
                                .extra("organId", String.valueOf(orderBean.getOrganId()))
                                .extra("osId", String.valueOf(orderBean.getOsId()))
                                .go();
                        break;
                }
            }
        });
        initRequest();
    }

    /**
     * 订单取消
     */
    private void cancelOrder(BaseQuickAdapter adapter, int position) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // The anonymous observer below keeps this reference, so the status change applies to the
        // tapped order even if a different item sits at this position by the time the response
        // arrives.
        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
        map.put("id", String.valueOf(orderBean.getId()));
        map.put("orderType", String.valueOf(orderBean.getOrderType()));
        mApiService.orderCancelOrder(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SimpleObserver<String>(mActivity) {
                    @Override
                    public void onNext(String result) {
                        // super.onNext runs first so SimpleObserver's own handling is kept.
                        super.onNext(result);
                        ToastUtils.textToast(getActivity(), "订单取消成功！");
                        // Sets the local status to 4 and redraws the list at once, before the
                        // reload started by the event below has finished.
                        orderBean.setOsId(4);
                        orderAdapter.notifyDataSetChanged();
                        // Message "1" reaches onEventExchange in this and any other subscribed
                        // order list, and each of them reloads from page 1.
                        EventBus.getDefault().post(new MessageEvent("1"));
                    }
                });
    }

    /**
     * 去付款
     */
    private void toPayOrder(BaseQuickAdapter adapter, int position) {
        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
        if (orderBean.getOrderType() == 1) {
            // Passes the order id, the order type, a literal "0" and the getOrganId value, all as
            // strings.
            PayOrderActivity.start(getActivity(),
                    String.valueOf(orderBean.getId()),
                    String.valueOf(orderBean.getOrderType()),
                    "0", String.valueOf(orderBean.getOrganId()));
        } else {
            PayOrderActivity.start(getActivity(),
                    String.valueOf(orderBean.getId()),
                    String.valueOf(orderBean.getOrderType()),
                    "0", String.valueOf(orderBean.getOrganId()));
        }

    }

    @Override
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // Only this list sends the token; the unpaid and to-review lists leave it out.
        map.put("token", AppGetSp.getToken());
        map.put("orderNo", "");
        // Sent empty rather than as a single status, unlike the per-status lists in this package.
        map.put("osId", "");//订单状态  1待付款2待发货3待收货4订单完成5售后管理6待评价
        map.put("mobile", "");
        map.put("organName", "");
        map.put("commodityName", "");
        map.put("custId", AppGetSp.getUserId());
        map.put("isToday", "");//0否，1是
        map.put("isShare", "");//0否，1是
        map.put("pageNum", String.valueOf(pageNum));//页码
        map.put("pageSize", String.valueOf(pageSize));//每页条数
        // Signed last, since getSecret receives the map as filled so far.
        map.put("secret", NetWorkUtils.getSecret(map));
        // pageNum is passed by value, so a load-more that increments it later does not change this
        // request's page.
        mApiService.orderlist4Page(map)
                .compose(new RxPageTransformer<>(orderAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver(mActivity, mStateLayout));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus delivers only to registered objects, and registering requires at least one
        // @Subscribe method, which onEventExchange provides.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode delivers on the main thread, so the handler may change pageNum and the adapter
     * safely from the UI side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventExchange(MessageEvent event) {
        // Only "1", which is posted after a successful cancel, triggers a reload. The reload
        // restarts at page 1.
        if (event.getMessage().equals("1")) {
            pageNum = 1;
            initRequest();
        }
    }
}
