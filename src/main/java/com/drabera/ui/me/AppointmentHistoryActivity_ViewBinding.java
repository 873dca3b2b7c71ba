/*
 * Binds AppointmentHistoryActivity's recycler view field to its view in the layout, using the
 * window's decor view when no root is given. unbind clears that field.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class AppointmentHistoryActivity_ViewBinding implements Unbinder {
  private AppointmentHistoryActivity target;

  @UiThread
  public AppointmentHistoryActivity_ViewBinding(AppointmentHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentHistoryActivity_ViewBinding(AppointmentHistoryActivity target, View source) {
    this.target = target;

    // This throws if the recyclervie id is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHistoryActivity target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
