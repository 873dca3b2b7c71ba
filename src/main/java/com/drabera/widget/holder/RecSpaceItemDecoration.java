package com.drabera.widget.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 推荐网格的间距：右侧与底部留出 space 像素
 */
public class RecSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public RecSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
