/*
 * Binds MyComplaintFragment's three @BindView fields and releases them again. The constructor
 * looks each view up by id in the inflated source and casts it; unbind clears the same fields.
 */
package com.drabera.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class MyComplaintFragment_ViewBinding implements Unbinder {
    private MyComplaintFragment target;

    @UiThread
    public MyComplaintFragment_ViewBinding(MyComplaintFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source, so the layout must
        // contain all three ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mtotle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'mtotle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyComplaintFragment target = this.target;
        // target is cleared before the fields, so a second unbind fails here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStateLayout = null;
        target.mtotle = null;
    }
}
