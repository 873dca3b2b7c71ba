package com.drabera.utils;

import android.content.Context;

/**
 * Network check for the filter pages; same test as Utils.isNetworkConnected2.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkConnected2(context);
    }
}
