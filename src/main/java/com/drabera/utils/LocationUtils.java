package com.drabera.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Location switch and location app-op checks.
 */
public class LocationUtils {

    /**
     * True when the device's location service is on; same test as OtherUtils.isLocationEnabled.
     */
    public static boolean isLocServiceEnable(Context context) {
        return OtherUtils.isLocationEnabled(context);
    }

    /**
     * The mode of the app-op opString for this app: AppOpsManager.MODE_ALLOWED (0),
     * MODE_IGNORED (1, denied), MODE_ERRORED (2) or MODE_DEFAULT (3). op is the numeric code of
     * the same app-op; the check goes by its name.
     */
    public static int checkOp(Context context, int op, String opString) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOpsManager.checkOpNoThrow(opString, Process.myUid(), context.getPackageName());
    }
}
