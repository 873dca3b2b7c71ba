/*
 * Assigns the fragment's three bound view fields from a root view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails at once if the view is
 * missing or is not of the expected class. unbind then nulls the fields so the fragment holds no
 * views after teardown.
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

public class MyOrderRefundFragment_ViewBinding implements Unbinder {
  private MyOrderRefundFragment target;

  @UiThread
  public MyOrderRefundFragment_ViewBinding(MyOrderRefundFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mLyTotal = Utils.findRequiredViewAsType(source, R.id.ly_total, "field 'mLyTotal'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRefundFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLyTotal = null;
    target.mStateLayout = null;
  }
}
