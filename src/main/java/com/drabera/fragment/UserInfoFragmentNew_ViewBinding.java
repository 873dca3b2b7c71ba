/*
 * Binds the views of a UserInfoFragmentNew layout into the fragment's fields and wires up click
 * handling, then undoes both in unbind. The constructor looks up each id in the source view, casts
 * it to the field's type and stores it on the target. Eleven of these views also get a debouncing
 * listener that passes the clicked view to the target's onViewClicked. Those eleven views are also
 * kept in private fields, because unbind needs them to detach the listeners after nulling the
 * target's fields. The constructor must run on the UI thread, and unbind can succeed only once.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class UserInfoFragmentNew_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can reach it; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private UserInfoFragmentNew target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; each
   * listener captures the final target parameter, so a listener left attached keeps the fragment
   * reachable from its view.
   */
  private View appointmentView;
  private View siginView;
  private View serviceView;
  private View ivSiginView;
  private View exchangeView;
  private View accountView;
  private View sproutsView;
  private View couponsView;
  private View userCodeView;
  private View integralShopView;
  private View orderView;

  /**
   * A missing id makes Utils throw IllegalStateException naming the field from the quoted
   * description, and castView fails the same way for a widget of another class. The layout must
   * therefore contain every id below with a matching widget type. Binding stops at the first
   * failure, leaving earlier fields set and no listeners on later views.
   */
  @UiThread
  public UserInfoFragmentNew_ViewBinding(final UserInfoFragmentNew target, View source) {
    this.target = target;

    target.mOrderGrid = Utils.findRequiredViewAsType(source, R.id.order_grid, "field 'mOrderGrid'", RecyclerView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGrid'", RecyclerView.class);
    target.mIcSetting = Utils.findRequiredViewAsType(source, R.id.ic_setting, "field 'mIcSetting'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCashAccount = Utils.findRequiredViewAsType(source, R.id.tv_cash_account, "field 'mTvCashAccount'", TextView.class);
    target.mTvBeanSproutsNumbers = Utils.findRequiredViewAsType(source, R.id.tv_bean_sprouts_numbers, "field 'mTvBeanSproutsNumbers'", TextView.class);
    target.mTvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'mTvCouponNumber'", TextView.class);
    // Reused for each clickable view: findRequiredView returns a plain View, which is first cast
    // into the fragment field and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_appointment, "field 'mAppointment' and method 'onViewClicked'");
    target.mAppointment = Utils.castView(view, R.id.ll_appointment, "field 'mAppointment'", LinearLayout.class);
    appointmentView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // next main-thread pass, so a fast double tap, even across two of these views, yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the eleven listeners calls the same onViewClicked with the tapped view, so
        // the handler receives the view rather than a per-button callback.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sigin, "field 'mSigin' and method 'onViewClicked'");
    target.mSigin = Utils.castView(view, R.id.ll_sigin, "field 'mSigin'", LinearLayout.class);
    siginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'mService' and method 'onViewClicked'");
    target.mService = Utils.castView(view, R.id.ll_service, "field 'mService'", LinearLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sigin, "field 'mIvSigin' and method 'onViewClicked'");
    target.mIvSigin = Utils.castView(view, R.id.iv_sigin, "field 'mIvSigin'", ImageView.class);
    ivSiginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onViewClicked'");
    target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", Button.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'mAccount' and method 'onViewClicked'");
    target.mAccount = Utils.castView(view, R.id.ll_account, "field 'mAccount'", LinearLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sprouts, "field 'mSprouts' and method 'onViewClicked'");
    target.mSprouts = Utils.castView(view, R.id.ll_sprouts, "field 'mSprouts'", LinearLayout.class);
    sproutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'mCoupons' and method 'onViewClicked'");
    target.mCoupons = Utils.castView(view, R.id.ll_coupons, "field 'mCoupons'", LinearLayout.class);
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mUserIsbind, like siginNum, orderNo and iv_top below, is display-only: it is found and cast
    // but gets no listener and no private field, so unbind only nulls it.
    target.mUserIsbind = Utils.findRequiredViewAsType(source, R.id.user_isbind, "field 'mUserIsbind'", TextView.class);
    // The id is ic_code while the field is mUserCode; the description string is what names the
    // field if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ic_code, "field 'mUserCode' and method 'onViewClicked'");
    target.mUserCode = Utils.castView(view, R.id.ic_code, "field 'mUserCode'", TextView.class);
    userCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integralShop, "field 'rl_integralShop' and method 'onViewClicked'");
    target.rl_integralShop = Utils.castView(view, R.id.rl_integralShop, "field 'rl_integralShop'", RelativeLayout.class);
    integralShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.siginNum = Utils.findRequiredViewAsType(source, R.id.siginNum, "field 'siginNum'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_Order, "field 'mOrder' and method 'onViewClicked'");
    target.mOrder = Utils.castView(view, R.id.rl_Order, "field 'mOrder'", RelativeLayout.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  /**
   * Clearing this.target before touching the fields means a second call finds null and throws
   * IllegalStateException, so unbind is one-shot.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds any view from the old tree.
    target.mOrderGrid = null;
    target.mGrid = null;
    target.mIcSetting = null;
    target.mIvPhoto = null;
    target.mTvUserName = null;
    target.mTvCashAccount = null;
    target.mTvBeanSproutsNumbers = null;
    target.mTvCouponNumber = null;
    target.mAppointment = null;
    target.mSigin = null;
    target.mService = null;
    target.mIvSigin = null;
    target.mBtnExchange = null;
    target.mAccount = null;
    target.mSprouts = null;
    target.mCoupons = null;
    target.mUserIsbind = null;
    target.mUserCode = null;
    target.rl_integralShop = null;
    target.siginNum = null;
    target.orderNo = null;
    target.mOrder = null;
    target.iv_top = null;

    // Each stored view drops its listener, releasing the captured fragment reference. These fields
    // are non-null here only because the constructor either set all eleven or threw before an
    // instance existed.
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    siginView.setOnClickListener(null);
    siginView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    ivSiginView.setOnClickListener(null);
    ivSiginView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    sproutsView.setOnClickListener(null);
    sproutsView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    userCodeView.setOnClickListener(null);
    userCodeView = null;
    integralShopView.setOnClickListener(null);
    integralShopView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
