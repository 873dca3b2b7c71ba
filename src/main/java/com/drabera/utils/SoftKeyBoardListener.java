/*
 * Creating an instance registers a global-layout callback on the decor view, and setListener then
 * stores the caller's listener on it. On each layout pass the callback compares the visible window
 * height with the last recorded height: a large drop is reported as a show and a large rise as a
 * hide. Only the observer holds the instance, and no callback is ever removed here, so each call
 * to setListener adds another one.
 */
package com.drabera.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from changes of the visible height of the
 * activity's decor view: a change of more than 200 px counts as the keyboard.
 */
public class SoftKeyBoardListener {

    private final View mRootView;
    /**
     * Last recorded visible height. 0 means not yet measured, so the first pass only records it.
     */
    private int mRootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first pass has nothing to compare with, so it stores the baseline and
                // reports nothing.
                if (mRootViewVisibleHeight == 0) {
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (mRootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: 1800 px before and 1000 after is a drop of 800 > 200, so
                // keyBoardShow(800) is called. Changes of 200 px or less keep the old baseline, so
                // they add up with later changes.
                if (mRootViewVisibleHeight - visibleHeight > 200) {
                    if (mListener != null) {
                        mListener.keyBoardShow(mRootViewVisibleHeight - visibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - mRootViewVisibleHeight > 200) {
                    if (mListener != null) {
                        mListener.keyBoardHide(visibleHeight - mRootViewVisibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The null checks in the callback cover any layout pass that runs before this assignment.
        new SoftKeyBoardListener(activity).mListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
