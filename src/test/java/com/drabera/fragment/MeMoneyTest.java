/*
 * Tests the Me tab's cash account, withdrawal and money tasks against a server made fresh for each
 * test. The account and tasks helpers log in and open MyInvitationActivity or GetMoneyActivity
 * from the Me tab. Assertions compare screen text with the server's stored state, before and after
 * each action. A screen is rebuilt from the same intent to show what the user sees on a later
 * visit.
 */
package com.drabera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabera.activity.headline.CarryPresentDetailsActivity;
import com.drabera.activity.headline.MyInvitationActivity;
import com.drabera.activity.headline.MyRecommendPersonnelActivity;
import com.drabera.ui.account.ReadChangeActivity;
import com.drabera.ui.me.GetMoneyActivity;
import com.drabera.ui.me.RuleExplainActivity;
import com.drabera.ui.me.ShowRevenueWebViewActivity;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Server;

/** The cash account and withdrawal, the money tasks. */
@RunWith(RobolectricTestRunner.class)
public class MeMoneyTest {

    private Server server;

    @Before
    public void start() {
        server = MeTab.server();
    }

    @After
    public void stop() {
        MeTab.settle();
        server.stop();
    }

    /**
     * Reads a TextView's text by id; throws ClassCastException if the view is not a TextView.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Logs in with the given mobile and follows the account row to MyInvitationActivity.
     */
    private static MyInvitationActivity account(String mobile) {
        MeTab.login(mobile);
        UserInfoFragmentNew me = MeTab.open();
        MeTab.click(me.getView().findViewById(R.id.ll_account));
        return MeTab.next(me.getActivity(), MyInvitationActivity.class);
    }

    @Test
    public void withdrawalLowersTheBalance() {
        MyInvitationActivity screen = account("13800000009");
        View page = screen.getWindow().getDecorView();
        String balance = server.state().find("customers", 1009).get("account").getAsString();
        // Compared as doubles with a 0.001 tolerance, so a difference only in how the balance
        // string is formatted does not fail the test.
        assertEquals(Double.parseDouble(balance), Double.parseDouble(text(page, R.id.tv_available_money)), 0.001);
        assertEquals("1人", text(page, R.id.tv_recommend_number));

        MeTab.click(screen.findViewById(R.id.tv_cash_withdrawal));
        CarryPresentDetailsActivity apply = MeTab.next(screen, CarryPresentDetailsActivity.class);
        MeTab.click(apply.findViewById(R.id.tv_apply_cash_withdrawal));
        // The apply screen closes itself once the request has gone through.
        MeTab.until(apply::isFinishing);
        assertEquals("提现申请已提交", MeTab.toast());
        // The server stores the balance as "0.00" after the whole amount is withdrawn.
        assertEquals("0.00", server.state().find("customers", 1009).get("account").getAsString());

        // A new activity from the same intent reloads the account, showing that the zero balance
        // comes from the server.
        MyInvitationActivity again = Robolectric.buildActivity(MyInvitationActivity.class, screen.getIntent()).setup().get();
        MeTab.settle();
        assertEquals(0, Double.parseDouble(text(again.getWindow().getDecorView(), R.id.tv_available_money)), 0.001);
        MeTab.click(again.findViewById(R.id.tv_rule_explain));
        assertEquals(RuleExplainActivity.class.getName(), MeTab.started(again).getComponent().getClassName());
        MeTab.click(again.findViewById(R.id.ll_recommend));
        MyRecommendPersonnelActivity invited = MeTab.next(again, MyRecommendPersonnelActivity.class);
        assertEquals("您共有1位好友", text(invited.getWindow().getDecorView(), R.id.tv_good_friend_number));
    }

    @Test
    public void zeroBalanceCannotBeWithdrawn() {
        // This account has a zero balance: the withdrawal is refused with a toast, and no screen
        // opens.
        MyInvitationActivity screen = account("13800000010");
        MeTab.click(screen.findViewById(R.id.tv_cash_withdrawal));
        MeTab.settle();
        assertEquals("您当前的账户余额不能提现,请再分享...", MeTab.toast());
        assertNull(MeTab.started(screen));
    }

    private static GetMoneyActivity tasks() {
        MeTab.login("13800000009");
        UserInfoFragmentNew me = MeTab.open();
        // The task list is the fifth tile in the Me grid, position 4.
        MeTab.click(MeTab.row(me.getView().findViewById(R.id.grid), 4));
        return MeTab.next(me.getActivity(), GetMoneyActivity.class);
    }

    @Test
    public void inviteTaskSharesThroughTheShareChain() {
        GetMoneyActivity screen = tasks();
        RecyclerView list = screen.findViewById(R.id.recyclervie);
        assertEquals(3, MeTab.rows(list));
        MeTab.click(MeTab.row(list, 2));
        // The third task opens nothing.
        assertNull(MeTab.started(screen));

        MeTab.click(MeTab.row(list, 0));
        ShowRevenueWebViewActivity share = MeTab.next(screen, ShowRevenueWebViewActivity.class);
        MeTab.click(share.findViewById(R.id.iv_open_pws));
        // The share chain ends by creating a customer relation; the test waits for it, then
        // settles the remaining callbacks.
        MeTab.until(() -> server.state().list("customerRelations").size() == 1);
        MeTab.settle();
        assertEquals(1, server.state().list("shareTasks").size());
        assertEquals(1, server.state().list("customerRelations").size());
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        // The share board is an AlertDialog offering two choices.
        assertEquals(2, board.getListView().getCount());
    }

    @Test
    public void endedCampaignRefusesTheShare() {
        GetMoneyActivity screen = tasks();
        MeTab.click(MeTab.row(screen.findViewById(R.id.recyclervie), 0));
        ShowRevenueWebViewActivity share = MeTab.next(screen, ShowRevenueWebViewActivity.class);
        // The campaign's remaining money is zeroed after the screen has opened, so the refusal
        // comes from the server's check at share time.
        server.state().find("redPacketActivities", 1).addProperty("remainMoney", 0);
        MeTab.click(share.findViewById(R.id.iv_open_pws));
        MeTab.until(() -> "活动已结束".equals(MeTab.toast()));
        assertEquals("活动已结束", MeTab.toast());
        // A refused share stores no share task.
        assertEquals(0, server.state().list("shareTasks").size());
    }

    @Test
    public void readForCashShowsWhatReadersBrought() {
        GetMoneyActivity screen = tasks();
        MeTab.click(MeTab.row(screen.findViewById(R.id.recyclervie), 1));
        ReadChangeActivity read = MeTab.next(screen, ReadChangeActivity.class);
        View page = read.getWindow().getDecorView();
        // Price shown with two decimals: 0.10 per read.
        assertEquals("0.10", text(page, R.id.tv_read_price));
        RecyclerView readers = read.findViewById(R.id.rv);
        MeTab.until(() -> MeTab.rows(readers) == 1);
        assertEquals(1, MeTab.rows(readers));
        MeTab.click(read.findViewById(R.id.btn_instruction));
        MeTab.settle();
        // The instruction dialog is a platform DialogFragment, so it is found through
        // getFragmentManager, not the support manager.
        android.app.DialogFragment dialog = (android.app.DialogFragment) read.getFragmentManager().findFragmentByTag("readDialog");
        assertEquals("分享文章给好友，好友每阅读一次得0.10元",
                ((TextView) dialog.getDialog().findViewById(R.id.tv_top1)).getText().toString());
    }
}
