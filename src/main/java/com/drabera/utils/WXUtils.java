/*
 * Both public checks pass a fixed package name to isInstalled. Any package the package manager can
 * resolve counts as installed.
 */
package com.drabera.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat or QQ client is installed on the device.
 */
public class WXUtils {

    public static boolean isWXAppInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false.
     * Flags 0 request no extra package data.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
