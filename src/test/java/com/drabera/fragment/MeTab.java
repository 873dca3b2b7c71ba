package com.drabera.fragment;

import server.TestServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.BaseBean;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.utils.AppUtils;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;

import java.net.BindException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Test helper for the Me tab's jobs: logs a seeded customer in, opens the tab, waits for answers. */
final class MeTab {

    private MeTab() {
    }

    /**
     * A fresh stand-in server on the port of the server_url setting; while another run on this
     * machine holds the port, waits for it (up to five minutes).
     */
    static Server server() {
        return TestServer.start();
    }

    /** Logs the customer in through the server's login and keeps the answer where LoginActivity keeps it. */
    static ShopUserBean.UserBean login(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", mobile);
        map.put("loginPwd", AppUtils.getMd5Encode("123456"));
        BaseBean<ShopUserBean> bean = RetrofitManager.sApiService().login(map).blockingFirst();
        assertEquals(1, bean.getCode());
        Gson gson = new Gson();
        ShopUserBean.UserBean user = gson.fromJson(gson.toJson(bean.getData().getUser()), ShopUserBean.UserBean.class);
        SPUtils.getInstance().put("user", gson.toJson(user));
        SPUtils.getInstance().put("token", user.getToken());
        SPUtils.getInstance().put("userId", user.getId() + "");
        SPUtils.getInstance().put("userPhoto", user.getIcon());
        SPUtils.getInstance().put("sex", user.getSex());
        SPUtils.getInstance().put("username", user.getUsername());
        SPUtils.getInstance().put("mobile", user.getMobile());
        SPUtils.getInstance().put("people", user.getUserId() + "");
        SPUtils.getInstance().put("isBind", String.valueOf(user.getIsBind()));
        LoginSharedPreferences.getInstance().setLoginStatus(true);
        return user;
    }

    /** Opens the app on the Me tab (radio4) and answers its fragment once its requests are in. */
    static UserInfoFragmentNew open() {
        SPUtils.getInstance().put("isSplash", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.radio4));
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragmentNew) {
                shown = f;
            }
        }
        settle();
        return (UserInfoFragmentNew) shown;
    }

    /** Runs posted work until the condition holds (or about two seconds pass). */
    static void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Lets the requests in flight come back and the posted work run (tests end with it, so that
     * ButterKnife takes clicks again in the next test).
     */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The last screen the activity started (permission requests aside), or null. */
    static Intent started(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The screen the activity started, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Clicks the row at the position of a list, laid out first. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Clicks the view as a user would, after the posted work of an earlier click has run
     * (ButterKnife's click listeners take one click per pass of the main looper).
     */
    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** The number of data rows of a list (a BaseQuickAdapter's data, without its footer). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
