/*
 * Keeps the activity's root layout as tall as the visible window area. On each global layout pass
 * it reads the visible display frame, and when the bottom edge has moved it sets the root child's
 * height to that edge. Calling assistActivity once is enough, because the registered listener
 * holds the instance.
 */
package com.drabera.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式下 adjustResize 不生效的问题(Android bug 5497)：软键盘弹出时把内容高度改为可见区域的高度
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        // Must run after setContentView, since the first child of the content frame is the layout
        // that gets resized.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // Uses the frame's bottom edge, not its height, so any top inset stays inside the new
        // height; a bottom of 1200 with the keyboard up becomes a child height of 1200.
        int usableHeightNow = r.bottom;
        // Only a change is applied, because requestLayout causes another global layout pass that
        // calls this method again.
        if (usableHeightNow != usableHeightPrevious) {
            childOfContent.getLayoutParams().height = usableHeightNow;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
