/*
 * Supplies the customer-service module's server base URL, its debug flag and its chat app key to
 * PDImManagerClient. getHttpUrl builds the URL from the host app's server_url string resource, and
 * getHxAppKey returns the release-test key.
 */
package com.norrilia.customerservicec.helper;

import android.content.Context;

import com.norrilia.customerservicec.R;

public class AppConfig {

    private final static int DEV = 1;
    private final static int TEST = 2;
    private final static int PRE_RELEASE = 3;
    private final static int RELEASE = 4;

    private static String releaseUrl = "http://api.example/service/";
    private static String releaseHXKey = "YOUR_HX_APP_KEY";


    private static String releaseTestUrl = "http://203.0.113.10/service/";
    private static String releaseTestHXKey = "YOUR_HX_APP_KEY";


    private static String testUrl = "http://203.0.113.10/service/";
    private static String testHXKey = "YOUR_HX_APP_KEY";

    /*
     * 本地 url 测试
     */
    private static String localUrl = "http://192.168.1.12:8081/service/";
    private static String localHXKey = "YOUR_HX_APP_KEY_DEV";

    /**
     * Always returns false, so PDImManagerClient's default config takes the non-debug path: no
     * body logging and no crash-report setup.
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * The module's server sits under "service/" of the app's server_url setting.
     */
    public static String getHttpUrl(Context context) {
        return context.getString(R.string.server_url) + "service/";
    }

    /**
     * Returns releaseTestHXKey; initChatOptions in PDImManagerClient passes this to the chat SDK
     * options.
     */
    public static String getHxAppKey() {
        return releaseTestHXKey;
    }
}
