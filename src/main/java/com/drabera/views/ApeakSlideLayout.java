/*
 * Stacks its children vertically, each the full height of the layout, and shows one at a time by
 * scrolling the group to page times height. onInterceptTouchEvent takes a vertical drag once it
 * passes the touch slop in the allowed direction. onTouchEvent switches page on finger up, and
 * toPage animates with a Scroller that computeScroll steps every frame. The caller keeps topS
 * current from the second page's content.
 */
package com.drabera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 上下两页的滑动布局：第一页上滑进入第二页，第二页在顶部(topS == 0)下滑回到第一页
 */
public class ApeakSlideLayout extends ViewGroup {

    /** 第二页内容的滚动状态：0 在顶部，1 已向下滚动（此时下滑交给内容） */
    public int topS;
    /**
     * Current page, 0 or 1. Every layout pass scrolls to this page.
     */
    private int page;
    /**
     * Y of the last ACTION_DOWN. The drag on release is measured from it.
     */
    private float downY;
    private final int touchSlop;
    private final Scroller scroller;
    private PageChangeListener pageChangeListener;

    public ApeakSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * 返回键：在第二页时回到第一页并返回 true，在第一页返回 false
     */
    public boolean back() {
        if (page == 1) {
            toPage(0);
            return true;
        }
        return false;
    }

    private void toPage(int target) {
        if (target == page) {
            return;
        }
        page = target;
        // Scrolls from the current offset to the target. Example: height 1920, from scroll 0 to
        // page 1 moves by +1920, and back to page 0 moves by -1920.
        scroller.startScroll(0, getScrollY(), 0, page * getHeight() - getScrollY());
        invalidate();
        if (pageChangeListener != null) {
            if (page == 1) {
                pageChangeListener.onNextPage();
            } else {
                pageChangeListener.onPrevPage();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        // Reapplies the page offset after each layout, so after a size change the current page
        // stays in view.
        scrollTo(0, page * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Example with slop 24: dy -30 on page 0 intercepts, dy -10 does not. On page 1 a
                // downward drag intercepts only while topS is 0.
                return (page == 0 && dy < -touchSlop) || (page == 1 && topS == 0 && dy > touchSlop);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release decides the page. Moves are consumed, but the layout does not follow
        // the finger.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (page == 0 && dy < -touchSlop) {
                toPage(1);
            } else if (page == 1 && dy > touchSlop) {
                toPage(0);
            }
        }
        // Returning true for every event keeps the gesture coming here through ACTION_UP.
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, postInvalidate schedules another frame, and that frame calls
        // this method again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public interface PageChangeListener {
        void onPrevPage();

        void onNextPage();
    }
}
