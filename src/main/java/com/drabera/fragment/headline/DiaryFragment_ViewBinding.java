/*
 * Butter Knife binder for DiaryFragment. It finds the rv_search_diary RecyclerView in the source
 * view and stores it on the fragment, and unbind clears both the field and its own target
 * reference.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DiaryFragment_ViewBinding implements Unbinder {
  private DiaryFragment target;

  @UiThread
  public DiaryFragment_ViewBinding(DiaryFragment target, View source) {
    this.target = target;

    target.mRvSearchDiary = Utils.findRequiredViewAsType(source, R.id.rv_search_diary, "field 'mRvSearchDiary'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchDiary = null;
  }
}
