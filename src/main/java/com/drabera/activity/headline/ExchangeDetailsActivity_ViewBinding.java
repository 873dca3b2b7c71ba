/*
 * Binds the views of ExchangeDetailsActivity. The constructor finds each view under the source
 * view, casts it to the field's type and assigns it to the activity. It also wires the iv_back
 * click to onViewClicked. unbind nulls those fields and removes the click listener, and it can
 * succeed only once per binding.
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

import com.lanravik.norrilia.R;

public class ExchangeDetailsActivity_ViewBinding implements Unbinder {
  private ExchangeDetailsActivity target;

  private View ivBackView;

  @UiThread
  public ExchangeDetailsActivity_ViewBinding(ExchangeDetailsActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeDetailsActivity_ViewBinding(final ExchangeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field, so a layout
    // without v_title_bar fails here rather than later with a null field.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept only so that unbind can remove the click listener from this view.
    ivBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap on
    // back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvExchangeState = Utils.findRequiredViewAsType(source, R.id.iv_exchange_state, "field 'mIvExchangeState'", ImageView.class);
    target.mTvExchangeWord = Utils.findRequiredViewAsType(source, R.id.tv_exchange_word, "field 'mTvExchangeWord'", TextView.class);
    target.mTvWriteOffCode = Utils.findRequiredViewAsType(source, R.id.tv_write_off_code, "field 'mTvWriteOffCode'", TextView.class);
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'mTvMechanismName'", TextView.class);
    target.mTvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'mTvEffectiveDate'", TextView.class);
    target.mTvBeanSproutsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bean_sprouts_number, "field 'mTvBeanSproutsNumber'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'mTvExchangeTime'", TextView.class);
    target.mIvBeOverdue = Utils.findRequiredViewAsType(source, R.id.iv_be_overdue, "field 'mIvBeOverdue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeDetailsActivity target = this.target;
    // The target is cleared just below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvExchangeState = null;
    target.mTvExchangeWord = null;
    target.mTvWriteOffCode = null;
    target.mTvCommodityName = null;
    target.mTvMechanismName = null;
    target.mTvEffectiveDate = null;
    target.mTvBeanSproutsNumber = null;
    target.mTvOrderNumber = null;
    target.mTvExchangeTime = null;
    target.mIvBeOverdue = null;

    // Removing the listener releases the anonymous listener that references the target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
