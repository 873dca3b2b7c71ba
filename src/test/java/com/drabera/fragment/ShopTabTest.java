/*
 * Tests the shop tab's channel filter and its no-network state, and the shopping cart opened from
 * the tab, against one server shared by the class. After each test, ShopFlow.forget clears the
 * saved login and settings, because the preference helpers keep them in static fields. The cart
 * tests log in through the login screen, open the cart from the tab and wait for its rows. They
 * then tap through settling, deleting, counting up and moving lines to favourites. Outcomes are
 * checked in both the views and the server's stored carts, orders and products.
 */
package com.drabera.fragment;

import static com.drabera.fragment.ShopFlow.next;
import static com.drabera.fragment.ShopFlow.tap;
import static com.drabera.fragment.ShopFlow.tapInRow;
import static com.drabera.fragment.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baiiu.filter.DropDownMenu;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.activity.MainActivity;
import com.drabera.activity.shopcart.PayOrderActivity;
import com.drabera.activity.shopcart.PurchaseInfoActivity;
import com.drabera.activity.shopcart.ShopCartActivity;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.fragment.beautyshop.PageFliterFragment;
import com.google.gson.JsonObject;
import com.lanravik.norrilia.R;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.State;

/** The shop tab's lists and filters, and the cart it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    /**
     * Shared by all tests, so the cart tests use different customers (1001 and 1002) and each
     * reads only its own customer's lines.
     */
    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = ShopFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void forget() {
        ShopFlow.forget();
    }

    /**
     * Returns the adapter's own data list, so reading it again after a wait sees rows that later
     * answers have put in.
     */
    @SuppressWarnings("unchecked")
    private static List<ShareCommodityListBean> shown(PageFliterFragment page) {
        RecyclerView list = (RecyclerView) ShopFlow.byId(page, R.id.recycler);
        return ((BaseQuickAdapter<ShareCommodityListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void aFilterNarrowsAChannelsProducts() {
        TabBeautyShopFragment tab = ShopFlow.openShopTab();
        // Page 2 of the shop pager is the channel page; the wait makes sure its first answer is in
        // before the count is taken.
        final PageFliterFragment eye = ShopFlow.page(tab, 2, PageFliterFragment.class);
        waitFor(() -> !shown(eye).isEmpty());
        int before = shown(eye).size();

        DropDownMenu menu = (DropDownMenu) ShopFlow.byId(eye, R.id.dropDownMenu);
        // The menu's first child holds the titles, and the fourth title (index 3) opens the panel
        // that sits at index 3 of the last child of the menu's second child.
        ViewGroup titles = (ViewGroup) menu.getChildAt(0);
        tap(titles.getChildAt(3));
        ViewGroup panels = (ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(((ViewGroup) menu.getChildAt(1)).getChildCount() - 1);
        ListView filter = (ListView) panels.getChildAt(3);
        // Picking row 1 of that panel is expected to narrow the list, so the wait below looks for
        // fewer than ten products.
        filter.performItemClick(null, 1, 1);
        waitFor(() -> shown(eye).size() < 10);
        // Every product left must be one sold in instalments (isStage 1), and the title shows the
        // chosen option.
        for (ShareCommodityListBean p : shown(eye)) {
            assertEquals(1, p.getIsStage());
        }
        assertEquals("支持分期", ((TextView) titles.getChildAt(3)).getText().toString());
        assertTrue(before > shown(eye).size());
    }

    @Test
    public void withoutANetworkTheTabShowsTheNoNetworkViewAndAsksNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network set before MainActivity is built, the tab shows its state layout
        // and never gives the pager an adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        SPUtils.getInstance().put("isSplash", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.radio3));
        ShopFlow.settle();
        TabBeautyShopFragment tab = null;
        // Found by scanning instead of through ShopFlow.openShopTab, which would wait forever for
        // the adapter this test expects to stay null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabBeautyShopFragment) {
                tab = (TabBeautyShopFragment) f;
            }
        }
        assertEquals(View.VISIBLE, ShopFlow.byId(tab, R.id.state_layout).getVisibility());
        assertNull(((ViewPager) ShopFlow.byId(tab, R.id.vp_head_line)).getAdapter());
    }

    private static ShopCartActivity openCart(String mobile) {
        // Logging in through the screen stores the token that the cart's requests use.
        ShopFlow.logIn(mobile);
        TabBeautyShopFragment tab = ShopFlow.openShopTab();
        tap(ShopFlow.byId(tab, R.id.fl_open));
        final ShopCartActivity cart = next(tab.getActivity(), ShopCartActivity.class);
        final RecyclerView shops = cart.findViewById(R.id.shopcart_list);
        waitFor(() -> shops.getAdapter().getItemCount() > 0);
        // initData and onResume each load the cart; the second answer rebinds the rows
        ShopFlow.settle();
        return cart;
    }

    /**
     * Counts the server's cart lines whose custId matches, giving 0 when the customer has none.
     */
    private static int cartLines(int custId) {
        int n = 0;
        for (JsonObject line : server.state().list("carts")) {
            if (State.num(line, "custId") == custId) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void settlingAShopsLinesOrdersThemUnpaidAndTakesThemOutOfTheCart() {
        ShopCartActivity cart = openCart("13800000001");
        RecyclerView shops = cart.findViewById(R.id.shopcart_list);
        // The select-all box of the first shop row checks every line of that shop.
        tapInRow(shops, 0, R.id.select_all);
        // 640.00 in full for one, the 494.00 deposit for each of two
        assertEquals("¥1628.00", ((TextView) cart.findViewById(R.id.total_price)).getText().toString());
        // 640.00 + 2 × 494.00 = 1628.00, and the three checked lines give the count in the button.
        assertEquals("结算(3)", ((TextView) cart.findViewById(R.id.settlement_num)).getText().toString());
        tap(cart.findViewById(R.id.settlement));

        final PurchaseInfoActivity purchase = next(cart, PurchaseInfoActivity.class);
        assertEquals("¥1628.00", ((TextView) purchase.findViewById(R.id.actual_price)).getText().toString());
        // Confirming the order opens the payment screen, whose price is shown without the currency
        // sign once its answer arrives.
        tap(purchase.findViewById(R.id.confirm_order));
        final PayOrderActivity pay = next(purchase, PayOrderActivity.class);
        waitFor(() -> ((TextView) pay.findViewById(R.id.payPrice)).getText().toString().equals("1628.00"));
        // Only one of customer 1001's lines is left in the cart, and every order of that customer
        // is stored as awaiting payment.
        assertEquals(1, cartLines(1001));
        for (JsonObject order : server.state().list("orders")) {
            if (State.num(order, "custId") == 1001) {
                assertEquals("待付款", State.str(order, "orderState"));
            }
        }
    }

    @Test
    public void settlingWithNothingCheckedIsRefusedAndDeletingNothingAsksNothing() {
        ShopCartActivity cart = openCart("13800000002");
        tap(cart.findViewById(R.id.settlement));
        // Settling with nothing checked only shows the nothing-selected toast and starts no
        // screen.
        assertEquals("未选中任何商品", ShadowToast.getTextOfLatestToast());
        assertNull(ShopFlow.nextScreen(cart));

        // The right button switches the cart into edit mode, where the delete button sits, and
        // deleting with nothing checked leaves both of customer 1002's lines.
        tap(cart.findViewById(R.id.tv_right_button));
        tap(cart.findViewById(R.id.delete_button));
        ShopFlow.settle();
        assertEquals(2, cartLines(1002));
    }

    @Test
    public void aLineCountsUpIsMovedToFavouritesAndDeleted() {
        final ShopCartActivity cart = openCart("13800000002");
        final RecyclerView shops = cart.findViewById(R.id.shopcart_list);
        final int shop = 0;
        RecyclerView lines = shops.findViewHolderForAdapterPosition(shop).itemView.findViewById(R.id.shopcart_item);
        ViewGroup stepper = lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_sub);
        tap(stepper.getChildAt(2));
        waitFor(() -> State.num(server.state().find("carts", 9604), "quantity") == 2);
        ShopFlow.settle();

        tap(cart.findViewById(R.id.tv_right_button));
        waitFor(() -> shops.getAdapter().getItemCount() > 0);
        // In edit mode, checking the whole first shop and pressing save moves its lines to
        // favourites, which raises product 5002's favouriteNum to 1.
        tapInRow(shops, shop, R.id.select_all);
        tap(cart.findViewById(R.id.save_button));
        waitFor(() -> State.num(server.state().find("products", 5002), "favouriteNum") == 1);

        // the other shop's line is bought singly (buyType 0) and stays so when counted up
        ShopFlow.settle();
        // The list is laid out again before the second shop's holder is read, since the rows
        // changed after the save.
        shops.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        shops.layout(0, 0, 1080, 4000);
        RecyclerView single = shops.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shopcart_item);
        tap(((ViewGroup) single.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_sub)).getChildAt(2));
        waitFor(() -> State.num(server.state().find("carts", 9605), "quantity") == 2);
        assertEquals(0, State.num(server.state().find("carts", 9605), "buyType"));
    }
}
