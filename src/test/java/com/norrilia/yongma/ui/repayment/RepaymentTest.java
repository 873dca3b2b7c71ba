/*
 * Repayment tests for user 1003, whose seeded order 7003 is lent in 3 stages. Each screen is built
 * from the intent started by the previous one: the loan records, then the bill detail with its
 * pending stages, then repayment, early repayment or auto repayment. The expected toast says
 * WeChat is missing, so no payment goes through. Each payment attempt leaves a NOTPAY trade in
 * ymTrades, and the order status stays where it was. The stage sums come from 6000 lent at 0.8% a
 * month: each stage is 2000 principal plus 48 interest, with the 60 service charge added to the
 * first, giving 2108, 2048 and 2048.
 */
package com.norrilia.yongma.ui.repayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrilia.yongma.R;
import com.norrilia.yongma.helper.YongMaHost;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.repayment.adapter.RepaymentAdapter;
import com.norrilia.yongma.ui.step.ApplyStepActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The host's loan records, a lent order's bills, and repaying through WeChat Pay (which pays nothing). */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest extends YongMaHost {

    /**
     * Exact specs give the list a fixed size, so every row that fits is created as a child and can
     * be found by index.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /**
     * Looks the id up from the activity's decor view, so views set by fragments are found too.
     */
    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The records of user 1003: the pending-repayment header, then the lent order. */
    private BillDetailActivity1 billOfTheLentOrder() {
        // Records are opened from the application context, and the screen is built from the intent
        // they start.
        YongMaManager.getInstance().goYongMaLoanRecords(app, "1003");
        LoanRecordActivity records = Robolectric.buildActivity(LoanRecordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_loan_record_list);
        // Two items are the pending-repayment header and the one lent order; the list fills only
        // after the server answers.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        assertEquals("温馨提示：当前有1笔待还款项", text(list.getChildAt(0), R.id.tv_loan_tip));
        View order = list.getChildAt(1);
        assertEquals("待还款", text(order, R.id.tv_state_value));
        assertEquals("水光针", text(order, R.id.tv_project_name));
        assertEquals("2027-01-01", text(order, R.id.tv_repayment_date_value));
        // This button on the order row opens the order's bill detail.
        order.findViewById(R.id.btn_go_repayment).performClick();

        BillDetailActivity1 bill = Robolectric.buildActivity(BillDetailActivity1.class, shadowOf(records).getNextStartedActivity()).setup().get();
        // The bill is loaded after the screen opens, so the project name being filled marks that
        // the data has arrived.
        waitFor(() -> text(bill, R.id.tv_project_name_value).length() > 0);
        return bill;
    }

    private RecyclerView pendingStages(BillDetailActivity1 bill) {
        for (Fragment f : bill.getSupportFragmentManager().getFragments()) {
            // Only the RepaymentFragment whose list already has a RepaymentAdapter counts, so a
            // fragment without its stage list is passed over.
            if (f instanceof RepaymentFragment && ((RepaymentFragment) f).mRepaymentRv.getAdapter() instanceof RepaymentAdapter) {
                return laidOut(((RepaymentFragment) f).mRepaymentRv);
            }
        }
        // Reached only when no such fragment exists yet, which fails the test instead of returning
        // null.
        throw new AssertionError("no pending stages");
    }

    @Test
    public void theFirstStageIsRepaidThroughWeChatWhichIsMissingSoNothingIsPaid() {
        BillDetailActivity1 bill = billOfTheLentOrder();
        RecyclerView stages = pendingStages(bill);
        assertEquals("去还款", text(stages.getChildAt(0), R.id.btn_repay_state));
        assertEquals("待还款", text(stages.getChildAt(1), R.id.btn_repay_state));
        // Only the first unpaid stage can be paid; later stages show their state and are disabled.
        assertFalse(stages.getChildAt(1).findViewById(R.id.btn_repay_state).isEnabled());
        stages.getChildAt(0).findViewById(R.id.btn_repay_state).performClick();

        // The bill starts repayment for a result, so the intent is read from the for-result queue.
        RepaymentActivity1 repay = Robolectric.buildActivity(RepaymentActivity1.class, shadowOf(bill).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> text(repay, R.id.tv_total_repayment_value).length() > 0);
        assertEquals("第1期", text(repay, R.id.tv_num_of_stage_value));
        // 2108.00 is 2000 principal + 48 interest + 60 service charge for stage 1.
        assertEquals("还款2108.00元", text(repay, R.id.btn_go_repayment));
        repay.findViewById(R.id.btn_go_repayment).performClick();
        waitFor(repay::isFinishing);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        Intent resultIntent = shadowOf(repay).getNextStartedActivity();
        RepayResultActivity result = Robolectric.buildActivity(RepayResultActivity.class, resultIntent).setup().get();
        assertEquals("还款失败", text(result, R.id.tv_repay_title));
        // the pay order was made for 2108.00 yuan and stays unpaid; the bills are as they were
        JsonObject trade = server.state().list("ymTrades").get(0);
        // The trade total is in fen: 2108.00 yuan × 100 = 210800.
        assertEquals("210800", trade.get("totalFee").getAsString());
        assertEquals("NOTPAY", trade.get("payResult").getAsString());
        assertEquals(3, server.state().find("ymOrders", 7003).get("status").getAsInt());
    }

    @Test
    public void aStageWithFenIsPaidToTheFen() {
        // Raising the seeded charge to 60.15 makes stage 1 2000 + 48 + 60.15 = 2108.15 yuan.
        server.state().find("ymOrders", 7003).addProperty("charges", 60.15);
        BillDetailActivity1 bill = billOfTheLentOrder();
        pendingStages(bill).getChildAt(0).findViewById(R.id.btn_repay_state).performClick();
        RepaymentActivity1 repay = Robolectric.buildActivity(RepaymentActivity1.class, shadowOf(bill).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> text(repay, R.id.tv_total_repayment_value).length() > 0);
        repay.findViewById(R.id.btn_go_repayment).performClick();
        waitFor(repay::isFinishing);
        // 2108.15 yuan must become exactly 210815 fen, with no rounding to whole yuan or loss of
        // the last fen.
        assertEquals("210815", server.state().list("ymTrades").get(0).get("totalFee").getAsString());
    }

    @Test
    public void theBillSumsAndTheEarlyRepaymentTotal() {
        BillDetailActivity1 bill = billOfTheLentOrder();
        // 6000 lent in 3 stages at 0.8% a month: 144 interest, 60 service charge with the first stage
        assertEquals("3期", text(bill, R.id.tv_number_of_stages_value));
        assertEquals("￥6000.00", text(bill, R.id.tv_remaining_principal_value));
        assertEquals("￥144.00", text(bill, R.id.tv_interest_value));
        assertEquals("￥60.00", text(bill, R.id.tv_handling_fee_value));
        RecyclerView stages = pendingStages(bill);
        assertEquals("应还款2108.00元", text(stages.getChildAt(0), R.id.tv_repay_num));
        assertEquals("包含本金2000.00元+利息48.00元+服务费60.00元", text(stages.getChildAt(0), R.id.tv_repay_detail));
        // Stage 3 has no service charge: 2000 + 48 = 2048.00.
        assertEquals("应还款2048.00元", text(stages.getChildAt(2), R.id.tv_repay_num));

        // the row after the stages: early repayment of all that is left
        stages.getChildAt(4).performClick();
        AdavanceRepayActivity1 advance = Robolectric.buildActivity(AdavanceRepayActivity1.class, shadowOf(bill).getNextStartedActivity()).setup().get();
        waitFor(() -> text(advance, R.id.tv_early_repay_total_value).length() > 0);
        assertEquals("共3期", text(advance, R.id.tv_num_of_stage_value));
        assertEquals("￥6000.00", text(advance, R.id.tv_remaining_principal_value));
        assertEquals("￥60.00", text(advance, R.id.tv_early_repay_fee_value));
        // The total 6108.00 is the 6000 remaining principal plus the 60 early repayment fee plus
        // 48, one stage's interest.
        assertTrue(text(advance, R.id.tv_early_repay_total_value).contains("6108.00"));
        advance.findViewById(R.id.btn_apply_for_early_repayment).performClick();
        waitFor(advance::isFinishing);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The repayment contract is marked signed on the server even though the payment then
        // fails.
        assertTrue(server.state().find("ymOrders", 7003).get("repayContactSigned").getAsBoolean());
        assertEquals("NOTPAY", server.state().list("ymTrades").get(0).get("payResult").getAsString());
    }

    @Test
    public void autoRepaymentOpensFromTheBill() {
        BillDetailActivity1 bill = billOfTheLentOrder();
        bill.findViewById(R.id.cl_auto_repay).performClick();
        assertEquals(AutoRepayActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
        // The auto repayment screen is built without the bill's intent, which checks only that it
        // sets up on its own.
        Robolectric.buildActivity(AutoRepayActivity.class).setup();
    }

    @Test
    public void aUserWithoutAnAccountIsSentToOpenOne() {
        // User 1001 has no credit account, so the records screen shows the prompt to open one
        // instead of a list.
        YongMaManager.getInstance().goYongMaLoanRecords(app, "1001");
        LoanRecordActivity records = Robolectric.buildActivity(LoanRecordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> records.findViewById(R.id.cl_no_register).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, records.findViewById(R.id.cl_no_register).getVisibility());
        // The prompt's button leads into the same application steps that the host's goYongMa call
        // opens.
        records.findViewById(R.id.btn_active).performClick();
        waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);
        assertEquals(ApplyStepActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}
