/*
 * Wires the change-password layout's views into ChangePassWordActivity and routes clicks on three
 * of them to its onViewClicked handler. The constructor looks up each view in the source tree,
 * failing if one is absent or of the wrong type. It keeps the three clickable views so that unbind
 * can detach their listeners. unbind clears every field and listener once, and a second call
 * throws.
 */
package com.drabera.ui.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View view2131297430;
  private View view2131296866;
  private View view2131297394;

  @UiThread public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // With no source given, lookups search the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing, so a
    // layout that drops a view fails at bind time.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_pws, "field 'mTvRightBtn' and method 'onViewClicked'");
    target.mTvRightBtn = Utils.castView(view, R.id.iv_open_pws, "field 'mTvRightBtn'", ImageView.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.submit, "field 'mBtnSubmit'", Button.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd_edt, "field 'mEdtOldPwd'", EditText.class);
    target.mEdtNewPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd_edt, "field 'mEdtNewPwd'", EditText.class);
    target.mEdtNewPwdSure = Utils.findRequiredViewAsType(source, R.id.new_pwd_edt_sure, "field 'mEdtNewPwdSure'", EditText.class);
  }

  @Override @CallSuper public void unbind() {
    ChangePassWordActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mTvRightBtn = null;
    target.mBtnSubmit = null;
    target.mEdtOldPwd = null;
    target.mEdtNewPwd = null;
    target.mEdtNewPwdSure = null;

    // Detaching the listeners drops the views' references to anonymous listeners that hold the
    // activity.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
