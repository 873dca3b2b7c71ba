/*
 * Binds the settings screen's views into fields of a SettingActivity, wires two click handlers,
 * and undoes both on unbind. The constructor looks up each required view by resource id under a
 * source view, which is the window's decor view by default, and assigns it to the matching
 * activity field. The back button and the quit row also get a debouncing click listener that
 * forwards to the activity's onViewClicked. Those two views are kept in fields so that unbind can
 * detach their listeners. unbind may run once after construction, and a second call throws.
 */
package com.drabera.ui.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Holds the back button only so unbind can remove its click listener; the same applies to the
   * field below for the quit row.
   */
  private View view2131297430;

  private View view2131297163;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the source, so lookups search the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that quotes the description string when the id is
    // absent from the source tree.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the field and the listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler and pass the clicked view, so the activity tells
        // the back button and quit row apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.mChangeInfo = Utils.findRequiredViewAsType(source, R.id.change_info, "field 'mChangeInfo'", LinearLayout.class);
    target.mChangePWD = Utils.findRequiredViewAsType(source, R.id.change_pwd, "field 'mChangePWD'", LinearLayout.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'mFeedback'", LinearLayout.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", LinearLayout.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.about, "field 'mAbout'", LinearLayout.class);
    target.mLyAddress = Utils.findRequiredViewAsType(source, R.id.manage_address, "field 'mLyAddress'", LinearLayout.class);
    target.mLyHelpCustomer = Utils.findRequiredViewAsType(source, R.id.helpCustomer, "field 'mLyHelpCustomer'", LinearLayout.class);
    target.mLyBindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'mLyBindPhone'", LinearLayout.class);
    target.mLyprivacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'mLyprivacy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quit, "field 'mRlQuit' and method 'onViewClicked'");
    target.mRlQuit = Utils.castView(view, R.id.quit, "field 'mRlQuit'", RelativeLayout.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.check_version = Utils.findRequiredViewAsType(source, R.id.check_version, "field 'check_version'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call hit the guard above.
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mChangeInfo = null;
    target.mChangePWD = null;
    target.mFeedback = null;
    target.mVersion = null;
    target.mAbout = null;
    target.mLyAddress = null;
    target.mLyHelpCustomer = null;
    target.mLyBindPhone = null;
    target.mLyprivacy = null;
    target.mRlQuit = null;
    target.versionName = null;
    target.check_version = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
  }
}
