/*
 * Binds the one RecyclerView of a DepthContestantAllFragment by id and clears it again on unbind.
 */
package com.drabera.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DepthContestantAllFragment_ViewBinding implements Unbinder {
  private DepthContestantAllFragment target;

  @UiThread
  public DepthContestantAllFragment_ViewBinding(DepthContestantAllFragment target, View source) {
    this.target = target;

    // Fails if recyclervie is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepthContestantAllFragment target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
