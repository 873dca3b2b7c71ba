/*
 * Binds SubmitOrderShopActivity's full-amount and deposit RadioButtons and clears both on unbind,
 * which throws if it runs a second time.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class SubmitOrderShopActivity_ViewBinding implements Unbinder {
  private SubmitOrderShopActivity target;

  @UiThread
  public SubmitOrderShopActivity_ViewBinding(SubmitOrderShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderShopActivity_ViewBinding(SubmitOrderShopActivity target, View source) {
    this.target = target;

    // Both lookups throw when the view is missing or is not a RadioButton, so the layout must
    // declare these ids with that type.
    target.mFullAmount = Utils.findRequiredViewAsType(source, R.id.fullAmount, "field 'mFullAmount'", RadioButton.class);
    target.mFrontAmount = Utils.findRequiredViewAsType(source, R.id.frontAmount, "field 'mFrontAmount'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullAmount = null;
    target.mFrontAmount = null;
  }
}
