package com.drabera;

import server.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.BaseBean;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.utils.JsToAndroid;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers for the home tab's jobs: waiting for answers, a logged-in customer, the home tab. */
public class HomeRun {

    /**
     * A stand-in server on the port of the app's server_url setting, once the port is free:
     * other test runs on this machine may hold it for a while.
     */
    public static server.Server server() {
        return TestServer.start();
    }

    /**
     * Forgets the stores kept in static fields (SPUtils, LoginSharedPreferences), which would
     * otherwise carry an earlier test's login and settings into this test's application.
     */
    public static void fresh() {
        try {
            for (Object[] holder : new Object[][]{{SPUtils.class, "sInstance"}, {LoginSharedPreferences.class, "manager"}}) {
                java.lang.reflect.Field f = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
                f.setAccessible(true);
                f.set(null, null);
            }
            // ButterKnife ignores clicks until a runnable it posts after each click has run; one
            // left unrun by an earlier test would keep every @OnClick view deaf.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come on io threads). */
    public static void settle(BooleanSupplier done) {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 750 && !held; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
            held = done.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    /** Logs the seeded customer in through the app's own login call and keeps them as LoginActivity does. */
    public static ShopUserBean.UserBean login(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", mobile);
        map.put("platform", "shop");
        map.put("terminalType", "app");
        map.put("loginPwd", AppUtils.getMd5Encode("123456"));
        map.put("secret", NetWorkUtils.getSecret(map));
        BaseBean<ShopUserBean> bean = RetrofitManager.sApiService().login(map).blockingFirst();
        assertEquals(1, bean.getCode());
        ShopUserBean.UserBean user = bean.getData().getUser();
        SPUtils.getInstance().put("user", new Gson().toJson(user));
        SPUtils.getInstance().put("token", user.getToken());
        SPUtils.getInstance().put("userId", user.getId() + "");
        SPUtils.getInstance().put("mobile", user.getMobile());
        SPUtils.getInstance().put("people", user.getUserId() + "");
        LoginSharedPreferences.getInstance().setLoginStatus(true);
        return user;
    }

    /** The tabs after the start, on the home tab. */
    public static MainActivity main() {
        SPUtils.getInstance().put("isSplash", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The home tab's page pager, once its channels have come. */
    public static ViewPager pager(MainActivity main) {
        View pager = main.findViewById(R.id.vp_head_line);
        settle(() -> ((ViewPager) pager).getAdapter() != null);
        return (ViewPager) pager;
    }

    /** The RecyclerView of the "推荐" page once its first rows are shown. */
    public static RecyclerView recommendList(MainActivity main) {
        Fragment recommend = ((android.support.v4.app.FragmentStatePagerAdapter) pager(main).getAdapter()).getItem(0);
        settle(() -> recommend.getView() != null);
        RecyclerView list = recommend.getView().findViewById(R.id.rv_recommend);
        settle(() -> list.getAdapter().getItemCount() > 2);
        return list;
    }

    /** Lays the list out tall enough to bind every row (as scrolling to its end would). */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** Clicks the adapter row itself (laid out first). */
    public static void clickRow(RecyclerView list, int adapterPosition) {
        layout(list);
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view with the id in the adapter row (laid out first). */
    public static void clickInRow(RecyclerView list, int adapterPosition, int id) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        holder.itemView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The rows of a list shown by a BaseQuickAdapter. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Waits until the list shows at least n rows, and gives them. */
    public static <T> List<T> rows(RecyclerView list, int n) {
        try {
            settle(() -> list.getAdapter() != null && rows(list).size() >= n);
        } catch (AssertionError e) {
            throw new AssertionError("waited for " + n + " rows, have " + rows(list).size() + " of " + list.getAdapter());
        }
        return rows(list);
    }

    /** Clicks a view of the home tab's "推荐" header (the row above the feed). */
    public static void clickInHeader(MainActivity main, int id) {
        RecyclerView list = recommendList(main);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The Me tab of the tabs, once it shows the customer's points (as given). */
    public static Fragment meTab(MainActivity main, String points) {
        pager(main);
        main.findViewById(R.id.radio4).performClick();
        ShadowLooper.idleMainLooper();
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.drabera.fragment.UserInfoFragmentNew) {
                me = f;
            }
        }
        android.widget.TextView shown = me.getView().findViewById(R.id.tv_bean_sprouts_numbers);
        settle(() -> shown.getText().toString().equals(points));
        return me;
    }

    /** Waits for the screen to start another, and gives that one built and shown. */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> screen) {
        Intent[] got = new Intent[1];
        settle(() -> (got[0] = started(from)) != null);
        return build(got[0], screen);
    }

    /**
     * The next screen the activity started, passing over the permission requests (Robolectric
     * keeps them as started intents without a component), or null.
     */
    public static Intent started(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The screen the activity started last, checked to be of the class, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return build(started(from), screen);
    }

    private static <T extends Activity> T build(Intent intent, Class<T> screen) {
        assertTrue("nothing started, expected " + screen.getSimpleName(), intent != null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return started;
    }

    /** The first view of the type under the view (itself included). */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first WebView under the view. */
    public static WebView webView(View view) {
        return find(view, WebView.class);
    }

    /** The page's address as the screen loaded it. */
    public static String pageUrl(Activity screen) {
        return Shadows.shadowOf(webView(screen.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** The JsToAndroid object the screen gave its page under the name "android". */
    public static JsToAndroid bridge(Activity screen) {
        return (JsToAndroid) Shadows.shadowOf(webView(screen.getWindow().getDecorView())).getJavascriptInterface("android");
    }
}
