/*
 * Drives the business union screen and the customer's coupons under Robolectric, with one Server
 * for the class and HomeRun.fresh before each test. The first test follows a shop and reopens the
 * union to see the follow kept. It then goes from the Me tab to the coupon list, a coupon's
 * details and the expired history. The second test claims a coupon through NoCashCouponActivity,
 * checking the claim toast and then the code dialog that shownCode reads.
 */
package com.drabera.fragment.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.drabera.CommunitySession;
import com.drabera.HomeRun;
import com.drabera.activity.MainActivity;
import com.drabera.activity.union.BusinessUnionActivity;
import com.drabera.activity.union.MyCardTicketActivity;
import com.drabera.activity.union.NoCashCouponActivity;
import com.drabera.activity.union.UnionMyCouponActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.BaseBean;
import com.drabera.bean.headline.UnionGoodShopBean;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.utils.NetWorkUtils;
import com.lanravik.norrilia.R;

import java.util.HashMap;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The business union from the home tab's header, and the customer's coupons from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class UnionTest {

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

    /** The QR code the screen's coupon dialog shows, or null when none is shown. */
    private static String shownCode(android.app.Activity screen) {
        // Pending transactions run first, so a dialog shown by the last click can already be found
        // by its tag.
        screen.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("couponQRCodeDialogFragment");
        // The code comes from the dialog's arguments under QrCode, not from its views.
        return dialog == null ? null : dialog.getArguments().getString("QrCode");
    }

    @Test
    public void theUnionsShopsAreFollowedAndACouponShowsItsCode() {
        HomeRun.login("13800000007");
        MainActivity main = HomeRun.main();
        HomeRun.clickInHeader(main, R.id.tv_union);
        BusinessUnionActivity union = HomeRun.next(main, BusinessUnionActivity.class);
        // The hot list must have a row before the shop list below is read.
        HomeRun.rows(union.findViewById(R.id.rv_hot), 1);
        RecyclerView shops = union.findViewById(R.id.rv_boutique);
        List<UnionGoodShopBean> rows = HomeRun.rows(shops, 7);
        // The first shop listed has id 2001.
        assertEquals(2001, rows.get(0).getId());
        HomeRun.clickInRow(shops, 0, R.id.iv_follow);
        // The row bean itself is polled, so the follow changes the listed object in place once the
        // request answers.
        HomeRun.settle(() -> rows.get(0).isFavourite());
        // A new main screen and union screen read the shops again, showing the follow was kept and
        // not only drawn.
        MainActivity tabs = HomeRun.main();
        HomeRun.clickInHeader(tabs, R.id.tv_union);
        BusinessUnionActivity reopened = HomeRun.next(tabs, BusinessUnionActivity.class);
        List<UnionGoodShopBean> followed = HomeRun.rows(reopened.findViewById(R.id.rv_boutique), 7);
        assertTrue(followed.get(0).isFavourite());

        // The second argument is the points text expected, as with the 100 in the points mall
        // test.
        Fragment me = HomeRun.meTab(tabs, "700");
        me.getView().findViewById(R.id.ll_coupons).performClick();
        UnionMyCouponActivity mine = HomeRun.next(tabs, UnionMyCouponActivity.class);
        RecyclerView coupons = mine.findViewById(R.id.rv_coupon);
        List<MyCouponBean> list = HomeRun.rows(coupons, 1);
        assertEquals(1, list.size());
        assertEquals("到店礼券", list.get(0).getCouponName());
        // The check button on the row opens the coupon's detail screen.
        HomeRun.clickInRow(coupons, 0, R.id.check);
        NoCashCouponActivity detail = HomeRun.next(mine, NoCashCouponActivity.class);
        detail.findViewById(R.id.tv_receive).performClick();
        // The receive button on this coupon shows the dialog holding its code.
        assertEquals("Q950312345678", shownCode(detail));

        // Runs pending main-thread work before going back to the coupon list.
        ShadowLooper.idleMainLooper();
        mine.findViewById(R.id.tv_history).performClick();
        MyCardTicketActivity history = HomeRun.next(mine, MyCardTicketActivity.class);
        ViewPager pages = history.findViewById(R.id.vp_card_ticket);
        // Page 1 of the history pager holds the expired coupons.
        Fragment expired = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        HomeRun.settle(() -> expired.getView() != null);
        List<MyCouponBean> old = HomeRun.rows(expired.getView().findViewById(R.id.rv_coupon), 1);
        assertEquals("皮肤管理券", old.get(0).getCouponName());
    }

    @Test
    public void aCouponIsClaimedOnceAndAClaimedOneShowsItsCode() {
        HomeRun.login("13800000006");
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("couponId", "9501");
        map.put("custId", "1006");
        // The coupon is read through the API first; isReceived "0" marks it as not yet claimed.
        MyCouponBean offered = RetrofitManager.sApiService().customerCouponCustQueryCoupon(map).blockingFirst().getData();
        assertEquals("0", offered.getIsReceived());

        MainActivity main = HomeRun.main();
        // The screen is started directly with that bean instead of through the coupon list.
        NoCashCouponActivity.start(main, offered, true);
        NoCashCouponActivity claim = HomeRun.next(main, NoCashCouponActivity.class);
        claim.findViewById(R.id.tv_receive).performClick();
        // The first click claims the coupon, and its success toast is awaited.
        HomeRun.settle(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The coupon is read again so its code can be compared with the dialog.
        BaseBean<MyCouponBean> claimed = RetrofitManager.sApiService().customerCouponCustQueryCoupon(map).blockingFirst();
        // The second click only shows the code once the screen's own bean is marked received, so
        // its field is polled until it reads "1".
        HomeRun.settle(() -> "1".equals(CommunitySession.<MyCouponBean>field(claim, "mCouponBean").getIsReceived()));
        claim.findViewById(R.id.tv_receive).performClick();
        // Now the same button shows the code dialog instead of claiming again.
        assertEquals(claimed.getData().getCouponCode(), shownCode(claim));

        // A new screen given the already claimed bean shows the code on its first click.
        NoCashCouponActivity.start(main, claimed.getData(), true);
        NoCashCouponActivity again = HomeRun.next(main, NoCashCouponActivity.class);
        again.findViewById(R.id.tv_receive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(claimed.getData().getCouponCode(), shownCode(again));
    }
}
