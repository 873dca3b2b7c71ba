/*
 * Binds and clears the single list view of IntegralDetailedFragment; a missing or wrongly typed
 * view makes binding fail.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class IntegralDetailedFragment_ViewBinding implements Unbinder {
  private IntegralDetailedFragment target;

  @UiThread
  public IntegralDetailedFragment_ViewBinding(IntegralDetailedFragment target, View source) {
    this.target = target;

    target.mRvDetailed = Utils.findRequiredViewAsType(source, R.id.rv_detailed, "field 'mRvDetailed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailedFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDetailed = null;
  }
}
