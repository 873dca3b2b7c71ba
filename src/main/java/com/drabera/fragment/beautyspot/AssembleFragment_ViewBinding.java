/*
 * Binds AssembleFragment's views once its layout is inflated: the constructor looks up four
 * required views by id, casts them into the fragment's fields and routes iv_top clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind reverses this by clearing the fields and the
 * click listener, and it can run only once.
 */
package com.drabera.fragment.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class AssembleFragment_ViewBinding implements Unbinder {
  private AssembleFragment target;

  private View ivTopView;

  @UiThread
  public AssembleFragment_ViewBinding(final AssembleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_top is absent, putting the description text in the message;
    // the view is also kept in ivTopView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = Utils.castView(view, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvAssemble = Utils.findRequiredViewAsType(source, R.id.rv_assemble, "field 'mRvAssemble'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssembleFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTop = null;
    target.mRvAssemble = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;

    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
