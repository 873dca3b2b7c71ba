/*
 * Builds the intent the WeChat OpenSDK delivers to an entry activity, with a response serialized
 * into its extras, and launches the pay and share entries with it. A pay response's extData
 * carries comma-separated ids. On success the pay screen lists coupons fetched from the local
 * server, claims one on tap and opens the orders screen. On cancel it hides the discount title and
 * lists nothing. One Server serves every test in the class: it starts before the first test and
 * stops after the last, and ShopFlow.forget runs after each test.
 */
package com.lanravik.norrilia.wxapi;

import static com.drabera.fragment.ShopFlow.next;
import static com.drabera.fragment.ShopFlow.settle;
import static com.drabera.fragment.ShopFlow.tap;
import static com.drabera.fragment.ShopFlow.tapInRow;
import static com.drabera.fragment.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.fragment.ShopFlow;
import com.drabera.ui.me.order.MyOrderActivity;
import com.lanravik.norrilia.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** WeChat's callbacks, with the answers WeChat would give (only a test can pay). */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {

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
        // Runs after every test, before the next one logs in again.
        ShopFlow.forget();
    }

    /** The intent WeChat sends back to the app with its answer, as the OpenSDK checks it. */
    private static Intent fromWeChat(Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields, errCode and extData included, into the bundle
        // that becomes the intent's extras.
        resp.toBundle(bundle);
        // This content string, Build.SDK_INT and the package are passed again on the checksum
        // line, so a change to one of them has to be made in both places.
        String content = "weixin://sendresp?appid=WECHAT_APP_ID";
        Intent intent = new Intent().setClassName("com.lanravik.norrilia", entry.getName()).putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return intent;
    }

    private static PayResp payResult(int errCode, String organIds) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The paying test passes two ids, "2001,2003", and then waits for two coupon rows.
        resp.extData = organIds;
        return resp;
    }

    @Test
    public void aPaidOrderOffersItsShopsCouponsToClaimThenTheOrders() {
        ShopFlow.logIn("13800000003");
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_OK, "2001,2003"))).setup().get();
        final RecyclerView coupons = result.findViewById(R.id.rv_coupon);
        // The list starts empty and fills only after the request answers, so the count is polled
        // rather than read once.
        waitFor(() -> coupons.getAdapter().getItemCount() == 2);

        tapInRow(coupons, 0, R.id.tv_use);
        // A claim counts as done once the first row's bean reports isReceived "1", and the toast
        // is read only after that.
        waitFor(() -> "1".equals(((MyCouponBean) ((BaseQuickAdapter<?, ?>) coupons.getAdapter()).getData().get(0)).getIsReceived()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        tap(result.findViewById(R.id.check_order));
        MyOrderActivity orders = next(result, MyOrderActivity.class);
        // The orders screen gets its position as the string "0", not as an int extra.
        assertEquals("0", orders.getIntent().getStringExtra("position"));
    }

    @Test
    public void aCancelledPaymentShowsTheFailureAndNoCoupons() {
        ShopFlow.logIn("13800000003");
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_USER_CANCEL, "2001"))).setup().get();
        // There is no condition to wait for on a cancelled payment, since nothing should appear,
        // so settle() runs before the views are checked.
        settle();
        assertEquals(View.GONE, result.findViewById(R.id.tv_discount_title).getVisibility());
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
    }

    @Test
    public void theShareCallbackHandsBackAndCloses() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp)).setup().get();
        // The share entry has already finished by the time setup returns.
        assertTrue(entry.isFinishing());
    }
}
