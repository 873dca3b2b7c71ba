/*
 * Keeps one static ProgressDialog. Showing a new dialog first closes the previous one, then opens
 * a non-cancelable dialog on the given activity; if that activity is null or finishing, no dialog
 * is shown.
 */
package com.drabera.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One app-wide progress dialog: showing a new one closes the one before.
 */
public class CProgressDialogUtils {

    private static ProgressDialog sProgressDialog;

    public static void showProgressDialog(Activity activity) {
        cancelProgressDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sProgressDialog = new ProgressDialog(activity);
        sProgressDialog.setMessage("加载中...");
        sProgressDialog.setCancelable(false);
        sProgressDialog.show();
    }

    public static void cancelProgressDialog() {
        if (sProgressDialog != null) {
            if (sProgressDialog.isShowing()) {
                sProgressDialog.dismiss();
            }
            // The reference is cleared, so later cancel calls do nothing until a new dialog is
            // shown.
            sProgressDialog = null;
        }
    }
}
