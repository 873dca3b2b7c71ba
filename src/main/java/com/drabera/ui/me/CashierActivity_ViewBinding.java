/*
 * Connects the cashier list screen's fields to the title bar, back button, record list and state
 * layout views of its layout, and routes back-button taps to onViewClicked. The one-argument
 * constructor binds against the window's decor view. unbind reverses the binding once, clearing
 * each field and the listener.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  /**
   * Kept so unbind can detach the listener, which holds a reference to the activity.
   */
  private View view2131297430;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is required, so a layout that lacks one of these ids makes construction throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivity target = this.target;
    // Unbinding twice throws here. The target is cleared first, so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;

    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
