/*
 * Checks when MainActivity shows the login reward dialog, found by the tag loginSuccessDialog in
 * the platform fragment manager, and what the server credits for it. Each test starts logged out
 * from Session.reset, closes the new-user envelope dialog that appears at start, and logs a seeded
 * customer in through LoginActivity's password tab. It then moves to or away from the Me tab,
 * radio4. Results are awaited by sleeping and idling the main looper while the server's answers
 * come in.
 */
package com.drabera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drabera.ui.account.LoginActivity;
import com.lanravik.norrilia.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.Server;
import server.TestServer;

/**
 * Logging in while on the Me tab brings the campaign's login reward (LoginSuccessDialog); a
 * reward already taken ("0.00") shows nothing, and a login on another tab brings it only when the
 * Me tab is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRewardTest {

    /**
     * One server for the whole class; the account the first test credits stays changed for the
     * rest of the run.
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

    /**
     * The start-up envelope dialog is closed and the looper idled, so the dialog is gone before
     * the tabs are used.
     */
    private static MainActivity tabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.envelopeDialog(main).getDialog().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static DialogFragment reward(MainActivity main) {
        return (DialogFragment) main.getFragmentManager().findFragmentByTag("loginSuccessDialog");
    }

    /** Lets the reward request of a tab switch or login come back. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of a 20 ms sleep plus a looper idle give the server about one second, with
        // no early stop; it is used where the test expects nothing to appear.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void loginOnTheMeTabShowsTheRewardOnce() throws Exception {
        final MainActivity main = tabs();
        main.findViewById(R.id.radio4).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the user name while logged out starts LoginActivity, which Session.logIn then
        // fills in with the seeded mobile.
        main.findViewById(R.id.user_name).performClick();
        Intent login = Session.nextScreen(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Session.logIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "13800000005");

        Session.waitFor(() -> reward(main) != null);
        TextView amount = reward(main).getDialog().findViewById(R.id.tv_login_success_amount);
        // The dialog shows the amount followed by the currency sign, and the server has added the
        // same 1.88 to customer 1005's account, which must now read 51.88.
        assertEquals("1.88元", amount.getText().toString());
        assertEquals("51.88", server.state().find("customers", 1005).get("account").getAsString());
        reward(main).getDialog().findViewById(R.id.iv_login_success_close).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the dialog removes its fragment, so the tag lookup returns null.
        assertNull(reward(main));

        // back on the Me tab later the reward is taken: the server answers 0.00 and nothing shows
        main.findViewById(R.id.radio1).performClick();
        // Switching away and back is what sends a new reward request; no condition is awaited
        // here, so settle runs its full second before the check.
        main.findViewById(R.id.radio4).performClick();
        settle();
        assertNull(reward(main));
    }

    @Test
    public void loginOnAnotherTabBringsTheRewardWithTheMeTab() throws Exception {
        MainActivity main = tabs();
        // Logged in while the home tab is shown: after a full settle no dialog exists, because the
        // reward is only asked for with the Me tab.
        Session.logIn("13800000006");
        settle();
        assertNull(reward(main));

        main.findViewById(R.id.radio4).performClick();
        Session.waitFor(() -> reward(main) != null);
        assertNotNull(reward(main).getDialog());
    }

    /** A reward that comes while the app is in the background shows when the user comes back. */
    @Test
    public void aRewardThatComesWhileAwayShowsOnReturn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Session.envelopeDialog(main).getDialog().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        Session.logIn("13800000008");
        main.findViewById(R.id.radio4).performClick();
        // Pausing, saving state and stopping puts the activity in the background, and settle lets
        // the reward answer arrive while it is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        settle();
        // After start and resume the dialog must actually be showing, not just added, so the wait
        // checks isShowing too.
        controller.start().resume();
        Session.waitFor(() -> reward(main) != null && reward(main).getDialog().isShowing());
    }
}
