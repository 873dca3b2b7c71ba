/*
 * Connects MainActivity's layout to its fields with ButterKnife: the constructor looks up each
 * view by id and stores it in the activity. It attaches debounced click listeners that call
 * setPublish and setImage. The two clickable views are also kept in this object so unbind can
 * detach their listeners and clear all the activity's view fields. unbind may be called once per
 * binding.
 */
package com.drabera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.views.ClickRadioButtion;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View publishLayoutView;
  private View imageView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view is of another
    // type. The quoted text is only used in that message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", ClickRadioButtion.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", ClickRadioButtion.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", ClickRadioButtion.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", ClickRadioButtion.class);
    // This view serves both a field and a click handler, so it is fetched once untyped, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.publish_layout, "field 'mPublishLayout' and method 'setPublish'");
    target.mPublishLayout = Utils.castView(view, R.id.publish_layout, "field 'mPublishLayout'", RelativeLayout.class);
    publishLayoutView = view;
    // The debouncing listener ignores rapid repeated taps, so setPublish is not triggered twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'setImage'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", Button.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.mPublishLayout = null;
    target.image = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it.
    publishLayoutView.setOnClickListener(null);
    publishLayoutView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
