/*
 * Copies the fragment's recycler view out of an inflated view into its field and nulls it when
 * unbind is called.
 */
package com.drabera.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class PraiseFragment_ViewBinding implements Unbinder {
  private PraiseFragment target;

  @UiThread
  public PraiseFragment_ViewBinding(PraiseFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a RecyclerView fails here.
    target.recyclervie = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'recyclervie'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclervie = null;
  }
}
