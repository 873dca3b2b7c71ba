/*
 * Binds the comment fragment's list and header views. The constructor looks up each id in the
 * inflated view and assigns the result to the fragment's field, and findRequiredView fails if an
 * id is absent. unbind clears both fields and the target.
 */
package com.drabera.fragment.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DiaryBookCommentFragment_ViewBinding implements Unbinder {
    private DiaryBookCommentFragment target;

    @UiThread
    public DiaryBookCommentFragment_ViewBinding(DiaryBookCommentFragment target, View source) {
        this.target = target;

        target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
        target.mVComment = Utils.findRequiredView(source, R.id.v_comment, "field 'mVComment'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DiaryBookCommentFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvProject = null;
        target.mVComment = null;
    }
}
