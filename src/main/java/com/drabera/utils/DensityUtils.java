package com.drabera.utils;

import android.content.Context;

/**
 * Converts dp to pixels for the context's screen density, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }
}
