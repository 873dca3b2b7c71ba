/*
 * Binds the help screen's recycler view into HelpCustomerActivity and clears it again on unbind.
 */
package com.drabera.ui.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class HelpCustomerActivity_ViewBinding implements Unbinder {
  private HelpCustomerActivity target;

  @UiThread public HelpCustomerActivity_ViewBinding(HelpCustomerActivity target) {
    // Searches the activity's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public HelpCustomerActivity_ViewBinding(HelpCustomerActivity target, View source) {
    this.target = target;

    target.mRecyclervie =
        Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclervie'",
            RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    HelpCustomerActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclervie = null;
  }
}
