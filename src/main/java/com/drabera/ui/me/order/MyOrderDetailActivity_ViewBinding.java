/*
 * Connects MyOrderDetailActivity's @BindView fields to views found by id under a root view and
 * sends clicks on three views to its onViewCilcked. The constructor sets every field and listener
 * at once. unbind reverses that by nulling the fields and detaching the listeners, and it may run
 * only once per binding. The three clickable views are kept in fields so unbind can detach them.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof it already ran.
   */
  private MyOrderDetailActivity target;

  private View titleBackBtnView;
  private View organizationLayoutView;
  private View projectLayoutView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // With no root given, views are searched in the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is missing under source, using the quoted
    // description in the message; the AsType form also checks the view's class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // The back button is both a field and a click target, so it is found once, cast to
    // LinearLayout, stored, and given the listener.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewCilcked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    titleBackBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; all three listeners pass the
    // clicked view to onViewCilcked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    target.mTvOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'mTvOrderstatus'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'mTvOrderTime'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvDiscountsMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountsMoney, "field 'mTvDiscountsMoney'", TextView.class);
    target.mTvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actualMoney, "field 'mTvActualMoney'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mtvOrganName = Utils.findRequiredViewAsType(source, R.id.tv_organName, "field 'mtvOrganName'", TextView.class);
    target.mtvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'mtvMessage1'", TextView.class);
    target.mtvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'mtvMessage2'", TextView.class);
    target.mtvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mtvPrice'", TextView.class);
    target.mProjectImage = Utils.findRequiredViewAsType(source, R.id.my_project_image, "field 'mProjectImage'", ImageView.class);
    target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
    target.over_price = Utils.findRequiredViewAsType(source, R.id.over_price, "field 'over_price'", TextView.class);
    target.isStage = Utils.findRequiredViewAsType(source, R.id.isStage, "field 'isStage'", TextView.class);
    target.isInsurance = Utils.findRequiredViewAsType(source, R.id.isInsurance, "field 'isInsurance'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'rv'", RecyclerView.class);
    // mVTitleBar is looked up without a type check because the field is a plain View.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // organization_layout and project_layout have no field; only their listeners are set, and the
    // views are kept so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.organization_layout, "method 'onViewCilcked'");
    organizationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_layout, "method 'onViewCilcked'");
    projectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mTvOrderstatus = null;
    target.mTvOrderNo = null;
    target.mTvMobile = null;
    target.mTvOrderTime = null;
    target.mTvTotalMoney = null;
    target.mTvDiscountsMoney = null;
    target.mTvActualMoney = null;
    target.mTvAddress = null;
    target.mtvOrganName = null;
    target.mtvMessage1 = null;
    target.mtvMessage2 = null;
    target.mtvPrice = null;
    target.mProjectImage = null;
    target.tv_price_text = null;
    target.over_price = null;
    target.isStage = null;
    target.isInsurance = null;
    target.mTvNumber = null;
    target.rv = null;
    target.mVTitleBar = null;

    // Detaching the listeners stops the kept views from calling into the activity after unbind.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    organizationLayoutView.setOnClickListener(null);
    organizationLayoutView = null;
    projectLayoutView.setOnClickListener(null);
    projectLayoutView = null;
  }
}
