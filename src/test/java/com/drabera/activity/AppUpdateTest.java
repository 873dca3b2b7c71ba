package com.drabera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.drabera.ui.me.setting.SettingActivity;
import com.lanravik.norrilia.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.TestServer;

/**
 * Me tab, settings, "检查更新": the upgrade check goes to Bugly, which this machine cannot
 * reach (its stand-in finds no upgrade and says so), so nothing is offered and settings stay open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * Shared by both tests, so any change to its state must be undone before a test ends.
     */
    private static Server server;

    @BeforeClass
    public static void startServer() throws InterruptedException {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedOut() {
        Session.reset();
    }

    @Test
    public void checkingForAnUpdateFindsNoneAndStaysInSettings() throws Exception {
        Session.logIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Closes the envelope dialog MainActivity shows at start before the tabs are tapped.
        Session.envelopeDialog(main).getDialog().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.radio4).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ic_setting).performClick();
        Intent settingsIntent = Session.nextScreen(main);
        assertEquals(SettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.versionName)).getText().toString());
        // Counts the dialogs shown so far, so the later check proves the update check opened none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        settings.findViewById(R.id.check_version).performClick();
        ShadowLooper.idleMainLooper();
        // Null means the update check started no screen.
        assertNull(Session.nextScreen(settings));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(settings.isFinishing());
    }

    /** At the start a newer release of the app is offered; declining it goes on to the envelope. */
    @Test
    public void aNewerReleaseIsOfferedAtTheStart() throws Exception {
        // Raising versionCode to 2 makes the first listed release count as newer, so the start-up
        // check offers it in the fragment tagged update.
        server.state().list("appVersions").get(0).addProperty("versionCode", 2);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Session.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
            DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
            offer.getDialog().findViewById(R.id.tv_update_cancel).performClick();
            assertNotNull(Session.envelopeDialog(main));
        } finally {
            // Restores versionCode 1 even when the test fails, so the other test still finds no
            // newer release.
            server.state().list("appVersions").get(0).addProperty("versionCode", 1);
        }
    }
}
