/*
 * Connects the fragment's annotated fields to its views: the constructor looks up four views by id
 * in the inflated source and stores them in the fragment, and unbind sets them back to null and
 * may run only once.
 */
package com.drabera.fragment.beautyshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class PageFliterFragment_ViewBinding implements Unbinder {
    private PageFliterFragment target;

    @UiThread
    public PageFliterFragment_ViewBinding(PageFliterFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the message names the field.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'stateLayout'", StateLayout.class);
        target.mRvHomePage = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRvHomePage'", RecyclerView.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PageFliterFragment target = this.target;
        // Because target is set to null below, a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
        target.mRvHomePage = null;
        target.dropDownMenu = null;
        target.mSwipeRefreshLayout = null;
    }
}
