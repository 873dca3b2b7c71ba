/*
 * Binds the fragment's RecyclerView: the constructor fetches R.id.rv_project from the source view
 * into mRvProject and fails if it is absent or of another type. unbind clears the target before
 * the field, so a repeated call throws.
 */
package com.drabera.fragment.beautyshop.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DoctorHotSellFragment_ViewBinding implements Unbinder {
    private DoctorHotSellFragment target;

    @UiThread
    public DoctorHotSellFragment_ViewBinding(DoctorHotSellFragment target, View source) {
        this.target = target;

        target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorHotSellFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvProject = null;
    }
}
