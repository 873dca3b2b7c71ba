/*
 * Binds BaseShowGroundFragment's list, refresh layout and state layout by id once the layout is
 * inflated; each lookup throws if its view is missing. unbind sets the three fields to null and
 * drops the fragment reference.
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

public class BaseShowGroundFragment_ViewBinding implements Unbinder {
  private BaseShowGroundFragment target;

  @UiThread
  public BaseShowGroundFragment_ViewBinding(BaseShowGroundFragment target, View source) {
    this.target = target;

    target.mRvShowGround = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'mRvShowGround'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShowGroundFragment target = this.target;
    // The cleared target marks the binding as used up, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShowGround = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;
  }
}
