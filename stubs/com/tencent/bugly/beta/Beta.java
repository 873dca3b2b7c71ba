/*
 * Stand-in for Tencent Bugly Beta, app upgrades (the served crashreport_upgrade AAR is
 * AndroidX-based): upgrades are offered by Bugly's service, which this machine cannot reach, so a
 * check finds no upgrade and shows nothing.
 */
package com.tencent.bugly.beta;

public class Beta {
    public static void checkUpgrade() {
    }
}
