/*
 * Binds and clears the single list view of ObtainIntegralFragment; binding fails if that view is
 * missing or of another type.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class ObtainIntegralFragment_ViewBinding implements Unbinder {
  private ObtainIntegralFragment target;

  @UiThread
  public ObtainIntegralFragment_ViewBinding(ObtainIntegralFragment target, View source) {
    this.target = target;

    target.mRvDetailed = Utils.findRequiredViewAsType(source, R.id.rv_detailed, "field 'mRvDetailed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObtainIntegralFragment target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDetailed = null;
  }
}
