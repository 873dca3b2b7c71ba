/*
 * Binds MyAdressActivity's title, form inputs, switch and buttons by resource id, and routes
 * clicks on the back button, the address field and the submit button to its onViewClicked. Each of
 * those three click targets is cast into its field and also kept in a private reference here, so
 * unbind can later remove its listener. unbind nulls every bound field and listener; it can run
 * once, and a second call throws IllegalStateException.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.suke.widget.SwitchButton;

public class MyAdressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as released.
   */
  private MyAdressActivity target;

  /**
   * The back button, kept only so that unbind can detach its listener.
   */
  private View view2131297430;

  /**
   * The address field, kept only so that unbind can detach its listener.
   */
  private View view2131296323;

  /**
   * The submit button, kept only so that unbind can detach its listener.
   */
  private View view2131297394;

  @UiThread
  public MyAdressActivity_ViewBinding(MyAdressActivity target) {
    // The decor view is the search root, so every id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdressActivity_ViewBinding(final MyAdressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtConsignee = Utils.findRequiredViewAsType(source, R.id.consignee_edt, "field 'mEdtConsignee'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'mEdtPhone'", EditText.class);
    target.mEdtAddressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail_edt, "field 'mEdtAddressDetail'", EditText.class);
    // The address view is a TextView but still gets a click listener, so a tap on it reaches
    // onViewClicked with the address_edt id.
    view = Utils.findRequiredView(source, R.id.address_edt, "field 'mEdtAddress' and method 'onViewClicked'");
    target.mEdtAddress = Utils.castView(view, R.id.address_edt, "field 'mEdtAddress'", TextView.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton1, "field 'switchButton'", SwitchButton.class);
    // Submit clicks pass through the debounced listener, so taps arriving before it re-enables are
    // dropped and do not trigger extra save requests.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mBtnsubmit' and method 'onViewClicked'");
    target.mBtnsubmit = Utils.castView(view, R.id.submit, "field 'mBtnsubmit'", Button.class);
    view2131297394 = view;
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
    MyAdressActivity target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mEdtConsignee = null;
    target.mEdtPhone = null;
    target.mEdtAddressDetail = null;
    target.mEdtAddress = null;
    target.switchButton = null;
    target.mBtnsubmit = null;

    // Clearing the listeners stops the views from keeping the target activity reachable through
    // them.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
