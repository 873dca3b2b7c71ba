/*
 * Logs under one fixed tag, but only when CommonBuildManger reports debug; before init runs the
 * flag is false, so every call is dropped. Each call reads the flag again.
 */
package com.norrilia.yongma.common.util;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "====PeiDou====";

    public static void e(String log) {
        if (CommonBuildManger.getInstance().isDebug()) {
            Log.e(TAG, log);
        }
    }

    public static void d(String log) {
        if (CommonBuildManger.getInstance().isDebug()) {
            Log.d(TAG, log);
        }
    }

    public static void i(String log) {
        if (CommonBuildManger.getInstance().isDebug()) {
            Log.i(TAG, log);
        }
    }

    public static void v(String log) {
        if (CommonBuildManger.getInstance().isDebug()) {
            Log.v(TAG, log);
        }
    }
}
