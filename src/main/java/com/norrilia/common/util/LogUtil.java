/*
 * Writes messages under one fixed tag, but only while the debug flag given to
 * CommonBuildManger.init is true; before init the flag is false and nothing is logged.
 */
package com.norrilia.common.util;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "====PeiDou====";

    public static void e(String log) {
        if (CommonBuildManger.getInstance().isDebug()){
            Log.e(TAG,log);
        }
    }
    public static void d(String log) {
        if (CommonBuildManger.getInstance().isDebug()){
            Log.d(TAG,log);
        }
    }
    public static void i(String log) {
        if (CommonBuildManger.getInstance().isDebug()){
            Log.i(TAG,log);
        }
    }

    public static void v(String log) {
        if (CommonBuildManger.getInstance().isDebug()){
            Log.v(TAG,log);
        }
    }
}
