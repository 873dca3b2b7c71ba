package com.drabera.ui.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class OrderDiaryChooseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private OrderDiaryChooseDetailActivity target;

    /**
     * References to the clickable views, kept so unbind can detach their listeners.
     */
    private View view2131296280;
    private View view2131296287;
    private View view2131296291;
    private View view2131296281;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public OrderDiaryChooseDetailActivity_ViewBinding(OrderDiaryChooseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDiaryChooseDetailActivity_ViewBinding(final OrderDiaryChooseDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into its field, stored, then given a
        // listener. The description strings name the field and method and appear in the exception
        // findRequiredView throws when the id is absent from the layout.
        View view;
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
        target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
        view2131296280 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_choose_diary_types, "field 'mLyChooseDiaryTypes' and method 'onViewClicked'");
        target.mLyChooseDiaryTypes = Utils.castView(view, R.id.ly_choose_diary_types, "field 'mLyChooseDiaryTypes'", LinearLayout.class);
        view2131296287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_choose_diary_tags, "field 'mLyChooseDiaryTags' and method 'onViewClicked'");
        target.mLyChooseDiaryTags = Utils.castView(view, R.id.ly_choose_diary_tags, "field 'mLyChooseDiaryTags'", LinearLayout.class);
        view2131296281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mtvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'mtvTypes'", TextView.class);
        target.mtvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mtvTags'", TextView.class);
        target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.my_project_image, "field 'mIvProjectImage'", ImageView.class);
        target.mTvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'mTvMessage1'", TextView.class);
        target.mTvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'mTvMessage2'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
        target.mRvPhones = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhones'", RecyclerView.class);
        // Submit has no field in the activity, so it is only looked up, given its listener and
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        view2131296291 = view;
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
        // Copies target to a local and nulls the field before clearing, so a second unbind fails
        // fast with IllegalStateException instead of touching a released activity.
        OrderDiaryChooseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
        target.mTvTitle = null;
        target.mTitleackBtn = null;
        target.mLyChooseDiaryTypes = null;
        target.mLyChooseDiaryTags = null;
        target.mtvTypes = null;
        target.mtvTags = null;
        target.mIvProjectImage = null;
        target.mTvMessage1 = null;
        target.mTvMessage2 = null;
        target.mTvPrice = null;
        target.mTvOriginalPrice = null;
        target.mEdtContent = null;
        target.mRvPhones = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // callbacks into the activity.
        view2131296280.setOnClickListener(null);
        view2131296280 = null;
        view2131296287.setOnClickListener(null);
        view2131296287 = null;
        view2131296281.setOnClickListener(null);
        view2131296281 = null;
        view2131296291.setOnClickListener(null);
        view2131296291 = null;
    }
}
