/*
 * Connects the hospital fragment's list field to the RecyclerView with id rv_hospital found in the
 * given root view, and clears it on unbind.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class SearchHospitalFragment_ViewBinding implements Unbinder {
  private SearchHospitalFragment target;

  @UiThread
  public SearchHospitalFragment_ViewBinding(SearchHospitalFragment target, View source) {
    this.target = target;

    // Throws when rv_hospital is missing or has another view type.
    target.mRvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'mRvHospital'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHospitalFragment target = this.target;
    // A repeated unbind throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHospital = null;
  }
}
