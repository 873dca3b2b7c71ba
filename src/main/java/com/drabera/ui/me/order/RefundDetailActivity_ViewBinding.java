/*
 * Binds RefundDetailActivity's seventeen view fields and gives two views click handling, the back
 * button and the project row; both forward to onViewCilcked. All lookups run once, in the
 * two-argument constructor, against a root view; the one-argument form uses the activity's decor
 * view. unbind reverses this work: it clears the activity's fields, removes both listeners and
 * rejects a second call.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the check on it is what makes a repeated unbind throw.
   */
  private RefundDetailActivity target;

  /**
   * Kept so unbind can clear the listeners. project_layout has no activity field, so the field
   * here is its only stored reference.
   */
  private View titleBackBtnView;
  private View projectLayoutView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Every id bound below must exist under the decor view, so the activity's content has to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, makes these calls throw IllegalStateException at
    // bind time, with the quoted description in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewCilcked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    titleBackBtnView = view;
    // Debounced: a click that comes in before an earlier debounced click is re-enabled gets
    // dropped. onViewCilcked tells the two targets apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    // Bound untyped, so any view class with this id is accepted. The activity, however, casts this
    // view's layout params to LinearLayout's.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.my_project_image, "field 'mIvProjectImage'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'mTvMessage'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_reason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tv_reason1'", TextView.class);
    target.pay_method = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'pay_method'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearLayout.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", ImageView.class);
    target.tv_orderstatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'tv_orderstatus'", TextView.class);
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
    // target is cleared before the fields, so calling unbind again throws instead of repeating the
    // work on released views.
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mVTitleBar = null;
    target.mIvProjectImage = null;
    target.mTvMessage = null;
    target.tv_money = null;
    target.tv_orderNo = null;
    target.tv_orderTime = null;
    target.time = null;
    target.time1 = null;
    target.tv_status = null;
    target.tv_reason1 = null;
    target.pay_method = null;
    target.rl_finish = null;
    target.progress = null;
    target.tv_point = null;
    target.tv_orderstatus = null;

    // Removing the listeners drops each view's hold on the activity through the anonymous
    // listener. Both fields are non-null here, because the constructor set them or threw.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    projectLayoutView.setOnClickListener(null);
    projectLayoutView = null;
  }
}
