/*
 * Stand-in for Umeng U-Share 6.x/7.x (not served): the platform keys the application registers at
 * start-up. Kept only; no platform is reachable on this machine (see ShareAction, UMShareAPI).
 */
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
