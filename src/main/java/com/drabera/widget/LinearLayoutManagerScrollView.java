/*
 * Linear layout manager whose canScrollVertically always returns false, so a vertical list using
 * it never scrolls by itself.
 */
package com.drabera.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class LinearLayoutManagerScrollView extends LinearLayoutManager {
    public LinearLayoutManagerScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }


}
