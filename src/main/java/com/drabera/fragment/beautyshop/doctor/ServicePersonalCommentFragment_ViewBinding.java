/*
 * Binds and releases the fragment's RecyclerView: the constructor looks up R.id.rv_project in the
 * source view and stores it in rv_project, failing if the view is missing or is not a
 * RecyclerView.
 */
package com.drabera.fragment.beautyshop.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class ServicePersonalCommentFragment_ViewBinding implements Unbinder {
    private ServicePersonalCommentFragment target;

    @UiThread
    public ServicePersonalCommentFragment_ViewBinding(ServicePersonalCommentFragment target, View source) {
        this.target = target;

        target.rv_project = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rv_project'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicePersonalCommentFragment target = this.target;
        // target is cleared before the field, so the binding can be released only once and a
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_project = null;
    }
}
