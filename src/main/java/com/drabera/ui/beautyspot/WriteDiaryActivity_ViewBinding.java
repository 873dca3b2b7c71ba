/*
 * Connects WriteDiaryActivity's annotated fields to views in its layout and routes the back and
 * submit clicks to onViewClicked; unbind undoes both. The constructor looks each id up under a
 * root view and fails if a view is missing or of the wrong type. unbind clears the target's fields
 * and the click listeners set here.
 */
package com.drabera.ui.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class WriteDiaryActivity_ViewBinding implements Unbinder {
    private WriteDiaryActivity target;

    /**
     * Both click targets are kept so unbind can remove their listeners. The submit view has no
     * field on the activity, so this binding holds the only reference to it.
     */
    private View view2131297430;
    private View view2131297394;

    @UiThread
    public WriteDiaryActivity_ViewBinding(WriteDiaryActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteDiaryActivity_ViewBinding(final WriteDiaryActivity target, View source) {
        this.target = target;

        View view;
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
        // The back button is both a field and a click target, so it is looked up once, cast for
        // the field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
        target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
        view2131297430 = view;
        // The debouncing listener filters out rapid repeated clicks before calling onViewClicked
        // with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
        target.mEdtDayNum = Utils.findRequiredViewAsType(source, R.id.edt_dayNum, "field 'mEdtDayNum'", EditText.class);
        target.mEdtDiary = Utils.findRequiredViewAsType(source, R.id.edt_diary, "field 'mEdtDiary'", EditText.class);
        target.mRvPhones = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhones'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        view2131297394 = view;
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
        WriteDiaryActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call. The views are
        // nulled so the activity stops holding them once unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
        target.mTvTitle = null;
        target.mTitleackBtn = null;
        target.mTvDate = null;
        target.mTvtitle = null;
        target.mEdtDayNum = null;
        target.mEdtDiary = null;
        target.mRvPhones = null;

        view2131297430.setOnClickListener(null);
        view2131297430 = null;
        view2131297394.setOnClickListener(null);
        view2131297394 = null;
    }
}
