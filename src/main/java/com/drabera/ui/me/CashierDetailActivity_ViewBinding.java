/*
 * Connects the cashier detail screen's fields to the views in its layout. Taps on the title back
 * button and on the submit button both go to the same onViewClicked method, which tells them apart
 * by view id. Construction looks up every view under a root, the window's decor view when none is
 * given, and casts each one to its field's type. unbind clears all the fields and both listeners,
 * and may be called only once.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class CashierDetailActivity_ViewBinding implements Unbinder {
  private CashierDetailActivity target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view2131297430;

  /**
   * Submit button view, kept for the same reason. Its listener holds the activity, so leaving it
   * attached would keep the activity reachable from the view.
   */
  private View view2131297394;

  @UiThread
  public CashierDetailActivity_ViewBinding(CashierDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierDetailActivity_ViewBinding(final CashierDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // The view is found once and used twice: it is cast to LinearLayout for the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    // castView checks the found view against Button and throws if the layout uses another type.
    target.mBtnSubmit = Utils.castView(view, R.id.submit, "field 'mBtnSubmit'", Button.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining view is required, so a layout without one of these ids makes construction
    // throw with the missing field's name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrderPeople = Utils.findRequiredViewAsType(source, R.id.tv_orderPeople, "field 'mTvOrderPeople'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvCashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'mTvCashier'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'mTvDiscountMoney'", TextView.class);
    target.mTvArrearsMoney = Utils.findRequiredViewAsType(source, R.id.tv_arrears_money, "field 'mTvArrearsMoney'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.tv_onlin_money = Utils.findRequiredViewAsType(source, R.id.tv_onlin_money, "field 'tv_onlin_money'", TextView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.rvPaymentInfo = Utils.findRequiredViewAsType(source, R.id.rv_payment_info, "field 'rvPaymentInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mBtnSubmit = null;
    target.mRecyclerView = null;
    target.mTvOrderNo = null;
    target.mTvTime = null;
    target.mTvOrderPeople = null;
    target.mTvTime2 = null;
    target.mTvCashier = null;
    target.mTvTotal = null;
    target.mTvDiscountMoney = null;
    target.mTvArrearsMoney = null;
    target.mTvOrderMoney = null;
    target.tv_coupon_money = null;
    target.tv_onlin_money = null;
    target.online = null;
    target.tv_online = null;
    target.rvPaymentInfo = null;

    // Both stored views lose their listeners and are dropped, which breaks the link from the views
    // back to the activity.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
