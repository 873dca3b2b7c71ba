/*
 * Connects EarnIntegralActivity's view fields and clicks to its layout, and undoes that in unbind.
 * The constructor looks up each view by id under the given root, casts it to the field's type and
 * stores it on the target. The back button, the sign-in button and the ll_my_integral row also get
 * a click listener that forwards to target.onViewClicked. Those three views are kept in fields
 * here so unbind can remove their listeners, and unbind may run only once per binding.
 */
package com.drabera.activity.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.suke.widget.SwitchButton;

public class EarnIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks a binding that has already been released.
   */
  private EarnIntegralActivity target;

  private View ivBackView;

  private View tvSignInView;

  private View llMyIntegralView;

  @UiThread
  public EarnIntegralActivity_ViewBinding(EarnIntegralActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity;
    // any required view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnIntegralActivity_ViewBinding(final EarnIntegralActivity target, View source) {
    this.target = target;

    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks in the same burst, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'mTvIntegralNumber'", TextView.class);
    target.mRvSignIn = Utils.findRequiredViewAsType(source, R.id.rv_sign_in, "field 'mRvSignIn'", RecyclerView.class);
    target.mRvNovice = Utils.findRequiredViewAsType(source, R.id.rv_novice, "field 'mRvNovice'", RecyclerView.class);
    target.mRvEveryday = Utils.findRequiredViewAsType(source, R.id.rv_everyday, "field 'mRvEveryday'", RecyclerView.class);
    target.mRvRiseFans = Utils.findRequiredViewAsType(source, R.id.rv_rise_fans, "field 'mRvRiseFans'", RecyclerView.class);
    target.mTvContinuitySignInDays = Utils.findRequiredViewAsType(source, R.id.tv_continuity_sign_in_days, "field 'mTvContinuitySignInDays'", TextView.class);
    target.mSbRemind = Utils.findRequiredViewAsType(source, R.id.sb_remind, "field 'mSbRemind'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'mTvSignIn' and method 'onViewClicked'");
    target.mTvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCompletedTask = Utils.findRequiredViewAsType(source, R.id.tv_completed_task, "field 'mTvCompletedTask'", TextView.class);
    target.mTvStayCompleteTask = Utils.findRequiredViewAsType(source, R.id.tv_stay_complete_task, "field 'mTvStayCompleteTask'", TextView.class);
    target.mLlSproutsInit = Utils.findRequiredViewAsType(source, R.id.ll_sprouts_init, "field 'mLlSproutsInit'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mLlSignIn = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'mLlSignIn'", LinearLayout.class);
    // This row has no field on the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "method 'onViewClicked'");
    llMyIntegralView = view;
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
    EarnIntegralActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvIntegralNumber = null;
    target.mRvSignIn = null;
    target.mRvNovice = null;
    target.mRvEveryday = null;
    target.mRvRiseFans = null;
    target.mTvContinuitySignInDays = null;
    target.mSbRemind = null;
    target.mTvSignIn = null;
    target.mTvCompletedTask = null;
    target.mTvStayCompleteTask = null;
    target.mLlSproutsInit = null;
    target.mScrollView = null;
    target.mLlSignIn = null;

    // Listeners are removed so the views no longer hold callbacks into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    llMyIntegralView.setOnClickListener(null);
    llMyIntegralView = null;
  }
}
