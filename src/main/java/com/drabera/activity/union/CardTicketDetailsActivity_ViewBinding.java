/*
 * Wires CardTicketDetailsActivity's annotated fields to views from a layout and routes back-button
 * clicks to onViewClicked; unbind undoes all of it. The one-argument constructor binds against the
 * activity window's decor view, the two-argument one against any given root view. An instance can
 * be unbound once, since the target field doubles as the bound flag.
 */
package com.drabera.activity.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class CardTicketDetailsActivity_ViewBinding implements Unbinder {
  private CardTicketDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View ivBackView;

  @UiThread
  public CardTicketDetailsActivity_ViewBinding(CardTicketDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTicketDetailsActivity_ViewBinding(final CardTicketDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw when an id is missing from source, naming the
    // field in the message.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // being handled on the main thread, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount_money, "field 'mTvAmountMoney'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.couponOrganName = Utils.findRequiredViewAsType(source, R.id.couponOrganName, "field 'couponOrganName'", TextView.class);
    target.limitime = Utils.findRequiredViewAsType(source, R.id.limitime, "field 'limitime'", TextView.class);
    target.couponDesc = Utils.findRequiredViewAsType(source, R.id.couponDesc, "field 'couponDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketDetailsActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvName = null;
    target.mTvAmountMoney = null;
    target.mIvState = null;
    target.couponOrganName = null;
    target.limitime = null;
    target.couponDesc = null;

    // Removing the listener drops the view's reference back to this binding and its activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
