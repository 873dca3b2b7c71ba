/*
 * Connects five views in the filter page fragment's layout to its fields and clears them again.
 * The constructor needs each id to exist with the expected type. unbind nulls the same fields and
 * can be called only once. The state layout field is bound to the mFilterContentView id, and the
 * refresh layout to the swipeLayout id.
 */
package com.drabera.fragment.beautyshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class PageFliterFragment2_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is the only state that guards against a second unbind.
     */
    private PageFliterFragment2 target;

    @UiThread
    public PageFliterFragment2_ViewBinding(PageFliterFragment2 target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'stateLayout'", StateLayout.class);
        target.mRvHomePage = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRvHomePage'", RecyclerView.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.iv_dialog_gif = Utils.findRequiredViewAsType(source, R.id.iv_dialog_gif, "field 'iv_dialog_gif'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageFliterFragment2 target = this.target;
        // Thrown on a second unbind call, after the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
        target.mRvHomePage = null;
        target.dropDownMenu = null;
        target.mSwipeRefreshLayout = null;
        target.iv_dialog_gif = null;
    }
}
