/*
 * Butter Knife binding for MyCollectionDiaryFragment. It puts the one recycler view from the
 * inflated layout into the fragment's field and sets it back to null on unbind.
 */
package com.drabera.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class MyCollectionDiaryFragment_ViewBinding implements Unbinder {
  private MyCollectionDiaryFragment target;

  @UiThread
  public MyCollectionDiaryFragment_ViewBinding(MyCollectionDiaryFragment target, View source) {
    this.target = target;

    // Binding fails here if recyclervie is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionDiaryFragment target = this.target;
    // target is cleared before the field, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
