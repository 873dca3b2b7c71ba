/*
 * Binds RuleExplainActivity's title-bar views and details container to its fields by id, and sends
 * back-icon clicks to the activity's onViewClicked. unbind undoes all of this and may run only
 * once, because clearing the target marks the binding as spent.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class RuleExplainActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private RuleExplainActivity target;

  /**
   * Keeps the back-icon view after binding so that unbind can remove its click listener.
   */
  private View view2131296822;

  @UiThread
  public RuleExplainActivity_ViewBinding(RuleExplainActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleExplainActivity_ViewBinding(final RuleExplainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent. The typed variant
    // also fails when the view is of another class.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mLlDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mLlDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    // The debouncing listener ignores clicks that come too close together, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleExplainActivity target = this.target;
    // Throws on a second call instead of writing to an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitleName = null;
    target.mIvSearch = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mRlLayoutTitle = null;
    target.mLlDetails = null;
    target.mIvBack = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
