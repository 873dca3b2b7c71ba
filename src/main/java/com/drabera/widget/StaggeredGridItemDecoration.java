/*
 * Sets each staggered-grid item's side offsets from its span index, so column gaps total space
 * with nothing at the outer edges. Every item also gets a bottom offset of space.
 */
package com.drabera.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 瀑布流的间距：spanCount 列之间与底部留出 space 像素
 */
public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public StaggeredGridItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The span comes from the layout params, because position says nothing about column in a
        // staggered grid. With space 30 and spanCount 2, the columns get 0/15 and 15/0.
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
