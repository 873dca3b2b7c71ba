/*
 * Shows the current user's unpaid orders, requested with status filter "1", as a paged list whose
 * row buttons cancel, pay or start a refund. initData creates the adapter in mode 1, sends
 * load-more to the next page and the state layout's refresh back to page 1, opens the detail
 * screen on row taps and routes button taps to their actions, then loads the first page.
 * initRequest signs the parameters and passes the paged OrderBean result, together with the shared
 * pageNum, to the page transformer. The fragment listens on the default EventBus between onCreate
 * and onDestroy, and its own successful cancel posts message "1", which reloads it from page 1.
 */
package com.drabera.fragment.order;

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
import com.drabera.bean.PagesBean;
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
 * 待付款
 */

public class MyOrderPaymentFragment extends BaseRxFragment {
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
        // Pairs with the register call in onCreate so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initViews() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
        orderAdapter = new MyOrderAdapter(1, mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is shared with the refresh and event paths; for example, after page 2 it
                // becomes 3 and initRequest asks for the third page.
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
                // Read here only for the refund case; the cancel and pay helpers look the order up
                // again by position.
                OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.mBtn_cancel://订单取消
                        cancelOrder(adapter, position);
                        break;
                    case R.id.mBtn_pay://去付款
                        toPayOrder(adapter, position);
                        break;
                    case R.id.mBtn_apply_refund_friend://申请退款\退货
                        // Every extra is sent as a string; "" + value and String.valueOf produce
                        // the same text.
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
        // Captured by the observer below, so the status change lands on the tapped order even if
        // the list has moved on by the time the response arrives.
        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
        map.put("id", String.valueOf(orderBean.getId()));
        map.put("orderType", String.valueOf(orderBean.getOrderType()));
        mApiService.orderCancelOrder(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SimpleObserver<String>(mActivity) {
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        ToastUtils.textToast(getActivity(), "订单取消成功！");
                        // Marks the order with status 4 and redraws the list before the
                        // event-driven reload returns.
                        orderBean.setOsId(4);
                        orderAdapter.notifyDataSetChanged();
                        // This fragment is subscribed too, so the post also reloads this unpaid
                        // list from page 1, besides any other subscribed list.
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
            // Starts the payment screen with the order id, the order type, a literal "0" and the
            // getOrganId value, all as strings.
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
        // No token is put here, unlike the all-orders list.
        map.put("orderNo", "");
        map.put("osId", "1");//订单状态  1待付款2待发货3待收货4订单完成5售后管理6待评价
        map.put("mobile", "");
        map.put("organName", "");
        map.put("commodityName", "");
        map.put("custId", AppGetSp.getUserId());
        map.put("isToday", "");//0否，1是
        map.put("isShare", "");//0否，1是
        map.put("pageNum", String.valueOf(pageNum));//页码
        map.put("pageSize", String.valueOf(pageSize));//每页条数
        // Signed last, because getSecret receives the map as filled so far.
        map.put("secret", NetWorkUtils.getSecret(map));
        // pageNum is passed by value, so a later increment does not change the page of this
        // request.
        mApiService.orderlist4Page(map)
                .compose(new RxPageTransformer<>(orderAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<OrderBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<OrderBean> orderBeanPagesBean) {
                        super.onNext(orderBeanPagesBean);
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering requires a @Subscribe method, which onEventExchange provides, and it pairs
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode runs the handler on the main thread, where it can change pageNum and start a
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventExchange(MessageEvent event) {
        // Only "1" triggers a reload, and it starts again at page 1.
        if (event.getMessage().equals("1")) {
            pageNum = 1;
            initRequest();
        }
    }
}
