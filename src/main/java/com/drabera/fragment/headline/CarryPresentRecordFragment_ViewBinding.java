/*
 * Binds the CarryPresentRecordFragment's detail list into its field and nulls it on unbind.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class CarryPresentRecordFragment_ViewBinding implements Unbinder {
  private CarryPresentRecordFragment target;

  @UiThread
  public CarryPresentRecordFragment_ViewBinding(CarryPresentRecordFragment target,
      View source) {
    this.target = target;

    target.mRvDetailed = Utils.findRequiredViewAsType(source, R.id.rv_detailed, "field 'mRvDetailed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarryPresentRecordFragment target = this.target;
    // Unbinding twice throws, because the first unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDetailed = null;
  }
}
