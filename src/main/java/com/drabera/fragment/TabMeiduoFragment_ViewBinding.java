/*
 * Binds the fragment's pager and tab views from its inflated root view into the fragment's fields,
 * and sets those fields back to null on unbind.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.SlidingTabLayout;

public class TabMeiduoFragment_ViewBinding implements Unbinder {
  private TabMeiduoFragment target;

  @UiThread
  public TabMeiduoFragment_ViewBinding(TabMeiduoFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not of the given type; the quoted field name
    // goes into that error message.
    target.viewpager_message = Utils.findRequiredViewAsType(source, R.id.viewpager_message, "field 'viewpager_message'", ViewPager.class);
    target.tabs_message = Utils.findRequiredViewAsType(source, R.id.tabs_message, "field 'tabs_message'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMeiduoFragment target = this.target;
    // The target reference is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_message = null;
    target.tabs_message = null;
  }
}
