/*
 * Exercises the daily sign-in on the earn-points screen reached from the Me tab, against one
 * server started for the whole class and stopped after it. HomeRun.fresh runs before each test,
 * and each test logs in a different account. earn() taps the Me tab's points entry, takes the
 * activity that tap started, and waits until the sign-in card shows either the offer or the signed
 * text, so callers get a loaded card in both cases.
 */
package com.drabera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drabera.HomeRun;
import com.drabera.activity.MainActivity;
import com.drabera.activity.headline.EarnIntegralActivity;
import com.lanravik.norrilia.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The daily sign-in from the Me tab, paid once a day. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = HomeRun.server();
    }

    @Before
    public void fresh() {
        HomeRun.fresh();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The earn-points screen from the Me tab's points, once its sign-in card is shown. */
    private static EarnIntegralActivity earn(MainActivity main, Fragment me) {
        me.getView().findViewById(R.id.ll_sprouts).performClick();
        EarnIntegralActivity earn = HomeRun.next(main, EarnIntegralActivity.class);
        TextView sign = earn.findViewById(R.id.tv_sign_in);
        // Both texts end the wait: the offer starts with a fixed prefix followed by the amount,
        // while an account that has already signed in shows the signed text instead.
        HomeRun.settle(() -> sign.getText().toString().startsWith("签到领") || sign.getText().toString().equals("已签"));
        return earn;
    }

    @Test
    public void signingInPaysTodaysPoints() {
        HomeRun.login("13800000007");
        MainActivity main = HomeRun.main();
        EarnIntegralActivity earn = earn(main, HomeRun.meTab(main, "700"));
        TextView sign = earn.findViewById(R.id.tv_sign_in);
        assertEquals("签到领5豆芽", sign.getText().toString());
        sign.performClick();
        HomeRun.settle(() -> "已签".equals(sign.getText().toString()));
        assertFalse(sign.isEnabled());
        assertEquals("705", ((TextView) earn.findViewById(R.id.tv_integral_number)).getText().toString());
        // Checked on the server's stored record as well: 700 plus the 5 offered gives 705.
        assertEquals(705, server.state().find("customers", 1007).get("point").getAsInt());
        // expanding the daily tasks after signing in shows all eight
        RecyclerView everyday = earn.findViewById(R.id.rv_everyday);
        // Laid out first so the list has created its row views, including the one holding the more
        // button.
        HomeRun.layout(everyday);
        everyday.findViewById(R.id.ll_more).performClick();
        assertEquals(8, HomeRun.rows(everyday).size());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        HomeRun.login("13800000008");
        MainActivity main = HomeRun.main();
        Fragment me = HomeRun.meTab(main, "800");
        // Both screens are opened before either signs in, so the second still shows the offer and
        // its later tap reaches the server.
        EarnIntegralActivity first = earn(main, me);
        EarnIntegralActivity second = earn(main, me);
        first.findViewById(R.id.tv_sign_in).performClick();
        HomeRun.settle(() -> !first.findViewById(R.id.tv_sign_in).isEnabled());

        second.findViewById(R.id.tv_sign_in).performClick();
        HomeRun.settle(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // Still 805, that is 800 plus a single payment of 5, so the refused tap paid nothing.
        assertEquals(805, server.state().find("customers", 1008).get("point").getAsInt());
        // A third screen opened after both taps loads the signed, disabled state.
        TextView again = earn(main, me).findViewById(R.id.tv_sign_in);
        assertEquals("已签", again.getText().toString());
        assertFalse(again.isEnabled());
    }
}
