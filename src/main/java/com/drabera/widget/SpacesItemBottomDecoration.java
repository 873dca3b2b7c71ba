/*
 * Gives every RecyclerView item the same bottom offset and leaves the other sides at zero, so
 * items are spaced vertically and space also follows the last item.
 */
package com.drabera.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项底部留出 space 像素
 */
public class SpacesItemBottomDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemBottomDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
