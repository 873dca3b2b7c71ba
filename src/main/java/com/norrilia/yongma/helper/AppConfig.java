/*
 * Holds the server base address used for API calls and H5 pages, and the WeChat pay notify address
 * built from it. init replaces the built-in release values with the string resource server_url and
 * rebuilds the notify address from it, so the getters return resource-based values only after init
 * has run. All three getters read the release fields, and isDebug is fixed, so only the release
 * fields and isDebug shape what callers see.
 */
package com.norrilia.yongma.helper;

import android.content.Context;

import com.norrilia.yongma.R;

/**
 * App配置文件，便于修改调整测试环境，发布环境
 * 注意 getHttpUrl，getWXNotifyUrl
 */
public class AppConfig {
    private static final int DEV = 1; //本地
    private static final int TEST = 2; //发布后测试
    private static final int PRE_RELEASE = 3; //预发布
    private static final int RELEASE = 4;//正式

    private static final String localUrl = "http://192.168.1.153:8020/";
    private static final String testUrl = "https://test-api.lending.example/";
    private static final String releaseTestUrl = "https://test-api.lending.example/";
    // The app's one server setting (string server_url); set by init from YongMaManager.init.
    private static String releaseUrl = "https://api.lending.example/";

    private static final String localWXNotifyUrl = "https://dev-pay.lending.example:53443/app/pay/wxPayNotifyUrl";
    private static final String testWXNotifyUrl = "https://test-api.lending.example/app/pay/wxPayNotifyUrl";
    private static final String releaseTestWXNotifyUrl = "https://test-api.lending.example/app/pay/wxPayNotifyUrl";
    private static String releaseWXNotifyUrl = "https://api.lending.example/app/pay/wxPayNotifyUrl";

    /**
     * Points the release addresses at the server named by the string resource server_url.
     */
    public static void init(Context context) {
        releaseUrl = context.getString(R.string.server_url);
        releaseWXNotifyUrl = releaseUrl + "app/pay/wxPayNotifyUrl";
    }


    /**
     * Always false, so the default config built from it turns on neither debug logging nor the
     * interceptor branch.
     */
    public static boolean isDebug() {
        return false;
    }

    public static String getHttpUrl(){
        return releaseUrl;
    }

    /**
     * Returns the same base as getHttpUrl, so H5 pages and API calls always share one server.
     */
    public static String getH5Host(){
        return releaseUrl;
    }

    public static String getWXNotifyUrl(){
        return releaseWXNotifyUrl;
    }

}
