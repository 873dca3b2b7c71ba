/*
 * Binds SubmitOrderMailActivity1's price TextView from its layout and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the search root.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class SubmitOrderMailActivity1_ViewBinding implements Unbinder {
  private SubmitOrderMailActivity1 target;

  @UiThread
  public SubmitOrderMailActivity1_ViewBinding(SubmitOrderMailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderMailActivity1_ViewBinding(SubmitOrderMailActivity1 target, View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderMailActivity1 target = this.target;
    // Calling unbind a second time throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
  }
}
