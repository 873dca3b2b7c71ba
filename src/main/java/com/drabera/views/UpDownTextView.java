/*
 * Cycles the text through a list of strings every three seconds, using a Runnable that posts
 * itself again on the view's queue. Call setTextList first, then startAutoScroll; detaching from
 * the window stops the cycle.
 */
package com.drabera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 上下滚动轮播文字的 TextView，每隔几秒换下一条
 */
public class UpDownTextView extends TextView {

    private static final long INTERVAL = 3000;
    private ArrayList textList = new ArrayList();
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                return;
            }
            // Wraps around: with 3 items the index goes 0, 1, 2, 0.
            index = (index + 1) % textList.size();
            setText(String.valueOf(textList.get(index)));
            postDelayed(this, INTERVAL);
        }
    };

    public UpDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList textList) {
        this.textList = textList;
        // Starting at the last index makes the first tick wrap to item 0.
        index = textList.size() - 1;
    }

    public void startAutoScroll() {
        // Removing any pending run first keeps repeated calls from stacking several loops.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
