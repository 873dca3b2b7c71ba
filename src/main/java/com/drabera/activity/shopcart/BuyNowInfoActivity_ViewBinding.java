/*
 * Binds BuyNowInfoActivity's view fields to views found in a layout and routes clicks on the back
 * button and the confirm-order button to the activity's OnClick method. The constructor looks up
 * each view by id and casts it to the field's declared type. It keeps the two clickable views so
 * that unbind can later detach their listeners. unbind clears the target's fields and those
 * listeners, and a second call throws IllegalStateException.
 */
package com.drabera.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.utils.AddSubUtils;

public class BuyNowInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BuyNowInfoActivity target;

  /**
   * Back-button view, kept only so unbind can remove its click listener.
   */
  private View view2131296822;

  /**
   * Confirm-order view, kept for the same reason as the back-button view.
   */
  private View view2131296591;

  @UiThread
  public BuyNowInfoActivity_ViewBinding(BuyNowInfoActivity target) {
    // Searches from the window's decor view, so every id below must be present somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyNowInfoActivity_ViewBinding(final BuyNowInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field text given here, when the id is missing from the
    // layout, so a layout change that drops one of these ids breaks binding when the screen opens.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The back button is both a field and a click target, so the view is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.total_price_text = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price_text'", TextView.class);
    target.actual_price = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actual_price'", TextView.class);
    target.commImg = Utils.findRequiredViewAsType(source, R.id.commImg, "field 'commImg'", ImageView.class);
    target.commName = Utils.findRequiredViewAsType(source, R.id.commName, "field 'commName'", TextView.class);
    target.isStage = Utils.findRequiredViewAsType(source, R.id.isStage, "field 'isStage'", TextView.class);
    target.isInsurance = Utils.findRequiredViewAsType(source, R.id.isInsurance, "field 'isInsurance'", TextView.class);
    target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
    target.over_price = Utils.findRequiredViewAsType(source, R.id.over_price, "field 'over_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.organName = Utils.findRequiredViewAsType(source, R.id.organName, "field 'organName'", TextView.class);
    target.payType1 = Utils.findRequiredViewAsType(source, R.id.payType1, "field 'payType1'", CheckBox.class);
    target.payType0 = Utils.findRequiredViewAsType(source, R.id.payType0, "field 'payType0'", CheckBox.class);
    // The view at add_sub must be an AddSubUtils instance; the typed lookup throws if the layout
    // puts another view type there.
    target.addSubUtils = Utils.findRequiredViewAsType(source, R.id.add_sub, "field 'addSubUtils'", AddSubUtils.class);
    target.rulePrice_all = Utils.findRequiredViewAsType(source, R.id.rulePrice_all, "field 'rulePrice_all'", TextView.class);
    target.depositPrice = Utils.findRequiredViewAsType(source, R.id.depositPrice, "field 'depositPrice'", TextView.class);
    target.lavePrice = Utils.findRequiredViewAsType(source, R.id.lavePrice, "field 'lavePrice'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // confirm_order has no matching field, only a click handler, so the view is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.confirm_order, "method 'OnClick'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyNowInfoActivity target = this.target;
    // Rejects a second unbind, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.total_price_text = null;
    target.actual_price = null;
    target.commImg = null;
    target.commName = null;
    target.isStage = null;
    target.isInsurance = null;
    target.tv_price_text = null;
    target.over_price = null;
    target.tv_price = null;
    target.organName = null;
    target.payType1 = null;
    target.payType0 = null;
    target.addSubUtils = null;
    target.rulePrice_all = null;
    target.depositPrice = null;
    target.lavePrice = null;
    target.phone = null;

    // Removing the listeners matters because each anonymous listener holds the activity, which the
    // views would otherwise keep reachable.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
