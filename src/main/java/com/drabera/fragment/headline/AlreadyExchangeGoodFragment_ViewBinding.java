/*
 * Binds an AlreadyExchangeGoodFragment's exchange list, swipe-refresh container and state layout
 * into its fields, and clears them on unbind.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class AlreadyExchangeGoodFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AlreadyExchangeGoodFragment target;

  @UiThread
  public AlreadyExchangeGoodFragment_ViewBinding(AlreadyExchangeGoodFragment target,
      View source) {
    this.target = target;

    // The three required lookups run in a fixed order. The first missing or mistyped view throws
    // and stops the remaining bindings.
    target.mRvExchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'mRvExchange'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyExchangeGoodFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExchange = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;
  }
}
