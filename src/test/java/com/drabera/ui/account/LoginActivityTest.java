/*
 * Tests LoginActivity under Robolectric; each test starts logged out against a new Server from
 * Session. SMS login requests a code, reads it from server.state() and submits, after which the
 * stored user and the Me tab's settings button are checked. Password login goes through
 * Session.logIn. Local refusals are read at once, while server refusals are awaited. The WeChat
 * tests either install the WeChat package or leave it out, then confirm the sign-in dialog through
 * openWeChat.
 */
package com.drabera.ui.account;

import static com.drabera.Session.await;
import static com.drabera.Session.click;
import static com.drabera.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.drabera.Session;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.ui.me.setting.SettingActivity;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Logging in by SMS code or password, and its refusals; the WeChat sign-in, to the stand-in's answer. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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

    @Test
    public void smsLoginFromTheMeTabOpensSettingsThereafter() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // radio4 switches to the Me tab; while logged out, its settings button opens
        // LoginActivity.
        click(main, R.id.radio4);
        click(main, R.id.ic_setting);
        LoginActivity login = Session.next(main, LoginActivity.class);

        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.smsCodeBt);
        assertTrue(await(() -> toast("验证码已发送至13800000001")));
        // The code is read from the server state for this number after the request, so the login
        // sends the code the server issued.
        type(login, R.id.smsCodeEt, server.state().smsCode("13800000001"));
        click(login, R.id.btn_login);
        // Finishing marks the login as done; the stored values are checked only after it.
        assertTrue(await(login::isFinishing));

        // Mobile 13800000001 belongs to customer 1001.
        assertEquals("1001", AppGetSp.getUserId());
        assertEquals("13800000001", AppGetSp.getMobile());
        assertTrue(AppGetSp.isLogin(login));
        assertTrue(LoginSharedPreferences.getInstance().getLoginStatus());
        // The same settings button, once logged in, starts SettingActivity instead.
        click(main, R.id.ic_setting);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordLoginKeepsTheUser() throws Exception {
        Session.logIn("13800000002", "123456");
        assertEquals("1002", AppGetSp.getUserId());
        // A password login stores a token other than -1, and isBind is "0" for this account.
        assertFalse(AppGetSp.getToken().equals("-1"));
        assertEquals("0", AppGetSp.getisBind());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no phone typed, the code request is refused at once.
        click(login, R.id.smsCodeBt);
        assertTrue(toast("请输入手机号码！"));
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_login);
        assertTrue(toast("请输入短信验证码！"));
        // rl_account switches to password login, which reads its own phone field,
        // et_phone_account.
        click(login, R.id.rl_account);
        type(login, R.id.et_phone_account, "13800000001");
        click(login, R.id.btn_login);
        assertTrue(toast("请输入登录密码！"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void unregisteredNumberWrongCodeAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13900000000");
        click(login, R.id.smsCodeBt);
        // An unknown number is refused as soon as a code is requested for it.
        assertTrue(await(() -> toast("此手机号未注册，请完成注册~")));

        type(login, R.id.et_phone, "13800000003");
        // 000000 is typed without any code being requested, so the server refuses it.
        type(login, R.id.smsCodeEt, "000000");
        click(login, R.id.btn_login);
        assertTrue(await(() -> toast("验证码错误")));

        click(login, R.id.rl_account);
        type(login, R.id.et_phone_account, "13800000003");
        // 654321 is not the password 123456 that the other tests log in with.
        type(login, R.id.edt_pwd, "654321");
        click(login, R.id.btn_login);
        assertTrue(await(() -> toast("密码错误")));
        assertFalse(login.isFinishing());
        assertFalse(AppGetSp.isLogin(login));
    }

    private static void openWeChat(LoginActivity login) {
        // The WeChat icon opens a confirm dialog, and its right button starts the sign-in.
        click(login, R.id.iv_wechat);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        // Idling the looper runs what that click posted, so its toast or dialog change can be
        // read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void weChatLoginWithoutTheWeChatAppIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        openWeChat(login);
        // Without the package, the refusal toast shows and the confirm dialog stays open.
        assertTrue(toast("您还未安装微信客户端"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weChatLoginRunsToTheSignInAnswerAndStaysLoggedOut() throws Exception {
        // Registering a package with this name in the shadow package manager makes the WeChat
        // client count as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        openWeChat(login);
        // A second idle runs work posted during the first.
        ShadowLooper.idleMainLooper();

        // The dialog closes, but the screen stays open, starts nothing and leaves the app logged
        // out.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertFalse(AppGetSp.isLogin(login));
    }
}
