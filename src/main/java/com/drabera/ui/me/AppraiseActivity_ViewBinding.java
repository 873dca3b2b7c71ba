/*
 * Connects the appraise screen's fields to the views in its layout and routes taps on the title
 * back button to the activity's onViewClicked. Construction looks up every required view under a
 * root view, taking the window's decor view when no root is given. unbind then clears those fields
 * and the click listener, so a binding is built once and unbound once.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.widget.MyViewPager;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  /**
   * Holds the back button view so unbind can remove the listener set on it, since that listener
   * holds the activity.
   */
  private View view2131297430;

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // The debouncing listener ignores a second tap that arrives while the first one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
    target.mVpBeautySpot = Utils.findRequiredViewAsType(source, R.id.vp_beauty_spot, "field 'mVpBeautySpot'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mStlTab = null;
    target.mVpBeautySpot = null;

    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
