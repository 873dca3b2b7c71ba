/*
 * Copies the fragment's recycler view and state layout out of an inflated view into its fields,
 * and nulls them again on unbind. The constructor has to run before unbind.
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

public class SiginConfirmHasFragment_ViewBinding implements Unbinder {
  private SiginConfirmHasFragment target;

  @UiThread
  public SiginConfirmHasFragment_ViewBinding(SiginConfirmHasFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong class fails here instead of
    // leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiginConfirmHasFragment target = this.target;
    // target becomes null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
