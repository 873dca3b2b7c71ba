package com.drabera;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.BaseBean;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.utils.AppUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** For the community tests: a logged-in user, as LoginActivity leaves one, and waiting for answers. */
public final class CommunitySession {

    private CommunitySession() {
    }

    /**
     * Starts the stand-in server on the server_url setting's port, waiting while another test run
     * on this machine holds the port (up to 5 minutes).
     */
    public static Server startServer() {
        for (int i = 0; ; i++) {
            try {
                return Server.start(8090);
            } catch (RuntimeException e) {
                if (i >= 600) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException stop) {
                    throw new IllegalStateException(stop);
                }
            }
        }
    }

    /** Logs the seeded customer with the mobile in through the server's login and stores them as LoginActivity does. */
    public static ShopUserBean.UserBean login(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", mobile);
        map.put("loginPwd", AppUtils.getMd5Encode("123456"));
        BaseBean<ShopUserBean> bean = RetrofitManager.sApiService().login(map).blockingFirst();
        ShopUserBean.UserBean user = bean.getData().getUser();
        SPUtils.getInstance().put("user", new Gson().toJson(user));
        SPUtils.getInstance().put("token", user.getToken());
        SPUtils.getInstance().put("userId", user.getId() + "");
        SPUtils.getInstance().put("username", user.getUsername());
        SPUtils.getInstance().put("people", user.getUserId() + "");
        LoginSharedPreferences.getInstance().setLoginStatus(true);
        return user;
    }

    /** Runs the main looper until the condition holds (answers come from io threads), at most 4 s. */
    public static void await(BooleanSupplier done) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets pending answers arrive for a while (for requests whose result shows nowhere else). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
