/*
 * Creates a new Dispatcher around the given Context on each call to from.
 */
package com.drabera.utils.launcher;

import android.content.Context;

public class ActivityUtils {

    public static Dispatcher from(Context context) {
        return new Dispatcher(context);
    }
}
