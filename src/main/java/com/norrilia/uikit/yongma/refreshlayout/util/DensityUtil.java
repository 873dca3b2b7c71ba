package com.norrilia.uikit.yongma.refreshlayout.util;

import android.content.res.Resources;

/**
 * dp 与 px 互转，按系统屏幕密度计算
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel, e.g. 44 dp at density 2.0 gives 88 px.
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static float px2dp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }
}
