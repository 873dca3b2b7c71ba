/*
 * Binds MyAttentionFansActivity's annotated fields to views found in a source view, and routes
 * back-button clicks to onViewCilcked. The one-argument constructor uses the activity window's
 * decor view as that source. unbind may run only once; it clears each bound field and removes the
 * click listener.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class MyAttentionFansActivity_ViewBinding implements Unbinder {
  private MyAttentionFansActivity target;

  /**
   * Keeps the back button so that unbind can remove its click listener.
   */
  private View view2131297430;

  @UiThread
  public MyAttentionFansActivity_ViewBinding(MyAttentionFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionFansActivity_ViewBinding(final MyAttentionFansActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException when its id is missing from the
    // source, so the layout must contain every bound id.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewCilcked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewCilcked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionFansActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mTvState = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;

    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
