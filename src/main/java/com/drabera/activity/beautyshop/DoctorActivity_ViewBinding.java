/*
 * Connects a DoctorActivity's view fields and click handlers to views found under a root view, and
 * detaches them again. The constructor looks up each required view by id and assigns it to the
 * matching activity field. It sends clicks on the back button, the favourite layout and the share
 * view to the activity's onViewClicked. Those three clickable views are kept in fields so that
 * unbind can clear their listeners. unbind may succeed only once per binding; a second call
 * throws.
 */
package com.drabera.activity.beautyshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DoctorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DoctorActivity target;

  /**
   * Holds the back button view so that unbind can remove its click listener later.
   */
  private View view2131296822;

  private View view2131296696;

  private View view2131297338;

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorActivity_ViewBinding(final DoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the quoted text names the field in that
    // error.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.header_image = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'header_image'", ImageView.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personalName, "field 'personalName'", TextView.class);
    target.technicalName = Utils.findRequiredViewAsType(source, R.id.technicalName, "field 'technicalName'", TextView.class);
    target.fields_recycler = Utils.findRequiredViewAsType(source, R.id.fields_recycler, "field 'fields_recycler'", RecyclerView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", TextView.class);
    target.organName = Utils.findRequiredViewAsType(source, R.id.organName, "field 'organName'", TextView.class);
    // All three clickable views share onViewClicked, which tells them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296822 = view;
    // DebouncingOnClickListener forwards a click to doClick and suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favourite_layout, "method 'onViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131297338 = view;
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
    DoctorActivity target = this.target;
    // Reading and then nulling target first means a second call fails here instead of writing into
    // an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.header_image = null;
    target.personalName = null;
    target.technicalName = null;
    target.fields_recycler = null;
    target.introduce = null;
    target.favourite = null;
    target.organName = null;

    // Clearing each listener drops the views' references, through the anonymous listeners, to the
    // activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
  }
}
