package com.drabera.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device and app facts: device id, connectivity and version name.
 */
public class Utils {

    /**
     * The IMEI of the device; where the system does not give it (no READ_PHONE_STATE, or Android
     * 10 and later), the ANDROID_ID of the device instead; where neither is given, an id made once
     * for this installation.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (SecurityException ignored) {
        }
        if (imei == null) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (imei == null) {
            SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            imei = sp.getString("installationId", null);
            if (imei == null) {
                imei = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("installationId", imei).apply();
            }
        }
        return imei;
    }

    /**
     * True when there is an active, connected network.
     */
    public static boolean isNetworkConnected2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The versionName of this app's package, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
