/*
 * Connects a MyInvitationActivity to the views in its layout. The constructor looks up each
 * required view under a root view and stores it in the activity's matching field. It also attaches
 * a click listener to four of those views, and each listener forwards to the activity's
 * onViewClicked(View). The four clickable views are kept in this object's own fields so that
 * unbind() can detach their listeners later. unbind() may run only once per binding; it nulls the
 * activity fields and the listeners so the views no longer reach the activity.
 */
package com.drabera.activity.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.widget.MyViewPager;

public class MyInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  private MyInvitationActivity target;

  private View view2131296822;

  private View view2131297514;

  private View view2131297695;

  private View view2131296972;

  @UiThread
  public MyInvitationActivity_ViewBinding(MyInvitationActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationActivity_ViewBinding(final MyInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // findRequiredView throws, using the given description, when the id is missing, so a layout
    // that drops any of these ids fails here at bind time rather than later in use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    // The debouncing listener swallows a rapid repeat click, so a quick double tap reaches
    // onViewClicked once. The clicked view is passed on so the activity can tell the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tv_available_money, "field 'mTvAvailableMoney'", TextView.class);
    target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
    target.mVpIntegral = Utils.findRequiredViewAsType(source, R.id.vp_integral, "field 'mVpIntegral'", MyViewPager.class);
    target.mTvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'mTvAccountBalance'", TextView.class);
    target.mTvCumulativeArrivalAccount = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_arrival_account, "field 'mTvCumulativeArrivalAccount'", TextView.class);
    target.mTvRecommendNumber = Utils.findRequiredViewAsType(source, R.id.tv_recommend_number, "field 'mTvRecommendNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal, "field 'mTvCashWithdrawal' and method 'onViewClicked'");
    target.mTvCashWithdrawal = Utils.castView(view, R.id.tv_cash_withdrawal, "field 'mTvCashWithdrawal'", TextView.class);
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_explain, "field 'mTvRuleExplain' and method 'onViewClicked'");
    target.mTvRuleExplain = Utils.castView(view, R.id.tv_rule_explain, "field 'mTvRuleExplain'", TextView.class);
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired for clicks only; no activity field receives it, so unbind() only has to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    view2131296972 = view;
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
    MyInvitationActivity target = this.target;
    // Reading target once and clearing it before anything else means a second unbind() finds null
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvAvailableMoney = null;
    target.mStlTab = null;
    target.mVpIntegral = null;
    target.mTvAccountBalance = null;
    target.mTvCumulativeArrivalAccount = null;
    target.mTvRecommendNumber = null;
    target.mTvCashWithdrawal = null;
    target.mTvRuleExplain = null;

    // Removing the listeners releases the anonymous listener objects, which hold the activity
    // through the captured final target.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
