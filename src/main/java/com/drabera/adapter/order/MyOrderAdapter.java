/*
 * Binds each OrderBean to one item_my_order row of an order list. It fills in the name, organ,
 * price, quantity and state text, picks the row image, then branches on getOsId and, for group
 * orders (any orderType other than 1), on getCheckState and getGosId. These branches choose the
 * state label, its color, which action panels show, and whether a row of member avatars is drawn.
 * Rows are recycled, so most branches set the visibility of all six panels explicitly. Per-row
 * button listeners open the refund, comment and friend-invitation screens with fields of the bound
 * item. The cancel, pay and refund-friend clicks go to the host through the adapter's child-click
 * callback.
 */
package com.drabera.adapter.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.activity.headline.InvitationGoodFriendActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.bean.order.OrderBean;
import com.drabera.ui.me.order.OrderCommentActivity;
import com.drabera.ui.me.order.RefundReasonActivity;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;

import java.util.HashMap;

/**
 * Uses a single row layout; BaseQuickAdapter calls convert once per bound position with a recycled
 * BaseViewHolder.
 */
public class MyOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    private int getType;
    /**
     * Supplies the display metrics used to size avatars, and is the context handed to SaveObserver
     * in cancelOrder.
     */
    private Activity mActivity;

    /**
     * The type argument is stored as given, and the activity is kept for window metrics and
     * network callbacks.
     */
    public MyOrderAdapter(int type, Activity activity) {
        super(R.layout.item_my_order);
        this.getType = type;
        this.mActivity = activity;
    }

    /**
     * Everything set here stays on the recycled view until a later bind changes it, so a branch
     * that skips a view leaves the previous row's value in place.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        // The commodity name is wrapped in brackets and rendered bold and monospace, followed by
        // the remark. For example, name "A" and remark "B" show as "[A]B" with "[A]" in bold.
        helper.setText(R.id.tv_message1, Html.fromHtml("<b><tt>[" + item.getCommodityName() + "]</tt></b>" + item.getCommRemark()));
        helper.setText(R.id.tv_organName, item.getOrganName());
        helper.setText(R.id.tv_message2, item.getOrganName());
        helper.setText(R.id.tv_price, "¥" + String.valueOf(item.getPayPrice()));
        helper.setText(R.id.tv_total, "共1件  合计：¥" + String.valueOf(item.getPayPrice()));
        // This is the default label; most state branches below overwrite its text, and some also
        // change its color.
        helper.setText(R.id.tv_orderState, item.getOrderState());
        // A registered child view delivers its clicks to the OnItemChildClickListener the host
        // sets on the adapter, not to a handler in this class.
        helper.addOnClickListener(R.id.mBtn_apply_refund_friend);
        helper.setText(R.id.tv_number, "x" + item.getBuyNum());
        // The same label view is changed below for both text and color, depending on the order
        // state.
        TextView view = helper.getView(R.id.tv_orderState);
        ((LinearLayout) helper.getView(R.id.item_rv1)).removeAllViews();

        // Single orders take the first entry of the comma-separated commImg, so "a.jpg,b.jpg"
        // loads "a.jpg". When commImg is empty, no load happens and the image view keeps what the
        // recycled row showed.
        if (item.getOrderType() == 1) {
            if (!TextUtils.isEmpty(item.getCommImg())) {
                GlideUtils.loadImageViewLoadingOrder(item.getCommImg().split(",")[0], (ImageView) helper.getView(R.id.my_project_image));
            }
        } else {
            GlideUtils.loadImageViewLoadingOrder(item.getGroupCover(), (ImageView) helper.getView(R.id.my_project_image));
        }

        // Shown again on every bind because the group-order branches hide it.
        helper.getView(R.id.tv_price_text).setVisibility(View.VISIBLE);
        // With prepayType 0, over_price shows the remainder rulePrice minus payPrice to two
        // decimals: 500.0 and 100.0 give "到院再付：¥400.00". Group branches later replace this text
        // with the single-buy price.
        if (item.getPrepayType() == 0) {
            helper.setText(R.id.tv_price_text,"预付订金：");
            helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.over_price,String.format("到院再付：¥%.2f", (item.getRulePrice() - item.getPayPrice())));
        } else {
            helper.getView(R.id.over_price).setVisibility(View.GONE);
        }
        // Each badge is set both ways so a recycled row never keeps the badge of a different
        // order.
        if (item.getIsStage() == 1) {
            helper.getView(R.id.isStage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.isStage).setVisibility(View.GONE);
        }
        if (item.getIsInsurance() == 1) {
            helper.getView(R.id.isInsurance).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.isInsurance).setVisibility(View.GONE);
        }

        // These clicks are only forwarded to the host's child-click listener; no pay or cancel
        // logic runs in this adapter.
        helper.addOnClickListener(R.id.mBtn_cancel);
        helper.addOnClickListener(R.id.mBtn_pay);
        helper.addOnClickListener(R.id.mBtn_pay);

        // osId 1 is the awaiting-payment state. It shows only the payment bar and hides the use,
        // comment, refund, refund-progress and friends panels.
        if (item.getOsId() == 1) {
            if (item.getOrderType() == 1) {
                view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
                view.setText("待付款");
                helper.getView(R.id.rl_for_payment).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            } else {
                view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
                view.setText("待付款");
                helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
                helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());
                helper.getView(R.id.rl_for_payment).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                helper.getView(R.id.ly_friends).setVisibility(View.GONE);
                // The avatar strip is cleared before being refilled so repeated binds of a
                // recycled row do not pile up images.
                LinearLayout rv2 = helper.getView(R.id.item_rv1);
                rv2.removeAllViews();
                // The avatar size is 28dp converted to pixels with the activity's display density.
                // At density 2.0 this gives 56px; the cast to int truncates.
                DisplayMetrics dm = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                int size = (int) (28 * density);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(size, size);
                // getIcons must be non-null; split turns "u1,u2,u3" into three avatars. An empty
                // string still yields one entry, which makes one load with an empty URL.
                String[] pictureStr = item.getIcons().split(",");
                for (int i = 0; i < pictureStr.length; i++) {
                    ImageView imageView = new ImageView(mContext);
                    // A negative right margin of 60px (not dp) pulls each avatar over the next
                    // one. The one params object is shared by every avatar in this loop.
                    params1.setMargins(0, 0, -60, 0);
                    imageView.setLayoutParams(params1);
                    GlideUtils.loadAllRoundImage(pictureStr[i], imageView, 100);
                    rv2.addView(imageView, params1);
                }

                if (item.getCheckState().equals("1")) {
                    view.setText("拼团中·待付款");
                } else {
                    if (item.getGosId() == 1) {
                        view.setText("拼团中·待付款");
                    } else if (item.getGosId() == 2) {
                        view.setText("拼团成功·待付款");
                    } else if (item.getGosId() == 0 || item.getGosId() == 3) {
                        view.setText("拼团无效·待付款");
                    }
                }
            }
        } else if (item.getOsId() == 2) {
            // osId 2 is the paid state. Single orders show only the use panel, and the label ends
            // up green because the second color call replaces the orange.
            if (item.getOrderType() == 1) {
                view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
                view.setText("已付款");
                view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text_green));
                helper.getView(R.id.rl_to_used).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            } else {
                // Paid group orders draw 48dp avatars, larger than the 28dp used in the
                // awaiting-payment branch.
                helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
                helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());
                view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text_green));
                LinearLayout rv2 = helper.getView(R.id.item_rv1);
                rv2.removeAllViews();
                DisplayMetrics dm = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                int size = (int) (48 * density);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(size, size);
                String[] pictureStr = item.getIcons().split(",");
                for (int i = 0; i < pictureStr.length; i++) {
                    ImageView imageView = new ImageView(mContext);
                    params1.setMargins(0, 0, -60, 0);
                    imageView.setLayoutParams(params1);
                    GlideUtils.loadAllRoundImage(pictureStr[i], imageView, 100);
                    rv2.addView(imageView, params1);
                }

                // While checkState is "1", the row shows the refund-progress panel with the
                // request time instead of the friends panel.
                if (item.getCheckState().equals("1")) {
                    view.setText("拼团中·已付款");
                    helper.getView(R.id.ly_refund_progress).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                    helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                    helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                    helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                    helper.getView(R.id.ly_friends).setVisibility(View.GONE);
                    helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());

                } else {
                    // gosId 1 shows the friends panel with the invite button only; the
                    // refund-friend button is hidden.
                    if (item.getGosId() == 1) {
                        view.setText("拼团中·已付款");
                        helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                        helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                        helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                        helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                        helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                        helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
                        helper.getView(R.id.mBtn_friends).setVisibility(View.VISIBLE);
                    } else if (item.getGosId() == 2) {
                        // gosId 2 shows the friends panel with the refund-friend button instead of
                        // the invite button.
                        view.setText("拼团成功·已付款");
                        helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
                        helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.VISIBLE);
                        helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
                        helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                        helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                        helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                        helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                        helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                    } else if (item.getGosId() == 0 || item.getGosId() == 3) {
                        // gosId 0 or 3 keeps the friends panel visible but hides both of its
                        // buttons. Any other gosId sets no panel at all, so the recycled row's
                        // panels stay as they were.
                        view.setText("拼团无效·已付款");
                        helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
                        helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
                        helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
                        helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                        helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                        helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                        helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                        helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                    }
                }
            }

        } else if (item.getOsId() == 3) {
            helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.GONE);

        } else if (item.getOsId() == 4) {
            // osId 4 is the cancelled state. All panels are hidden, and group orders additionally
            // get the single-buy price and a group-status variant of the label.
            view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
            view.setText("订单取消");
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.GONE);
            if (item.getOrderType() != 1) {
                helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
                helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());
                // The same precedence as the other group branches applies: checkState "1" first,
                // then gosId 1, 2, or 0 and 3.
                if (item.getCheckState().equals("1")) {
                    view.setText("拼团中·取消订单");
                } else {
                    if (item.getGosId() == 1) {
                        view.setText("拼团中·取消订单");
                    } else if (item.getGosId() == 2) {
                        view.setText("拼团成功·取消订单");
                    } else if (item.getGosId() == 0 || item.getGosId() == 3) {
                        view.setText("拼团无效·取消订单");
                    }
                }
            }

        } else if (item.getOsId() == 5) {
            // osId 5 hides all six panels, like osId 3, and leaves the label text and color as
            // they are.
            helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        } else if (item.getOsId() == 6) {
            // osId 6 shows only the comment bar for both order types; group orders also redraw the
            // 48dp avatar strip.
            if (item.getOrderType() == 1) {
                helper.getView(R.id.rl_discuss).setVisibility(View.VISIBLE);
                helper.getView(R.id.ly_friends).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                view.setText("待评价");
            } else {
                helper.getView(R.id.rl_discuss).setVisibility(View.VISIBLE);
                helper.getView(R.id.ly_friends).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                view.setText("待评价");
                LinearLayout rv2 = helper.getView(R.id.item_rv1);
                rv2.removeAllViews();

                DisplayMetrics dm = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                int size = (int) (48 * density);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(size, size);
                String[] pictureStr = item.getIcons().split(",");
                for (int i = 0; i < pictureStr.length; i++) {
                    ImageView imageView = new ImageView(mContext);
                    params1.setMargins(0, 0, -60, 0);
                    imageView.setLayoutParams(params1);

                    GlideUtils.loadAllRoundImage(pictureStr[i], imageView, 100);

                    rv2.addView(imageView, params1);
                }
            }

        } else if (item.getOsId() == 8 || item.getOsId() == 9 || item.getOsId() == 10) {
            // osId 8, 9 and 10 share one layout. checkState "2" shows the refund panel with the
            // request time and the refund time. Any other value shows the refund-progress panel
            // with the request time only.
            if (item.getOrderType() == 1) {
                if (item.getCheckState().equals("2")) {
                    helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
                    view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text_hint));
                    view.setText("已退款");
                    // The request time goes into tv_time_rufund_finish and the refund time into
                    // tv_time_finish. Both are concatenated with "" so a null value prints as
                    // "null".
                    helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
                    helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
                    helper.getView(R.id.ly_friends).setVisibility(View.GONE);
                    helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                    helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                    helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                    helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                } else {
                    // In this branch the label text is not set, so it keeps the getOrderState
                    // text; only its color changes, to light yellow.
                    helper.getView(R.id.ly_refund_progress).setVisibility(View.VISIBLE);
                    view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
                    helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
                    helper.getView(R.id.ly_friends).setVisibility(View.GONE);
                    helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                    helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                    helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                    helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                }
            } else {
                // Group refunds show the single-buy price, and only the in-progress case redraws
                // avatars.
                helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
                helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());
                if (item.getCheckState().equals("2")) {
                    helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
                    view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text_hint));
                    view.setText("已退款");
                    helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
                    helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
                    helper.getView(R.id.ly_friends).setVisibility(View.GONE);
                    helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
                    helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                    helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                    helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ly_refund_progress).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ly_friends).setVisibility(View.GONE);
                    helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
                    helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
                    helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
                    helper.getView(R.id.ly_refund).setVisibility(View.GONE);
                    view.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
                    helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
                    LinearLayout rv2 = helper.getView(R.id.item_rv1);
                    rv2.removeAllViews();

                    DisplayMetrics dm = new DisplayMetrics();
                    mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    float density = dm.density;
                    int size = (int) (48 * density);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(size, size);
                    String[] pictureStr = item.getIcons().split(",");
                    for (int i = 0; i < pictureStr.length; i++) {
                        ImageView imageView = new ImageView(mContext);
                        params1.setMargins(0, 0, -60, 0);
                        imageView.setLayoutParams(params1);

                        GlideUtils.loadAllRoundImage(pictureStr[i], imageView, 100);

                        rv2.addView(imageView, params1);
                    }
                }
            }
        } else {
            helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        }

        // Calling setOnClickListener on each bind replaces the previous listener. Because the
        // anonymous class captures item, the button always acts on the order bound most recently.
        Button mBtnApplyRefund = helper.getView(R.id.mBtn_apply_refund);
        mBtnApplyRefund.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Every extra is passed as a String, as RefundReasonActivity reads them.
                ActivityUtils.from(mContext).to(RefundReasonActivity.class).defaultAnimate()
                        .extra("orderNo", item.getOrderNo())
                        .extra("id", "" + item.getId())
                        .extra("orderType", "" + item.getOrderType())
                        .extra("payOrderId", String.valueOf(item.getPayOrderId()))
                        .extra("organId", String.valueOf(item.getOrganId()))
                        .extra("osId", String.valueOf(item.getOsId()))
                        .go();
            }
        });

        Button mBtnAppointment = helper.getView(R.id.mBtn_appointment);
        mBtnAppointment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });

        // Opens the comment screen with the product image string, names, order number and ids. The
        // numeric ids are converted with String.valueOf before being passed.
        Button mBtnDiscuss = helper.getView(R.id.mBtn_discuss);
        mBtnDiscuss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ActivityUtils.from(mContext).to(OrderCommentActivity.class).defaultAnimate()
                        .extra("commImg", item.getCommImg())
                        .extra("commodityName", item.getCommodityName())
                        .extra("organName", item.getOrganName())
                        .extra("orderNo", item.getOrderNo())
                        .extra("organId", String.valueOf(item.getOrganId()))
                        .extra("servicePersonId", String.valueOf(item.getServicePersonalId()))
                        .extra("id", String.valueOf(item.getId()))
                        .go();
            }
        });
        // Passes item.getId() unchanged as groupOrderId; unlike the other extras, it is not
        // converted to a String.
        Button mBtnFriends = helper.getView(R.id.mBtn_friends);
        mBtnFriends.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ActivityUtils.from(mContext).to(InvitationGoodFriendActivity.class).defaultAnimate().extra("groupOrderId", item.getId()).go();

            }
        });
    }

    /**
     * Builds the request from the common map returned by NetWorkUtils.getMap and adds the id and
     * orderType given by the caller. It posts the cancel call through RxSaveTransformer and
     * observes it with a SaveObserver tied to mActivity. Nothing in this adapter's data is changed
     * when the call finishes.
     */
    protected void cancelOrder(String id, String orderType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", id);
        map.put("orderType", orderType);
        RetrofitManager.sApiService().cancelOrder(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    // The response string is only passed to SaveObserver's own onNext handling.
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }
                });
    }
}
