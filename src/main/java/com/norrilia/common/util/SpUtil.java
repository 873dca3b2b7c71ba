/*
 * Keeps one process-wide SharedPreferences file behind static getters and setters. init must run
 * first, and every accessor throws a NullPointerException until it has.
 */
package com.norrilia.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单封装的SharedPreferences存取类
 */
public class SpUtil {
    private static SharedPreferences sp;

    public static SharedPreferences init(Context cxt, String configName) {
        //使用ApplicationContext，防止内存泄漏
        if (sp == null) sp = cxt.getApplicationContext().getSharedPreferences(configName,
                Context.MODE_PRIVATE);
        return sp;
    }

    private static void checkNull(SharedPreferences sp) {
        if (sp == null) throw new NullPointerException("需要优先调用init方法");
    }

    public static String get(String key, String defValue) {
        checkNull(sp);
        return sp.getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        checkNull(sp);
        return sp.getBoolean(key, defValue);
    }

    public static float get(String key, float defValue) {
        checkNull(sp);
        return sp.getFloat(key, defValue);
    }

    /**
     * SharedPreferences getters throw ClassCastException when the stored type differs, so a value
     * saved with putInt must be read with getInt, not with the long overload.
     */
    public static int getInt(String key, int defValue) {
        checkNull(sp);
        return sp.getInt(key, defValue);
    }

    public static long get(String key, long defValue) {
        checkNull(sp);
        return sp.getLong(key, defValue);
    }

    public static void put(String key, String value) {
        checkNull(sp);
        // A null value removes the key, so a later get returns its default.
        if (value == null) {//值为null时删除该键
            sp.edit().remove(key).apply();
        } else {
            // apply() updates the in-memory map at once and writes to disk in the background,
            // without reporting failure.
            sp.edit().putString(key, value).apply();
        }
    }

    public static void put(String key, boolean value) {
        checkNull(sp);
        sp.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, float value) {
        checkNull(sp);
        sp.edit().putFloat(key, value).apply();
    }

    public static void put(String key, long value) {
        checkNull(sp);
        sp.edit().putLong(key, value).apply();
    }

    public static void putInt(String key, int value) {
        checkNull(sp);
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 清空数据
     */
    public static void clear() {
        checkNull(sp);
        sp.edit().clear().apply();
    }

}
