/*
 * Tests the sign-up screen under Robolectric; each test starts logged out with a new Server. A
 * completed sign-up requests an SMS code, reads it from server.state(), submits, and answers the
 * dialog that follows. Its left button finishes the screen, after which the new account logs in;
 * its right button leaves the screen open and the stored customer unbound. A table of inputs
 * checks the local refusals, followed by the server's refusals of a wrong code and of an already
 * registered number.
 */
package com.drabera.ui.account;

import static com.drabera.Session.await;
import static com.drabera.Session.click;
import static com.drabera.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.drabera.Session;
import com.drabera.SharedPreferences.AppGetSp;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Signing up from LoginActivity, then logging in with the new account; the form's refusals. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    private static Server server;

    @Before
    public void startLoggedOut() throws Exception {
        Session.reset();
        server = Session.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Replaces all four fields on every call, so each table row below starts from its own values.
     */
    private static void fill(RegistActivity regist, String mobile, String code, String pwd, String again) {
        type(regist, R.id.et_phone, mobile);
        type(regist, R.id.smsCodeEt, code);
        type(regist, R.id.edt_password, pwd);
        type(regist, R.id.edt_password_again, again);
    }

    @Test
    public void signUpThenLogInWithTheNewAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_regist on the login screen opens the sign-up screen.
        click(login, R.id.tv_regist);
        RegistActivity regist = Session.next(login, RegistActivity.class);
        type(regist, R.id.et_phone, "13900000021");
        click(regist, R.id.smsCodeBt);
        assertTrue(await(() -> toast("验证码已发送至13900000021")));
        fill(regist, "13900000021", server.state().smsCode("13900000021"), "pass21", "pass21");
        click(regist, R.id.btn_regist);
        // The dialog only comes once the server answers the sign-up, so it is awaited.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));

        // the offer to bind WeChat: not now
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_dialog_left).performClick();
        ShadowLooper.idleMainLooper();
        // The left button declines the offer and finishes the sign-up screen.
        assertTrue(regist.isFinishing());

        // Logging in with the new mobile and password shows the account was stored.
        Session.logIn("13900000021", "pass21");
        assertEquals("13900000021", AppGetSp.getMobile());
    }

    @Test
    public void bindingWeChatAfterSignUpRunsToTheSignInAnswer() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.et_phone, "13900000022");
        click(regist, R.id.smsCodeBt);
        // Here the wait is on the server holding a code for the number, not on the toast.
        assertTrue(await(() -> server.state().smsCode("13900000022") != null));
        fill(regist, "13900000022", server.state().smsCode("13900000022"), "pass22", "pass22");
        click(regist, R.id.btn_regist);
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        ShadowLooper.idleMainLooper();

        // The dialog closes and the screen stays open, while the stored customer's isBind remains
        // "0".
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(regist.isFinishing());
        assertEquals("0", server.state().findBy("customers", "mobile", "13900000022").get("isBind").getAsString());
    }

    @Test
    public void emptyFieldsDifferingPasswordsAndServerRefusals() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(regist, R.id.smsCodeBt);
        assertTrue(toast("请输入手机号码！"));
        // Each row is mobile, code, password, repeat and expected toast; the first empty field in
        // that order is reported, and with all four filled the differing passwords are.
        String[][] cases = {
                {"", "1", "a", "a", "请输入手机号码！"},
                {"13900000023", "", "a", "a", "请输入短信验证码！"},
                {"13900000023", "1", "", "a", "请输入密码！"},
                {"13900000023", "1", "a", "", "请再次输入密码！"},
                {"13900000023", "1", "a", "b", "两次密码不一致！"},
        };
        for (String[] c : cases) {
            fill(regist, c[0], c[1], c[2], c[3]);
            click(regist, R.id.btn_regist);
            // The expected text doubles as the failure message, naming the row that failed.
            assertTrue(c[4], toast(c[4]));
        }
        // 000000 was never sent for this number, so the server refuses it; this refusal is
        // awaited.
        fill(regist, "13900000023", "000000", "a", "a");
        click(regist, R.id.btn_regist);
        assertTrue(await(() -> toast("验证码错误")));
        // 13800000001 already has an account, so its code request is refused.
        type(regist, R.id.et_phone, "13800000001");
        click(regist, R.id.smsCodeBt);
        assertTrue(await(() -> toast("此手机号已注册，请直接登录")));
        // None of these cases brought up a dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
