/*
 * Holds preference keys for cached avatars and the followed organisation id, the Chinese labels
 * used for follow, unfollow, history and cancel actions, login setting keys, and the host for the
 * follow-related endpoints. USERNAME and PASSWORD have the same values as the SPConstants keys.
 */
package com.norrilia.customerservicec.config;

public class Constants {

    /**
     * 业务端服务头像的sp缓存
     */
    public static final String BUSI_AVATAR = "busi_avatar";

    /**
     * 关注id的sp缓存
     */
    public static final String ORG_ID = "org_id";

    /**
     * 用户头像的sp缓存
     */
    public static final String CLIENT_AVATAR = "client_avatar";

    /**
     * 关注显示String
     */
    public static final String ATTENTION = "关注";

    /**
     * 取消关注显示String
     */
    public static final String CANCEL_ATTENTION = "取消关注";

    /**
     * 查看历史消息显示String
     */
    public static final String VIEW_HISTORY_NEWS = "查看历史消息";

    /**
     * 取消
     */
    public static final String CANCEL = "取消";

    /**
     * 配置（用户名，登录状态，密码）
     */
    public static final String USERNAME = "username";
    /**
     * This key differs from SPConstants.IS_LOGIN ("is_login"), so the two name separate entries.
     */
    public static final String ISLOGIN = "islogin";
    public static final String PASSWORD = "password";

    /**
     *  关注相关接口host
     */
    public static final String ATTENTION_BASE_URL = "http://api.mall.example/";
}
