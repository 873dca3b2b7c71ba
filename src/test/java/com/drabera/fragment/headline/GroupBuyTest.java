/*
 * Robolectric tests of group buying reached from the home tab's header, with a server started once
 * for the class and HomeRun.fresh run before each test. The first test goes from the group list to
 * the group page, starts a group through the page's bridge, confirms and pays the order, and opens
 * the invite screen for the group it created. The second drives the purchase screen directly
 * through purchase and checks that each server refusal shows its own toast. lastGroupOf reads the
 * server's group orders to find the group a given user owns.
 */
package com.drabera.fragment.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drabera.HomeRun;
import com.drabera.activity.MainActivity;
import com.drabera.activity.headline.AssembleActivity;
import com.drabera.activity.headline.AssembleDetailsActivity;
import com.drabera.activity.headline.InvitationGoodFriendActivity;
import com.drabera.activity.shopcart.AssemblePurchaseActivity;
import com.drabera.activity.shopcart.PayOrderActivity;
import com.drabera.bean.headline.AssembleBean;
import com.google.gson.JsonObject;
import com.lanravik.norrilia.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Group-buy from the home tab's header: the list, the page, starting a group, paying, inviting. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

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

    /** The purchase screen as the group page's startGroup / joinGroup opens it, its product shown. */
    private static AssemblePurchaseActivity purchase(String activityId, String groupOrderId) {
        MainActivity main = HomeRun.main();
        AssemblePurchaseActivity.start(main, activityId, groupOrderId);
        AssemblePurchaseActivity buy = HomeRun.next(main, AssemblePurchaseActivity.class);
        TextView title = buy.findViewById(R.id.tv_title);
        HomeRun.settle(() -> title.getText().length() > 0);
        return buy;
    }

    private static JsonObject lastGroupOf(int ownerId) {
        // Keeps the last match in list order, so with several groups by one owner the latest
        // listed wins; returns null if the owner has none.
        JsonObject found = null;
        for (JsonObject g : server.state().list("groupOrders")) {
            if (g.get("ownerId").getAsInt() == ownerId) {
                found = g;
            }
        }
        return found;
    }

    @Test
    public void aGroupIsStartedFromTheListAndItsOwnerInvitesFriends() {
        HomeRun.login("13800000002");
        MainActivity main = HomeRun.main();
        HomeRun.clickInHeader(main, R.id.tv_collage);
        AssembleActivity assemble = HomeRun.next(main, AssembleActivity.class);
        ViewPager tabs = assemble.findViewById(R.id.vp_assemble);
        // Tab 0's fragment, whose view is waited on before its list is read.
        android.support.v4.app.Fragment running = ((android.support.v4.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        HomeRun.settle(() -> running.getView() != null);
        RecyclerView list = running.getView().findViewById(R.id.rv_assemble);
        List<AssembleBean> rows = HomeRun.rows(list, 2);
        // The first group activity is expected to be 9601.
        assertEquals(9601, rows.get(0).getId());
        HomeRun.clickRow(list, 0);

        AssembleDetailsActivity details = HomeRun.next(assemble, AssembleDetailsActivity.class);
        // The group page URL must name activity 9601 and product 5001.
        assertTrue(HomeRun.pageUrl(details), HomeRun.pageUrl(details).contains("&id=9601&groupCommId=9601&commId=5001"));
        // Acts as the group page asking to start a group for activity 9601, which opens the
        // purchase screen.
        HomeRun.bridge(details).startGroup("{\"activityId\":9601}");
        AssemblePurchaseActivity buy = HomeRun.next(details, AssemblePurchaseActivity.class);
        TextView price = buy.findViewById(R.id.tv_actual_price);
        HomeRun.settle(() -> price.getText().length() > 0);
        assertEquals("¥560.0", price.getText().toString());
        buy.findViewById(R.id.confirm_order).performClick();
        Intent[] started = new Intent[1];
        // A one-element array lets the lambda keep the intent; the wait ends once confirming the
        // order has started the next screen.
        HomeRun.settle(() -> (started[0] = HomeRun.started(buy)) != null);
        Intent pay = started[0];
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The order is looked up on the server by the id passed to the pay screen and must belong
        // to the logged-in customer, 1002.
        JsonObject order = server.state().find("orders", pay.getStringExtra("id"));
        assertEquals(1002, order.get("custId").getAsInt());
        assertEquals("2", pay.getStringExtra("orderType"));
        PayOrderActivity paying = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        HomeRun.settle(() -> ((TextView) paying.findViewById(R.id.payPrice)).getText().length() > 0);
        paying.findViewById(R.id.select_wechat).performClick();
        paying.findViewById(R.id.pay).performClick();
        // The wait checks the same JsonObject again and again, so it ends only if the server
        // updates that record in place with a prepay id after paying by WeChat.
        HomeRun.settle(() -> order.has("prepayId"));
        assertTrue(order.has("prepayId"));

        // The group just created by user 1002, found by owner.
        int group = lastGroupOf(1002).get("id").getAsInt();
        HomeRun.bridge(details).invite("{\"groupOrderId\":" + group + "}");
        InvitationGoodFriendActivity invite = HomeRun.next(details, InvitationGoodFriendActivity.class);
        TextView wanted = invite.findViewById(R.id.clusterNo);
        HomeRun.settle(() -> wanted.getText().length() > 0);
        // The invite screen must say a two-person group still lacks one member.
        assertEquals("2人成团，还差1人", wanted.getText().toString());
    }

    @Test
    public void theServersRefusalsAreToldApart() {
        HomeRun.login("13800000003");
        // User 1003 starts a group; the wait ends when the server holds a group owned by 1003.
        purchase("9601", null).findViewById(R.id.confirm_order).performClick();
        HomeRun.settle(() -> lastGroupOf(1003) != null);
        String group = lastGroupOf(1003).get("id").getAsString();

        // The owner trying to join the own group must get the "owner can't join" toast.
        AssemblePurchaseActivity own = purchase("9601", group);
        own.findViewById(R.id.confirm_order).performClick();
        HomeRun.settle(() -> "拼主不能参与自己的拼团".equals(ShadowToast.getTextOfLatestToast()));

        // User 1004 joins once; success is seen by the next screen starting, and a second try must
        // get the "already joined" toast.
        HomeRun.login("13800000004");
        AssemblePurchaseActivity join = purchase("9601", group);
        join.findViewById(R.id.confirm_order).performClick();
        HomeRun.settle(() -> HomeRun.started(join) != null);
        AssemblePurchaseActivity again = purchase("9601", group);
        again.findViewById(R.id.confirm_order).performClick();
        HomeRun.settle(() -> "已参与活动".equals(ShadowToast.getTextOfLatestToast()));

        // A new group for activity 9602 must be refused with the "out of stock" toast.
        purchase("9602", null).findViewById(R.id.confirm_order).performClick();
        HomeRun.settle(() -> "商品库存不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
