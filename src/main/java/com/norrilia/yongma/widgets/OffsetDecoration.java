/*
 * RecyclerView decoration that gives every item the same fixed top, bottom, left and right
 * spacing, set once in the constructor.
 */
package com.norrilia.yongma.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OffsetDecoration extends RecyclerView.ItemDecoration {
    private int mOffsetTop;
    private int mOffsetButtom;
    private int mOffsetLeft;
    private int mOffsetRight;

    public OffsetDecoration(int offsetTop, int offsetButtom, int offsetLeft, int offsetRight) {
        super();
        mOffsetTop = offsetTop;
        mOffsetButtom = offsetButtom;
        mOffsetLeft = offsetLeft;
        mOffsetRight = offsetRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Values apply unchanged to every item whatever its position or the state; RecyclerView
        // reads these outRect insets as pixels.
        outRect.left = mOffsetLeft;
        outRect.right = mOffsetRight;
        outRect.bottom = mOffsetButtom;
        outRect.top = mOffsetTop;
    }

}
