/*
 * Keeps a single boolean login flag in a private preference file. One lazily created instance
 * opens the file and a reusable editor. The setter commits through that editor, and the getter
 * reads the file back with false as the default.
 */
package com.drabera.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabera.MeiduoApp;

/**
 * 登录状态的存取
 */

public class LoginSharedPreferences {
    private static LoginSharedPreferences manager;
    private final String LOGIN_STATUS_KEY = "login_status_key";
    private final String USER_PREFERENCE_KEY = "user_preference_key";
    private SharedPreferences mUserPreferences;
    private SharedPreferences.Editor userEditor;

    /**
     * Uses the application-wide context, so the instance stays valid after any activity that first
     * asked for it is gone.
     */
    private LoginSharedPreferences() {
        mUserPreferences = MeiduoApp.getContext().getSharedPreferences(USER_PREFERENCE_KEY, Context
                .MODE_PRIVATE);
        userEditor = mUserPreferences.edit();
    }

    /**
     * Created on first use and then shared; every caller gets the same preferences and editor
     * objects.
     */
    public static LoginSharedPreferences getInstance() {
        if (manager == null) {
            manager = new LoginSharedPreferences();
        }
        return manager;
    }


    /**
     * 设置登录状态
     */
    public void setLoginStatus(boolean isLogin) {
        userEditor.putBoolean(LOGIN_STATUS_KEY, isLogin);
        // commit writes synchronously, so a getLoginStatus call right after this sees the new
        // value.
        userEditor.commit();
    }

    /**
     * 获取登录状态
     */
    public boolean getLoginStatus() {
        // Returns false when the flag has never been written.
        return mUserPreferences.getBoolean(LOGIN_STATUS_KEY, false);
    }
}
