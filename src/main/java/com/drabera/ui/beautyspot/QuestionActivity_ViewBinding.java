/*
 * Connects QuestionActivity's fields to views found by id under a root view, sends clicks on the
 * back button and the submit button to the activity's onViewClicked, and passes each finished edit
 * of the content field to edtNoteChanged. Because every lookup is required, the constructor must
 * run after the activity's layout is set. unbind later detaches those listeners and clears the
 * fields, and it may run only once.
 */
package com.drabera.ui.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    /**
     * The three view fields keep the views that received listeners, and the watcher field keeps
     * the exact watcher instance. unbind needs these to detach them, since
     * removeTextChangedListener matches the watcher by instance.
     */
    private View view2131296656;
    private TextWatcher view2131296656TextWatcher;
    private View view2131297430;
    private View view2131297394;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // With no root given, the lookups search the whole window from its decor view, so the
        // activity's content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
        target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
        view2131297430 = view;
        // Both click listeners call the same onViewClicked, which tells the back button and the
        // submit button apart by the view passed in. The debouncing base class drops clicks that
        // follow each other too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvPhones = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhones'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
        view2131297394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent' and method 'edtNoteChanged'");
        target.mEdtContent = Utils.castView(view, R.id.edt_content, "field 'mEdtContent'", EditText.class);
        view2131296656 = view;
        // Only afterTextChanged forwards, so the activity sees the edited text once per change.
        view2131296656TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.edtNoteChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view2131296656TextWatcher);
        target.edtNoteNum = Utils.findRequiredViewAsType(source, R.id.edt_note_Num, "field 'edtNoteNum'", TextView.class);
        target.tag_recycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tag_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionActivity target = this.target;
        // The target is cleared before anything else, so a second call hits this check and throws
        // instead of touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
        target.mTvTitle = null;
        target.mTitleackBtn = null;
        target.mRvPhones = null;
        target.mSubmit = null;
        target.mEdtContent = null;
        target.edtNoteNum = null;
        target.tag_recycler = null;

        // Removing the listeners drops the views' references to the anonymous classes, which hold
        // the activity.
        view2131297430.setOnClickListener(null);
        view2131297430 = null;
        view2131297394.setOnClickListener(null);
        view2131297394 = null;
        ((TextView) view2131296656).removeTextChangedListener(view2131296656TextWatcher);
        view2131296656TextWatcher = null;
        view2131296656 = null;
    }
}
