/*
 * Shows the details of one order handed over in the launching Intent and sends taps on its rows
 * and buttons to related screens. initView reads the OrderBean once and fills the price rows by
 * order type and prepay type. It then uses the status id, and for non-whole orders the group
 * state, to pick the status text and which rows and buttons are visible, and finally overrides
 * some prices when prepay type is 0. onViewCilcked reads the same bean to build extras for the
 * payment, refund, coupon, comment, usage-record and detail screens. Cancelling a non-whole order
 * goes through dialogCancel and then cancelOrder, which changes the bean's status in memory and
 * posts a MessageEvent on the EventBus.
 */
package com.drabera.ui.me.order;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.activity.headline.AssembleDetailsActivity;
import com.drabera.activity.headline.InvitationGoodFriendActivity;
import com.drabera.activity.shopcart.PayOrderActivity;
import com.drabera.adapter.order.OrderFriendAdapter;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.ActivityFinish;
import com.drabera.bean.order.OrderBean;
import com.drabera.event.MessageEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.MyDialog;
import com.drabera.widget.dialog.RefundDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderDetailActivity1 extends ActivityFinish implements RefundDialog.RefundDialogListener {

    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;

    @BindView(R.id.title_textview)
    TextView mTvTitle;

    /**
     * Spacer at the top of the layout; initView sets its height to the status bar height so the
     * title row starts just below the status bar.
     */
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    /**
     * Whole orders load the first entry of the comma-separated commImg here; other orders load
     * groupCover.
     */
    @BindView(R.id.my_project_image)
    ImageView mProjectImage;

    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_orderTime)
    TextView mTvOrderTime;
    /**
     * Whole orders show rulePrice times buyNum in this row; other orders show payPrice.
     */
    @BindView(R.id.tv_totalMoney)  //总价
            TextView mTvTotalMoney;
    @BindView(R.id.tv_discountsMoney) //优惠券
            TextView mTvDiscountsMoney;
    @BindView(R.id.tv_actualMoney) //实付款
            TextView mTvActualMoney;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_organName)
    TextView mtvOrganName;
    @BindView(R.id.tv_orderstatus)
    TextView mTvOrderstatus;
    @BindView(R.id.tv_message1)
    TextView mtvMessage1;
    @BindView(R.id.tv_message2)
    TextView mtvMessage2;
    /**
     * First set to payPrice; when prepay type is 0 it is overwritten with payPrice divided by
     * buyNum, the amount paid per item.
     */
    @BindView(R.id.tv_price)
    TextView mtvPrice;

    /**
     * Horizontal row of avatars, set up only for non-whole orders whose status is 1, 2, 6, 8, 9 or
     * 10; the other statuses leave it without an adapter.
     */
    @BindView(R.id.item_rv)
    RecyclerView rv;
    @BindView(R.id.item_rv_line)
    View item_rv_line;

    /**
     * Shown with the tv_actual summary when prepayType is 0; any other prepay type hides it and
     * shows rl_pay instead.
     */
    @BindView(R.id.ll_nomal)
    LinearLayout ll_nomal;
    @BindView(R.id.tv_Money2)
    TextView tv_Money2;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_price_text)
    TextView tv_price_text;
    /**
     * Holds either the single-buy price for non-whole orders or, for prepay type 0, the amount
     * still to pay at the hospital; the prepay text is written later in initView, so it wins when
     * both apply.
     */
    @BindView(R.id.over_price)
    TextView over_price;
    @BindView(R.id.tv_order_text)
    TextView tv_order_text;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.tv_Money3)
    TextView tv_Money3;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tv_actual)
    TextView tv_actual;
    @BindView(R.id.tv_payMethod)
    TextView tv_payMethod;

    /**
     * Coupon row; each status branch in initView hides it for non-whole orders, so only whole
     * orders can show coupon data.
     */
    @BindView(R.id.rl_coupons)
    RelativeLayout rl_coupons;
    @BindView(R.id.tv_coupons) // 优惠券
            TextView tv_coupons;
    @BindView(R.id.tv_totalMoney2)
            TextView tv_totalMoney2;
    @BindView(R.id.tv_actualMoney2)
            TextView tv_actualMoney2;


    /**
     * Made visible for paid whole orders that are not yet verified and for paid group orders whose
     * gosId is 2; the click handler also routes whole orders in status 8 or 10 to the refund
     * detail screen.
     */
    @BindView(R.id.RefundBtn)
    Button RefundBtn;
    @BindView(R.id.CouponBtn)
    Button CouponBtn;
    //去认证
    @BindView(R.id.rl_verification)
    RelativeLayout rl_verification;
    @BindView(R.id.tv_verification)
    TextView tv_verification;
    /**
     * rel1 to rel4 are revealed per status: rel1 when the order is paid, rel2 for status 6, rel3
     * for status 1, and rel4 replaces rel1 for a paid group order whose gosId is 1.
     */
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;

    @BindView(R.id.rel3)
    RelativeLayout rel3;
    @BindView(R.id.rel4)
    RelativeLayout rel4;

    /**
     * Shown only when getIsInsurance returns 1; isStage follows the same rule with getIsStage.
     */
    @BindView(R.id.isInsurance)
    TextView isInsurance;

    @BindView(R.id.isStage)
    TextView isStage;

    /**
     * The single source for every displayed value and every click extra; it is read from the
     * Intent in initView, so onViewCilcked and cancelOrder depend on initView having run first.
     */
    private OrderBean orderBean;


    @Override
    public int initLayoutId() {
        return R.layout.activity_my_order_detail1;
    }

    /**
     * Runs super.initView first, which the bound fields and mActivity used below rely on, then
     * fills the whole screen from orderBean in a fixed order: prices, prepay rows, status branch,
     * common text fields, and finally the prepay overrides.
     */
    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams linLp = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        linLp.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(linLp);

        mTvTitle.setText("订单详情");
        // The caller must put a Parcelable OrderBean under the extra key "orderBean"; the very
        // next line dereferences it with no null check.
        orderBean = getIntent().getParcelableExtra("orderBean");
        tv_verification.setText("核销码：" + orderBean.getVertifyCode());
        //整单
        if (orderBean.getOrderType() == 1) {
            tv_totalMoney2.setText("¥" + orderBean.getOrderAmount());
            tv_coupons.setText("¥" + orderBean.getDiscountAmount());
            tv_actualMoney2.setText("¥" + orderBean.getPayAble());

            tv_Money2.setText("¥" + orderBean.getPayPrice());
            tv_pay.setText("¥" + orderBean.getUnpaid());
        } else {
            // The multiplication runs before the string concatenation because * binds tighter than
            // +, so a payPrice of 99 with buyNum 2 shows "¥198" rather than "¥992".
            tv_totalMoney2.setText("¥" + orderBean.getPayPrice() * orderBean.getBuyNum());
            tv_coupons.setText("¥" + orderBean.getDiscountAmount());
            tv_actualMoney2.setText("¥" + orderBean.getPayPrice() * orderBean.getBuyNum());

            tv_Money2.setText("¥" + orderBean.getPayPrice() * orderBean.getBuyNum());
            tv_pay.setText("¥" + orderBean.getUnpaid());
        }
        // Prepay type 0 uses the ll_nomal summary; any other value uses rl_pay, where tv_Money3
        // shows payPrice directly.
        if (orderBean.getPrepayType() == 0) {
            ll_nomal.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.GONE);
            tv_actual.setText("共" + orderBean.getBuyNum() + "件商品，实际支付：");
        } else {
            rl_pay.setVisibility(View.VISIBLE);
            total.setText("共" + orderBean.getBuyNum() + "件商品，实际支付：");
            tv_Money3.setText("¥" + orderBean.getPayPrice());
            ll_nomal.setVisibility(View.GONE);
        }
        // Chooses the status text and visibility by osId; values 1 to 10 are handled, and any
        // other value leaves the status text and these rows as the layout defines them.
        if (orderBean.getOsId() == 1) { //待付款
            mTvOrderstatus.setText("待付款");
            tv_order_text.setVisibility(View.VISIBLE);
            rel3.setVisibility(View.VISIBLE);
            // For group orders the status text combines the group state and the payment state; a
            // checkState of "1" takes precedence over gosId.
            if (orderBean.getOrderType() != 1) { //拼团
                // getCheckState must not be null for group orders here, because equals is called
                // on its result.
                if (orderBean.getCheckState().equals("1")) {
                    mTvOrderstatus.setText("拼团中·待付款");
                } else {
                    // gosId 1, 2, 0 and 3 map to in progress, success, invalid and failed; any
                    // other gosId keeps the plain "待付款" text set above.
                    if (orderBean.getGosId() == 1) {
                        mTvOrderstatus.setText("拼团中·待付款");
                    } else if (orderBean.getGosId() == 2) {
                        mTvOrderstatus.setText("拼团成功·待付款");
                    } else if (orderBean.getGosId() == 0) {
                        mTvOrderstatus.setText("拼团无效·待付款");
                    } else if (orderBean.getGosId() == 3) {
                        mTvOrderstatus.setText("拼团失败·待付款");
                    }
                }

                //头像
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平显示
                rv.setLayoutManager(layoutManager);

                // The adapter is built with the raw icons string, and the parsed list is then
                // pushed with setNewData only when that string is not empty.
                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();

                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    // split drops trailing empty pieces, so "a.png,b.png," yields two avatars; an
                    // inner empty piece such as in "a.png,,b.png" stays in the list as an empty
                    // entry.
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }

                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // A negative right offset on every item except the last pulls the next
                        // avatar 50 pixels left, so the avatars overlap; the last item keeps its
                        // normal offset so the row does not end with a negative margin.
                        if (parent.getChildPosition(view) != adapter.getData().size() - 1) {
                            outRect.right = -50;
                        }
                    }
                });
                item_rv_line.setVisibility(View.VISIBLE);
                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                // Non-whole orders show the single-purchase price, rulePrice, in place of the
                // tv_price_text label.
                over_price.setText("单买：¥" + orderBean.getRulePrice());
                rl_coupons.setVisibility(View.GONE); //拼团没有优惠券信息
            }
            // Runs for both order types, so an unpaid order never shows the verification row.
            rl_verification.setVisibility(View.GONE); //待付款隐藏去认证
        } else if (orderBean.getOsId() == 2) {//已付款
            mTvOrderstatus.setText("已付款");
            rel1.setVisibility(View.VISIBLE);
            // A paid whole order can be refunded only while getIsVertified is 0; once verified,
            // the refund button is hidden.
            if (orderBean.getOrderType() == 1) {
                if (orderBean.getIsVertified() == 0) {
                    RefundBtn.setVisibility(View.VISIBLE);
                } else { //已核销不支持退款
                    RefundBtn.setVisibility(View.GONE);
                }
                rl_verification.setVisibility(View.VISIBLE); //已付款显示去认证
            } else { //拼团
                // Both buttons start hidden for paid group orders, and only gosId 2 shows them
                // again; a checkState of "1" shows success text but leaves them hidden.
                RefundBtn.setVisibility(View.GONE);
                CouponBtn.setVisibility(View.GONE);
                if (orderBean.getCheckState().equals("1")) {
                    mTvOrderstatus.setText("拼团成功·已付款");
                } else {
                    if (orderBean.getGosId() == 1) {
                        mTvOrderstatus.setText("拼团中·已付款");
                        rl_verification.setVisibility(View.GONE); //待成团隐藏去认证
                        // A group still in progress swaps the rel1 row for rel4.
                        rel4.setVisibility(View.VISIBLE);
                        rel1.setVisibility(View.GONE);
                    } else if (orderBean.getGosId() == 2) {
                        mTvOrderstatus.setText("拼团成功·已付款");
                        RefundBtn.setVisibility(View.VISIBLE);
                        CouponBtn.setVisibility(View.VISIBLE);
                        rl_verification.setVisibility(View.VISIBLE); //拼团成功显示去认证
                    } else if (orderBean.getGosId() == 0) {
                        mTvOrderstatus.setText("拼团无效·已付款");
                        rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证

                    } else if (orderBean.getGosId() == 3) {
                        mTvOrderstatus.setText("拼团失败·已付款");
                        rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证
                    }
                }
                //头像
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平显示
                rv.setLayoutManager(layoutManager);

                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();

                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }

                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildPosition(view) != adapter.getData().size() - 1) {
                            outRect.right = -50;
                        }

                    }
                });
                item_rv_line.setVisibility(View.VISIBLE);
                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());
                rl_coupons.setVisibility(View.GONE); //拼团没有优惠券信息
            }
        } else if (orderBean.getOsId() == 3) {//申请退款
            mTvOrderstatus.setText("申请退款");
            if (orderBean.getOrderType() != 1) { //拼团没有优惠券信息
                rl_coupons.setVisibility(View.GONE);
            }
        } else if (orderBean.getOsId() == 4) { //订单取消
            mTvOrderstatus.setText("订单取消");
            if (orderBean.getOrderType() != 1) { //拼团没有优惠券信息
                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());
                if (orderBean.getCheckState().equals("1")) {
                    mTvOrderstatus.setText("拼团中·取消订单");

                } else {
                    if (orderBean.getGosId() == 1) {
                        mTvOrderstatus.setText("拼团中·取消订单");
                        rl_verification.setVisibility(View.GONE); //待成团隐藏去认证
                    } else if (orderBean.getGosId() == 2) {
                        mTvOrderstatus.setText("拼团成功·取消订单");
                    } else if (orderBean.getGosId() == 0) {
                        mTvOrderstatus.setText("拼团无效·取消订单");
                        rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证
                    } else if (orderBean.getGosId() == 3) {
                        mTvOrderstatus.setText("拼团失败·取消订单");
                        rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证
                    }
                }
                rl_coupons.setVisibility(View.GONE); //拼团没有优惠券信息

            }
        } else if (orderBean.getOsId() == 5) { // 已发货
            mTvOrderstatus.setText("已发货");

            if (orderBean.getOrderType() != 1) { //拼团没有优惠券信息
                rl_coupons.setVisibility(View.GONE);
            }
        } else if (orderBean.getOsId() == 6) {  //待评价
            mTvOrderstatus.setText("待评价");
            rel2.setVisibility(View.VISIBLE);

            tv_payMethod.setVisibility(View.VISIBLE);
            rl_verification.setVisibility(View.GONE);

            if (orderBean.getPayType() == 1) {
                tv_payMethod.setText("支付方式：微信");
            }

            // Unlike statuses 1 and 2, this branch sets no group-state status text and leaves
            // tv_price_text and over_price as they were.
            if (orderBean.getOrderType() != 1) {

                //头像
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平显示
                rv.setLayoutManager(layoutManager);

                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();

                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }

                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildPosition(view) != adapter.getData().size() - 1) {
                            outRect.right = -50;
                        }

                    }
                });
                item_rv_line.setVisibility(View.VISIBLE);
                rl_coupons.setVisibility(View.GONE); //拼团没有优惠券信息
            }
        } else if (orderBean.getOsId() == 7) { //订单完成

            mTvOrderstatus.setText("订单完成");
            rl_verification.setVisibility(View.GONE);
            if (orderBean.getOrderType() != 1) { //拼团没有优惠券信息
                rl_coupons.setVisibility(View.GONE);
            }
        } else if (orderBean.getOsId() == 9) { //待退款
            mTvOrderstatus.setText("待退款");
            rl_verification.setVisibility(View.GONE);
            if (orderBean.getOrderType() != 1) { //拼团没有优惠券信息
                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());

                //头像
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平显示
                rv.setLayoutManager(layoutManager);

                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();

                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }

                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildPosition(view) != adapter.getData().size() - 1) {
                            outRect.right = -50;
                        }

                    }
                });
                item_rv_line.setVisibility(View.VISIBLE);

                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());
                rl_coupons.setVisibility(View.GONE); //拼团没有优惠券信息
                if (orderBean.getGosId() == 1) {
                    mTvOrderstatus.setText("拼团中·待退款");
                    rl_verification.setVisibility(View.GONE); //待成团隐藏去认证
                } else if (orderBean.getGosId() == 2) {
                    mTvOrderstatus.setText("拼团成功·待退款");
                } else if (orderBean.getGosId() == 0) {
                    mTvOrderstatus.setText("拼团无效·待退款");
                    rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证
                } else if (orderBean.getGosId() == 3) {
                    mTvOrderstatus.setText("拼团失败·待退款");
                    rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证
                }
            }
        } else if (orderBean.getOsId() == 10) { //退款中
            mTvOrderstatus.setText("退款中");
            rl_verification.setVisibility(View.GONE);
            if (orderBean.getOrderType() != 1) { //拼团没有优惠券信息
                //头像
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平显示
                rv.setLayoutManager(layoutManager);

                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();

                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }

                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildPosition(view) != adapter.getData().size() - 1) {
                            outRect.right = -50;
                        }

                    }
                });
                item_rv_line.setVisibility(View.VISIBLE);

                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());
                rl_coupons.setVisibility(View.GONE); //拼团没有优惠券信息
                if (orderBean.getGosId() == 1) {
                    mTvOrderstatus.setText("拼团中·退款中");
                    rl_verification.setVisibility(View.GONE); //待成团隐藏去认证
                } else if (orderBean.getGosId() == 2) {
                    mTvOrderstatus.setText("拼团成功·退款中");
                } else if (orderBean.getGosId() == 0 || orderBean.getGosId() == 3) {
                    mTvOrderstatus.setText("拼团无效·退款中");
                    rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证
                }
            }
        } else if (orderBean.getOsId() == 8) { //已退款
            mTvOrderstatus.setText("已退款");
            rl_verification.setVisibility(View.GONE);
            if (orderBean.getOrderType() != 1) { //拼团没有优惠券信息
                //头像
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平显示
                rv.setLayoutManager(layoutManager);

                OrderFriendAdapter adapter = new OrderFriendAdapter(mActivity, orderBean.getIcons());
                rv.setAdapter(adapter);
                List<String> list = new ArrayList<>();

                if (!TextUtils.isEmpty(orderBean.getIcons())) {
                    String[] pictureStr = orderBean.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        list.add(pictureStr[i]);
                    }
                    adapter.setNewData(list);
                }

                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildPosition(view) != adapter.getData().size() - 1) {
                            outRect.right = -50;
                        }

                    }
                });
                item_rv_line.setVisibility(View.VISIBLE);
                tv_price_text.setVisibility(View.GONE);
                over_price.setVisibility(View.VISIBLE);
                over_price.setText("单买：¥" + orderBean.getRulePrice());
                rl_coupons.setVisibility(View.GONE); //拼团没有优惠券信息
                if (orderBean.getGosId() == 1) {
                    mTvOrderstatus.setText("拼团中·已退款");
                    rl_verification.setVisibility(View.GONE); //待成团隐藏去认证
                } else if (orderBean.getGosId() == 2) {
                    mTvOrderstatus.setText("拼团成功·已退款");
                } else if (orderBean.getGosId() == 0) {
                    mTvOrderstatus.setText("拼团无效·已退款");
                    rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证
                } else if (orderBean.getGosId() == 3) {
                    mTvOrderstatus.setText("拼团失败·已退款");
                    rl_verification.setVisibility(View.GONE); //拼团失败隐藏去认证
                }
            }
        }

        // These fields are filled for every status, after the status branch has run.
        mTvNumber.setText("x" + orderBean.getBuyNum());
        mTvOrderNo.setText("订单号：" + orderBean.getOrderNo());
        mTvMobile.setText("预定手机号：" + orderBean.getCustomTel());
        mTvOrderTime.setText("下单时间：" + orderBean.getCreateDate());


        // For a whole order with rulePrice 300 and buyNum 2 this shows "¥600"; other orders show
        // payPrice unchanged.
        if (orderBean.getOrderType() == 1) {
            mTvTotalMoney.setText("¥" + orderBean.getRulePrice() * orderBean.getBuyNum());
        } else {
            mTvTotalMoney.setText("¥" + orderBean.getPayPrice());
        }


        // The discount row is always cleared; the coupon amount appears only in tv_coupons.
        mTvDiscountsMoney.setText(""); //优惠券
        mTvActualMoney.setText("¥" + orderBean.getPayPrice());
        mTvAddress.setText("医院地址：" + orderBean.getAddress());
        mtvOrganName.setText(orderBean.getOrganName());

        // The commodity name is shown bold, in a monospace face and in brackets, followed by the
        // remark, all parsed as HTML.
        mtvMessage1.setText(Html.fromHtml("<b><tt>[" + orderBean.getCommodityName() + "]</tt></b>" + orderBean.getCommRemark()));
        mtvMessage2.setText(orderBean.getOrganName());

        BigDecimal bd = new BigDecimal(orderBean.getPayPrice()).setScale(2, RoundingMode.UP);
        mtvPrice.setText("¥" + orderBean.getPayPrice());
        // Whole orders may carry several comma-separated images and use the first one; an empty
        // commImg leaves the image view untouched.
        if (orderBean.getOrderType() == 1) {
            if (!TextUtils.isEmpty(orderBean.getCommImg())) {
                GlideUtils.loadImageViewLoadingOrder(orderBean.getCommImg().split(",")[0], mProjectImage);
            }
        } else {
            GlideUtils.loadImageViewLoadingOrder(orderBean.getGroupCover(), mProjectImage);
        }

        // Runs after the status branch, so for prepay type 0 it replaces the single-buy text in
        // over_price and re-shows that view; the amount due at the hospital is the unit price
        // minus the per-item payment, for example 300 - 200 / 2 gives "到院再付：¥200.00".
        if (orderBean.getPrepayType() == 0) {
            tv_price_text.setText("预付订金：");
            over_price.setVisibility(View.VISIBLE);

            //到院再付 = 商品单价 - 单件支付金额
            over_price.setText(String.format("到院再付：¥%.2f", orderBean.getRulePrice() - (orderBean.getPayPrice() / orderBean.getBuyNum())));
            // Replaces the payPrice set a few lines above with the per-item amount, payPrice
            // divided by buyNum.
            mtvPrice.setText("¥" + String.valueOf((orderBean.getPayPrice() / orderBean.getBuyNum())));
        }

        // Only a value of 1 reveals the instalment marker; other values leave it as the layout
        // defines it.
        if (orderBean.getIsStage() == 1) {
            isStage.setVisibility(View.VISIBLE);
        }

        if (orderBean.getIsInsurance() == 1) {
            isInsurance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves every listed id; the switch compares the clicked view's id, and ids
     * without a case do nothing.
     */
    @OnClick({R.id.tv_order_text, R.id.title_back_btn, R.id.CouponBtn, R.id.FriendBtn, R.id.RefundBtn,
            R.id.PaymentBtn, R.id.CancelBtn, R.id.organization_layout, R.id.friendBtn, R.id.project_layout, R.id.EvaluationBtn, R.id.rl_verification})
    public void onViewCilcked(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            // Opens the usage record screen with the order id as a string under the key "order".
            case R.id.rl_verification:
                ActivityUtils.from(mActivity).to(UsingRecordActivity.class)
                        .defaultAnimate()
                        .extra("order", orderBean.getId() + "")
                        .go();
                break;
            case R.id.CouponBtn: //优惠券
                // Starts as an empty array so that an empty commImg sends "" as the image; for
                // "x.jpg,y.jpg" the extra is "x.jpg".
                String[] pictureStr = new String[0];
                if (!TextUtils.isEmpty(orderBean.getCommImg())) {
                    pictureStr = orderBean.getCommImg().split(",");
                }
                ActivityUtils.from(mActivity).to(CouponCodeActivity.class)
                        .defaultAnimate()
                        .extra("groupOrderId", orderBean.getId() + "")
                        .extra("title", "[" + orderBean.getCommodityName() + "]" + orderBean.getRemark())
                        .extra("image", pictureStr.length > 0 ? pictureStr[0] : "")
                        .extra("orderBean", orderBean)
                        .go();
                break;
            // All numeric ids are converted to strings before being passed, so the comment screen
            // receives only String extras.
            case R.id.EvaluationBtn: //评价晒图
                ActivityUtils.from(mActivity).to(OrderCommentActivity.class)
                        .defaultAnimate()
                        .extra("commImg", orderBean.getCommImg())
                        .extra("commodityName", orderBean.getCommodityName())
                        .extra("organName", orderBean.getOrganName())
                        .extra("orderNo", orderBean.getOrderNo())
                        .extra("organId", String.valueOf(orderBean.getOrganId()))
                        .extra("servicePersonId", String.valueOf(orderBean.getServicePersonalId()))
                        .extra("id", String.valueOf(orderBean.getId()))
                        .go();
                break;
            // Whole orders in status 10 or 8 open the refund detail screen, other whole orders
            // open the refund application, and every non-whole order opens the refund reason
            // screen.
            case R.id.RefundBtn:
                if (orderBean.getOrderType() == 1) {
                    if (orderBean.getOsId() == 10 || orderBean.getOsId() == 8) { //退款中或已退款
                        // Here id and orderType are passed as their raw numeric types, while the
                        // refund reason screen below receives them as strings; each target must
                        // read the type it is given.
                        ActivityUtils.from(mActivity).to(RefundDetailActivity.class)
                                .defaultAnimate()
                                .extra("orderNo", orderBean.getOrderNo())
                                .extra("id", orderBean.getId())
                                .extra("orderType", orderBean.getOrderType())
                                .extra("payOrderId", String.valueOf(orderBean.getPayOrderId()))
                                .extra("organId", String.valueOf(orderBean.getOrganId()))
                                .extra("osId", String.valueOf(orderBean.getOsId()))
                                .extra("orderBean", orderBean)
                                .go();
                    } else {//申请退款
                        ActivityUtils.from(mActivity).to(ApplyRefundDetailActivity.class)
                                .defaultAnimate()
                                .extra("orderBean", orderBean)
                                .extra("order", orderBean.getId() + "")
                                .go();

                    }
                } else {
                    ActivityUtils.from(mActivity).to(RefundReasonActivity.class)
                            .defaultAnimate()
                            .extra("orderNo", orderBean.getOrderNo())
                            .extra("id", orderBean.getId() + "")
                            .extra("orderType", orderBean.getOrderType() + "")
                            .extra("payOrderId", String.valueOf(orderBean.getPayOrderId()))
                            .extra("organId", String.valueOf(orderBean.getOrganId()))
                            .extra("osId", String.valueOf(orderBean.getOsId()))
                            .extra("orderBean", orderBean)
                            .go();
                }
                break;
            case R.id.PaymentBtn:   //去支付
                // Both order types start the payment screen with identical arguments: the order
                // id, the order type, "0" and the organisation id.
                if (orderBean.getOrderType() == 1) {
                    PayOrderActivity.start(mActivity, String.valueOf(orderBean.getId()), String.valueOf(orderBean.getOrderType()), "0", String.valueOf(orderBean.getOrganId()));
                } else {
                    PayOrderActivity.start(mActivity, String.valueOf(orderBean.getId()), String.valueOf(orderBean.getOrderType()), "0", String.valueOf(orderBean.getOrganId()));
                }
                break;
            case R.id.CancelBtn: //取消订单
                // Whole orders collect a cancel reason through RefundDialog; other orders get a
                // plain confirmation through dialogCancel.
                if (orderBean.getOrderType() == 1) {
                    RefundDialog dialog = new RefundDialog();
                    Bundle bundle = new Bundle();
                    // The dialog reads these bundle keys; "reson" carries the order type as well.
                    bundle.putString("key", "cancel_reason");
                    bundle.putString("id", orderBean.getId() + "");
                    bundle.putString("orderType", orderBean.getOrderType() + "");
                    bundle.putString("reson", orderBean.getOrderType() + "");
                    dialog.setArguments(bundle);
                    dialog.show(mActivity.getFragmentManager(), "ImageUrlDialog");
                } else {
                    dialogCancel(orderBean.getId() + "", orderBean.getOrderType() + "");
                }
                break;
            case R.id.organization_layout: //跳转h5机构主页
                // Opens the organisation page by its id converted to a string.
                OrganizationH5Activity.start(this, String.valueOf(orderBean.getOrganId()));
                break;
            case R.id.friendBtn:
                ActivityUtils.from(mActivity).to(InvitationGoodFriendActivity.class)
                        .defaultAnimate()
                        .extra("groupOrderId", orderBean.getId())
                        .go();
                break;
            case R.id.project_layout: //商品详情
                // Whole orders open the product detail screen; other orders open the group detail
                // screen with the cluster, group state, group and rule ids plus the images and
                // text shown here.
                if (orderBean.getOrderType() == 1) {
                    ProjectDetailActivity.start(mActivity, String.valueOf(orderBean.getCommodityId()), orderBean.getCommImg(), orderBean.getCommodityName(), orderBean.getRemark());
                } else {
                    AssembleDetailsActivity.start(mActivity,
                            String.valueOf(orderBean.getClusterNo()),
                            String.valueOf(orderBean.getGroupState()),
                            String.valueOf(orderBean.getGroupId()),
                            String.valueOf(orderBean.getGrId()),
                            String.valueOf(orderBean.getCommodityId()),
                            orderBean.getCommImg(),
                            orderBean.getCommodityName(),
                            orderBean.getRemark(),
                            orderBean.getGroupCover());
                }

                break;
        }
    }


    /**
     * 取消订单
     */
    private void cancelOrder(String id, String type) {
        // Starts from the shared parameter map built by NetWorkUtils and adds the two request
        // fields.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(id));
        map.put("orderType", String.valueOf(type));

        // The response goes through RxSaveTransformer and a SimpleObserver bound to this activity;
        // only the success path is overridden here.
        mApiService.orderCancelOrder(map)
                .compose(new RxSaveTransformer<String>())
                .subscribe(new SimpleObserver<String>(mActivity) {

                    @Override
                    public void onNext(String str) {
                        super.onNext(str);
                        ToastUtils.textToast(mActivity, "订单取消成功！");
                        // Keeps later clicks in line with the cancelled state, because
                        // onViewCilcked reads osId from this same bean.
                        orderBean.setOsId(4);
                        // Posts MessageEvent "1" on the default EventBus so that any subscribers
                        // can react to the cancellation.
                        EventBus.getDefault().post(new MessageEvent("1"));
                    }
                });
    }

    /**
     * Asks for confirmation before cancelling; the right button starts cancelOrder and the left
     * one only closes the dialog.
     */
    private void dialogCancel(final String id, final String type) {
        MyDialog dialog = new MyDialog(mActivity, R.style.MyDialo, "是否取消订单？", "暂不取消", "取消订单", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                // The request is started before the dialog is dismissed; its result arrives later
                // through the observer in cancelOrder.
                cancelOrder(id, type);
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Called by RefundDialog with a mode and content; the body does nothing with them, so in this
     * class a cancel through that dialog changes neither orderBean nor the views.
     */
    @Override
    public void RefundDialogListener(String mode, String content) {
    }
}
