/*
 * Connects MyOrderActivity's annotated fields to the views in its layout and routes clicks on the
 * title back control, through a debouncing listener, to onViewCilcked. Views are searched from the
 * given source view, or from the window's decor view with the one-argument constructor. unbind
 * nulls every bound field and detaches the click listener. Because it clears target first, a
 * second call throws IllegalStateException.
 */
package com.drabera.ui.me.order;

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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View view2131297430;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
    // The lookup throws if the view with this id is not a MyViewPager.
    target.mVpBeautySpot = Utils.findRequiredViewAsType(source, R.id.vp_beauty_spot, "field 'mVpBeautySpot'", MyViewPager.class);
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewCilcked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewCilcked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    target.mTitleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStlTab = null;
    target.mVpBeautySpot = null;
    target.mVTitleBar = null;
    target.mTitleackBtn = null;
    target.mTitleTextview = null;

    // Removing the listener drops its reference to the activity.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
