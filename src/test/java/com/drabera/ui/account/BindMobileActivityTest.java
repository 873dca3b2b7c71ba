/*
 * Tests the mobile-binding screen under Robolectric; each test starts logged out with a new Server
 * from Session, which is stopped afterwards. A screen opened with sign-in extras requests an SMS
 * code, reads that code from the server state and submits the form. The test then checks the
 * stored login and that the new password logs in. The other tests check the local refusals,
 * reached from Settings, and the server's refusal of a code that was never sent.
 */
package com.drabera.ui.account;

import static com.drabera.Session.await;
import static com.drabera.Session.click;
import static com.drabera.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drabera.Session;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.ui.me.setting.SettingActivity;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Binding a mobile to a WeChat sign-in, on the screen LoginActivity opens for it and from Settings. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    /**
     * Replaced before every test and stopped after it, unlike the once-per-class server of the
     * headline tests.
     */
    private static Server server;

    @Before
    public void startLoggedOut() throws Exception {
        // The session is cleared before the server starts, so each test begins logged out.
        Session.reset();
        server = Session.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean toast(String text) {
        // Compares only the latest toast, so a check fails if another toast came after the
        // expected one.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types all four fields on every call, so each call replaces whatever the previous one left.
     */
    private static void fill(BindMobileActivity bind, String mobile, String code, String pwd, String again) {
        type(bind, R.id.et_phone, mobile);
        type(bind, R.id.smsCodeEt, code);
        type(bind, R.id.et_setpwd, pwd);
        type(bind, R.id.et_setpwd_again, again);
    }

    /** The extras LoginActivity hands on when the server answers 271 for a WeChat account it does not know. */
    @Test
    public void aNewWeChatAccountBindsAMobileAndIsLoggedIn() throws Exception {
        // The name extra here becomes the stored user name checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("openid", "o-wx-1").putExtra("unionid", "u-wx-1").putExtra("name", "微信用户")
                .putExtra("gender", "女").putExtra("iconurl", "");
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        type(bind, R.id.et_phone, "13900000011");
        // The code is requested for this number and then read from the server state, so the form
        // sends exactly the code the server will check.
        click(bind, R.id.smsCodeBt);
        assertTrue(await(() -> toast("验证码已发送至13900000011")));
        fill(bind, "13900000011", server.state().smsCode("13900000011"), "abc123", "abc123");
        click(bind, R.id.btn_sure);
        // Finishing marks a successful bind; the stored login is checked only after it.
        assertTrue(await(bind::isFinishing));

        assertTrue(LoginSharedPreferences.getInstance().getLoginStatus());
        assertEquals("微信用户", AppGetSp.getUsername());
        // The stored user id must be the id of the customer the server created for this mobile.
        assertEquals(server.state().findBy("customers", "mobile", "13900000011").get("id").getAsString(), AppGetSp.getUserId());
        assertEquals("13900000011", AppGetSp.getMobile());
        // Logging in by password proves the one typed on the form was saved.
        Session.logIn("13900000011", "abc123");
    }

    @Test
    public void fromSettingsTheFormRefusesEmptyFieldsAndDifferingPasswords() throws Exception {
        Session.logIn("13800000004", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.bind_phone);
        BindMobileActivity bind = Session.next(settings, BindMobileActivity.class);

        // With every field empty, the mobile is the first one reported; these toasts are read at
        // once, without await.
        click(bind, R.id.btn_sure);
        assertTrue(toast("请输入手机号码！"));
        fill(bind, "13900000012", "", "", "");
        click(bind, R.id.btn_sure);
        // With a mobile but no code, the code check is the one reported.
        assertTrue(toast("请输入短信验证码！"));
        click(bind, R.id.smsCodeBt);
        assertTrue(await(() -> toast("验证码已发送至13900000012")));
        // With a real code filled in, only the differing passwords remain to be refused.
        fill(bind, "13900000012", server.state().smsCode("13900000012"), "abc123", "abc124");
        click(bind, R.id.btn_sure);
        assertTrue(toast("两次输入密码不一致！"));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("openid", "o-wx-2").putExtra("unionid", "u-wx-2").putExtra("name", "微信用户")
                .putExtra("gender", "男").putExtra("iconurl", "");
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        // The code 123 was never requested, so the server refuses it.
        fill(bind, "13900000013", "123", "abc123", "abc123");
        click(bind, R.id.btn_sure);
        assertTrue(await(() -> toast("验证码错误")));
        assertFalse(bind.isFinishing());
        // The refusal leaves the app logged out.
        assertFalse(AppGetSp.isLogin(bind));
    }
}
