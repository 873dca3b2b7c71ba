/*
 * Connects the project fragment's list field to the RecyclerView with id rv_project in the given
 * root view, and nulls the field again on unbind.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class SearchProjectFragment_ViewBinding implements Unbinder {
  private SearchProjectFragment target;

  @UiThread
  public SearchProjectFragment_ViewBinding(SearchProjectFragment target, View source) {
    this.target = target;

    // Throws if rv_project cannot be found or is not a RecyclerView.
    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProjectFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProject = null;
  }
}
