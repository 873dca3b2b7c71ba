package com.drabera.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide helpers: the status bar height, the stored location (city, district, coordinates),
 * MD5 and a plain toast.
 */
public class AppUtils {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The stored "cityId", or "" when none is stored.
     */
    public static String getCityId() {
        return AppGetSp.getCityId();
    }

    /**
     * The stored "cityName", or "" when none is stored.
     */
    public static String getCityName() {
        return AppGetSp.getCityName();
    }

    public static String getDistrictName() {
        return SPUtils.getInstance().getString("districtName");
    }

    /**
     * The stored latitude as text; "" means no known position.
     */
    public static String getLatitude() {
        return SPUtils.getInstance().getString("latitude");
    }

    /**
     * The stored longitude as text; "" means no known position.
     */
    public static String getLongitude() {
        return SPUtils.getInstance().getString("longitude");
    }

    /**
     * The stored "isNewUserActivity" flag, false when none is stored.
     */
    public static boolean getNewUserActivity() {
        return SPUtils.getInstance().getBoolean("isNewUserActivity");
    }

    /**
     * MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits.
     */
    public static String getMd5Encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void showToast(String msg) {
        Toast.makeText(MeiduoApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rows of the headline list, which binds nothing from them: one entry per row.
     */
    public static List<String> getData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add("");
        }
        return data;
    }
}
