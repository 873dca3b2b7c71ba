package com.drabera.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open ActivityFinish screens, so a flow can close them all at once.
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every collected screen that is not already finishing, and empties the list.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
