/*
 * Connects HeadLineShareActivity's bound fields to views found under a root view, and routes
 * back-icon clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as that root. unbind reverses the work by nulling the fields and
 * removing the click listener, and it may run only once per binding.
 */
package com.drabera.activity.headline;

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

public class HeadLineShareActivity_ViewBinding implements Unbinder {
  private HeadLineShareActivity target;

  private View ivBackView;

  @UiThread
  public HeadLineShareActivity_ViewBinding(HeadLineShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadLineShareActivity_ViewBinding(final HeadLineShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with the quoted field name
    // in the message.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so unbind can detach the click listener from this exact view.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvSharePic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'mIvSharePic'", ImageView.class);
    target.mStlShareTab = Utils.findRequiredViewAsType(source, R.id.stl_share_tab, "field 'mStlShareTab'", SlidingTabLayout.class);
    target.mVpShare = Utils.findRequiredViewAsType(source, R.id.vp_share, "field 'mVpShare'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLineShareActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvSharePic = null;
    target.mStlShareTab = null;
    target.mVpShare = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
