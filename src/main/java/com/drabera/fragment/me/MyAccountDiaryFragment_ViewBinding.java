/*
 * Attaches the RecyclerView, StateLayout and total TextView of a MyAccountDiaryFragment by looking
 * them up in its root view. unbind sets all three fields back to null.
 */
package com.drabera.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class MyAccountDiaryFragment_ViewBinding implements Unbinder {
  private MyAccountDiaryFragment target;

  @UiThread
  public MyAccountDiaryFragment_ViewBinding(MyAccountDiaryFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if its id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mTvTotle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'mTvTotle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountDiaryFragment target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so the check above trips on
    // any repeat call.
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mTvTotle = null;
  }
}
