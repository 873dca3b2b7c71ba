package com.norrilia.yongma.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Activity与Fragment相关操作
 */
public class ActivityUtils {

    /**
     * Adds a fragment without a view under tag, at once, so it can start activities right after.
     */
    public static void addNoUiFgToActivity(FragmentManager fragmentManager, Fragment fragment, String tag) {
        fragmentManager.beginTransaction().add(fragment, tag).commitNow();
    }
}
