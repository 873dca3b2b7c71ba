package com.drabera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.norrilia.customerservicec.helper.PDImManagerClient;

/**
 * The application. It keeps the application context in a static field for code that has no
 * Context of its own, and sets up the libraries that need it before first use.
 */
public class MeiduoApp extends Application {

    public static Context mContext;
    /**
     * The running MainActivity, or null when none is open (a screen opened from a link then
     * starts it on finish).
     */
    public static Activity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // SPUtils and the other utilcode helpers read the application from Utils.
        Utils.init(this);
        // The customer-service chat keeps this context for its consultations.
        PDImManagerClient.getInstance().init(this);
    }

    public static Context getContext() {
        return mContext;
    }
}
