/*
 * Binds UsingRecordActivity's list, state layout and total TextView from its layout. The
 * one-argument constructor searches the window's decor view. unbind nulls all three fields and
 * throws if it runs again, because target is cleared on the first call.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class UsingRecordActivity_ViewBinding implements Unbinder {
  private UsingRecordActivity target;

  @UiThread
  public UsingRecordActivity_ViewBinding(UsingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsingRecordActivity_ViewBinding(UsingRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different view type, so a layout mismatch
    // shows up when the activity binds.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mTvTotle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'mTvTotle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mTvTotle = null;
  }
}
