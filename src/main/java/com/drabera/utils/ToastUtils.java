/*
 * The two methods behave the same: each makes a short toast with the given context and shows it at
 * once.
 */
package com.drabera.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown with the given context.
 */
public class ToastUtils {

    public static void textToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
