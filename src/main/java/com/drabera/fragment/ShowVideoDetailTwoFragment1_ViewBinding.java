/*
 * Connects the video-detail fragment's layout views to its fields and sends clicks on five views
 * to the fragment's single onViewClicked method, then undoes both on unbind. The constructor looks
 * each view up by id in source and assigns it to the target's field, cast to the field's type. It
 * keeps its own references to the five clickable views so unbind can later detach their listeners.
 * unbind works only once after construction; a second call throws.
 */
package com.drabera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.views.NestedScrollViewScrolled;

public class ShowVideoDetailTwoFragment1_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value marks the bindings as
     * already cleared.
     */
    private ShowVideoDetailTwoFragment1 target;

    /**
     * These five click views are kept here rather than read back from the target, because unbind
     * nulls the target's fields first and ll_write_comment has no target field at all.
     */
    private View viewIvPhoto1;

    private View viewTvZan;

    private View viewBtnFocus;

    private View viewTvCommentTotal;

    private View viewLlWriteComment;

    @UiThread
    public ShowVideoDetailTwoFragment1_ViewBinding(final ShowVideoDetailTwoFragment1 target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the id is absent or the view is not a RecyclerView, binding fails
        // with an exception that includes the quoted field description.
        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
        // The lookup and the cast are separate steps so the same View can be stored in the field,
        // kept for unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_photo1, "field 'mIvPhone1' and method 'onViewClicked'");
        target.mIvPhone1 = Utils.castView(view, R.id.iv_photo1, "field 'mIvPhone1'", ImageView.class);
        viewIvPhoto1 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the five listeners calls this same method, so the fragment must tell the
                // source apart by its view id.
                target.onViewClicked(p0);
            }
        });
        target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
        target.tv_preview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tv_preview'", TextView.class);
        target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onViewClicked'");
        target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        viewTvZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_focus, "field 'mBtnFocus' and method 'onViewClicked'");
        target.mBtnFocus = Utils.castView(view, R.id.btn_focus, "field 'mBtnFocus'", ImageView.class);
        viewBtnFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.iv_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollViewScrolled.class);
        view = Utils.findRequiredView(source, R.id.tv_commentTotal, "field 'tv_commentTotal' and method 'onViewClicked'");
        target.tv_commentTotal = Utils.castView(view, R.id.tv_commentTotal, "field 'tv_commentTotal'", TextView.class);
        viewTvCommentTotal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound only for its click handler; the target has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_write_comment, "method 'onViewClicked'");
        viewLlWriteComment = view;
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
        ShowVideoDetailTwoFragment1 target = this.target;
        // A second unbind, or an unbind after construction failed to set target, ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so any later unbind call fails at
        // the check above.
        this.target = null;

        target.mRvVideo = null;
        target.mIvPhone1 = null;
        target.mTvContent1 = null;
        target.mTvName1 = null;
        target.tv_preview = null;
        target.tv_reply = null;
        target.tv_zan = null;
        target.mBtnFocus = null;
        target.mTvTime = null;
        target.iv_activity = null;
        target.scroll_view = null;
        target.tv_commentTotal = null;

        // Removing each listener stops the views from keeping the fragment reachable through the
        // anonymous listener after unbind.
        viewIvPhoto1.setOnClickListener(null);
        viewIvPhoto1 = null;
        viewTvZan.setOnClickListener(null);
        viewTvZan = null;
        viewBtnFocus.setOnClickListener(null);
        viewBtnFocus = null;
        viewTvCommentTotal.setOnClickListener(null);
        viewTvCommentTotal = null;
        viewLlWriteComment.setOnClickListener(null);
        viewLlWriteComment = null;
    }
}
