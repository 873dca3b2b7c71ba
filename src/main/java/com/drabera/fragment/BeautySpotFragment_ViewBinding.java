/*
 * Binds the views of BeautySpotFragment's layout into its fields and sends clicks on the city
 * selector, the search box and the open frame to its onViewClicked, which tells them apart by id.
 * The constructor looks up every view in the given root and fails with the quoted field
 * description if one is missing or of the wrong type. It keeps the three clickable views in its
 * own fields. unbind later clears the fragment's fields and those listeners, and may run only once
 * per binding.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.widget.MyViewPager;
import com.drabera.widget.StateLayout;

public class BeautySpotFragment_ViewBinding implements Unbinder {
  private BeautySpotFragment target;

  /**
   * Clickable views are held here as well as in the fragment, so unbind can still detach their
   * listeners after the fragment's fields are nulled.
   */
  private View tvSelectCityView;
  private View tvSearchProjectView;
  private View flOpenView;

  @UiThread
  public BeautySpotFragment_ViewBinding(final BeautySpotFragment target, View source) {
    this.target = target;

    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity' and method 'onViewClicked'");
    target.mTvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
    tvSelectCityView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap runs onViewClicked once.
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
    target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
    target.mVpBeautySpot = Utils.findRequiredViewAsType(source, R.id.vp_beauty_spot, "field 'mVpBeautySpot'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_open, "field 'mFlOpen' and method 'onViewClicked'");
    target.mFlOpen = Utils.castView(view, R.id.fl_open, "field 'mFlOpen'", FrameLayout.class);
    flOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautySpotFragment target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvSelectCity = null;
    target.mTvSearchProject = null;
    target.mStlTab = null;
    target.mVpBeautySpot = null;
    target.mFlOpen = null;
    target.state_layout = null;
    target.iv_top = null;

    // Removing each listener drops that view's reference back to the fragment through the
    // anonymous listener.
    tvSelectCityView.setOnClickListener(null);
    tvSelectCityView = null;
    tvSearchProjectView.setOnClickListener(null);
    tvSearchProjectView = null;
    flOpenView.setOnClickListener(null);
    flOpenView = null;
  }
}
