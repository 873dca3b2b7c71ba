/*
 * Connects the views of MyOrderDetailActivity1's layout to the activity's fields through Butter
 * Knife, and sends clicks on twelve views to the activity's single onViewCilcked handler. The
 * two-argument constructor does every lookup against a root view; the one-argument form passes the
 * window's decor view as that root. Each view that gets a click listener is also kept in this
 * object's own fields, so that unbind can detach the listener later. unbind may run only once, and
 * it sets every bound view field on the activity back to null.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

/**
 * Implementing Unbinder lets whoever holds this object release, in one call, every reference the
 * constructor set.
 */
public class MyOrderDetailActivity1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here is how unbind detects
   * that it has already run.
   */
  private MyOrderDetailActivity1 target;

  /**
   * These click-target views are kept here so unbind can remove their listeners. Some of them also
   * have a field on the activity, but unbind clears that field before removing listeners, so the
   * copies here are still needed. Others have no activity field at all.
   */
  private View titleBackBtnView;
  private View rlVerificationView;
  private View refundBtnView;
  private View couponBtnView;
  private View organizationLayoutView;
  private View projectLayoutView;
  private View cancelBtnView;
  private View appointmentBtnView;
  private View evaluationBtnView;
  private View diaryBtnView;
  private View paymentBtnView;
  private View friendBtnView;

  @UiThread
  public MyOrderDetailActivity1_ViewBinding(MyOrderDetailActivity1 target) {
    // The decor view is the search root, so every id bound below must already be in the activity's
    // content. If a lookup runs before the content view is set, it throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity1_ViewBinding(final MyOrderDetailActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has the wrong class. A layout change that drops or retypes one of these
    // ids therefore fails here, at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // A view used both as a field and as a click target is looked up once untyped and then cast.
    // This way the same instance receives the listener. The description names both uses so the
    // error message points at each.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewCilcked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    titleBackBtnView = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier debounced click, on
    // any such listener, has not yet been re-enabled. A quick double tap therefore reaches
    // onViewCilcked once. Every target shares that handler, which must tell the views apart by the
    // id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    target.mTvOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'mTvOrderstatus'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'mTvOrderTime'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvDiscountsMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountsMoney, "field 'mTvDiscountsMoney'", TextView.class);
    target.mTvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actualMoney, "field 'mTvActualMoney'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mtvOrganName = Utils.findRequiredViewAsType(source, R.id.tv_organName, "field 'mtvOrganName'", TextView.class);
    target.mtvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'mtvMessage1'", TextView.class);
    target.mtvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'mtvMessage2'", TextView.class);
    target.mtvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mtvPrice'", TextView.class);
    target.mProjectImage = Utils.findRequiredViewAsType(source, R.id.my_project_image, "field 'mProjectImage'", ImageView.class);
    target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
    target.over_price = Utils.findRequiredViewAsType(source, R.id.over_price, "field 'over_price'", TextView.class);
    target.isStage = Utils.findRequiredViewAsType(source, R.id.isStage, "field 'isStage'", TextView.class);
    target.isInsurance = Utils.findRequiredViewAsType(source, R.id.isInsurance, "field 'isInsurance'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'rv'", RecyclerView.class);
    // Bound as a plain View, so a view of any class with this id is accepted.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.rl_verification, "field 'rl_verification' and method 'onViewCilcked'");
    target.rl_verification = Utils.castView(view, R.id.rl_verification, "field 'rl_verification'", RelativeLayout.class);
    rlVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    target.tv_verification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tv_verification'", TextView.class);
    target.tv_totalMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney2, "field 'tv_totalMoney2'", TextView.class);
    target.tv_coupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tv_coupons'", TextView.class);
    target.tv_actualMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_actualMoney2, "field 'tv_actualMoney2'", TextView.class);
    target.tv_Money2 = Utils.findRequiredViewAsType(source, R.id.tv_Money2, "field 'tv_Money2'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tv_Money3 = Utils.findRequiredViewAsType(source, R.id.tv_Money3, "field 'tv_Money3'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", RelativeLayout.class);
    target.rel4 = Utils.findRequiredViewAsType(source, R.id.rel4, "field 'rel4'", RelativeLayout.class);
    target.tv_order_text = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tv_order_text'", TextView.class);
    target.tv_payMethod = Utils.findRequiredViewAsType(source, R.id.tv_payMethod, "field 'tv_payMethod'", TextView.class);
    target.ll_nomal = Utils.findRequiredViewAsType(source, R.id.ll_nomal, "field 'll_nomal'", LinearLayout.class);
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_actual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tv_actual'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RefundBtn, "field 'RefundBtn' and method 'onViewCilcked'");
    target.RefundBtn = Utils.castView(view, R.id.RefundBtn, "field 'RefundBtn'", Button.class);
    refundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CouponBtn, "field 'CouponBtn' and method 'onViewCilcked'");
    target.CouponBtn = Utils.castView(view, R.id.CouponBtn, "field 'CouponBtn'", Button.class);
    couponBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    target.rl_coupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rl_coupons'", RelativeLayout.class);
    // Also untyped: only the id has to exist.
    target.item_rv_line = Utils.findRequiredView(source, R.id.item_rv_line, "field 'item_rv_line'");
    // From here on the click targets have no activity field. The lookup still throws if the id is
    // absent, and the only reference kept is the field on this object that unbind uses.
    view = Utils.findRequiredView(source, R.id.organization_layout, "method 'onViewCilcked'");
    organizationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_layout, "method 'onViewCilcked'");
    projectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CancelBtn, "method 'onViewCilcked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.AppointmentBtn, "method 'onViewCilcked'");
    appointmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.EvaluationBtn, "method 'onViewCilcked'");
    evaluationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DiaryBtn, "method 'onViewCilcked'");
    diaryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PaymentBtn, "method 'onViewCilcked'");
    paymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendBtn, "method 'onViewCilcked'");
    friendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and cleared before anything else, so a second call throws
    // "Bindings already cleared" instead of touching views that were already released.
    MyOrderDetailActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor assigned, so the activity stops holding these views. When
    // a binding is added or removed, this list must still match the constructor's assignments one
    // for one.
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mTvOrderstatus = null;
    target.mTvOrderNo = null;
    target.mTvMobile = null;
    target.mTvOrderTime = null;
    target.mTvTotalMoney = null;
    target.mTvDiscountsMoney = null;
    target.mTvActualMoney = null;
    target.mTvAddress = null;
    target.mtvOrganName = null;
    target.mtvMessage1 = null;
    target.mtvMessage2 = null;
    target.mtvPrice = null;
    target.mProjectImage = null;
    target.tv_price_text = null;
    target.over_price = null;
    target.isStage = null;
    target.isInsurance = null;
    target.mTvNumber = null;
    target.rv = null;
    target.mVTitleBar = null;
    target.rl_verification = null;
    target.tv_verification = null;
    target.tv_totalMoney2 = null;
    target.tv_coupons = null;
    target.tv_actualMoney2 = null;
    target.tv_Money2 = null;
    target.total = null;
    target.tv_Money3 = null;
    target.rel1 = null;
    target.rel2 = null;
    target.rel3 = null;
    target.rel4 = null;
    target.tv_order_text = null;
    target.tv_payMethod = null;
    target.ll_nomal = null;
    target.rl_pay = null;
    target.tv_pay = null;
    target.tv_actual = null;
    target.RefundBtn = null;
    target.CouponBtn = null;
    target.rl_coupons = null;
    target.item_rv_line = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity. Each of these fields is non-null here, because the constructor either set
    // it or threw before finishing.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    rlVerificationView.setOnClickListener(null);
    rlVerificationView = null;
    refundBtnView.setOnClickListener(null);
    refundBtnView = null;
    couponBtnView.setOnClickListener(null);
    couponBtnView = null;
    organizationLayoutView.setOnClickListener(null);
    organizationLayoutView = null;
    projectLayoutView.setOnClickListener(null);
    projectLayoutView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    appointmentBtnView.setOnClickListener(null);
    appointmentBtnView = null;
    evaluationBtnView.setOnClickListener(null);
    evaluationBtnView = null;
    diaryBtnView.setOnClickListener(null);
    diaryBtnView = null;
    paymentBtnView.setOnClickListener(null);
    paymentBtnView = null;
    friendBtnView.setOnClickListener(null);
    friendBtnView = null;
  }
}
