/*
 * Binds a ShowVideoFragment's video list, swipe-refresh container and state layout from its
 * inflated layout into the fragment's fields. It clears those fields again on unbind.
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

public class ShowVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind. A null value is how a repeated unbind is detected.
   */
  private ShowVideoFragment target;

  @UiThread
  public ShowVideoFragment_ViewBinding(ShowVideoFragment target, View source) {
    this.target = target;

    // Each lookup is required, so Butter Knife throws at bind time if the id is absent or the view
    // has another type. The quoted field name is used in that error message.
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. The fragment's view fields are then nulled so the
    // views are no longer reachable through it.
    this.target = null;

    target.mRvVideo = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;
  }
}
