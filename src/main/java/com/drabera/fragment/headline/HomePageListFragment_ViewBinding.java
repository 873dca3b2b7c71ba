/*
 * Binds the fragment's list, swipe layout and state layout from the inflated view, and clears
 * those three fields on unbind. findRequiredViewAsType fails at bind time if a view is missing or
 * of the wrong type.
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

public class HomePageListFragment_ViewBinding implements Unbinder {
  private HomePageListFragment target;

  @UiThread
  public HomePageListFragment_ViewBinding(HomePageListFragment target, View source) {
    this.target = target;

    target.mRvHomePage = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'mRvHomePage'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageListFragment target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's null checks on mSwipeLayout skip late network
    // replies.
    target.mRvHomePage = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;
  }
}
