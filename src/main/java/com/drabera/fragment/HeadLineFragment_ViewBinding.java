/*
 * Binds the views of HeadLineFragment's layout into its fields and sends clicks on the city
 * selector, the search box and the new-user icon to its onViewClicked, which tells them apart by
 * id. Lookups fail with the quoted field description when a view is missing or of the wrong type.
 * unbind undoes both the field and the listener wiring and is valid once per binding.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.widget.MyViewPager;
import com.drabera.widget.StateLayout;

public class HeadLineFragment_ViewBinding implements Unbinder {
  private HeadLineFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's fields are nulled.
   */
  private View tvSelectCityView;
  private View tvSearchProjectView;
  private View newuserActivityView;

  @UiThread
  public HeadLineFragment_ViewBinding(final HeadLineFragment target, View source) {
    this.target = target;

    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity' and method 'onViewClicked'");
    target.mTvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
    tvSelectCityView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap starts one picker or search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_project, "field 'mTvSearchProject' and method 'onViewClicked'");
    target.mTvSearchProject = Utils.castView(view, R.id.tv_search_project, "field 'mTvSearchProject'", TextView.class);
    tvSearchProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVpHeadLine = Utils.findRequiredViewAsType(source, R.id.vp_head_line, "field 'mVpHeadLine'", MyViewPager.class);
    target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
    // The layout must contain the new-user icon, since findRequiredView throws on a missing id;
    // its click starts the fragment's login check and red-packet query.
    view = Utils.findRequiredView(source, R.id.newuser_activity, "field 'newuser_activity' and method 'onViewClicked'");
    target.newuser_activity = Utils.castView(view, R.id.newuser_activity, "field 'newuser_activity'", ImageView.class);
    newuserActivityView = view;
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
    HeadLineFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvSelectCity = null;
    target.mTvSearchProject = null;
    target.mVpHeadLine = null;
    target.mStlTab = null;
    target.state_layout = null;
    target.newuser_activity = null;

    // Detaching the listeners drops each view's reference back to the fragment.
    tvSelectCityView.setOnClickListener(null);
    tvSelectCityView = null;
    tvSearchProjectView.setOnClickListener(null);
    tvSearchProjectView = null;
    newuserActivityView.setOnClickListener(null);
    newuserActivityView = null;
  }
}
