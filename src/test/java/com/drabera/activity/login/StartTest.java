/*
 * Robolectric tests of app start-up: SplashActivity finishes after a half-second delay and starts
 * either the guide or MainActivity, depending on the SPUtils flag isSplash. Reaching the guide's
 * last page and tapping its button sets that flag and opens the tabs. Before each test a server is
 * started on the port of the app's server_url setting and Session.reset clears the session; the
 * server is stopped after each test. afterSplash runs the splash and returns the intent it
 * started, which later tests use to build MainActivity.
 */
package com.drabera.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.activity.MainActivity;
import com.drabera.activity.Session;
import com.drabera.fragment.HeadLineFragment;
import com.lanravik.norrilia.R;

import java.util.concurrent.TimeUnit;

import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/**
 * The start, from SplashActivity through the guide on a first launch, or straight to the tabs
 * after it; Back twice on the tabs leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * An instance field, since a new server is started and stopped around every test.
     */
    private Server server;

    /** The stand-in server listens where the app's one address setting points. */
    @Before
    public void startServer() {
        // Only the port of the configured URL is used, so the app's requests reach this server.
        server = Server.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Before
    public void freshInstall() {
        // After the reset, isSplash is unset, which is what makes a launch count as the first.
        Session.reset();
    }

    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by 500 ms runs the splash's delayed hand-off, after which it
        // must be finishing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageLeadsToTheTabs() {
        Intent guide = afterSplash();
        assertEquals(BootPageActivity.class.getName(), guide.getComponent().getClassName());

        BootPageActivity boot = Robolectric.buildActivity(BootPageActivity.class, guide).setup().get();
        ViewPager pager = boot.findViewById(R.id.vp_image);
        // Moving to index 2, the third page, without animation makes the last page's button show.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        View last = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_to_login);
        assertEquals(View.VISIBLE, last.getVisibility());
        last.performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(boot).getNextStartedActivity().getComponent().getClassName());
        // The flag written by the button is what lets later launches skip the guide.
        assertTrue(SPUtils.getInstance().getBoolean("isSplash"));
    }

    @Test
    public void laterLaunchOpensTheTabsOnTheHomeFeed() {
        // Setting isSplash beforehand makes this launch act as a later one, so the splash goes to
        // MainActivity.
        SPUtils.getInstance().put("isSplash", true);
        Intent main = afterSplash();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        ShadowLooper.idleMainLooper();
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(shown instanceof HeadLineFragment);
        // The home feed fragment must both sit in the frame and be visible, not just be added.
        assertTrue(shown.isVisible());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        SPUtils.getInstance().put("isSplash", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, afterSplash()).setup().get();
        // the new-user envelope of the running campaign comes first: the user closes it
        Session.envelopeDialog(main).getDialog().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();

        // The first Back only shows the exit warning toast and keeps the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出胚豆APP", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // a second Back after more than 2 s only warns again (the app reads the wall clock)
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This Back comes within 2 s of the one before it, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
