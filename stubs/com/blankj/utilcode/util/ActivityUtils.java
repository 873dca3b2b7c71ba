// Stand-in for Blankj utilcode 1.x (not served on the support library): finishes live activities
// of a class, from the registry that Utils keeps.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        Utils.getApp();
        for (Activity activity : new ArrayList<>(Utils.ACTIVITIES)) {
            if (activity.getClass() == clz) {
                activity.finish();
            }
        }
    }
}
