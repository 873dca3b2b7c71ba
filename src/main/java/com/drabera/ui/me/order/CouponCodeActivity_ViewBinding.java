/*
 * Connects CouponCodeActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view by id, checking the type where a typed field needs
 * it. It attaches debouncing click listeners to the back icon and the order row, and both forward
 * to onViewClicked. Those two views are kept in fields so unbind can detach their listeners. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class CouponCodeActivity_ViewBinding implements Unbinder {
  private CouponCodeActivity target;

  private View view2131296822;

  private View view2131297225;

  @UiThread
  public CouponCodeActivity_ViewBinding(CouponCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCodeActivity_ViewBinding(final CouponCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field description, when the id is
    // not in the layout.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.my_project_image, "field 'mIvProjectImage'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'mRlorder' and method 'onViewClicked'");
    target.mRlorder = Utils.castView(view, R.id.rl_order, "field 'mRlorder'", RelativeLayout.class);
    view2131297225 = view;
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
    CouponCodeActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvCode = null;
    target.mIvProjectImage = null;
    target.mTvMessage = null;
    target.mRlorder = null;

    // Removing the listeners drops their references to the activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
  }
}
