/*
 * Connects SignedConfirmActivity's status-bar spacer, tab strip, view pager, title and back button
 * to its fields and sends back-button clicks to its onViewClicked method. A missing id or wrong
 * view type throws an IllegalStateException naming the field. unbind may run once; it nulls the
 * fields and detaches the back button's listener.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;

public class SignedConfirmActivity_ViewBinding implements Unbinder {
  private SignedConfirmActivity target;

  /**
   * Holds the back button so unbind can still reach it to remove its listener after the activity's
   * field is nulled.
   */
  private View viewccb;

  @UiThread
  public SignedConfirmActivity_ViewBinding(SignedConfirmActivity target) {
    // Requires the content view to be set first, since every lookup runs under the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedConfirmActivity_ViewBinding(final SignedConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The tab strip and pager are typed lookups, so a layout view of another class throws here
    // rather than later in initView.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // Looked up once and then cast, so the field and the listener share one instance; the message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.title_back_btn, "field 'mTvBack'", LinearLayout.class);
    viewccb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedConfirmActivity target = this.target;
    // Throws on a second unbind, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.tabs = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvBack = null;

    // Detaching the debounced listener lets go of the activity it captured.
    viewccb.setOnClickListener(null);
    viewccb = null;
  }
}
