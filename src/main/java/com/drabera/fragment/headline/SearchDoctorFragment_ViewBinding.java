/*
 * Connects the doctor fragment's list field to the RecyclerView with id rv_doctor in the given
 * root view, and sets that field back to null on unbind.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class SearchDoctorFragment_ViewBinding implements Unbinder {
  private SearchDoctorFragment target;

  @UiThread
  public SearchDoctorFragment_ViewBinding(SearchDoctorFragment target, View source) {
    this.target = target;

    // Throws if rv_doctor is missing or is not a RecyclerView.
    target.mRvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'mRvDoctor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDoctorFragment target = this.target;
    // Unbinding a second time throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDoctor = null;
  }
}
