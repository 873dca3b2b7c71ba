package com.drabera.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.ui.account.LoginActivity;
import com.lanravik.norrilia.R;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers of the tests that start from the tabs: a clean start (a fresh install: nobody logged
 * in, no city), a login through LoginActivity's password tab, and waiting for the stand-in
 * server's answers to reach the main looper.
 */
public final class Session {

    private Session() {
    }

    /**
     * The app's stores as on a fresh install: guide not seen, nobody logged in, no city (the
     * tests share one process, and the app keeps its stores in static fields).
     */
    public static void reset() {
        SPUtils sp = SPUtils.getInstance();
        for (String key : new String[]{"token", "userId", "user", "username", "userPhoto", "mobile", "people",
                "cityName", "cityId", "districtName", "districtId", "longitude", "latitude"}) {
            sp.put(key, "");
        }
        sp.put("isSplash", false);
        sp.put("isNewUserActivity", false);
        LoginSharedPreferences.getInstance().setLoginStatus(false);
    }

    /** Runs the main looper until the condition holds (about 4 s at most). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        boolean holds = done.call();
        for (int i = 0; i < 200 && !holds; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            holds = done.call();
        }
        assertTrue(holds);
    }

    /** Logs in with a seeded mobile and its password 123456 on LoginActivity's password tab. */
    public static void logIn(String mobile) throws Exception {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile);
    }

    public static void logIn(final LoginActivity login, String mobile) throws Exception {
        login.findViewById(R.id.rl_account).performClick();
        // ButterKnife takes one click per frame: the next one counts once the looper ran
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_phone_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(login::isFinishing);
    }

    /** The next screen the app started, past the system's permission prompts (null when none). */
    public static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The new-user envelope dialog that MainActivity opens at start while the campaign runs. */
    public static DialogFragment envelopeDialog(final MainActivity main) throws Exception {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
    }
}
