/*
 * Wires RefundReasonActivity's annotated fields to views found in its layout and routes back and
 * submit taps to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind nulls every bound field and detaches both click listeners, so it may run only once.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class RefundReasonActivity_ViewBinding implements Unbinder {
  private RefundReasonActivity target;

  /**
   * The back and submit views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View titleBackBtnView;
  private View submitView;

  @UiThread
  public RefundReasonActivity_ViewBinding(RefundReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundReasonActivity_ViewBinding(final RefundReasonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field in the message, so a layout
    // missing any of these views fails at binding time rather than later.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    titleBackBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclervie = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclervie'", RecyclerView.class);
    target.mRecyclervie1 = Utils.findRequiredViewAsType(source, R.id.recyclervie1, "field 'mRecyclervie1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mBtnsubmit' and method 'onViewClicked'");
    target.mBtnsubmit = Utils.castView(view, R.id.submit, "field 'mBtnsubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtrefund = Utils.findRequiredViewAsType(source, R.id.edt_refund, "field 'mEdtrefund'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundReasonActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mRecyclervie = null;
    target.mRecyclervie1 = null;
    target.mBtnsubmit = null;
    target.mEdtrefund = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
