/*
 * Binds the rv_project view into the fragment's mRvProject field when constructed on the UI
 * thread, and clears that field and the held fragment on unbind.
 */
package com.drabera.fragment.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class AskAnswerCommentFragment_ViewBinding implements Unbinder {
  private AskAnswerCommentFragment target;

  @UiThread
  public AskAnswerCommentFragment_ViewBinding(AskAnswerCommentFragment target, View source) {
    this.target = target;

    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskAnswerCommentFragment target = this.target;
    // unbind may run only once, because the first call sets target to null and a later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProject = null;
  }
}
