package com.drabera.utils;

import android.content.Intent;

import com.drabera.MeiduoApp;

/**
 * Closes the screens above a kept activity.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Brings the activity of class cls to the front with CLEAR_TOP and SINGLE_TOP, which finishes
     * every activity above it in its task and keeps the running instance (it is started when none
     * runs).
     */
    public void finishOtherActivities(Class<?> cls) {
        Intent intent = new Intent(MeiduoApp.getContext(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MeiduoApp.getContext().startActivity(intent);
    }
}
