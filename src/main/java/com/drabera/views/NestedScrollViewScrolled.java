/*
 * Reports the vertical scroll offset to a MoveTopListener while a finger moves over the view.
 * onOverScrolled records each scroll offset the scroll machinery settles on. Each ACTION_MOVE
 * passing through dispatchTouchEvent hands the last recorded value to the listener before normal
 * handling. The reported value is therefore the offset from before the current move event is
 * applied.
 */
package com.drabera.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NestedScrollViewScrolled extends NestedScrollView {

    /**
     * Last scrollY seen by onOverScrolled; it is 0 until the first scroll.
     */
    int mScrollY;
    boolean clampedY;
    MoveTopListener moveTopListener;
    public NestedScrollViewScrolled(@NonNull Context context) {
        super(context);
    }

    public NestedScrollViewScrolled(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewScrolled(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        mScrollY = scrollY;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // With no listener set, moves are only passed on. The event always continues to
                // super, so scrolling itself is unchanged.
                if(moveTopListener!=null){
                    moveTopListener.moveTop(mScrollY);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MoveTopListener{
        void moveTop(int scrollTotal);
    }

    public void setMoveTop(MoveTopListener listener){
        moveTopListener = listener;
    }
}
