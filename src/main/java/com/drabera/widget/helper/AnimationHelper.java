/*
 * Swaps which of two views is visible; when use is false the old view is hidden and the new one
 * shown, and when use is true nothing changes.
 */
package com.drabera.widget.helper;

import android.view.View;

public class AnimationHelper {

    // 是否使用动画
    public static void switchViewByAnim(boolean use, View oldView, View newView) {
        // Passing the same view twice is a no-op, so it isn't hidden and shown again.
        if (oldView != newView) {
            if (!use) {// 不用动画
                if (oldView != null)
                    oldView.setVisibility(View.GONE);
                if (newView != null)
                    newView.setVisibility(View.VISIBLE);
            }
        }
    }
}
