/*
 * Binds and releases the fragment's single RecyclerView. The constructor looks up R.id.rv_project
 * in the inflated source view and assigns it to mRvDiary, failing if the view is missing or is not
 * a RecyclerView.
 */
package com.drabera.fragment.beautyshop.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DoctorCustomerCaseFragment_ViewBinding implements Unbinder {
    private DoctorCustomerCaseFragment target;

    @UiThread
    public DoctorCustomerCaseFragment_ViewBinding(DoctorCustomerCaseFragment target, View source) {
        this.target = target;

        target.mRvDiary = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvDiary'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorCustomerCaseFragment target = this.target;
        // unbind works once: it clears target first, so a second call throws instead of touching a
        // released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvDiary = null;
    }
}
