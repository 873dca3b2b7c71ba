/*
 * ButterKnife binding that fills the video collection fragment's list, state layout and count
 * label from an inflated view, and clears them again on unbind. The IDs here must agree with the
 * fragment's @BindView annotations.
 */
package com.drabera.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class MyCollectionVideoFragment_ViewBinding implements Unbinder {
  private MyCollectionVideoFragment target;

  @UiThread
  public MyCollectionVideoFragment_ViewBinding(MyCollectionVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or has another type, rather than leaving a null
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mtotle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'mtotle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionVideoFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mtotle = null;
  }
}
