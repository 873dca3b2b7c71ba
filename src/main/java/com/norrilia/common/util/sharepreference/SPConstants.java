/*
 * Preference key names for the stored user name, password and login flag.
 */
package com.norrilia.common.util.sharepreference;

public class SPConstants {
    /**
     * 用户信息
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String IS_LOGIN = "is_login";
}
