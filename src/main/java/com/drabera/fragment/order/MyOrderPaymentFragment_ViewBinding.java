/*
 * Binds the unpaid-order fragment's three layout views into its fields and clears them again. The
 * constructor finds each view by id in the source view and assigns it, failing when a view is
 * missing or has another type; unbind sets the same fields back to null.
 */
package com.drabera.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class MyOrderPaymentFragment_ViewBinding implements Unbinder {
    private MyOrderPaymentFragment target;

    @UiThread
    public MyOrderPaymentFragment_ViewBinding(MyOrderPaymentFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
        target.mLyTotal = Utils.findRequiredViewAsType(source, R.id.ly_total, "field 'mLyTotal'", LinearLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyOrderPaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call throws.
        this.target = null;

        target.mRecyclerView = null;
        target.mLyTotal = null;
        target.mStateLayout = null;
    }
}
