/*
 * Assigns the fragment's three bound view fields from a root view and nulls them on teardown. Each
 * lookup uses findRequiredViewAsType, which fails immediately when an id is absent or its view has
 * a different class. This keeps a broken layout from surfacing later as a null field.
 */
package com.drabera.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class MyOrderUsedFragment_ViewBinding implements Unbinder {
  private MyOrderUsedFragment target;

  @UiThread
  public MyOrderUsedFragment_ViewBinding(MyOrderUsedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mLyTotal = Utils.findRequiredViewAsType(source, R.id.ly_total, "field 'mLyTotal'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderUsedFragment target = this.target;
    // Clearing target first means a repeated unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLyTotal = null;
    target.mStateLayout = null;
  }
}
