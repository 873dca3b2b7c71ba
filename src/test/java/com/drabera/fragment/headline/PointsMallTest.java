/*
 * Runs the points mall end to end under Robolectric against a Server taken from HomeRun. The
 * server is started once for the class and stopped after the last test, and HomeRun.fresh runs
 * before each test. Each test logs in a customer by mobile and opens the mall from the home tab's
 * header through the mall helper. From there it walks to the exchange list, its search or the
 * points history. The tab and confirm helpers reach into pager fragments and the confirmation
 * dialog, and server.state() is read afterwards to check the stored point balance.
 */
package com.drabera.fragment.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.HomeRun;
import com.drabera.activity.MainActivity;
import com.drabera.activity.headline.ExchangeDetailsActivity;
import com.drabera.activity.headline.ExchangeIntegralActivity;
import com.drabera.activity.headline.IntegralDetailedActivity;
import com.drabera.activity.headline.IntegralShopMallActivity;
import com.drabera.activity.headline.SearchExchangeActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.headline.ExchangeCommodityBean;
import com.drabera.bean.headline.IntegralRecordBean;
import com.drabera.ui.account.LoginActivity;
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

/** The points mall and exchanging points for an item; the points history. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    /**
     * Shared by every test in the class; its state() is queried after an exchange to check the
     * stored point balance.
     */
    private static Server server;

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class rather than per test, so each test relies on the
        // per-test HomeRun.fresh instead of a new server.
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

    /** The mall from the home tab's header, once it shows the customer's points. */
    private static IntegralShopMallActivity mall(MainActivity main) {
        // Opens the mall by clicking the points entry in the home tab's header.
        HomeRun.clickInHeader(main, R.id.tv_collar_integral);
        IntegralShopMallActivity mall = HomeRun.next(main, IntegralShopMallActivity.class);
        TextView points = mall.findViewById(R.id.tv_integral_number);
        // Waiting for a non-empty points number means the balance has arrived before the caller
        // reads it; the first test reads 400 straight after this returns.
        HomeRun.settle(() -> points.getText().length() > 0);
        return mall;
    }

    /** The list of the exchange screen's tab (0 all, 1 what the points pay for). */
    private static RecyclerView tab(ExchangeIntegralActivity exchange, int tab) {
        ViewPager pager = exchange.findViewById(R.id.vp_exchange);
        // The fragment for the tab index comes from the pager's adapter, and the wait below holds
        // until it has a view, so the list lookup never runs on a null view.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        HomeRun.settle(() -> f.getView() != null);
        return f.getView().findViewById(R.id.rv_exchange);
    }

    /** Confirms the exchange in the dialog the row's button opened over the screen. */
    private static void confirm(Activity host, RecyclerView list, int row) {
        HomeRun.clickInRow(list, row, R.id.tv_exchange);
        // Runs the pending fragment transaction, so a dialog that the row click committed is
        // already listed in the fragment manager.
        host.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = null;
        // Scans every framework fragment; if more than one DialogFragment is attached, the last
        // one in the list is the one confirmed.
        for (android.app.Fragment f : host.getFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                dialog = (DialogFragment) f;
            }
        }
        dialog.getDialog().findViewById(R.id.tv_save).performClick();
        // Lets the main looper run the work the confirm click posted before the caller waits for
        // the next screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anExchangeSpendsPointsThatTheMeTabThenShowsLessOf() {
        HomeRun.login("13800000004");
        IntegralShopMallActivity mall = mall(HomeRun.main());
        // This customer starts with 400 points.
        assertEquals("400", ((TextView) mall.findViewById(R.id.tv_integral_number)).getText().toString());
        mall.findViewById(R.id.tv_more).performClick();
        ExchangeIntegralActivity exchange = HomeRun.next(mall, ExchangeIntegralActivity.class);
        RecyclerView all = tab(exchange, 0);
        List<ExchangeCommodityBean> rows = HomeRun.rows(all, 8);
        // Row 0 of the all tab is the item confirmed next; its details below show a price of 300.
        assertEquals("小气泡清洁一次", rows.get(0).getCommName());
        confirm(exchange, all, 0);

        // The details screen is awaited rather than taken at once, since it only comes after the
        // confirmation.
        ExchangeDetailsActivity details = HomeRun.awaitNext(exchange, ExchangeDetailsActivity.class);
        TextView name = details.findViewById(R.id.tv_commodity_name);
        HomeRun.settle(() -> name.getText().length() > 0);
        assertEquals("小气泡清洁一次", name.getText().toString());
        assertEquals("支付豆芽: 300", ((TextView) details.findViewById(R.id.tv_bean_sprouts_number)).getText().toString());

        // Worked number: 400 points minus the 300 paid leaves 100, which the Me tab must then
        // show.
        HomeRun.meTab(HomeRun.main(), "100");
    }

    @Test
    public void theCanExchangeTabShowsOnlyWhatThePointsPayFor() {
        HomeRun.login("13800000005");
        IntegralShopMallActivity mall = mall(HomeRun.main());
        mall.findViewById(R.id.tv_more).performClick();
        ExchangeIntegralActivity exchange = HomeRun.next(mall, ExchangeIntegralActivity.class);
        RecyclerView can = tab(exchange, 1);
        // The all tab is loaded first and the can-exchange list read after it; its size is
        // asserted as five although the call is given 1.
        HomeRun.rows(tab(exchange, 0), 8);
        List<ExchangeCommodityBean> rows = HomeRun.rows(can, 1);
        assertEquals(5, rows.size());
        for (ExchangeCommodityBean row : rows) {
            // Every row on this tab must cost at most 500 points.
            assertTrue(row.getSproutPrice() <= 500);
        }
    }

    @Test
    public void anExchangeConfirmedFromTheSearchOpensItsDetails() {
        HomeRun.login("13800000007");
        IntegralShopMallActivity mall = mall(HomeRun.main());
        mall.findViewById(R.id.tv_more).performClick();
        ExchangeIntegralActivity exchange = HomeRun.next(mall, ExchangeIntegralActivity.class);
        exchange.findViewById(R.id.iv_search).performClick();
        SearchExchangeActivity search = HomeRun.next(exchange, SearchExchangeActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        // An empty search is refused with a toast before any list is shown.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // A search by name narrows the list to exactly one row, which is then confirmed.
        box.setText("护手霜");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_exchange);
        assertEquals(1, HomeRun.rows(list, 1).size());
        confirm(search, list, 0);
        ExchangeDetailsActivity details = HomeRun.awaitNext(search, ExchangeDetailsActivity.class);
        TextView name = details.findViewById(R.id.tv_commodity_name);
        HomeRun.settle(() -> name.getText().length() > 0);
        assertEquals("护手霜", name.getText().toString());
        // Customer 1007 is the one logged in above by mobile; its stored balance is 100 after the
        // exchange.
        assertEquals(100, server.state().find("customers", 1007).get("point").getAsInt());
    }

    @Test
    public void tooFewPointsAreRefusedAndAVisitorIsSentToLogIn() {
        // Without a login, the more link starts LoginActivity instead of the exchange screen.
        MainActivity visitor = HomeRun.main();
        HomeRun.clickInHeader(visitor, R.id.tv_collar_integral);
        IntegralShopMallActivity visitorMall = HomeRun.next(visitor, IntegralShopMallActivity.class);
        visitorMall.findViewById(R.id.tv_more).performClick();
        assertEquals(LoginActivity.class.getName(), HomeRun.started(visitorMall).getComponent().getClassName());

        HomeRun.login("13800000001");
        IntegralShopMallActivity mall = mall(HomeRun.main());
        mall.findViewById(R.id.tv_more).performClick();
        ExchangeIntegralActivity exchange = HomeRun.next(mall, ExchangeIntegralActivity.class);
        RecyclerView all = tab(exchange, 0);
        HomeRun.rows(all, 8);
        confirm(exchange, all, 0);
        // This customer's stored balance is 100, below the 300 row 0 costs in the first test, so
        // the refusal toast is awaited.
        HomeRun.settle(() -> "豆芽不足，无法兑换".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no screen is started and the stored balance stays at 100.
        assertEquals(null, HomeRun.started(exchange));
        assertEquals(100, server.state().find("customers", 1001).get("point").getAsInt());
    }

    @Test
    public void thePointsHistoryShowsGainsAndSpendingApart() {
        HomeRun.login("13800000002");
        // The daily sign-in is made through the API directly, outside the UI; code 1 is the answer
        // expected, and it produces the gain row read below.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", "1002");
        assertEquals(1, RetrofitManager.sApiService().customerSign(map).blockingFirst().getCode());

        IntegralShopMallActivity mall = mall(HomeRun.main());
        mall.findViewById(R.id.ll_integral).performClick();
        IntegralDetailedActivity history = HomeRun.next(mall, IntegralDetailedActivity.class);
        ViewPager pager = history.findViewById(R.id.vp_detailed);
        Fragment gained = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        HomeRun.settle(() -> gained.getView() != null);
        // The list is found by type inside the fragment's view, not by id.
        RecyclerView gains = HomeRun.find(gained.getView(), RecyclerView.class);
        List<IntegralRecordBean> rows = HomeRun.rows(gains, 1);
        assertEquals("每日签到", rows.get(0).getDetailName());
        assertEquals(5, rows.get(0).getPointValue());
        // A RecyclerView creates view holders only after layout, so
        // findViewHolderForAdapterPosition needs this call to return the first row.
        HomeRun.layout(gains);
        assertEquals("每日签到", ((TextView) gains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        Fragment spent = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        HomeRun.settle(() -> spent.getView() != null);
        // The spending tab must be empty, as only the sign-in gain was made.
        assertEquals(0, HomeRun.rows(HomeRun.find(spent.getView(), RecyclerView.class)).size());
    }
}
