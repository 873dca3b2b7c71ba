/*
 * Wires a NewUserRedEnvelopeDialog to its layout. The constructor looks up views in source by
 * resource id and stores them in the dialog's fields. It also routes clicks on four views to the
 * dialog's OnClick method. The clickable views are kept here as well, so that unbind can detach
 * their listeners. unbind works only once: it clears the dialog's view fields, detaches the
 * listeners and drops the target.
 */
package com.drabera.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class NewUserRedEnvelopeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields receive the views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private NewUserRedEnvelopeDialog target;

  /**
   * These click-bound views are kept only so unbind can remove the listeners attached in the
   * constructor. close and the two invite views have no field on the dialog itself.
   */
  private View receiveBtnView;

  private View closeView;

  private View inviteFriendsView;

  private View inviteFriends2View;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from source, and
   * the quoted string names the field or method in the error. A layout lacking any of these ids
   * therefore fails at bind time, not on first use.
   */
  @UiThread
  public NewUserRedEnvelopeDialog_ViewBinding(final NewUserRedEnvelopeDialog target, View source) {
    this.target = target;

    target.singlePacketAmount = Utils.findRequiredViewAsType(source, R.id.singlePacketAmount, "field 'singlePacketAmount'", TextView.class);
    target.dialog_un_layout = Utils.findRequiredViewAsType(source, R.id.dialog_un_layout, "field 'dialog_un_layout'", LinearLayout.class);
    target.dialog_layout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialog_layout'", LinearLayout.class);
    target.receivedDrawAmount = Utils.findRequiredViewAsType(source, R.id.receivedDrawAmount, "field 'receivedDrawAmount'", TextView.class);
    target.remainMoney = Utils.findRequiredViewAsType(source, R.id.remainMoney, "field 'remainMoney'", TextView.class);
    target.newuser_tip = Utils.findRequiredViewAsType(source, R.id.newuser_tip, "field 'newuser_tip'", TextView.class);
    // receive_btn is both a field and a click target. It is fetched once as a plain View, then
    // cast for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.receive_btn, "field 'receive_btn' and method 'OnClick'");
    target.receive_btn = Utils.castView(view, R.id.receive_btn, "field 'receive_btn'", Button.class);
    receiveBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so one double-tap does not run OnClick
    // twice. All four targets call the same OnClick, which receives the tapped view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.dialog_un_package = Utils.findRequiredViewAsType(source, R.id.dialog_un_package, "field 'dialog_un_package'", LinearLayout.class);
    // Only the click is bound for close; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteFriends, "method 'OnClick'");
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteFriends2, "method 'OnClick'");
    inviteFriends2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserRedEnvelopeDialog target = this.target;
    // A second call lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singlePacketAmount = null;
    target.dialog_un_layout = null;
    target.dialog_layout = null;
    target.receivedDrawAmount = null;
    target.remainMoney = null;
    target.newuser_tip = null;
    target.receive_btn = null;
    target.dialog_un_package = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep
    // holding anonymous listeners that capture the dialog.
    receiveBtnView.setOnClickListener(null);
    receiveBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    inviteFriends2View.setOnClickListener(null);
    inviteFriends2View = null;
  }
}
