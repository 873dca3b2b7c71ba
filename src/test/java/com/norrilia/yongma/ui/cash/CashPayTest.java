/*
 * Drives the cash payment of the loan library through its screens. The host opens the loan
 * records, the first record's button opens the apply-result page, and that page's button opens
 * CashPayActivity. Each next screen is built from the intent Robolectric recorded on the one
 * before. The tests change the amount, open the instalment plan dialog and type a pay password on
 * the on-screen keypad. They then read the server's ymLoanUsers and ymOrders records to check what
 * was stored. YongMaHost starts the server and initialises the manager before each test and stops
 * the server after it.
 */
package com.norrilia.yongma.ui.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.helper.YongMaHost;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.password.SetPasswordActivity;
import com.norrilia.yongma.ui.repayment.LoanRecordActivity;
import com.norrilia.yongma.ui.step.ApplyResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An approved order is paid to the merchant in instalments (the lender then pays it out). */
@RunWith(RobolectricTestRunner.class)
public class CashPayTest extends YongMaHost {

    /** From the host's loan records: the approved order, its result page, then the payment page. */
    private CashPayActivity payPage(String userId) {
        YongMaManager.getInstance().goYongMaLoanRecords(app, userId);
        // The records screen is started from the application, so its intent is read from the
        // application's shadow.
        LoanRecordActivity records = Robolectric.buildActivity(LoanRecordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_loan_record_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list makes it create its row views; without this,
        // getChildAt(0) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("待付款", ((TextView) list.getChildAt(0).findViewById(R.id.tv_state_value)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btn_go_repayment).performClick();

        Intent resultIntent = shadowOf(records).getNextStartedActivity();
        assertEquals(ApplyResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        ApplyResultActivity result = Robolectric.buildActivity(ApplyResultActivity.class, resultIntent).setup().get();
        TextView lender = result.findViewById(R.id.tv_lending);
        waitFor(() -> lender.getText().length() > 0);
        assertEquals("资金提供方：诺瑞小额贷款有限公司", lender.getText().toString());
        assertEquals("10000", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());
        result.findViewById(R.id.btn_fun_1).performClick();

        CashPayActivity pay = Robolectric.buildActivity(CashPayActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        LinearLayout plans = pay.findViewById(R.id.ll_return_money);
        // The page is handed back only once all three plan rows exist, because the tests read row
        // 1.
        waitFor(() -> plans.getChildCount() == 3);
        return pay;
    }

    private static void typePassword(Activity screen, String digits) {
        for (char c : digits.toCharArray()) {
            // Each keypad key is found by its resource name, "btn_" followed by the digit, and
            // clicked.
            int id = screen.getResources().getIdentifier("btn_" + c, "id", screen.getPackageName());
            screen.findViewById(id).performClick();
        }
    }

    @Test
    public void theApprovedAmountIsPaidInSixInstalmentsAfterAPasswordIsSet() {
        CashPayActivity pay = payPage("1002");
        EditText money = pay.findViewById(R.id.et_money);
        assertEquals("10000", money.getText().toString());
        LinearLayout plans = pay.findViewById(R.id.ll_return_money);
        // the instalments wished for (6) are ticked
        assertTrue(((CheckBox) plans.getChildAt(1).findViewById(R.id.cb_select)).isChecked());
        money.setText("8000");
        // Typing 8000 makes the page recompute the fees, so the sum shown in row 1 is polled until
        // it reads 360.00.
        waitFor(() -> ((TextView) plans.getChildAt(1).findViewById(R.id.tv_interest_fee)).getText().toString().equals("总息费￥360.00"));

        // the plan: 8000 + 360 interest, six bills
        pay.findViewById(R.id.btn_return_money_plan).performClick();
        Dialog plan = ShadowDialog.getLatestDialog();
        LinearLayout stages = plan.findViewById(R.id.ll_stage);
        waitFor(() -> stages.getChildCount() == 6);
        // 8000 principal plus 360 interest gives 8360. In the first bill below, 8000 / 6 gives
        // 1333.33 and 360 / 6 gives 60.00.
        assertEquals("8360.000元", ((TextView) plan.findViewById(R.id.tv_money)).getText().toString());
        // the first bill: 1333.33 principal + 60.00 interest + 80.00 service charge
        assertEquals("￥1473.330", ((TextView) stages.getChildAt(0).findViewById(R.id.tv_total_fee)).getText().toString());
        plan.findViewById(R.id.btn_close).performClick();

        // no pay password yet: it is set first, then used to pay
        pay.findViewById(R.id.btn_pay).performClick();
        // screens started earlier in the run may still be queued ahead of it
        waitFor(() -> {
            // If the first queued intent is not SetPasswordActivity, or has no component, it is
            // taken off the queue and polling goes on. The lambda is true only once
            // SetPasswordActivity is first in line.
            ShadowActivity.IntentForResult next = shadowOf(pay).peekNextStartedActivityForResult();
            if (next != null && (next.intent.getComponent() == null
                    || !SetPasswordActivity.class.getName().equals(next.intent.getComponent().getClassName()))) {
                shadowOf(pay).getNextStartedActivityForResult();
                return false;
            }
            return next != null;
        });
        Intent setIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(SetPasswordActivity.class.getName(), setIntent.getComponent().getClassName());
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, setIntent).setup().get();
        typePassword(set, "246810");
        // Typed a second time as the confirmation. The last test shows that two different entries
        // are not saved.
        typePassword(set, "246810");
        waitFor(set::isFinishing);
        // The password is stored on user record 5002, the user behind record id "1002" here.
        assertEquals("246810", server.state().find("ymLoanUsers", 5002).get("payPassword").getAsString());
        // Hands the password screen's result back to the payment page, which only then goes on to
        // pay and finish.
        shadowOf(pay).receiveResult(setIntent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        waitFor(pay::isFinishing);

        assertEquals(1, server.state().find("ymOrders", 7002).get("status").getAsInt());
        // The stored loan amount is the 8000 typed in, not the approved 10000.
        assertEquals(8000, server.state().find("ymOrders", 7002).get("loanAmount").getAsInt());
        Intent lendIntent = shadowOf(pay).getNextStartedActivity();
        LendCashResultActivity lend = Robolectric.buildActivity(LendCashResultActivity.class, lendIntent).setup().get();
        TextView main = lend.findViewById(R.id.tv_main_text);
        waitFor(() -> "等待放款中...".equals(main.getText().toString()));
        assertEquals("等待放款中...", main.getText().toString());
        assertEquals("8000.00", ((TextView) lend.findViewById(R.id.tv_order_fee)).getText().toString());
    }

    @Test
    public void anAmountOutsideOneThousandToThirtyThousandIsRefused() {
        CashPayActivity pay = payPage("1002");
        EditText money = pay.findViewById(R.id.et_money);
        // 999 is just below 1000, so the pay button turns disabled and the plan button answers
        // with a toast.
        money.setText("999");
        assertFalse(pay.findViewById(R.id.btn_pay).isEnabled());
        pay.findViewById(R.id.btn_return_money_plan).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("单笔1000起", ShadowToast.getTextOfLatestToast());
        money.setText("30001");
        assertFalse(pay.findViewById(R.id.btn_pay).isEnabled());
        pay.findViewById(R.id.btn_return_money_plan).performClick();
        waitFor(() -> "最多可申请30000".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("最多可申请30000", ShadowToast.getTextOfLatestToast());
        // An empty field is treated as zero.
        money.setText("");
        pay.findViewById(R.id.btn_return_money_plan).performClick();
        waitFor(() -> "金额不能为0".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("金额不能为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServerChecksThePayPasswordAndTheApprovedLimit() {
        // With a password already stored, paying asks for it in a dialog instead of opening
        // SetPasswordActivity.
        server.state().find("ymLoanUsers", 5002).addProperty("payPassword", "135790");
        CashPayActivity pay = payPage("1002");
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.input_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_password)).setText("111111");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.et_money)).setText("12000");
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.input_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_password)).setText("135790");
        waitFor(() -> "超出可用额度10000元".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("超出可用额度10000元", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Neither refused attempt changes the order, whose status stays 999.
        assertEquals(999, server.state().find("ymOrders", 7002).get("status").getAsInt());
    }

    @Test
    public void twoDifferentPasswordsAreNotSet() {
        // The screen is built without an intent, so the user id is set directly on the manager.
        YongMaManager.getInstance().setYongMaUserId(5002L);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        typePassword(set, "246810");
        typePassword(set, "246811");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("两次输入密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        // No payPassword property is written to user 5002 when the two entries differ.
        assertFalse(server.state().find("ymLoanUsers", 5002).has("payPassword"));
    }
}
