/*
 * Covers the Me dashboard and the order screens against a server made fresh for each test. orders
 * opens MyOrderActivity from the Me tab, and list picks one tab's RecyclerView by fragment class.
 * Each action, such as cancel, refund or review, is checked in both the toast and the tab counts.
 * Tabs that get no reload event are checked on a new MyOrderActivity built from the same intent.
 */
package com.drabera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.activity.shopcart.PayOrderActivity;
import com.drabera.fragment.order.MyOrderCommentFragment;
import com.drabera.fragment.order.MyOrderFragment;
import com.drabera.fragment.order.MyOrderPaymentFragment;
import com.drabera.fragment.order.MyOrderRefundFragment;
import com.drabera.fragment.order.MyOrderUsedFragment;
import com.drabera.ui.me.order.MyOrderActivity;
import com.drabera.ui.me.order.MyOrderDetailActivity;
import com.drabera.ui.me.order.OrderCommentActivity;
import com.drabera.ui.me.order.RefundReasonActivity;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The Me dashboard and my orders: list by state, cancel, pay, refund, review. */
@RunWith(RobolectricTestRunner.class)
public class MeOrdersTest {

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

    @Test
    public void dashboardShowsTheUsersNameCashPointsAndUnpaidOrders() {
        MeTab.login("13800000007");
        UserInfoFragmentNew me = MeTab.open();
        TextView orderBadge = me.getView().findViewById(R.id.orderNo);
        // The order badge is filled asynchronously; waiting on it means the dashboard data has
        // arrived before the other fields are read.
        MeTab.until(() -> orderBadge.getText().length() > 0);
        assertEquals("一一", ((TextView) me.getView().findViewById(R.id.user_name)).getText().toString());
        // the seeded 75.00 plus the login envelope the home tab receives on the way
        assertEquals(server.state().find("customers", 1007).get("account").getAsString(),
                ((TextView) me.getView().findViewById(R.id.tv_cash_account)).getText().toString());
        // Points and the unpaid-order count as seeded for this user.
        assertEquals("700", ((TextView) me.getView().findViewById(R.id.tv_bean_sprouts_numbers)).getText().toString());
        assertEquals("1", orderBadge.getText().toString());
        View page = me.getView();
        DisplayMetrics screen = page.getResources().getDisplayMetrics();
        // Measured and laid out by hand at the full screen size, so getHeight has real values; a
        // zero height for order_grid would mean it takes no space.
        page.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, screen.widthPixels, screen.heightPixels);
        assertTrue(page.findViewById(R.id.order_grid).getHeight() > 0);
    }

    private MyOrderActivity orders(UserInfoFragmentNew me) {
        MeTab.click(me.getView().findViewById(R.id.rl_Order));
        return MeTab.next(me.getActivity(), MyOrderActivity.class);
    }

    /**
     * Returns the list of the first fragment of the given class; if no fragment matches, it throws
     * an AssertionError naming the class.
     */
    private static RecyclerView list(MyOrderActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclervie);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static int count(RecyclerView list) {
        return MeTab.rows(list);
    }

    @Test
    public void ordersShowByStateAndACancelledOrderLeavesTheUnpaidTab() {
        MeTab.login("13800000007");
        MyOrderActivity screen = orders(MeTab.open());
        RecyclerView all = list(screen, MyOrderFragment.class);
        RecyclerView unpaid = list(screen, MyOrderPaymentFragment.class);
        // The seed gives this user four orders in all, with one each in the unpaid, to-use,
        // to-review and refund tabs.
        assertEquals(4, count(all));
        assertEquals(1, count(unpaid));
        assertEquals(1, count(list(screen, MyOrderUsedFragment.class)));
        assertEquals(1, count(list(screen, MyOrderCommentFragment.class)));
        assertEquals(1, count(list(screen, MyOrderRefundFragment.class)));

        MeTab.click(MeTab.row(unpaid, 0));
        MyOrderDetailActivity detail = MeTab.next(screen, MyOrderDetailActivity.class);
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_orderstatus)).getText().toString());

        MeTab.click(MeTab.row(unpaid, 0).findViewById(R.id.mBtn_pay));
        PayOrderActivity pay = MeTab.next(screen, PayOrderActivity.class);
        // The pay button passes the order id 7101 to PayOrderActivity as a string extra.
        assertEquals("7101", pay.getIntent().getStringExtra("id"));

        MeTab.click(MeTab.row(unpaid, 0).findViewById(R.id.mBtn_cancel));
        // A cancelled order leaves the unpaid tab but still counts among the four orders in all.
        MeTab.until(() -> count(unpaid) == 0);
        assertEquals(0, count(unpaid));
        assertEquals("订单取消成功！", MeTab.toast());
        assertEquals(4, count(all));
    }

    @Test
    public void refundWithAReasonMovesTheOrderToTheRefundTab() {
        MeTab.login("13800000007");
        MyOrderActivity screen = orders(MeTab.open());
        RecyclerView used = list(screen, MyOrderUsedFragment.class);
        MeTab.click(MeTab.row(used, 0).findViewById(R.id.mBtn_apply_refund));
        RefundReasonActivity refund = MeTab.next(screen, RefundReasonActivity.class);

        MeTab.click(refund.findViewById(R.id.submit));
        // Submitting with no reason is refused with a toast asking for one.
        assertEquals("请选择退款原因", MeTab.toast());
        MeTab.click(MeTab.row(refund.findViewById(R.id.recyclervie), 0));
        RecyclerView detail = refund.findViewById(R.id.recyclervie1);
        // Choosing a reason loads the detailed reasons asynchronously.
        MeTab.until(() -> MeTab.rows(detail) > 0);
        MeTab.click(refund.findViewById(R.id.submit));
        assertEquals("请选择具体退款原因", MeTab.toast());
        // No refund reason is stored for order 7102 yet, which shows both checks stop before
        // anything is sent.
        assertNull(server.state().findBy("resonRecords", "orderId", "7102"));

        MeTab.click(MeTab.row(detail, 0));
        ((EditText) refund.findViewById(R.id.edt_refund)).setText("时间排不开");
        MeTab.click(refund.findViewById(R.id.submit));
        MeTab.until(refund::isFinishing);
        assertEquals("退款成功！", MeTab.toast());
        // the to-use and refund tabs take no reload event: the user sees the move on coming back
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class, screen.getIntent()).setup().get();
        MeTab.settle();
        assertEquals(0, count(list(again, MyOrderUsedFragment.class)));
        // The used tab drops to none, and the refund tab grows from one seeded order to two.
        assertEquals(2, count(list(again, MyOrderRefundFragment.class)));
    }

    @Test
    public void reviewedOrderLeavesTheReviewTab() {
        MeTab.login("13800000007");
        MyOrderActivity screen = orders(MeTab.open());
        RecyclerView toReview = list(screen, MyOrderCommentFragment.class);
        MeTab.click(MeTab.row(toReview, 0).findViewById(R.id.mBtn_discuss));
        OrderCommentActivity comment = MeTab.next(screen, OrderCommentActivity.class);
        ((EditText) comment.findViewById(R.id.edt_sercive)).setText("医生很耐心");
        MeTab.click(comment.findViewById(R.id.submit));
        // The success toast arrives asynchronously, so the test waits for its text.
        MeTab.until(() -> "评价成功".equals(MeTab.toast()));
        assertEquals("评价成功", MeTab.toast());
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class, screen.getIntent()).setup().get();
        MeTab.settle();
        // A rebuilt screen shows the to-review tab empty once the review is saved.
        assertEquals(0, count(list(again, MyOrderCommentFragment.class)));
        MeTab.click(MeTab.row(list(again, MyOrderFragment.class), 1));
        MyOrderDetailActivity detail = MeTab.next(again, MyOrderDetailActivity.class);
        // The all-orders row at index 1 is expected to read complete, with the booking mobile and
        // the hospital address.
        assertEquals("订单完成", ((TextView) detail.findViewById(R.id.tv_orderstatus)).getText().toString());
        assertEquals("预定手机号：13800000007", ((TextView) detail.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("医院地址：拱墅区114号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }
}
