/*
 * Binds a VideoDetailCommentFragment's comment list and comment container view into its fields,
 * and nulls them on unbind.
 */
package com.drabera.fragment.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class VideoDetailCommentFragment_ViewBinding implements Unbinder {
  private VideoDetailCommentFragment target;

  @UiThread
  public VideoDetailCommentFragment_ViewBinding(VideoDetailCommentFragment target, View source) {
    this.target = target;

    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
    // A plain required lookup is used here because the field is typed only as View, so no type
    // check is needed.
    target.mVComment = Utils.findRequiredView(source, R.id.v_comment, "field 'mVComment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailCommentFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProject = null;
    target.mVComment = null;
  }
}
