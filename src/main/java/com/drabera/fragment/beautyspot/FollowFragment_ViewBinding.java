/*
 * Looks up the list, swipe-refresh and state views of a FollowFragment in an inflated view tree,
 * stores them in its fields, and clears them again on unbind. Utils.findRequiredViewAsType takes
 * the view id, a field description used in its error message, and the class the view must have.
 */
package com.drabera.fragment.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null to mark the bindings
   * as cleared.
   */
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.mRvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'mRvFollow'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFollow = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;
  }
}
