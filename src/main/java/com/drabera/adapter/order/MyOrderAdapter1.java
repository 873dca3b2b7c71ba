/*
 * Turns each OrderBean into one row of the item_my_order1 layout through BaseQuickAdapter's
 * convert callback. convert first fills the fields every row shares: title, shop, prices,
 * quantity, badges and images. It then branches on osId, and inside that on orderType, checkState
 * and gosId, to choose the status text, its colour and which action panels and buttons are
 * visible. The library recycles row views, so most branches set each panel's visibility explicitly
 * rather than relying on layout defaults. Refund, comment, invite, coupon and use buttons open
 * other screens with extras taken from the bound item, while the cancel and pay buttons are only
 * registered as child clicks for the owning screen to handle. cancelOrder posts a cancel request
 * through RetrofitManager and leaves result handling to SaveObserver.
 */
package com.drabera.adapter.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.activity.headline.InvitationGoodFriendActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.bean.order.OrderBean;
import com.drabera.ui.me.order.CouponCodeActivity;
import com.drabera.ui.me.order.OrderCommentActivity;
import com.drabera.ui.me.order.RefundReasonActivity;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;

import java.util.HashMap;

/**
 * List adapter whose rows all come from a single layout and whose data items are OrderBean
 * instances; the base class handles view holders and child-click dispatch.
 */
public class MyOrderAdapter1 extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


  private int getType;

  /**
   * Passes the row layout to the base class, which inflates it for every row, and keeps the
   * activity for display metrics, Glide requests and the SaveObserver in cancelOrder.
   */
  public MyOrderAdapter1(int getType, Activity activity) {
    super(R.layout.item_my_order1);
    this.getType = getType;
    mActivity = activity;
  }

  /**
   * Host activity used for window metrics, Glide's lifecycle and network feedback; the click
   * handlers launch screens from the base class's mContext instead.
   */
  private Activity mActivity;

  /**
   * Called by the base adapter each time a row is bound or rebound, so it must overwrite any state
   * a recycled holder kept from the previous order.
   */
  @SuppressLint("ResourceAsColor")
  @Override
  protected void convert(BaseViewHolder helper, OrderBean item) {

    // Builds the title as the commodity name in brackets, bold and monospaced, followed by the
    // remark with no formatting; for name "A" and remark "B" the row shows a bold "[A]" followed
    // by "B". Both values are inserted into the HTML as they are, so markup characters in them are
    // parsed as HTML.
    helper.setText(R.id.tv_message1, Html
        .fromHtml("<b><tt>[" + item.getCommodityName() + "]</tt></b>" + item.getCommRemark()));
    helper.setText(R.id.tv_organName, item.getOrganName());
    // The shop name fills both the shop field and the second message line.
    helper.setText(R.id.tv_message2, item.getOrganName());
    // Per-unit price is the paid total divided by the quantity; for example 300 paid for 3 units
    // shows 100 per unit. The deposit branch below writes the same value again.
    helper.setText(R.id.tv_price, "¥" + String.valueOf(item.getPayPrice() / item.getBuyNum()));
    // Summary line gives the quantity and the full paid total, not the per-unit figure shown above
    // it.
    helper.setText(R.id.tv_total,
        "共" + item.getBuyNum() + "件  合计：¥" + String.valueOf(item.getPayPrice()));
    helper.setText(R.id.tv_orderState, item.getOrderState());
    helper.addOnClickListener(R.id.mBtn_apply_refund_friend);
    helper.setText(R.id.tv_number, "x" + item.getBuyNum());

    // Kept as a local reference because most status branches change both this view's text and its
    // colour.
    TextView mTvOrderState = helper.getView(R.id.tv_orderState);

    // orderType 1 is handled as a single purchase and 2 as a group order; any other value skips
    // image loading entirely.
    if (item.getOrderType() == 1) {
      helper.getView(R.id.item_rv1).setVisibility(View.GONE);
      // commImg may hold several comma-separated URLs and only the first is shown; "a.jpg,b.jpg"
      // loads "a.jpg". An empty value skips the load.
      if (!TextUtils.isEmpty(item.getCommImg())) {
        GlideUtils
            .loadImageViewLoadingOrder(item.getCommImg().split(",")[0],
                (ImageView) helper.getView(R.id.my_project_image));
      }
    } else if (item.getOrderType() == 2) {
      // Group orders show the group cover image instead of the commodity image.
      GlideUtils
          .loadImageViewLoadingOrder(item.getGroupCover(),
              (ImageView) helper.getView(R.id.my_project_image));
      // An empty icons string hides the avatar strip. equals is called on the returned value, so
      // group orders need a non-null icons string here.
      if (item.getIcons().equals("")) {
        helper.getView(R.id.item_rv1).setVisibility(View.GONE);
      } else {
        helper.getView(R.id.item_rv1).setVisibility(View.VISIBLE);
        LinearLayout rv2 =  helper.getView(R.id.item_rv1);
        // Clears avatars added when this recycled row last displayed a group order; without this,
        // images would pile up on every rebind.
        rv2.removeAllViews();
        // The current display density converts the 38 dp avatar size to pixels; at density 3.0
        // each avatar is 114 by 114 px.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final float density = dm.density;
        // One LayoutParams object is shared by every avatar in the strip, so all of them get the
        // same size and margin.
        android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams(
            (int) (38 * density), (int) (38 * density));
        // Each comma-separated entry in icons becomes one avatar view, added in order.
        String[] pictureStr = item.getIcons().split(",");
        for (int i = 0; i < pictureStr.length; i++) {
          ImageView imageView = new ImageView(mContext);
          // A negative right margin of 50 raw pixels, not scaled by density, makes each avatar
          // overlap the next one.
          params1.setMargins(0, 0, -50, 0);
          imageView.setLayoutParams(params1);
          // Avatars are circle-cropped and never cached on disk or in memory, so each bind fetches
          // them again; a failed load shows the default head image.
          RequestOptions mRequestOptions =
              RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
                  .error(R.mipmap.ic_user_head).skipMemoryCache(true);
          // Requests are tied to the activity, so Glide stops them when that activity is
          // destroyed.
          Glide.with(mActivity)
              .load(pictureStr[i])
              .apply(mRequestOptions)
              .into(imageView);
          rv2.addView(imageView, params1);
        }
      }
    }

    // Default price labels for this bind: the label before the price is visible and the second
    // price line is hidden. Later branches may switch both.
    helper.getView(R.id.tv_price_text).setVisibility(View.VISIBLE);
    helper.getView(R.id.over_price).setVisibility(View.GONE);
    // prepayType 0 marks a deposit order. The second price line then shows the amount still due at
    // the clinic: rulePrice minus the per-unit paid price, with two decimals. rulePrice 1000,
    // payPrice 200 and buyNum 1 give 800.00. String.format uses the default locale, so some
    // locales print a comma as the decimal separator.
    if (item.getPrepayType() == 0) {
      helper.setText(R.id.tv_price_text, "预付订金：");
        helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
      helper.setText(R.id.over_price, String.format("到院再付：¥%.2f",
          item.getRulePrice() - item.getPayPrice() / item.getBuyNum()));
      helper.setText(R.id.tv_price, "¥" + String.valueOf(item.getPayPrice() / item.getBuyNum()));

    }
    // Instalment badge shows only when isStage is exactly 1.
    if (item.getIsStage() == 1) {
      helper.getView(R.id.isStage).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.isStage).setVisibility(View.GONE);
    }
    // Insurance badge shows only when isInsurance is exactly 1.
    if (item.getIsInsurance() == 1) {
      helper.getView(R.id.isInsurance).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.isInsurance).setVisibility(View.GONE);
    }
    // These buttons get no direct listener in this adapter; their taps reach the owning screen
    // only through the base adapter's item-child click listener, so that screen must register one.
    helper.addOnClickListener(R.id.mBtn_cancel);
    helper.addOnClickListener(R.id.mBtn_pay);
    helper.addOnClickListener(R.id.mBtn_pay);
    // Logs the status code for every bind under the tag "OsId".
    Log.i("OsId", "" + item.getOsId());

    // osId selects the main status; each branch below decides the label, its colour and which of
    // the six action panels to show.
    if (item.getOsId() == 1) {//待付款
      // Repeats the deposit labels already applied before the status branch, so a deposit order
      // shows the same text either way.
      if (item.getPrepayType() == 0) {
        helper.setText(R.id.tv_price_text, "预付订金：");
          helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
        helper.setText(R.id.over_price,
            String.format("到院再付：¥%.2f", item.getRulePrice() - item.getPayPrice() / item.getBuyNum()));
        helper.setText(R.id.tv_price, "¥" + String.valueOf(item.getPayPrice() / item.getBuyNum()));
      }
      // Single purchase awaiting payment: orange label, only the payment panel visible, and the
      // cancel button hidden.
      if (item.getOrderType() == 1) {
        mTvOrderState.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
        mTvOrderState.setText("待付款");
        helper.getView(R.id.rl_for_payment).setVisibility(View.VISIBLE);
        helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
        helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
        helper.getView(R.id.ly_friends).setVisibility(View.GONE);
        helper.getView(R.id.mBtn_cancel).setVisibility(View.GONE);
      } else {
        // Group order awaiting payment: the second price line is replaced with the single-buy
        // price. Because this runs after the deposit labels, group orders show this price rather
        // than the amount due at the clinic.
        mTvOrderState.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
        mTvOrderState.setText("待付款");

        helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
        helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());

        helper.getView(R.id.rl_for_payment).setVisibility(View.VISIBLE);
        helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
        helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
        helper.getView(R.id.ly_friends).setVisibility(View.GONE);
        // Unlike the single-purchase case, group orders awaiting payment can be cancelled from the
        // row.
        helper.getView(R.id.mBtn_cancel).setVisibility(View.VISIBLE);

        // A checkState of "1" wins over gosId. gosId values 1, 2, 0 and 3 pick the group label,
        // and any other gosId keeps the plain awaiting-payment text set above.
        if (item.getCheckState().equals("1")) {
          mTvOrderState.setText("拼团中·待付款");
        } else if (item.getGosId() == 1) {
          mTvOrderState.setText("拼团中·待付款");
        } else if (item.getGosId() == 2) {
          mTvOrderState.setText("拼团成功·待付款");
        } else if (item.getGosId() == 0) {
          mTvOrderState.setText("拼团无效·待付款");
        } else if (item.getGosId() == 3) {
          mTvOrderState.setText("拼团失败·待付款");
        }
      }
    } else if (item.getOsId() == 2) {//已付款（待服务）
      // Paid single purchase: the later green colour replaces the orange one just set, and only
      // the to-use panel is visible.
      if (item.getOrderType() == 1) {
        mTvOrderState.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
        mTvOrderState.setText("已付款");
        mTvOrderState.setTextColor(
            MeiduoApp.getContext().getResources().getColor(R.color.text_green));
        helper.getView(R.id.rl_to_used).setVisibility(View.VISIBLE);
        helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
        helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
        helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        helper.getView(R.id.ly_friends).setVisibility(View.GONE);

      } else {
        // Paid group order: shows the single-buy price in place of the price label, in green.
        helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
        helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
        helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());

        mTvOrderState.setTextColor(
            MeiduoApp.getContext().getResources().getColor(R.color.text_green));
        // checkState "1" shows the refund-progress panel with the request time. "2" and every
        // other value fall through to per-gosId layouts of the friends panel.
        if (item.getCheckState().equals("1")) { //判断拼团订单是否成功  1————成功
          mTvOrderState.setText("拼团成功·已付款");
          helper.getView(R.id.ly_refund_progress).setVisibility(View.VISIBLE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());

        } else if (item.getCheckState().equals("2")) {
          // In the friends panel the three buttons are set per group state. While the group is
          // still forming (gosId 1), only the invite button is visible.
          if (item.getGosId() == 1) {   //拼团状态
            mTvOrderState.setText("拼团中·已付款");
            helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);

          } else if (item.getGosId() == 2) {
            mTvOrderState.setText("拼团成功·已付款");
            helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.VISIBLE);

          } else if (item.getGosId() == 0) {
            mTvOrderState.setText("拼团无效·已付款");
            helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
          } else if (item.getGosId() == 3) {
            mTvOrderState.setText("拼团失败·已付款");
            helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
          }
        } else {
          // Reached when checkState is neither "1" nor "2"; it mirrors the "2" layouts except for
          // the refund button in the succeeded case.
          if (item.getGosId() == 1) {
            mTvOrderState.setText("拼团中·已付款");
            helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);

          } else if (item.getGosId() == 2) {
            mTvOrderState.setText("拼团成功·已付款");
            helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_Coupon).setVisibility(View.VISIBLE);
            // The only place in convert that can make the refund button visible: a succeeded, paid
            // group order whose isVertified is 0. Every other path hides it.
            if (item.getIsVertified() == 0) {
              helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.VISIBLE);
            } else {
              helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
            }

          } else if (item.getGosId() == 0) {
            mTvOrderState.setText("拼团无效·已付款");
            helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);

          } else if (item.getGosId() == 3) {
            mTvOrderState.setText("拼团失败·已付款");
            helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
            helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);

          }
        }
      }
    } else if (item.getOsId() == 3) {
      // osId 3 hides all six action panels but leaves the status label and colour as set earlier
      // in this bind.
      helper.getView(R.id.ly_friends).setVisibility(View.GONE);
      helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
      helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
      helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
      helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
      helper.getView(R.id.ly_refund).setVisibility(View.GONE);
    } else if (item.getOsId() == 4) {


      // Cancelled orders get an orange label and no action panels.
      mTvOrderState.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
      mTvOrderState.setText("订单取消");
      helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
      helper.getView(R.id.ly_friends).setVisibility(View.GONE);
      helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
      helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
      helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
      helper.getView(R.id.ly_refund).setVisibility(View.GONE);
      // Cancelled single purchases hide both item_rv1 and item_rv. Cancelled group orders show
      // both, plus the single-buy price and a group-specific cancelled label.
      if (item.getOrderType() == 1) {
        helper.getView(R.id.item_rv1).setVisibility(View.GONE);
        helper.getView(R.id.item_rv).setVisibility(View.GONE);
      } else {
        helper.getView(R.id.item_rv1).setVisibility(View.VISIBLE);
        helper.getView(R.id.item_rv).setVisibility(View.VISIBLE);
        helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
        helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());
        // Same precedence as the other group labels: checkState "1" first, then gosId, with other
        // gosId values keeping the plain cancelled text.
        if (item.getCheckState().equals("1")) {
          mTvOrderState.setText("拼团中·取消订单");
        } else if (item.getGosId() == 1) {
          mTvOrderState.setText("拼团中·取消订单");
        } else if (item.getGosId() == 2) {
          mTvOrderState.setText("拼团成功·取消订单");
        } else if (item.getGosId() == 0) {
          mTvOrderState.setText("拼团无效·取消订单");
        } else if (item.getGosId() == 3) {
          mTvOrderState.setText("拼团失败·取消订单");
        }
      }
    } else if (item.getOsId() == 5) {
      // osId 5 is handled like 3: all panels hidden and the label left unchanged.
      helper.getView(R.id.ly_friends).setVisibility(View.GONE);
      helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
      helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
      helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
      helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
      helper.getView(R.id.ly_refund).setVisibility(View.GONE);
    } else if (item.getOsId() == 6) {//订单完成
      // Completed orders show only the comment panel with the same label for both order types; the
      // label colour is not changed here.
      if (item.getOrderType() == 1) {
        helper.getView(R.id.rl_discuss).setVisibility(View.VISIBLE);
        helper.getView(R.id.ly_friends).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
        helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
        helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        mTvOrderState.setText("待评价");
      } else {
        helper.getView(R.id.rl_discuss).setVisibility(View.VISIBLE);
        helper.getView(R.id.ly_friends).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
        helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
        helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
        helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        mTvOrderState.setText("待评价");
      }
    } else if (item.getOsId() == 9) {
      // For single purchases, osId 9, 8 and 10 share one layout. checkState "2" shows the
      // finished-refund panel with request and refund times in hint grey. Otherwise the label
      // turns light yellow and the request time is written to the refund-progress field while that
      // panel stays hidden.
      if (item.getOrderType() == 1) {
        if (item.getCheckState().equals("2")) {
          helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_hint));
          mTvOrderState.setText("已退款");
          helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
          helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);

        } else {
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
          helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        }
      } else {
        // Group order in osId 9: single-buy price, light-yellow label, then a layout chosen by
        // checkState and gosId.
        helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
        helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());
        helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
        mTvOrderState.setTextColor(
            MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
        // checkState "1" shows refund progress with the request time instead of the friends panel.
        if (item.getCheckState().equals("1")) { //判断拼团订单是否成功  1————成功
          mTvOrderState.setText("拼团成功·待退款");
          helper.getView(R.id.ly_refund_progress).setVisibility(View.VISIBLE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());

        } else if (item.getGosId() == 1) {
          mTvOrderState.setText("拼团中·待退款");
          helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_friends).setVisibility(View.VISIBLE);
          // While the group is still forming in this state, both the invite and coupon buttons are
          // visible.
          helper.getView(R.id.mBtn_Coupon).setVisibility(View.VISIBLE);

        } else if (item.getGosId() == 2) {
          mTvOrderState.setText("拼团成功·待退款");
          helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
          helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_Coupon).setVisibility(View.VISIBLE);

        } else if (item.getGosId() == 0) {
          mTvOrderState.setText("拼团无效·待退款");
          helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
          helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
          // In this state the coupon button ends up visible even for an invalid group, unlike the
          // paid state.
          helper.getView(R.id.mBtn_Coupon).setVisibility(View.VISIBLE);

        } else if (item.getGosId() == 3) {
          mTvOrderState.setText("拼团失败·待退款");
          helper.getView(R.id.ly_friends).setVisibility(View.VISIBLE);
          helper.getView(R.id.mBtn_apply_refund_friend).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_friends).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_Coupon).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
          helper.getView(R.id.mBtn_Coupon).setVisibility(View.VISIBLE);
        }
      }
    } else if (item.getOsId() == 8) {
      // osId 8: single purchases follow the shared refund layout; group orders get a
      // refund-specific layout.
      if (item.getOrderType() == 1) {
        if (item.getCheckState().equals("2")) {
          helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_hint));
          mTvOrderState.setText("已退款");
          helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
          helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
        } else {
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
          helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        }
      } else {
        helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
        helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());
        // checkState "2" shows the finished-refund panel in hint grey for group orders too.
        if (item.getCheckState().equals("2")) {
          helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_hint));
          mTvOrderState.setText("已退款");
          helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
          helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
        } else {
          // Other checkState values start from the refund-progress panel. gosId 2, 0 and 3 then
          // switch to the finished-refund panel and fill in both times, while gosId 1 keeps the
          // progress panel.
          helper.getView(R.id.ly_refund_progress).setVisibility(View.VISIBLE);
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
          helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
          if (item.getGosId() == 1) {
            mTvOrderState.setText("拼团中·已退款");
          } else if (item.getGosId() == 2) {
            mTvOrderState.setText("拼团成功·已退款");
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
            mTvOrderState.setTextColor(
                MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
            helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
            // The finished panel's request-time field reuses getReqredTime; only the final time
            // comes from getRefundTime.
            helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
            helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
          } else if (item.getGosId() == 0) {
            mTvOrderState.setText("拼团无效·已退款");
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
            mTvOrderState.setTextColor(
                MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
            helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
            helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
            helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
          } else if (item.getGosId() == 3) {
            mTvOrderState.setText("拼团失败·已退款");
            helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
            helper.getView(R.id.ly_friends).setVisibility(View.GONE);
            helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
            helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
            helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
            helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
            mTvOrderState.setTextColor(
                MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
            helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
            helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
            helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
          }
        }
      }
    } else if (item.getOsId() == 10) {
      // osId 10 repeats the osId 8 layouts, except that for group orders all gosId values keep the
      // refund-progress panel and the labels read as refund in progress.
      if (item.getOrderType() == 1) {
        if (item.getCheckState().equals("2")) {
          helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_hint));
          mTvOrderState.setText("已退款");
          helper.setText(R.id.tv_time_rufund_finish, "" + item.getReqredTime());
          helper.setText(R.id.tv_time_finish, "" + item.getRefundTime());
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
        } else {
          helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
          helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
          helper.getView(R.id.ly_friends).setVisibility(View.GONE);
          helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
          helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
          helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
          helper.getView(R.id.ly_refund).setVisibility(View.GONE);
        }
      } else {
        helper.getView(R.id.over_price).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_price_text).setVisibility(View.GONE);
        helper.setText(R.id.over_price, "单买：¥" + item.getRulePrice());
        if (item.getCheckState().equals("2")) {
          helper.getView(R.id.ly_refund).setVisibility(View.VISIBLE);
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_hint));
          mTvOrderState.setText("已退款");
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
          mTvOrderState.setTextColor(
              MeiduoApp.getContext().getResources().getColor(R.color.text_light_yellow));
          helper.setText(R.id.tv_refund_time, "" + item.getReqredTime());
          if (item.getGosId() == 1) {
            mTvOrderState.setText("拼团中·退款中");
          } else if (item.getGosId() == 2) {
            mTvOrderState.setText("拼团成功·退款中");
          } else if (item.getGosId() == 0) {
            mTvOrderState.setText("拼团无效·退款中");
          } else if (item.getGosId() == 3) {
            mTvOrderState.setText("拼团失败·退款中");
          }
        }
      }
    } else {
      // Any status code not handled above hides all six action panels and keeps the label from
      // getOrderState.
      helper.getView(R.id.ly_friends).setVisibility(View.GONE);
      helper.getView(R.id.ly_refund_progress).setVisibility(View.GONE);
      helper.getView(R.id.rl_for_payment).setVisibility(View.GONE);
      helper.getView(R.id.rl_to_used).setVisibility(View.GONE);
      helper.getView(R.id.rl_discuss).setVisibility(View.GONE);
      helper.getView(R.id.ly_refund).setVisibility(View.GONE);
    }

    //申请退款
    Button mBtn_apply_refund_friend = helper.getView(R.id.mBtn_apply_refund_friend);
    // A new listener is attached on every bind, replacing the one left by the order this recycled
    // view last showed, so the captured item always matches the row. It opens the refund-reason
    // screen with the order number, id, type and the whole bean.
    mBtn_apply_refund_friend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ActivityUtils.from(mContext).to(RefundReasonActivity.class)
            .defaultAnimate()
            .extra("orderNo", item.getOrderNo())
            .extra("id", item.getId())
            .extra("orderType", item.getOrderType())
            .extra("orderBean", item)
            .go();
      }
    });

    //评论
    Button mBtnDiscuss = helper.getView(R.id.mBtn_discuss);
    mBtnDiscuss.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the comment screen. The shop id, service person id and order id are passed as
        // strings, and the person id is read from getServicePersonalId but stored under the key
        // "servicePersonId".
        ActivityUtils.from(mContext).to(OrderCommentActivity.class)
            .defaultAnimate()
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
    //邀请好友
    Button mBtnFriends = helper.getView(R.id.mBtn_friends);
    mBtnFriends.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The invite screen receives the order's id under the key groupOrderId.
        ActivityUtils.from(mContext).to(InvitationGoodFriendActivity.class)
            .defaultAnimate()
            .extra("groupOrderId", item.getId())
            .go();
      }
    });

    //优惠券
    Button mBtnCoupon = helper.getView(R.id.mBtn_Coupon);
    mBtnCoupon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Starts as an empty array so that an order with no commodity image still passes "" as the
        // image instead of indexing a missing element.
        String[] pictureStr = new String[]{};
        if (!TextUtils.isEmpty(item.getCommImg())) {
          pictureStr = item.getCommImg().split(",");
        }
        // The coupon title uses getRemark, not the getCommRemark text shown in the row title; name
        // "A" and remark "B" give "[A]B".
        ActivityUtils.from(mContext).to(CouponCodeActivity.class).defaultAnimate()
            .extra("groupOrderId", item.getId())
            .extra("title", "[" + item.getCommodityName() + "]" + item.getRemark())
            .extra("image", pictureStr.length > 0 ? pictureStr[0] : "")
            .extra("orderBean", item)
            .go();
      }
    });
    // The use button opens the same coupon screen with the same extras as the coupon button.
    Button mBtn_use = helper.getView(R.id.mBtn_use);
    mBtn_use.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String[] pictureStr = new String[]{};
        if (!TextUtils.isEmpty(item.getCommImg())) {
          pictureStr = item.getCommImg().split(",");
        }
        ActivityUtils.from(mContext).to(CouponCodeActivity.class).defaultAnimate()
            .extra("groupOrderId", item.getId())
            .extra("title", "[" + item.getCommodityName() + "]" + item.getRemark())
            .extra("image", pictureStr.length > 0 ? pictureStr[0] : "")
            .extra("orderBean", item)
            .go();
      }
    });
  }

  //取消订单
  protected void cancelOrder(String id, String orderType) {
    // Starts from NetWorkUtils' base parameter map and adds the order id and type under the keys
    // the cancel endpoint receives.
    HashMap<String, String> map = NetWorkUtils.getMap();
    map.put("id", id);
    map.put("orderType", orderType);

    // The request goes through RxSaveTransformer and is observed by a SaveObserver bound to the
    // host activity. onNext only delegates to the superclass, so this method itself never changes
    // the adapter's data or refreshes the list.
    RetrofitManager.sApiService().cancelOrder(map).compose(new RxSaveTransformer())
        .subscribe(new SaveObserver<String>(mActivity) {
          @Override
          public void onNext(String s) {
            super.onNext(s);
          }
        });

  }
}
