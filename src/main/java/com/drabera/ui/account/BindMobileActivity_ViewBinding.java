/*
 * Connects BindMobileActivity's view fields and its three click targets to views found under a
 * root view. The constructor looks up each id, and any missing or mistyped view fails immediately.
 * The SMS button, the confirm button and the back icon each get a DebouncingOnClickListener that
 * forwards to onViewClicked, which switches on the view id. Those three views are kept in fields
 * so unbind can remove their listeners as well as null the activity's fields. A second unbind
 * throws because target is already cleared.
 */
package com.drabera.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View smsCodeBtView;
  private View btnSureView;
  private View ivBackView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // The one-argument form searches from the window's decor view, so it only works once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    View view;
    // The lookup description names both the field and the method, so a failure message points to
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.smsCodeBt, "field 'smsCodeBt' and method 'onViewClicked'");
    target.smsCodeBt = Utils.castView(view, R.id.smsCodeBt, "field 'smsCodeBt'", Button.class);
    smsCodeBtView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not send two SMS
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.smsCodeEt, "field 'smsCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd, "field 'mEdtpwd'", EditText.class);
    target.mEdtPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_setpwd_again, "field 'mEdtPwdAgain'", EditText.class);
    // The back icon is bound for clicks only and is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.smsCodeBt = null;
    target.smsCodeEt = null;
    target.mBtnSure = null;
    target.mEdtPhone = null;
    target.mEdtpwd = null;
    target.mEdtPwdAgain = null;

    // Removing the listeners drops their references to the activity, so views that outlive the
    // binding no longer reach it.
    smsCodeBtView.setOnClickListener(null);
    smsCodeBtView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
