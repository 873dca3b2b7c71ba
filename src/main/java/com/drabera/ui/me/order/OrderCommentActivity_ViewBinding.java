/*
 * Connects OrderCommentActivity's annotated fields and click handler to the views of a given
 * layout, and disconnects them again. The constructor looks up each view by id and casts it to its
 * field's type. It also gives the back button and the submit button debouncing click listeners,
 * and both call onViewClicked with the tapped view. Those two views are kept in fields so that
 * unbind can detach their listeners. unbind also nulls every bound field of the activity and can
 * run only once per binding.
 */
package com.drabera.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lanravik.norrilia.R;

public class OrderCommentActivity_ViewBinding implements Unbinder {
    private OrderCommentActivity target;

    /**
     * Holds the back button so that unbind can clear its click listener.
     */
    private View view2131297430;
    /**
     * Holds the submit button for the same reason.
     */
    private View view2131297394;

    @UiThread
    public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
        // Without an explicit source, views are looked up from the activity's window decor view,
        // so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws with a message naming the field when the id is absent from
        // source, so a layout lacking any of these ids stops binding at that view.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
        // The description names both the field and the method because this one view is used for
        // both.
        view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
        target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
        view2131297430 = view;
        // The debouncing listener drops a click that comes while an earlier one is still being
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
        target.environmentBar = Utils.findRequiredViewAsType(source, R.id.environmentBar, "field 'environmentBar'", XLHRatingBar.class);
        target.specialtyBar = Utils.findRequiredViewAsType(source, R.id.specialtyBar, "field 'specialtyBar'", XLHRatingBar.class);
        target.serviceBar = Utils.findRequiredViewAsType(source, R.id.serviceBar, "field 'serviceBar'", XLHRatingBar.class);
        target.mEdtSercive = Utils.findRequiredViewAsType(source, R.id.edt_sercive, "field 'mEdtSercive'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131297394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'mTvMessage1'", TextView.class);
        target.mTvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'mTvMessage2'", TextView.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mTvStarEffect = Utils.findRequiredViewAsType(source, R.id.tv_starEffect, "field 'mTvStarEffect'", TextView.class);
        target.mTvStarEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_starEnvironment, "field 'mTvStarEnvironment'", TextView.class);
        target.mTvStarSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_starSpecialty, "field 'mTvStarSpecialty'", TextView.class);
        target.mTvStarService = Utils.findRequiredViewAsType(source, R.id.tv_starService, "field 'mTvStarService'", TextView.class);
        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
        target.mtvUnTags = Utils.findRequiredViewAsType(source, R.id.tv_unTags, "field 'mtvUnTags'", TextView.class);
        target.mRvLabelSelect = Utils.findRequiredViewAsType(source, R.id.rv_label_select, "field 'mRvLabelSelect'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCommentActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
        target.mTvTitle = null;
        target.mTitleackBtn = null;
        target.ratingBar = null;
        target.environmentBar = null;
        target.specialtyBar = null;
        target.serviceBar = null;
        target.mEdtSercive = null;
        target.submit = null;
        target.mTvMessage1 = null;
        target.mTvMessage2 = null;
        target.mIvImage = null;
        target.mTvStarEffect = null;
        target.mTvStarEnvironment = null;
        target.mTvStarSpecialty = null;
        target.mTvStarService = null;
        target.mRvLabel = null;
        target.mtvUnTags = null;
        target.mRvLabelSelect = null;

        // Detaching the listeners stops these views from calling back into the activity after
        // unbinding.
        view2131297430.setOnClickListener(null);
        view2131297430 = null;
        view2131297394.setOnClickListener(null);
        view2131297394 = null;
    }
}
