/*
 * Follows the new-user red envelope campaign from the dialog MainActivity opens at start through
 * NewUserRedEnvelopeActivity, InviteFriendsRedEnvelopeActivity, NewUserRuleActivity and
 * MyInvitationActivity. Robolectric does not launch started activities, so each screen is built by
 * hand from the intent the previous one started. Those intents are read with Session.nextScreen or
 * the shadow's started-for-result queue. The server's state is read and written directly through
 * server.state(), both to seed customerPackets rows before MainActivity starts and to compare the
 * screens with what the server stored. Timed steps of the envelope screen run by idling the main
 * looper for a set span.
 */
package com.drabera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.activity.headline.MyInvitationActivity;
import com.drabera.activity.newuser.InviteFriendsRedEnvelopeActivity;
import com.drabera.activity.newuser.NewUserRedEnvelopeActivity;
import com.drabera.activity.newuser.NewUserRuleActivity;
import com.drabera.ui.account.LoginActivity;
import com.google.gson.JsonObject;
import com.lanravik.norrilia.R;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import server.Server;
import server.TestServer;

/**
 * The new-user red envelope. At start MainActivity offers it; a logged-in new user opens one
 * of three envelopes, sees the other two, then the invite page with the friends who helped and
 * the rules; a logged-out user is sent to log in; a finished envelope leads to the invitation page;
 * the home tab's icon leads a user who joined back to the invite page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserRedEnvelopeTest {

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
     * Reads the text of the TextView with this id on the given activity, as a string for equality
     * checks.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserOpensAnEnvelopeAndInvitesFriends() throws Exception {
        // Logging in before MainActivity starts means the envelope dialog opens for a logged-in
        // customer, customer 1003 by the later lookup.
        Session.logIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog offer = Session.envelopeDialog(main).getDialog();
        // Before anything is opened, the dialog offers the whole 8.88 and shows the receive
        // button's claim label.
        assertEquals("8.88", ((TextView) offer.findViewById(R.id.singlePacketAmount)).getText().toString());
        assertEquals("立即领取", ((TextView) offer.findViewById(R.id.receive_btn)).getText().toString());
        offer.findViewById(R.id.receive_btn).performClick();
        ShadowLooper.idleMainLooper();

        // The envelope screen is started for a result, so its result can later go back to
        // MainActivity against this same intent.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NewUserRedEnvelopeActivity.class.getName(), started.intent.getComponent().getClassName());
        final NewUserRedEnvelopeActivity envelopes =
                Robolectric.buildActivity(NewUserRedEnvelopeActivity.class, started.intent).setup().get();
        // Opening the second of three envelopes makes the server create this customer's packet,
        // whose amount that envelope must then show.
        envelopes.findViewById(R.id.packetActivityId2).performClick();
        Session.waitFor(() -> envelopes.findViewById(R.id.received_layout2).getVisibility() == View.VISIBLE);
        // The packet row is looked up by custId given as a string; its id and amount are reused
        // further down.
        JsonObject packet = server.state().findBy("customerPackets", "custId", "1003");
        assertEquals(packet.get("amount").getAsString(), text(envelopes, R.id.receivedDrawAmount2));

        // 2 s later the other two open, and the three make up the whole envelope
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, envelopes.findViewById(R.id.received_layout1).getVisibility());
        // The three shown amounts are parsed and summed; the 0.001 tolerance absorbs double
        // rounding, as with 2.96 + 3.00 + 2.92 reaching 8.88 only approximately.
        double sum = Double.parseDouble(text(envelopes, R.id.receivedDrawAmount1))
                + Double.parseDouble(text(envelopes, R.id.receivedDrawAmount2))
                + Double.parseDouble(text(envelopes, R.id.receivedDrawAmount3));
        assertEquals(8.88, sum, 0.001);

        // at 5 s the invite page follows
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // A further 3 s, 5 s after the click in all, finishes the envelope screen.
        assertTrue(envelopes.isFinishing());
        Intent invite = Session.nextScreen(envelopes);
        assertEquals(InviteFriendsRedEnvelopeActivity.class.getName(), invite.getComponent().getClassName());

        // a friend opens part of it on the shared page (the page is the server's, not the app's)
        JsonObject help = new JsonObject();
        // The help row is tied to the packet by its id; customer 1007's 1.5 is what the invite
        // page must total.
        help.addProperty("customerPacketId", packet.get("id").getAsInt());
        help.addProperty("custId", 1007);
        help.addProperty("drawAmount", 1.5);
        help.addProperty("createDate", "2026-12-17 10:00:00");
        server.state().insert("packetInviteRecords", help);

        final InviteFriendsRedEnvelopeActivity friends =
                Robolectric.buildActivity(InviteFriendsRedEnvelopeActivity.class, invite).setup().get();
        final RecyclerView record = friends.findViewById(R.id.invite_record);
        // The record list waits until the server returns the one help row.
        Session.waitFor(() -> record.getAdapter().getItemCount() == 1);
        // The total is shown with two decimals, so 1.5 appears as 1.50.
        assertEquals("大家帮忙拆了1.50元红包", text(friends, R.id.addUpAmount));
        assertTrue(text(friends, R.id.activity_tip).contains("8.88元"));
        String countdown = text(friends, R.id.CountDownTime);
        // The countdown must start with its fixed prefix and contain no minus sign, so the time
        // left is not negative.
        assertTrue(countdown, countdown.startsWith("倒计时：剩余") && !countdown.contains("-"));

        friends.findViewById(R.id.ruleDec).performClick();
        ShadowLooper.idleMainLooper();
        NewUserRuleActivity rules = Robolectric.buildActivity(NewUserRuleActivity.class,
                Session.nextScreen(friends)).setup().get();
        // The rules page must show the activity description stored for campaign 1.
        assertEquals(server.state().find("redPacketActivities", 1).get("activityDesc").getAsString(),
                text(rules, R.id.activityDesc));

        // back on the tabs, the campaign now shows what is opened and what is left to open
        shadowOf(main).receiveResult(started.intent, shadowOf(envelopes).getResultCode(), null);
        // Once the envelope screen's result is delivered, MainActivity opens the campaign dialog
        // again, now showing progress.
        Dialog progress = Session.envelopeDialog(main).getDialog();
        // Opened is the packet's amount plus the friend's 1.5; for example, a packet of 3.00 gives
        // 4.50 opened and 8.88 − 4.50 = 4.38 left, both with two decimals.
        double opened = packet.get("amount").getAsDouble() + 1.5;
        assertEquals(String.format("%.2f", opened), ((TextView) progress.findViewById(R.id.receivedDrawAmount)).getText().toString());
        assertEquals(String.format("再拆%.2f元即可提现", 8.88 - opened), ((TextView) progress.findViewById(R.id.remainMoney)).getText().toString());
    }

    @Test
    public void loggedOutUserIsSentToLogIn() throws Exception {
        // The packet rows are counted first, so the test can show that a logged-out tap creates
        // none.
        int packets = server.state().list("customerPackets").size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.envelopeDialog(main).getDialog().findViewById(R.id.receive_btn).performClick();
        ShadowLooper.idleMainLooper();
        // Logged out, the receive button starts LoginActivity instead of the envelope screen.
        assertEquals(LoginActivity.class.getName(), Session.nextScreen(main).getComponent().getClassName());
        assertEquals(packets, server.state().list("customerPackets").size());
    }

    @Test
    public void finishedEnvelopeLeadsToTheInvitationPage() throws Exception {
        Session.logIn("13800000004");
        JsonObject done = new JsonObject();
        done.addProperty("custId", 1004);
        done.addProperty("activityId", 1);
        done.addProperty("activityType", "1");
        done.addProperty("amount", "3.00");
        // A state of 2 marks the seeded packet as finished; it is seeded together with the flag
        // that the customer is in the campaign.
        done.addProperty("state", 2);
        server.state().insert("customerPackets", done);
        SPUtils.getInstance().put("isNewUserActivity", true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog offer = Session.envelopeDialog(main).getDialog();
        // With a finished packet, the button shows a view label instead of the claim label.
        assertEquals("立即查看", ((TextView) offer.findViewById(R.id.receive_btn)).getText().toString());
        offer.findViewById(R.id.receive_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The tap clears isNewUserActivity at once, before any screen is started.
        assertFalse(SPUtils.getInstance().getBoolean("isNewUserActivity"));
        Intent[] invitation = new Intent[1];
        // nextScreen consumes each started intent it reads, so the assignment inside the condition
        // keeps the intent that was found.
        Session.waitFor(() -> (invitation[0] = Session.nextScreen(main)) != null);
        assertEquals(MyInvitationActivity.class.getName(), invitation[0].getComponent().getClassName());
        // The invitation page gets the account as a string extra, 37.50 for customer 1004 in the
        // seeded data.
        assertEquals("37.50", invitation[0].getStringExtra("account"));
    }

    @Test
    public void joinedUserGoesBackToTheInvitePageFromTheHomeIcon() throws Exception {
        Session.logIn("13800000008");
        JsonObject joined = new JsonObject();
        joined.addProperty("custId", 1008);
        joined.addProperty("activityId", 1);
        joined.addProperty("activityType", "1");
        joined.addProperty("amount", "3.00");
        // A state of 1 seeds a packet that is still running, and the home tab must then show the
        // newuser_activity icon.
        joined.addProperty("state", 1);
        server.state().insert("customerPackets", joined);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start-up dialog is closed first, so the icon can be tapped on the home tab itself.
        Session.envelopeDialog(main).getDialog().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        View icon = main.findViewById(R.id.newuser_activity);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        ShadowLooper.idleMainLooper();
        Intent[] next = new Intent[1];
        // The invite page is started after an answer comes back, so the started intent is polled
        // for.
        Session.waitFor(() -> (next[0] = Session.nextScreen(main)) != null);
        assertEquals(InviteFriendsRedEnvelopeActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
