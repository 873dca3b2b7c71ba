/*
 * Connects the payment result activity's fields and click handlers to its layout views, and can
 * undo that. The constructor looks up each required view, assigns it to the activity's field and
 * routes taps on the back button and the check-order view to OnClick. The two clickable views are
 * kept so that unbind can detach their listeners. unbind clears the activity's fields and may be
 * called only once.
 */
package com.lanravik.norrilia.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View ivBackView;
  private View checkOrderView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.mTvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'mTvDiscountTitle'", TextView.class);
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    View view;
    // The back button is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    target.payresult = Utils.findRequiredViewAsType(source, R.id.payresult, "field 'payresult'", ImageView.class);
    target.pay_sucess_bg = Utils.findRequiredViewAsType(source, R.id.pay_sucess_bg, "field 'pay_sucess_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_order, "method 'OnClick'");
    checkOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiscountTitle = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mRvCoupon = null;
    target.payresult = null;
    target.pay_sucess_bg = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    checkOrderView.setOnClickListener(null);
    checkOrderView = null;
  }
}
