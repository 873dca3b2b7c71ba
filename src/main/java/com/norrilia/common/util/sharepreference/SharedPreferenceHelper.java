package com.norrilia.common.util.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Thin wrapper over the app-private preference file "norrilia". Every getter returns a fixed default
 * when the key is absent.
 */
public class SharedPreferenceHelper {

    private SharedPreferences sharedPreferences;

    public SharedPreferenceHelper(Context context) {
        // Every instance opens the same named file, so all helpers share one set of keys.
        sharedPreferences = context.getSharedPreferences("norrilia", Context.MODE_PRIVATE);
    }

    /**
     * 保存String类型数据
     * @param key key
     * @param data value
     */
    public void putString(String key, String data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        // apply() updates memory at once but writes to disk asynchronously, so a crash right after
        // can lose the value.
        editor.apply();
    }

    /**
     * 取出String类型数据
     * @param key key
     * @return value 默认为""
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * 保存Int类型数据
     * @param key key
     * @param data value
     */
    public void putInt(String key, int data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    /**
     * 取出Int类型数据
     * @param key key
     * @return value, 默认为0
     */
    public int getInt(String key) {
        // A missing key and a stored 0 both return 0, so callers cannot tell them apart.
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 保存Boolean类型数据
     * @param key key
     * @param data value
     */
    public void putBoolean(String key, boolean data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    /**
     * 取出Boolean类型数据
     *  @param key key
     * @return value 默认为false
     */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * 保存Float类型数据
     * @param key key
     * @param data value
     */
    public void putFloat(String key, float data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, data);
        editor.apply();
    }

    /**
     * 取出Float类型数据
     *  @param key key
     * @return value 默认为0.0F
     */
    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0.0F);
    }

    /**
     * 保存Long类型数据
     * @param key key
     * @param data value
     */
    public void putLong(String key, long data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, data);
        editor.apply();
    }

    /**
     * 取出Long类型数据
     *  @param key key
     * @return value 默认为0L
     */
    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    /**
     * 保存StringSet数据
     * @param key key
     * @param data value
     */
    public void putStringSet(String key, Set<String> data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, data);
        editor.apply();
    }

    /**
     * 取出StringSet数据
     *  @param key key
     * @return value, 默认为null
     */
    public Set<String> getStringSet(String key) {
        // Returns null, not an empty set, for a missing key, so callers must null-check. The
        // returned set must not be modified.
        return sharedPreferences.getStringSet(key, null);
    }

    /**
     * Removes every key in the "norrilia" file, not only the ones this class wrote.
     */
    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
