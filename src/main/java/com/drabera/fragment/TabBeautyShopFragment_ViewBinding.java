/*
 * Binds TabBeautyShopFragment's fields to views in its layout and routes three views' clicks to
 * its onViewClicked. The constructor looks up each view and assigns it, and unbind reverses this
 * by clearing the fields and listeners. unbind may be called only once per binding.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.widget.MyViewPager;
import com.drabera.widget.StateLayout;

public class TabBeautyShopFragment_ViewBinding implements Unbinder {
  private TabBeautyShopFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131297702;

  private View view2131297699;

  private View view2131296717;

  @UiThread
  public TabBeautyShopFragment_ViewBinding(final TabBeautyShopFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so a layout without any of
    // these views fails at bind time.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity' and method 'onViewClicked'");
    target.mTvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
    view2131297702 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive within its debounce window, so a
    // quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_project, "field 'mTvSearchProject' and method 'onViewClicked'");
    target.mTvSearchProject = Utils.castView(view, R.id.tv_search_project, "field 'mTvSearchProject'", TextView.class);
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVpHeadLine = Utils.findRequiredViewAsType(source, R.id.vp_head_line, "field 'mVpHeadLine'", MyViewPager.class);
    target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
    // fl_open has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.fl_open, "method 'onViewClicked'");
    view2131296717 = view;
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
    TabBeautyShopFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvSelectCity = null;
    target.mTvSearchProject = null;
    target.mVpHeadLine = null;
    target.mStlTab = null;
    target.state_layout = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the fragment.
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
