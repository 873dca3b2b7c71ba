/*
 * Reads the signed-in user's stored values from the default SPUtils preference store, always
 * returning a non-null string. Missing token and user id fall back to the sentinel "-1", which the
 * two login checks test for; every other missing key falls back to "". The customer id, organ id
 * and approval flag are not stored as separate keys. They are parsed on each call from the JSON
 * under "user" into ShopUserBean.UserBean.
 */
package com.drabera.SharedPreferences;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.ui.account.LoginActivity;

public class AppGetSp {

    /**
     * Both values must be present, so a stored token with no user id still counts as logged out.
     * The context argument is not read.
     */
    public static boolean isLogin(Context context) {
        // getToken()/getUserId() return "-1" when nothing is stored
        return !TextUtils.equals(getToken(), "-1") && !TextUtils.equals(getUserId(), "-1");
    }

    /**
     * Same test as isLogin, but on failure it also opens LoginActivity from the given context, so
     * callers can write if (!isLoginToLogin(ctx)) return; and let the login screen take over.
     */
    public static boolean isLoginToLogin(Context context){
        if (TextUtils.equals(getUserId(), "-1") || TextUtils.equals(getToken(), "-1")) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * An empty or missing entry becomes "-1". A literal "-1" saved under "token" is therefore
     * indistinguishable from no login.
     */
    public static String getToken() {
        String token = SPUtils.getInstance().getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "-1";
        }
        return token;
    }

    /**
     * Unlike token and user id, a missing mobile yields "" rather than "-1", so it cannot be used
     * for the login test.
     */
    public static String getMobile() {
        String mobile = SPUtils.getInstance().getString("mobile");
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        return mobile;
    }

    public static String getUserId() {
        String userId = SPUtils.getInstance().getString("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = "-1";
        }
        return userId;
    }

    public static String getUsername() {
        String username = SPUtils.getInstance().getString("username");
        if (TextUtils.isEmpty(username)) {
            username = "";
        }
        return username;
    }

    public static String getUserPhoto() {
        String userPhoto = SPUtils.getInstance().getString("userPhoto");
        if (TextUtils.isEmpty(userPhoto)) {
            userPhoto = "";
        }
        return userPhoto;
    }

    public static String getUserSex() {
        String usersex = SPUtils.getInstance().getString("sex");
        if (TextUtils.isEmpty(usersex)) {
            usersex = "";
        }
        return usersex;
    }


    /**
     * Deserialises the whole "user" JSON with a fresh Gson on every call and returns its user id
     * as text. An empty or missing entry gives "" without parsing.
     */
    public static String getUserCustId() {
        String userid = SPUtils.getInstance().getString("user");
        if (TextUtils.isEmpty(userid)) {
            userid = "";
        } else {
            Gson gson = new Gson();
            ShopUserBean.UserBean userbean = gson.fromJson(userid, ShopUserBean.UserBean.class);
            userid = String.valueOf(userbean.getUserId());
        }
        return userid;
    }

    public static String getpeopleId() {
        String peopleId = SPUtils.getInstance().getString("people");
        if (TextUtils.isEmpty(peopleId)) {
            peopleId = "";
        }
        return peopleId;
    }

    public static String getisBind() {
        String userisBind = SPUtils.getInstance().getString("isBind");
        if (TextUtils.isEmpty(userisBind)) {
            userisBind = "";
        }
        return userisBind;
    }


    /**
     * Same parse of the "user" JSON as getUserCustId, but returns the organ id.
     */
    public static String getOrganId() {
        String userid = SPUtils.getInstance().getString("user");
        if (TextUtils.isEmpty(userid)) {
            userid = "";
        } else {
            Gson gson = new Gson();
            ShopUserBean.UserBean userbean = gson.fromJson(userid, ShopUserBean.UserBean.class);
            userid = String.valueOf(userbean.getOrganId());
        }
        return userid;
    }

    /**
     * Same parse again, returning the approval flag converted with String.valueOf.
     */
    public static String getApproveAuth() {
        String userid = SPUtils.getInstance().getString("user");
        if (TextUtils.isEmpty(userid)) {
            userid = "";
        } else {
            Gson gson = new Gson();
            ShopUserBean.UserBean userbean = gson.fromJson(userid, ShopUserBean.UserBean.class);
            userid = String.valueOf(userbean.getApproveAuth());
        }
        return userid;
    }

    public static String getCityName(){
        String cityName = SPUtils.getInstance().getString("cityName");
        if (TextUtils.isEmpty(cityName)) {
            cityName = "";
        }
        return cityName;
    }


    public static String getCityId(){
        String cityId = SPUtils.getInstance().getString("cityId");
        if (TextUtils.isEmpty(cityId)) {
            cityId = "";
        }
        return cityId;
    }
}
