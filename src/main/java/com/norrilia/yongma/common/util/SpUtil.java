/*
 * Static access to one SharedPreferences file opened by init; every getter and setter throws
 * NullPointerException until init has run.
 */
package com.norrilia.yongma.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    private static SharedPreferences sp;


    /**
     * Only the first call opens a file; later calls ignore spName and return that first file. The
     * application context is used so that no activity is held.
     */
    public static SharedPreferences init(Context context, String spName) {
        if (sp == null) {
            sp = context.getApplicationContext()
                    .getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        return sp;
    }

    private static void checkNull(SharedPreferences sp) {
        if (sp == null) {
            throw new NullPointerException("需要优先调用init方法");
        }
    }

    public static String get(String key, String def) {
        checkNull(sp);
        return sp.getString(key, def);
    }

    public static boolean get(String key, boolean def) {
        checkNull(sp);
        return sp.getBoolean(key, def);
    }

    public static float get(String key, float def) {
        checkNull(sp);
        return sp.getFloat(key, def);
    }

    public static int getInt(String key, int def) {
        checkNull(sp);
        return sp.getInt(key, def);
    }

    public static long get(String key, long def) {
        checkNull(sp);
        return sp.getLong(key, def);
    }

    /**
     * A null value removes the key instead of storing it. Writes use apply(), which updates memory
     * at once and saves to disk in the background.
     */
    public static void put(String key, String value) {
        checkNull(sp);
        if (value == null) {
            sp.edit().remove(key).apply();  //移除
        } else {  //存储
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

    /**
     * A bare int argument such as put(key, 5) resolves to this long overload, so int values must
     * go through putInt and getInt to read back without a type mismatch.
     */
    public static void put(String key, long value) {
        checkNull(sp);
        sp.edit().putLong(key, value).apply();
    }

    public static void putInt(String key, int value) {
        checkNull(sp);
        sp.edit().putInt(key, value).apply();
    }
    public static void clear() {
        checkNull(sp);
        sp.edit().clear().apply();
    }


}
