/*
 * Reports whether device location is switched on, reading the location-mode setting on API 19
 * (KitKat) and later and the allowed-providers string on older releases.
 */
package com.drabera.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class OtherUtils {
    /**
     * 判断是否开启了GPS或网络定位开关
     * @param context
     * @return true:已打开 false:未打开
     */
    public static boolean isLocationEnabled(Context context) {
        boolean locationMode = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Any mode other than off counts as enabled, so every non-off mode returns true.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as location off.
                locationMode = false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // A null or empty provider list means no provider is allowed, so false.
            locationMode = !TextUtils.isEmpty(locationProviders);
        }
        return locationMode;
    }
}
