/*
 * Binds three required views from the inflated layout into AskAnswerFragment: the list, the
 * swipe-refresh container and the state layout. Each lookup goes through findRequiredViewAsType,
 * which needs the view to exist with the expected type. unbind clears all three fields and the
 * held fragment.
 */
package com.drabera.fragment.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class AskAnswerFragment_ViewBinding implements Unbinder {
  private AskAnswerFragment target;

  @UiThread
  public AskAnswerFragment_ViewBinding(AskAnswerFragment target, View source) {
    this.target = target;

    target.mRvAskAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ask_answer, "field 'mRvAskAnswer'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskAnswerFragment target = this.target;
    // Clearing target first makes a second unbind throw, so bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after the shared reference is already null.
    this.target = null;

    target.mRvAskAnswer = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;
  }
}
