/*
 * Binds the v_title_bar view of TalentApplyResultActivity into its mVTitleBar field, and clears
 * the field again on unbind; the one-argument constructor searches the activity window's decor
 * view.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class TalentApplyResultActivity_ViewBinding implements Unbinder {

    private TalentApplyResultActivity target;

    @UiThread
    public TalentApplyResultActivity_ViewBinding(TalentApplyResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TalentApplyResultActivity_ViewBinding(TalentApplyResultActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source, and puts the quoted field
        // text in its message.
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TalentApplyResultActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTitleBar = null;
    }
}
