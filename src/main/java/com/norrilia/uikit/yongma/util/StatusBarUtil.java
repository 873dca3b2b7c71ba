package com.norrilia.uikit.yongma.util;

import android.content.Context;

/**
 * 状态栏相关
 */
public class StatusBarUtil {

    /**
     * Height of the status bar in pixels, read from the system dimen status_bar_height; 0 when the
     * system has none.
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
