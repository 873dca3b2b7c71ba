/*
 * Drives the Me tab under Robolectric against a server started before each test and stopped after
 * it, covering three customer jobs: confirming a cashier charge, rating a service and signing a
 * document. Each test logs in through MeTab, opens the tab, and clicks through screens that
 * MeTab.next builds from the intent the previous screen started. Each then checks both the views
 * and the records the server holds. The After step settles pending work before stopping the
 * server, so answers in flight land while it still runs.
 */
package com.drabera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drabera.CommunitySession;
import com.drabera.fragment.me.AppraiseWaitFragment;
import com.drabera.fragment.me.SiginConfirmFragment;
import com.drabera.ui.me.AppraiseActivity;
import com.drabera.ui.me.CashierActivity;
import com.drabera.ui.me.CashierDetailActivity;
import com.drabera.ui.me.SignedConfirmActivity;
import com.drabera.ui.me.SignedConfirmationActivity;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** Confirm cashier charges, rate a service, sign a document. */
@RunWith(RobolectricTestRunner.class)
public class MeServiceTest {

    /**
     * Replaced in every test by start, so the confirmed charge or signed document of one test is
     * held by a server that is stopped before the next test begins.
     */
    private Server server;

    @Before
    public void start() {
        server = MeTab.server();
    }

    @After
    public void stop() {
        // Runs before the server stops so that requests still in flight get their answers and the
        // next test's clicks are taken.
        MeTab.settle();
        server.stop();
    }

    /**
     * Casts without checking, so an id that names a non-TextView fails with a ClassCastException
     * rather than an assertion message.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the first fragment of the activity that is an instance of the given class and returns
     * the list with id recyclervie inside its view; a fragment without a view yet would fail with
     * a NullPointerException.
     */
    private static RecyclerView list(android.support.v4.app.FragmentActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclervie);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Builds a one-pointer event whose down time and event time are the same instant, sends it
     * through the view's own touch handling, and returns it to the pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void chargeIsConfirmedOnce() {
        MeTab.login("13800000007");
        UserInfoFragmentNew me = MeTab.open();
        // The fourth cell (index 3) of the Me tab's grid is the one that leads to CashierActivity.
        MeTab.click(MeTab.row(me.getView().findViewById(R.id.grid), 3));
        CashierActivity charges = MeTab.next(me.getActivity(), CashierActivity.class);
        RecyclerView list = charges.findViewById(R.id.recyclervie);
        // The list shows the amount as ￥680.00 with two decimals, while the detail screen below
        // shows ¥680 with none.
        assertEquals("订单状态：未确认", text(MeTab.row(list, 0), R.id.tv_orderStatus));
        assertEquals("￥680.00", text(MeTab.row(list, 0), R.id.tv_orderMoney));
        MeTab.click(MeTab.row(list, 0));
        CashierDetailActivity detail = MeTab.next(charges, CashierDetailActivity.class);
        // The detail fills its total from a request, so the test waits for the text before
        // asserting it.
        MeTab.until(() -> text(detail.getWindow().getDecorView(), R.id.tv_total).equals("¥680"));
        assertEquals("¥680", text(detail.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("确认", text(detail.getWindow().getDecorView(), R.id.submit));

        MeTab.click(detail.findViewById(R.id.submit));
        MeTab.until(() -> "确认成功".equals(MeTab.toast()));
        assertEquals("确认成功", MeTab.toast());
        // A second press on the same screen gets the already-confirmed toast instead of a second
        // success.
        MeTab.click(detail.findViewById(R.id.submit));
        MeTab.until(() -> "已确认过了".equals(MeTab.toast()));
        assertEquals("已确认过了", MeTab.toast());

        // A newly built CashierActivity loads the list again, so the confirmed status comes from
        // the server rather than from the screen already open.
        CashierActivity again = org.robolectric.Robolectric.buildActivity(CashierActivity.class).setup().get();
        MeTab.settle();
        RecyclerView after = again.findViewById(R.id.recyclervie);
        assertEquals("订单状态：已确认", text(MeTab.row(after, 0), R.id.tv_orderStatus));
    }

    @Test
    public void serviceIsRatedOnlyWhenEveryPartHasStars() {
        MeTab.login("13800000007");
        UserInfoFragmentNew me = MeTab.open();
        MeTab.click(me.getView().findViewById(R.id.ll_service));
        AppraiseActivity screen = MeTab.next(me.getActivity(), AppraiseActivity.class);
        RecyclerView toRate = list(screen, AppraiseWaitFragment.class);
        assertEquals(1, MeTab.rows(toRate));

        // Pressing appraise before any stars are given is refused with the
        // every-item-must-be-rated toast.
        MeTab.click(MeTab.row(toRate, 0).findViewById(R.id.btn_appraise));
        assertEquals("每一项都必须打分哦~", MeTab.toast());

        MeTab.click(MeTab.row(toRate, 0).findViewById(R.id.iv_expand));
        RecyclerView stars = MeTab.row(toRate, 0).findViewById(R.id.recyclervie);
        for (int i = 0; i < 2; i++) {
            View bar = MeTab.row(stars, i).findViewById(R.id.ratingBar);
            // Touching one pixel from the right edge picks the highest star, which the check below
            // reads back as 5 for each of the two parts.
            touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1);
            touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1);
        }
        // collapsing and expanding the row redraws it with the picked stars still shown
        MeTab.click(MeTab.row(toRate, 0).findViewById(R.id.iv_expand));
        MeTab.click(MeTab.row(toRate, 0).findViewById(R.id.iv_expand));
        RecyclerView redrawn = MeTab.row(toRate, 0).findViewById(R.id.recyclervie);
        for (int i = 0; i < 2; i++) {
            // CashierSession.field reads the rating bar's countSelected field, which holds the
            // number of stars picked.
            assertEquals(5, (int) CommunitySession.<Integer>field(MeTab.row(redrawn, i).findViewById(R.id.ratingBar), "countSelected"));
        }
        MeTab.click(MeTab.row(toRate, 0).findViewById(R.id.btn_appraise));
        MeTab.until(() -> "评价成功".equals(MeTab.toast()));
        assertEquals("评价成功", MeTab.toast());
        // Rating record 7601 on the server now has evaluationState 1.
        assertEquals(1, server.state().find("serviceRatings", 7601).get("evaluationState").getAsInt());
    }

    @Test
    public void documentIsSignedOnThePadAndLeavesTheUnsignedList() {
        MeTab.login("13800000007");
        UserInfoFragmentNew me = MeTab.open();
        TextView badge = me.getView().findViewById(R.id.siginNum);
        // The badge is filled by a request, so the test waits for any text before expecting one
        // unsigned document.
        MeTab.until(() -> badge.getText().length() > 0);
        assertEquals("1", badge.getText().toString());
        MeTab.click(me.getView().findViewById(R.id.ll_sigin));
        SignedConfirmActivity screen = MeTab.next(me.getActivity(), SignedConfirmActivity.class);
        RecyclerView unsigned = list(screen, SiginConfirmFragment.class);
        assertEquals(1, MeTab.rows(unsigned));
        MeTab.click(MeTab.row(unsigned, 0));
        SignedConfirmationActivity signing = MeTab.next(screen, SignedConfirmationActivity.class);
        assertEquals("光子嫩肤治疗知情同意书", text(signing.getWindow().getDecorView(), R.id.tv_documentName));

        MeTab.click(signing.findViewById(R.id.btn_save));
        // Saving with an empty pad shows the please-sign toast and keeps the screen open.
        assertEquals("请签名！", MeTab.toast());
        View pad = signing.findViewById(R.id.signature_pad);
        // One stroke from (10,10) through (60,40) to (90,20) leaves ink on the pad, which the next
        // save accepts.
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 60, 40);
        touch(pad, MotionEvent.ACTION_UP, 90, 20);
        MeTab.click(signing.findViewById(R.id.btn_save));
        MeTab.until(signing::isFinishing);
        assertTrue(signing.isFinishing());
        // After the upload, sign record 7501 has isSignature 2, and its userSignUrl is checked
        // below to be non-empty.
        assertEquals(2, server.state().find("signs", 7501).get("isSignature").getAsInt());
        // The unsigned list on the earlier screen refreshes after the signing screen closes, so
        // the test waits for it to empty.
        MeTab.until(() -> MeTab.rows(unsigned) == 0);
        assertEquals(0, MeTab.rows(unsigned));
        assertFalse(server.state().find("signs", 7501).get("userSignUrl").getAsString().isEmpty());
    }
}
