/*
 * Binds RecommendFragment's location button and recycler view into its fields and calls the
 * fragment's getLocation on a button click, ignoring the clicked view. unbind clears both fields
 * and the listener, and throws if it runs twice.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View getLocationView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.getLocation, "field 'mGetLocation' and method 'getLocation'");
    target.mGetLocation = Utils.castView(view, R.id.getLocation, "field 'mGetLocation'", Button.class);
    getLocationView = view;
    // Debounced, so a rapid double tap requests the location once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetLocation = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the view's reference back to the fragment.
    getLocationView.setOnClickListener(null);
    getLocationView = null;
  }
}
