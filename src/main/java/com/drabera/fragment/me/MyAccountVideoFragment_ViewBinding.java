/*
 * Butter Knife binding for MyAccountVideoFragment. The constructor finds the recycler view, the
 * state layout and the total label in the inflated view and puts them into the fragment's fields,
 * and unbind clears them again. The fragment is held in target so that unbind can run only once.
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

public class MyAccountVideoFragment_ViewBinding implements Unbinder {
  private MyAccountVideoFragment target;

  @UiThread
  public MyAccountVideoFragment_ViewBinding(MyAccountVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type, and the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mtotle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'mtotle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountVideoFragment target = this.target;
    // Because target is cleared before the fields, a second unbind fails at once with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mtotle = null;
  }
}
