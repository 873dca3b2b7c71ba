package com.drabera.fragment;

import server.TestServer;
import com.drabera.HomeRun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.ui.account.LoginActivity;
import com.drabera.utils.JsToAndroid;
import com.lanravik.norrilia.R;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/** Steps the shop jobs' tests share: log in through the login screen, open the shop tab, wait for answers. */
public final class ShopFlow {

    private ShopFlow() {
    }

    /**
     * Starts the stand-in server on the port of the app's server_url setting, waiting while
     * another test run on this machine still holds it.
     */
    public static Server startServer() {
        return TestServer.start();
    }

    /**
     * Forgets the user and the settings a test left behind: the app's preference helpers keep their
     * stores in static fields, which outlive one test's application.
     */
    public static void forget() {
        for (String key : new String[]{"user", "token", "userId", "userPhoto", "sex", "username", "mobile", "people", "isBind"}) {
            SPUtils.getInstance().put(key, "");
        }
        SPUtils.getInstance().put("isSplash", false);
        LoginSharedPreferences.getInstance().setLoginStatus(false);
    }

    /** Runs posted work until the condition holds (answers come on io threads), at most about 15 s. */
    public static void waitFor(Callable<Boolean> done) {
        try {
            for (int i = 0; i < 750 && !done.call(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue("timed out (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")", done.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending requests finish and their answers land. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps the view; posted work runs first, since ButterKnife takes one tap at a time until then. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logs in with the password on the login screen, as a user does. */
    public static void logIn(String mobile) {
        HomeRun.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.rl_account));
        ((EditText) login.findViewById(R.id.et_phone_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        waitFor(() -> !SPUtils.getInstance().getString("token").isEmpty());
    }

    /** Opens the app on its tabs and switches to the shop tab; returns the tab once its channels are in. */
    public static TabBeautyShopFragment openShopTab() {
        SPUtils.getInstance().put("isSplash", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.radio3));
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabBeautyShopFragment) {
                shown = f;
            }
        }
        final TabBeautyShopFragment tab = (TabBeautyShopFragment) shown;
        waitFor(() -> ((ViewPager) tab.getView().findViewById(R.id.vp_head_line)).getAdapter() != null);
        return tab;
    }

    /** The shop tab's page at the position (0 nearby, 1 reputation, 2 on the channels), once shown. */
    public static <T extends Fragment> T page(TabBeautyShopFragment tab, int position, Class<T> type) {
        ((ViewPager) byId(tab, R.id.vp_head_line)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        T page = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && type.isInstance(f)) {
                page = type.cast(f);
            }
        }
        return page;
    }

    /** The next screen the app started (permission requests passed over), or null. */
    public static Intent nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The screen the app starts next (waiting for it while answers come in), built and set up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        final Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = nextScreen(from)) != null);
        assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The JsToAndroid bridge an H5 screen gives its page, as the page's script reaches it. */
    public static JsToAndroid bridge(Activity page) {
        WebView web = webView((ViewGroup) page.findViewById(R.id.ll_Scheduling));
        assertTrue("no page", web != null);
        return (JsToAndroid) shadowOf(web).getJavascriptInterface("android");
    }

    private static WebView webView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            WebView found = child instanceof WebView ? (WebView) child
                    : child instanceof ViewGroup ? webView((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row at the position of a list, as a finger does. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps a view of the row at the position of a list. */
    public static void tapInRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    public static View byId(Fragment f, int id) {
        return f.getView().findViewById(id);
    }
}
