/*
 * Connects ApplyRefundDetailActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each id in source, which defaults to the activity window's
 * decor view, and assigns the typed view to its field. For the five clickable ids it also installs
 * a listener that passes the view to onViewCilcked. unbind reverses this: it nulls every field,
 * removes every listener, drops the held views, and refuses to run a second time.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class ApplyRefundDetailActivity_ViewBinding implements Unbinder {

    private ApplyRefundDetailActivity target;

    /**
     * These views are kept only so unbind can remove their listeners; rl_commit and project_layout
     * have no activity field, so these are the only references to them here.
     */
    private View titleBackBtnView;
    private View tvReplyView;
    private View llEdtContentView;
    private View rlCommitView;
    private View projectLayoutView;
    @UiThread
    public ApplyRefundDetailActivity_ViewBinding(ApplyRefundDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRefundDetailActivity_ViewBinding(final ApplyRefundDetailActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);

        // The description names both the field and the method, and findRequiredView puts it in the
        // exception it throws when the id is missing from source.
        View view  = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewCilcked'");
        // castView checks the found view against LinearLayout and throws with the field text when
        // the type does not match.
        target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
        titleBackBtnView = view;
        // DebouncingOnClickListener drops a second click that comes right after the first, then
        // passes the view to the shared handler, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewCilcked(p0);
            }
        });

        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");



        view  = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onViewCilcked'");
        target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
        tvReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewCilcked(p0);
            }
        });


        target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);


        target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.my_project_image, "field 'mIvProjectImage'", ImageView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'mTvMessage'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);


        view  = Utils.findRequiredView(source, R.id.ll_edt_content, "field 'll_edt_content' and method 'onViewCilcked'");
        target.ll_edt_content = Utils.castView(view, R.id.ll_edt_content, "field 'll_edt_content'", LinearLayout.class);
        llEdtContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewCilcked(p0);
            }
        });


        // Only the click handler is bound for this id, so the view is looked up without a type
        // cast.
        view  = Utils.findRequiredView(source, R.id.rl_commit, "method 'onViewCilcked'");
        rlCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewCilcked(p0);
            }
        });


        view  = Utils.findRequiredView(source, R.id.project_layout, "method 'onViewCilcked'");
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
        ApplyRefundDetailActivity target = this.target;
        // Nulling target on the first call makes any later unbind throw instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;


        target.mTitleackBtn = null;
        target.mVTitleBar = null;
        target.tv_reply = null;
        target.edt_content = null;
        target.mIvProjectImage = null;
        target.mTvMessage = null;
        target.tv_money = null;
        target.ll_edt_content = null;

        // Removing the listeners releases the anonymous classes that hold target, and the view
        // references are then dropped.
        titleBackBtnView.setOnClickListener(null);
        titleBackBtnView = null;
        tvReplyView.setOnClickListener(null);
        tvReplyView = null;
        llEdtContentView.setOnClickListener(null);
        llEdtContentView = null;
        rlCommitView.setOnClickListener(null);
        rlCommitView = null;
        projectLayoutView.setOnClickListener(null);
        projectLayoutView = null;
    }
}
