/*
 * Connects an AppraiseWaitFragment to its layout. The constructor looks up the RecyclerView and
 * StateLayout by id in the source view and writes them into the fragment. unbind nulls both fields
 * and drops the fragment reference, so a second call throws.
 */
package com.drabera.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class AppraiseWaitFragment_ViewBinding implements Unbinder {
  private AppraiseWaitFragment target;

  @UiThread
  public AppraiseWaitFragment_ViewBinding(AppraiseWaitFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name in the message when the id is absent or the view is not of
    // the requested class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseWaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
