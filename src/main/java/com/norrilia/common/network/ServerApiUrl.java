/*
 * Maps the debug flag to one of two fixed base URLs, both ending in a slash as Retrofit base URLs
 * require.
 */
package com.norrilia.common.network;

/**
 * demo
 */

public class ServerApiUrl {
    private static final String DEBUG_URL = "https://www.easy-mock.com/";
    private static final String RELEASE_URL = "http://location:8080/";

    /**
     * 根据当前的环境切换服务器地址
     */
    public static String getServerApiUrl(boolean debug) {
        if(debug) {
            return DEBUG_URL;
        } else {
            return RELEASE_URL;
        }
    }
}
