/*
 * Stand-in for Tencent Bugly Beta, app upgrades (the served crashreport_upgrade AAR is
 * AndroidX-based): upgrades are offered by Bugly's service, which this machine cannot reach, so a
 * check finds no newer version and tells the user so in a toast (shown through utilcode, which
 * holds the application).
 */
package com.tencent.bugly.beta;

import com.blankj.utilcode.util.ToastUtils;

public class Beta {
    public static void checkUpgrade() {
        ToastUtils.showShort("当前已是最新版本");
    }
}
