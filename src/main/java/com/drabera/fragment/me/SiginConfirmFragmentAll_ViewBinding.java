/*
 * Looks up SiginConfirmFragmentAll's recycler view and state layout by id in the inflated source
 * and assigns them. unbind releases both and refuses a second call.
 */
package com.drabera.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class SiginConfirmFragmentAll_ViewBinding implements Unbinder {
    private SiginConfirmFragmentAll target;

    @UiThread
    public SiginConfirmFragmentAll_ViewBinding(SiginConfirmFragmentAll target, View source) {
        this.target = target;

        // A missing id in the layout makes this throw at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiginConfirmFragmentAll target = this.target;
        // target is nulled before the fields are, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStateLayout = null;
    }
}
