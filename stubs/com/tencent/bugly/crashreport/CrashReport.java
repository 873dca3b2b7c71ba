/*
 * Stand-in for Tencent Bugly crash report (the served crashreport_upgrade AAR is AndroidX-based):
 * crash reports go to Bugly's service, which this machine cannot reach; initialising does nothing
 * and crashes take Android's default path.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
