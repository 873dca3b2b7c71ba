/*
 * Connects the activity's views to its fields by id at construction and clears them again in
 * unbind. Both clickable views, the back arrow and the order button, route to target.OnClick
 * through a debouncing listener. Those views are also kept in fields so that unbind can detach
 * their listeners.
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

public class WXPayEntryActivity2_ViewBinding implements Unbinder {
  private WXPayEntryActivity2 target;

  private View view2131297082;

  private View view2131296657;

  @UiThread
  public WXPayEntryActivity2_ViewBinding(WXPayEntryActivity2 target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity2_ViewBinding(final WXPayEntryActivity2 target, View source) {
    this.target = target;

    View view;
    target.mTvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'mTvDiscountTitle'", TextView.class);
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The back arrow is both a field and a click source, so the found view is cast for the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131297082 = view;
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
    // The order button has no field in the activity; it is found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.check_order, "method 'OnClick'");
    view2131296657 = view;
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
    WXPayEntryActivity2 target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiscountTitle = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mRvCoupon = null;
    target.payresult = null;
    target.pay_sucess_bg = null;

    // Removes the listeners from the stored views so that they no longer refer to the activity.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
