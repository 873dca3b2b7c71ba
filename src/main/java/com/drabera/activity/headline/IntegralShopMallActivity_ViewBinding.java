/*
 * Connects IntegralShopMallActivity's view fields to views looked up in a layout, attaches click
 * handlers, and undoes both on unbind. The one-argument constructor uses the activity window's
 * decor view as the root for every lookup. Seven clickable views route their clicks to
 * target.onViewClicked(View), each through its own DebouncingOnClickListener. Each of these views
 * is also kept in a field of this class so that unbind() can remove its listener. unbind() must be
 * called at most once: it clears the target reference first and throws on any later call.
 */
package com.drabera.activity.headline;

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
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntegralShopMallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private IntegralShopMallActivity target;

  /**
   * This and the six fields below keep the seven clickable views, so unbind() can remove their
   * listeners even after the target's fields are cleared.
   */
  private View view2131296822;

  private View view2131296939;

  private View view2131296941;

  private View view2131296940;

  private View view2131297619;

  private View view2131297698;

  private View view2131296957;

  @UiThread
  public IntegralShopMallActivity_ViewBinding(IntegralShopMallActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopMallActivity_ViewBinding(final IntegralShopMallActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is missing from the
    // layout, so every id here must exist.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The description string appears in the exception message, naming both the field and the
    // handler that need this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the view's type and throws IllegalStateException if it is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    // The debouncing listener drops a repeat click that arrives right after an accepted one, so a
    // quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so the single onViewClicked handler must tell the
        // seven sources apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, and is used for fields that
    // have no click handler.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'mTvIntegralNumber'", TextView.class);
    target.mTvMayBeLow = Utils.findRequiredViewAsType(source, R.id.tv_may_be_low, "field 'mTvMayBeLow'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvAssembleTime = Utils.findRequiredViewAsType(source, R.id.rv_assemble_time, "field 'mRvAssembleTime'", RecyclerView.class);
    target.mTvAssembleOne = Utils.findRequiredViewAsType(source, R.id.tv_assemble_one, "field 'mTvAssembleOne'", TextView.class);
    target.mTvStateOne = Utils.findRequiredViewAsType(source, R.id.tv_state_one, "field 'mTvStateOne'", TextView.class);
    // Unlike iv_back, this container is bound both as a field and as a click source, so a tap
    // anywhere in the row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_assemble_one, "field 'mLlAssembleOne' and method 'onViewClicked'");
    target.mLlAssembleOne = Utils.castView(view, R.id.ll_assemble_one, "field 'mLlAssembleOne'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mTvAssembleTwo = Utils.findRequiredViewAsType(source, R.id.tv_assemble_two, "field 'mTvAssembleTwo'", TextView.class);
    target.mTvStateTwo = Utils.findRequiredViewAsType(source, R.id.tv_state_two, "field 'mTvStateTwo'", TextView.class);
    // Same binding as the first row, for the second row's container.
    view = Utils.findRequiredView(source, R.id.ll_assemble_two, "field 'mLlAssembleTwo' and method 'onViewClicked'");
    target.mLlAssembleTwo = Utils.castView(view, R.id.ll_assemble_two, "field 'mLlAssembleTwo'", LinearLayout.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    target.mTvAssembleThree = Utils.findRequiredViewAsType(source, R.id.tv_assemble_three, "field 'mTvAssembleThree'", TextView.class);
    target.mTvStateThree = Utils.findRequiredViewAsType(source, R.id.tv_state_three, "field 'mTvStateThree'", TextView.class);
    // Same binding as the first row, for the third row's container.
    view = Utils.findRequiredView(source, R.id.ll_assemble_three, "field 'mLlAssembleThree' and method 'onViewClicked'");
    target.mLlAssembleThree = Utils.castView(view, R.id.ll_assemble_three, "field 'mLlAssembleThree'", LinearLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mRvTimeList = Utils.findRequiredViewAsType(source, R.id.rv_time_list, "field 'mRvTimeList'", RecyclerView.class);
    target.mRvExchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'mRvExchange'", RecyclerView.class);
    // tv_more is both a bound TextView field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_integral, "field 'mTvSaveIntegral' and method 'onViewClicked'");
    target.mTvSaveIntegral = Utils.castView(view, R.id.tv_save_integral, "field 'mTvSaveIntegral'", TextView.class);
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSignInState = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_state, "field 'mTvSignInState'", TextView.class);
    // The ll_integral container is a click source in the same way as the rows above.
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'mLlIntegral' and method 'onViewClicked'");
    target.mLlIntegral = Utils.castView(view, R.id.ll_integral, "field 'mLlIntegral'", LinearLayout.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three containers are bound as fields only, with no click handler.
    target.mLlLimitedTime = Utils.findRequiredViewAsType(source, R.id.ll_limited_time, "field 'mLlLimitedTime'", LinearLayout.class);
    target.mLlEverybodyExchange = Utils.findRequiredViewAsType(source, R.id.ll_everybody_exchange, "field 'mLlEverybodyExchange'", LinearLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopMallActivity target = this.target;
    // Calling unbind() twice fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the activity alive, even
    // before the fields are reset.
    this.target = null;

    // Each bound field on the activity is reset to null; code in the activity that touches these
    // fields after unbind() gets a NullPointerException.
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mCivHead = null;
    target.mTvIntegralNumber = null;
    target.mTvMayBeLow = null;
    target.mBanner = null;
    target.mRvAssembleTime = null;
    target.mTvAssembleOne = null;
    target.mTvStateOne = null;
    target.mLlAssembleOne = null;
    target.mIvOne = null;
    target.mTvAssembleTwo = null;
    target.mTvStateTwo = null;
    target.mLlAssembleTwo = null;
    target.mIvTwo = null;
    target.mTvAssembleThree = null;
    target.mTvStateThree = null;
    target.mLlAssembleThree = null;
    target.mIvThree = null;
    target.mRvTimeList = null;
    target.mRvExchange = null;
    target.mTvMore = null;
    target.mTvSaveIntegral = null;
    target.mTvSignInState = null;
    target.mLlIntegral = null;
    target.mLlLimitedTime = null;
    target.mLlEverybodyExchange = null;
    target.mLlEmpty = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // captured target, from the view; the field is then cleared too.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
