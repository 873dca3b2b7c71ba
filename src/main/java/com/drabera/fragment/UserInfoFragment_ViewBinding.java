/*
 * Binds the views of a UserInfoFragment layout into the fragment's fields and attaches one click
 * handler, undoing both in unbind. Nine views are found and cast into target fields. my_order is
 * not stored on the fragment; it only gets a debouncing listener that passes the clicked view to
 * the target's OnClick. unbind can succeed once and relies on the constructor having completed.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Kept only so unbind can detach the listener, which captures the target and would otherwise
   * keep the fragment reachable from the view.
   */
  private View myOrderView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    target.mServiceGrid = Utils.findRequiredViewAsType(source, R.id.service_grid, "field 'mServiceGrid'", RecyclerView.class);
    target.mOrderGrid = Utils.findRequiredViewAsType(source, R.id.order_grid, "field 'mOrderGrid'", RecyclerView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGrid'", RecyclerView.class);
    target.mIcSetting = Utils.findRequiredViewAsType(source, R.id.ic_setting, "field 'mIcSetting'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mTvUserName'", TextView.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", RelativeLayout.class);
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'mAttention'", RelativeLayout.class);
    target.mFans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'mFans'", RelativeLayout.class);
    View view;
    // Looked up without a cast because no fragment field receives it. A missing my_order id still
    // makes Utils throw IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.my_order, "method 'OnClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so the fields below are cleared exactly
    // once.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceGrid = null;
    target.mOrderGrid = null;
    target.mGrid = null;
    target.mIcSetting = null;
    target.mIvPhoto = null;
    target.mTvUserName = null;
    target.mCollection = null;
    target.mAttention = null;
    target.mFans = null;

    // Removing the listener drops its captured fragment reference before the stored view is
    // released.
    myOrderView.setOnClickListener(null);
    myOrderView = null;
  }
}
