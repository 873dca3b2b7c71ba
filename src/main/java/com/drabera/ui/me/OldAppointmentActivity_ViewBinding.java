/*
 * Finds OldAppointmentActivity's views under a root view, stores them in the activity's fields,
 * and sends back-button clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. unbind nulls every field, removes the click listener and can run only
 * once.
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

public class OldAppointmentActivity_ViewBinding implements Unbinder {
  private OldAppointmentActivity target;

  /**
   * Keeps the back-button view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view2131297430;

  @UiThread
  public OldAppointmentActivity_ViewBinding(OldAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldAppointmentActivity_ViewBinding(final OldAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no such id, and the message names the field that
    // needed it.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // The debouncing listener drops repeat clicks that arrive before the first click has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'mTvTotle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldAppointmentActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mRecyclerView = null;
    target.mTvTotle = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
