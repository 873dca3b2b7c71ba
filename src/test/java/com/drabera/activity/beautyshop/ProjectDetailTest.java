/*
 * Robolectric tests of a product's detail page and what its JavaScript bridge starts: sharing,
 * calling, buying and booking. Each test logs in, opens the shop tab's filtered product page
 * through openFirstProduct, and drives the page through bridge calls. Buying runs from
 * BuyNowInfoActivity to PayOrderActivity. Results are checked both on screen and in the shared
 * static server's state, with order used to find an order by the pay order id that
 * PayOrderActivity receives in its intent.
 */
package com.drabera.activity.beautyshop;

import static com.drabera.fragment.ShopFlow.bridge;
import static com.drabera.fragment.ShopFlow.next;
import static com.drabera.fragment.ShopFlow.settle;
import static com.drabera.fragment.ShopFlow.tap;
import static com.drabera.fragment.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabera.activity.shopcart.BuyNowInfoActivity;
import com.drabera.activity.shopcart.PayOrderActivity;
import com.drabera.fragment.ShopFlow;
import com.drabera.fragment.TabBeautyShopFragment;
import com.drabera.fragment.beautyshop.PageFliterFragment;
import com.drabera.ui.me.MyAppointmentActivity;
import com.drabera.ui.me.OldAppointmentActivity;
import com.google.gson.JsonObject;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.State;

/** A product's page from the shop tab, and buying or booking it through the page. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest {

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

    /** Logs in, opens the shop tab's first channel and taps its first product. */
    private static ProjectDetailActivity openFirstProduct() {
        ShopFlow.logIn("13800000001");
        TabBeautyShopFragment tab = ShopFlow.openShopTab();
        // Page index 2 of the tab is the one expected to hold a PageFliterFragment with a product
        // list.
        PageFliterFragment page = ShopFlow.page(tab, 2, PageFliterFragment.class);
        final RecyclerView list = (RecyclerView) ShopFlow.byId(page, R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        ShopFlow.tapRow(list, 0);
        ProjectDetailActivity detail = next(tab.getActivity(), ProjectDetailActivity.class);
        assertEquals("商品详情", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        return detail;
    }

    /**
     * Scans the server's orders in list order and returns the first whose payOrderId matches, or
     * null when none does.
     */
    private static JsonObject order(String payOrderId) {
        for (JsonObject o : server.state().list("orders")) {
            if (State.str(o, "payOrderId").equals(payOrderId)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void thePageSharesAndCalls() {
        ProjectDetailActivity detail = openFirstProduct();

        bridge(detail).share("{\"imageUrl\":\"http://127.0.0.1:8090/img/p.png\",\"name\":\"全切双眼皮\",\"description\":\"限时特惠\"}");
        ShadowLooper.idleMainLooper();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board built from the bridge data offers two targets.
        assertEquals(2, board.getListView().getAdapter().getCount());

        // With the permission already granted, call goes straight to a dial intent and shows no
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        bridge(detail).call("{\"phoneNumber\":\"057188000000\"}");
        ShadowLooper.idleMainLooper();
        Intent dial = ShopFlow.nextScreen(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone number from the bridge JSON reaches the tel: URI unchanged.
        assertEquals("tel:057188000000", dial.getData().toString());
    }

    @Test
    public void aDeniedCallPermissionIsToldAndNothingDials() {
        ProjectDetailActivity detail = openFirstProduct();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(detail.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        bridge(detail).call("{\"phoneNumber\":\"057188000000\"}");
        ShadowLooper.idleMainLooper();
        // the user says no in the system's dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了打电话权限，无法拨打电话", ShadowToast.getTextOfLatestToast());
        assertNull(ShopFlow.nextScreen(detail));
    }

    @Test
    public void buyNowMakesAnUnpaidOrderAndAsksWeChatToPay() {
        ProjectDetailActivity detail = openFirstProduct();
        bridge(detail).buyNow("{\"id\":5001,\"payType\":0,\"count\":2}");
        final BuyNowInfoActivity buy = next(detail, BuyNowInfoActivity.class);
        waitFor(() -> ((TextView) buy.findViewById(R.id.organName)).getText().length() > 0);
        // Two units show 160.00, so one unit is 80.00: the stepper's first child takes the count
        // from 2 to 1 (80.00), and its third child brings it back to 2.
        assertEquals("160.00", ((TextView) buy.findViewById(R.id.actual_price)).getText().toString());
        ViewGroup stepper = buy.findViewById(R.id.add_sub);
        tap(stepper.getChildAt(0));
        assertEquals("80.00", ((TextView) buy.findViewById(R.id.actual_price)).getText().toString());
        tap(stepper.getChildAt(2));
        // Confirming creates the order on the server and opens the pay page for it.
        tap(buy.findViewById(R.id.confirm_order));

        final PayOrderActivity pay = next(buy, PayOrderActivity.class);
        waitFor(() -> ((TextView) pay.findViewById(R.id.payPrice)).getText().length() > 0);
        assertEquals("160.00", ((TextView) pay.findViewById(R.id.payPrice)).getText().toString());
        // The intent's id extra is the pay order id that both the orders and payOrders collections
        // are keyed by.
        String payOrderId = pay.getIntent().getStringExtra("id");
        assertEquals(2, State.num(order(payOrderId), "quantity"));

        tap(pay.findViewById(R.id.select_wechat));
        tap(pay.findViewById(R.id.pay));
        // Choosing WeChat and paying makes the server store a prepayId on the pay order; settle
        // then lets the remaining work finish.
        waitFor(() -> server.state().find("payOrders", payOrderId).has("prepayId"));
        settle();
        // Asking WeChat to pay does not pay: the order stays in its unpaid state and the pay
        // order's state stays 0.
        assertEquals("待付款", State.str(order(payOrderId), "orderState"));
        assertEquals(0, State.num(server.state().find("payOrders", payOrderId), "state"));
    }

    @Test
    public void payingWithoutChoosingWeChatIsRefused() {
        ProjectDetailActivity detail = openFirstProduct();
        bridge(detail).buyNow("{\"id\":5003,\"payType\":1,\"count\":3}");
        final BuyNowInfoActivity buy = next(detail, BuyNowInfoActivity.class);
        waitFor(() -> ((TextView) buy.findViewById(R.id.organName)).getText().length() > 0);
        // Three units of product 5003 come to 3729.60, that is 1243.20 each; for this product the
        // instalment and insurance rows stay hidden.
        assertEquals("3729.60", ((TextView) buy.findViewById(R.id.actual_price)).getText().toString());
        assertEquals(View.GONE, buy.findViewById(R.id.isStage).getVisibility());
        assertEquals(View.GONE, buy.findViewById(R.id.isInsurance).getVisibility());
        tap(buy.findViewById(R.id.confirm_order));
        final PayOrderActivity pay = next(buy, PayOrderActivity.class);
        waitFor(() -> ((TextView) pay.findViewById(R.id.payPrice)).getText().length() > 0);
        // The server keeps rulePrice as a number, so it reads back as 3729.6, while the screen
        // shows two decimals.
        assertEquals("3729.6", order(pay.getIntent().getStringExtra("id")).get("rulePrice").getAsString());

        // No payment method was selected before tapping pay, so the page refuses with a toast and
        // no prepayId is requested.
        tap(pay.findViewById(R.id.pay));
        settle();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state().find("payOrders", pay.getIntent().getStringExtra("id")).has("prepayId"));
    }

    @Test
    public void bookingAProjectListsItUnderMyAppointmentsUntilCancelled() {
        ProjectDetailActivity detail = openFirstProduct();
        bridge(detail).appointment("{\"projectId\":\"5001\",\"organId\":\"2001\",\"organName\":\"西湖丽人医疗美容医院\",\"projectName\":\"全切双眼皮\"}");
        MyAppointmentActivity book = next(detail, MyAppointmentActivity.class);
        // The organisation name from the bridge JSON is prefilled into the booking form.
        assertEquals("西湖丽人医疗美容医院", ((TextView) book.findViewById(R.id.mechanism_edt)).getText().toString());

        tap(book.findViewById(R.id.rl_time));
        // Confirming the time picker with its default value is enough to give the booking a time.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(book.findViewById(R.id.submit));
        // The success dialog appears only after the server reply, and other dialogs may be latest
        // before it, so the wait also needs the success view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_success_appointment) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_success_appointment).getVisibility());
        tap(done.findViewById(R.id.iv_success_appointment));

        OldAppointmentActivity mine = next(book, OldAppointmentActivity.class);
        final TextView total = mine.findViewById(R.id.tv_totle);
        // The count text first shows one booking; cancelling row 0 drops it to zero, so a
        // cancelled booking leaves the list.
        waitFor(() -> total.getText().toString().equals("共1条数据"));
        ShopFlow.tapInRow((RecyclerView) mine.findViewById(R.id.recyclervie), 0, R.id.cancellation);
        waitFor(() -> total.getText().toString().equals("共0条数据"));
    }

    @Test
    public void bookingRulesAProjectWithoutIdAndNoTimePicked() {
        ProjectDetailActivity detail = openFirstProduct();
        // Without a projectId the page refuses the booking with a toast and opens nothing.
        bridge(detail).appointment("{\"organId\":\"2001\",\"projectName\":\"全切双眼皮\"}");
        assertEquals("该项目不能预约", ShadowToast.getTextOfLatestToast());
        assertNull(ShopFlow.nextScreen(detail));

        bridge(detail).appointment("{\"projectId\":\"5001\",\"organId\":\"2001\",\"projectName\":\"全切双眼皮\"}");
        MyAppointmentActivity book = next(detail, MyAppointmentActivity.class);
        // Submitting with no time picked stops on the page, and the server's preregistrations stay
        // empty.
        tap(book.findViewById(R.id.submit));
        settle();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().list("preregistrations").isEmpty());
    }
}
