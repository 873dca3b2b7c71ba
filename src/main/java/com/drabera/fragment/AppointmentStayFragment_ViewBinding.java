/*
 * Binds and releases AppointmentStayFragment's views. The constructor finds R.id.recyclervie and
 * R.id.state_layout in the source view and stores them in mRecyclerView and mStateLayout, throwing
 * if either is missing or of the wrong type. unbind sets both fields to null.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class AppointmentStayFragment_ViewBinding implements Unbinder {
  private AppointmentStayFragment target;

  @UiThread
  public AppointmentStayFragment_ViewBinding(AppointmentStayFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentStayFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
