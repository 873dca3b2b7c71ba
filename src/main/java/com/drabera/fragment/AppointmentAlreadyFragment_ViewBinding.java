/*
 * Binds and releases AppointmentAlreadyFragment's list view: the constructor finds
 * R.id.recyclervie in the source view and stores it in mRecyclerView, and unbind clears that field
 * and the target link.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class AppointmentAlreadyFragment_ViewBinding implements Unbinder {
  private AppointmentAlreadyFragment target;

  @UiThread
  public AppointmentAlreadyFragment_ViewBinding(AppointmentAlreadyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentAlreadyFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
