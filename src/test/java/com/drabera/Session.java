package com.drabera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.ui.account.LoginActivity;
import com.lanravik.norrilia.R;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/** Test helpers for the account jobs: a fresh app store, waiting for answers, logging in through LoginActivity. */
public final class Session {

    private Session() {
    }

    /**
     * Starts the stand-in server with a fresh state where the app's address setting points, waiting while
     * another test run on this machine holds the port.
     */
    public static Server startServer() throws InterruptedException {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        for (int i = 0; ; i++) {
            try {
                return Server.start(port);
            } catch (RuntimeException busy) {
                if (i == 600) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Forgets the preference stores that the app keeps in static singletons, so each test starts logged out. */
    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{SPUtils.class, LoginSharedPreferences.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper until the condition holds (server answers come from io threads); false on time-out. */
    public static boolean await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the activity started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in with mobile and password on LoginActivity's account tab, as a user does. */
    public static void logIn(String mobile, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.rl_account);
        type(login, R.id.et_phone_account, mobile);
        type(login, R.id.edt_pwd, password);
        click(login, R.id.btn_login);
        assertTrue(await(login::isFinishing));
    }
}
