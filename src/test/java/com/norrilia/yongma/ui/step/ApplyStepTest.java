/*
 * Tests for opening a credit account through the step pages of ApplyStepActivity. open calls
 * YongMaManager.goYongMa, checks its callback and builds the started ApplyStepActivity. It keeps
 * the activity and its ViewPager in fields that every other helper reads, so each test must call
 * open first. Each page is filled through its fragment's views, and btn_confirm submits the page,
 * which moves the pager on only when the input is accepted. Verification codes are read from the
 * server's ymCodes by recipient, so the tests type the code the server actually issued.
 */
package com.norrilia.yongma.ui.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrilia.yongma.R;
import com.norrilia.yongma.helper.YongMaHost;
import com.norrilia.yongma.helper.YongMaManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A host user opens the credit account through the four steps of ApplyStepActivity. */
@RunWith(RobolectricTestRunner.class)
public class ApplyStepTest extends YongMaHost {

    /**
     * Replaced on each open, so after reopening the helpers act on the new screen.
     */
    private ApplyStepActivity steps;
    private ViewPager pager;

    /** The host's call for a user with no account yet starts the steps. */
    private void open(String userId) {
        List<String> results = new ArrayList<>();
        // The callback records "ok message" strings, so the check below sees both the flag and the
        // text of each report.
        YongMaManager.getInstance().goYongMa(app, userId, (ok, message) -> results.add(ok + " " + message));
        waitFor(() -> !results.isEmpty());
        // Exactly one report is expected, and it must be a success.
        assertEquals("[true 跳转成功]", results.toString());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplyStepActivity.class.getName(), intent.getComponent().getClassName());
        steps = Robolectric.buildActivity(ApplyStepActivity.class, intent).setup().get();
        pager = steps.findViewById(R.id.view_pager);
        // The pager's adapter is set only after the account state is loaded, so pages can't be
        // looked up before this.
        waitFor(() -> pager.getAdapter() != null);
    }

    private View page(Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type; fragments the pager has not
        // created are absent, hence the AssertionError.
        for (Fragment f : steps.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void next(int expectedPage) {
        steps.findViewById(R.id.btn_confirm).performClick();
        // The pager moves only after the server accepts the page, so the wait is for the page
        // index, not for the click.
        waitFor(() -> pager.getCurrentItem() == expectedPage);
        assertEquals(expectedPage, pager.getCurrentItem());
    }

    private String codeSentTo(String to) {
        // The code is looked up by recipient, a phone number for step 1 and an email for step 2.
        JsonObject code = server.state().findBy("ymCodes", "to", to);
        assertNotNull("no code sent to " + to, code);
        return code.get("code").getAsString();
    }

    private void step1() {
        View p1 = page(Step1Fragment.class);
        type(p1, R.id.et_real_name, "王芳");
        type(p1, R.id.et_id_card_number, "110101199203153456");
        type(p1, R.id.et_bank_number, "6222020200998877665");
        type(p1, R.id.et_bank_phone, "13800000001");
        p1.findViewById(R.id.btn_send_sms).performClick();
        // The code is read only once the server has recorded a send to that phone.
        waitFor(() -> server.state().findBy("ymCodes", "to", "13800000001") != null);
        type(p1, R.id.et_verify_code, codeSentTo("13800000001"));
        next(1);
    }

    @Test
    public void theStepsAreSavedAndTheFaceCheckDoesNotPass() {
        // Camera and storage are granted up front, so the face check in step 4 can start without a
        // permission prompt.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        open("1001");
        step1();

        View p2 = page(Step2Fragment.class);
        ((TextView) p2.findViewById(R.id.tv_now_live_address)).setText("湖北省武汉市江汉区"); // the address picker's part
        type(p2, R.id.et_now_live_address_info, "新华路88号");
        type(p2, R.id.et_company_name, "武汉某科技公司");
        type(p2, R.id.et_email, "wangfang@example.com");
        p2.findViewById(R.id.btn_send_sms).performClick();
        waitFor(() -> server.state().findBy("ymCodes", "to", "wangfang@example.com") != null);
        type(p2, R.id.et_verify_code, codeSentTo("wangfang@example.com"));
        next(2);

        View p3 = page(Step3Fragment.class);
        type(p3, R.id.et_parent_name, "王建国");
        type(p3, R.id.et_parent_phone, "13900000011");
        ((RadioGroup) p3.findViewById(R.id.rg_parent_types)).check(R.id.rb_parent_parents);
        type(p3, R.id.et_friend_name, "李娜");
        type(p3, R.id.et_friend_phone, "13900000022");
        next(3);
        // On the last page the confirm button is hidden, because the face check there takes its
        // place.
        assertEquals(View.GONE, steps.findViewById(R.id.btn_confirm).getVisibility());

        JsonObject account = server.state().findBy("ymLoanUsers", "userId", "1001");
        // After three pages the saved step is 3, and the fields of each page are stored on the
        // server.
        assertEquals(3, account.get("step").getAsInt());
        assertEquals("新华路88号", account.get("address").getAsString());
        assertEquals(2, account.get("parentTypes").getAsInt());

        // Step 4: the face check, after its hint
        page(Step4Fragment.class).findViewById(R.id.iv_pick_face).performClick();
        // Confirming the hint dialog starts the face check, which fails here and files one ticket.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_offline_confirm).performClick();
        waitFor(() -> "人脸验证不通过，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("人脸验证不通过，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().list("ymTickets").size());
        // A failed face check leaves the account unopened, with isOpen still 0.
        assertEquals(0, server.state().findBy("ymLoanUsers", "userId", "1001").get("isOpen").getAsInt());
    }

    @Test
    public void reopeningShowsTheSavedStepFilledIn() {
        open("1001");
        step1();
        // The first screen is closed before reopening, so the second open shows only state saved
        // on the server.
        steps.finish();
        open("1001");
        assertEquals("王芳", ((EditText) page(Step1Fragment.class).findViewById(R.id.et_real_name)).getText().toString());
        // The first step's marker is selected, showing that the saved progress is reflected in the
        // step header.
        assertTrue(steps.findViewById(R.id.tv_num_1).isSelected());
    }

    @Test
    public void stepOneRefusesMissingOrBadFields() {
        open("1001");
        View p1 = page(Step1Fragment.class);
        steps.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("真实姓名未输入，请检查后再输入", ShadowToast.getTextOfLatestToast());
        type(p1, R.id.et_real_name, "王芳");
        // Ten digits are refused as an ID number.
        type(p1, R.id.et_id_card_number, "1101011992");
        steps.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "身份证号码不合法，请检查后再输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("身份证号码不合法，请检查后再输入", ShadowToast.getTextOfLatestToast());
        type(p1, R.id.et_id_card_number, "110101199203153456");
        type(p1, R.id.et_bank_number, "6222020200998877665");
        type(p1, R.id.et_bank_phone, "13800000001");
        // "123" is refused on length before anything is sent to the server.
        type(p1, R.id.et_verify_code, "123");
        steps.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "验证码长度不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码长度不正确", ShadowToast.getTextOfLatestToast());
        // a code of the right length that the server did not send is refused there
        type(p1, R.id.et_verify_code, "000000");
        steps.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        // Every refusal leaves the pager on the first page.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void stepTwoWantsAnAreaAndAValidEmail() {
        open("1001");
        step1();
        View p2 = page(Step2Fragment.class);
        // The area is checked first, before the address detail or the email.
        steps.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "请选择现居住地区".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请选择现居住地区", ShadowToast.getTextOfLatestToast());
        ((TextView) p2.findViewById(R.id.tv_now_live_address)).setText("湖北省武汉市江汉区");
        type(p2, R.id.et_now_live_address_info, "新华路88号");
        // An email with nothing after the @ is refused.
        type(p2, R.id.et_email, "wangfang@");
        steps.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "请输入有效邮箱".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入有效邮箱", ShadowToast.getTextOfLatestToast());
        // A refused second page keeps the pager on page 1.
        assertEquals(1, pager.getCurrentItem());
    }
}
