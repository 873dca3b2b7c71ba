/*
 * Tests the jobs reached from SettingActivity under Robolectric. Each test logs in a customer
 * already on the server with password 123456, against a new Server, and builds the settings
 * screen. A job is opened by a click on settings and taken with Session.next, and its form is
 * filled and submitted. The outcome is then checked through the toast, whether the screen
 * finished, and the customer record in server.state() or the stored preferences. RecyclerViews are
 * measured and laid out by laidOut before rows are read, and webIn finds the WebView inside the
 * about page's layout.
 */
package com.drabera.ui.me.setting;

import static com.drabera.Session.await;
import static com.drabera.Session.click;
import static com.drabera.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drabera.Session;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.adapter.AddressManagerAdapter;
import com.drabera.api.Constant;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.me.AddressManagerActivity;
import com.drabera.ui.me.MyAdressActivity;
import com.drabera.ui.me.SiginWebViewActivity;
import com.drabera.ui.me.UserInformationActivity;
import com.google.gson.JsonObject;
import com.drabera.api.RetrofitManager;
import com.drabera.utils.NetWorkUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanravik.norrilia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The jobs that begin in Settings (profile, password, log-out, addresses, information pages). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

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

    private static SettingActivity settings(String mobile) throws Exception {
        // Logs in first, so the settings screen is built for a logged-in user; every mobile used
        // here shares the password 123456.
        Session.logIn(mobile, "123456");
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static JsonObject customer(String mobile) {
        // Returns the customer record from the server state; changing it, as the birthday test
        // does, changes what the app loads afterwards.
        return server.state().findBy("customers", "mobile", mobile);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        // Robolectric does not lay views out by itself, so the list is measured and laid out at a
        // fixed 1080 by 1920 before getChildAt can return a row.
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    // ---------------------------------------------------------------- profile

    @Test
    public void editedProfileIsSavedAndShownOnTheMeTab() throws Exception {
        SettingActivity settings = settings("13800000001");
        click(settings, R.id.change_info);
        UserInformationActivity info = Session.next(settings, UserInformationActivity.class);
        // The stored birthday arriving in the date field shows the profile has loaded before it is
        // edited.
        assertTrue(await(() -> text(info, R.id.choose_date).equals("1990-01-10")));

        type(info, R.id.name_edt, "小鹿新名");
        click(info, R.id.btnWoman);
        // Choosing woman unchecks man.
        assertFalse(((RadioButton) info.findViewById(R.id.btnMan)).isChecked());
        click(info, R.id.head_image);
        // The head image click starts a content picker for a result.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8 by 8 PNG written to the cache directory is handed back as the picked image's file
        // URI.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(info, R.id.tv_right_button);
        // Saving finishes the screen; the success toast is checked after it.
        assertTrue(await(info::isFinishing));
        assertTrue(toast("保存信息成功！"));

        JsonObject c = customer("13800000001");
        assertEquals("小鹿新名", c.get("nickName").getAsString());
        // Woman is stored as sex F.
        assertEquals("F", c.get("sex").getAsString());
        // The uploaded photo's address holds a /files/ path both on the server and in the
        // preferences.
        assertTrue(c.get("icon").getAsString().contains("/files/"));
        assertTrue(AppGetSp.getUserPhoto().contains("/files/"));

        // A new main screen's Me tab shows the new name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radio4);
        assertEquals("小鹿新名", text(main, R.id.user_name));
    }

    @Test
    public void aProfileWithoutBirthdayIsNotSaved() throws Exception {
        // Blanking the birthday in the server record before login makes the form show its
        // placeholder.
        customer("13800000008").addProperty("birthday", "");
        SettingActivity settings = settings("13800000008");
        click(settings, R.id.change_info);
        UserInformationActivity info = Session.next(settings, UserInformationActivity.class);
        assertTrue(await(() -> text(info, R.id.choose_date).equals("请输入")));
        // The woman button starts checked, from this customer's stored sex.
        assertTrue(((RadioButton) info.findViewById(R.id.btnWoman)).isChecked());
        type(info, R.id.name_edt, "南风二");
        click(info, R.id.tv_right_button);
        // Saving without a birthday is refused on the screen, and the stored nick name keeps its
        // old value.
        assertTrue(toast("请输入生日"));
        assertFalse(info.isFinishing());
        assertEquals("南风", customer("13800000008").get("nickName").getAsString());
    }

    // ---------------------------------------------------------------- password

    private static ChangePassWordActivity changePassword(SettingActivity settings, String old, String pwd, String again) {
        // Opens a new password screen from settings on every call, types the old, new and repeated
        // passwords, and submits.
        click(settings, R.id.change_pwd);
        ChangePassWordActivity change = Session.next(settings, ChangePassWordActivity.class);
        type(change, R.id.old_pwd_edt, old);
        type(change, R.id.new_pwd_edt, pwd);
        type(change, R.id.new_pwd_edt_sure, again);
        click(change, R.id.submit);
        return change;
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneLogsIn() throws Exception {
        SettingActivity settings = settings("13800000006");
        ChangePassWordActivity change = changePassword(settings, "123456", "new666", "new666");
        // A change finishes both screens, starts LoginActivity, and clears the login from both
        // preference stores.
        assertTrue(await(change::isFinishing));
        assertTrue(toast("修改成功，请重新登录！"));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppGetSp.isLogin(change));
        assertFalse(LoginSharedPreferences.getInstance().getLoginStatus());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.rl_account);
        type(login, R.id.et_phone_account, "13800000006");
        type(login, R.id.edt_pwd, "123456");
        click(login, R.id.btn_login);
        // The old password is now refused by the server.
        assertTrue(await(() -> toast("密码错误")));
        // Only the new password logs in.
        Session.logIn("13800000006", "new666");
        assertEquals("1006", AppGetSp.getUserId());
    }

    @Test
    public void passwordFormRefusalsAndAWrongOldPassword() throws Exception {
        SettingActivity settings = settings("13800000007");
        // Each row is old, new, repeat and expected toast; a missing repeat is reported with the
        // same text as a missing new password.
        String[][] cases = {
                {"", "a", "a", "请输入旧密码！"},
                {"123456", "", "a", "请输入新密码！"},
                {"123456", "a", "", "请输入新密码！"},
                {"123456", "a", "b", "两次输入密码不一致！"},
        };
        for (String[] c : cases) {
            changePassword(settings, c[0], c[1], c[2]);
            assertTrue(c[3], toast(c[3]));
        }
        // 654321 is not this customer's password, so the server refuses it and the user stays
        // logged in.
        ChangePassWordActivity change = changePassword(settings, "654321", "new777", "new777");
        assertTrue(await(() -> toast("原密码错误")));
        assertFalse(change.isFinishing());
        assertTrue(AppGetSp.isLogin(change));
    }

    // ---------------------------------------------------------------- log-out

    @Test
    public void quitLogsOutOfTheAppTheServerAndTheChat() throws Exception {
        SettingActivity settings = settings("13800000005");
        // The token is kept before quitting, so the server can be asked about it afterwards.
        String token = AppGetSp.getToken();
        // A chat account is created and logged in, so the quit can be seen to log out of the chat
        // client too.
        EMClient.getInstance().createAccount("pd1005", "pw");
        EMClient.getInstance().login("pd1005", "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        assertEquals("pd1005", EMClient.getInstance().getCurrentUser());

        click(settings, R.id.quit);
        assertTrue(await(settings::isFinishing));
        assertTrue(toast("退出成功！"));
        assertFalse(AppGetSp.isLogin(settings));
        // isBind is cleared to an empty string, not to "0".
        assertEquals("", AppGetSp.getisBind());
        assertFalse(LoginSharedPreferences.getInstance().getLoginStatus());
        assertEquals(null, EMClient.getInstance().getCurrentUser());
        // The old token, sent on an address request, now gets a message asking to log in, so the
        // server has ended that session.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("token", token);
        assertEquals("请先登录", RetrofitManager.sApiService().addressList4Page(map).blockingFirst().getMsg());
    }

    // ---------------------------------------------------------------- addresses

    private static AddressManagerActivity addresses(SettingActivity settings) throws Exception {
        click(settings, R.id.manage_address);
        AddressManagerActivity list = Session.next(settings, AddressManagerActivity.class);
        // Runs the main looper so the list's load is delivered before the screen is returned.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void addressIsAddedListedAndDeleted() throws Exception {
        SettingActivity settings = settings("13800000002");
        AddressManagerActivity list = addresses(settings);
        click(list, R.id.tv_add_address);
        MyAdressActivity add = Session.next(list, MyAdressActivity.class);
        type(add, R.id.consignee_edt, "晴天");
        type(add, R.id.phone_edt, "13800000002");
        type(add, R.id.address_detail_edt, "文三路 1 号");
        click(add, R.id.submit);
        // The save toast is awaited, as it follows the server's answer.
        assertTrue(await(() -> toast("保存成功")));
        click(add, R.id.title_back_btn);

        AddressManagerActivity again = addresses(settings);
        // laidOut runs on every poll, so the rows are laid out once the adapter holds the single
        // address.
        assertTrue(await(() -> ((AddressManagerAdapter) laidOut(again, R.id.recyclervie).getAdapter()).getData().size() == 1));
        // The list is laid out again to read its first child.
        View row = laidOut(again, R.id.recyclervie).getChildAt(0);
        assertEquals("文三路 1 号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
        row.findViewById(R.id.tv_delete).performClick();
        assertTrue(await(() -> toast("删除成功")));
        // The server's address list is empty again after the delete.
        assertTrue(server.state().list("addresses").isEmpty());
    }

    @Test
    public void anEmptyAddressFormIsRefusedByTheServer() throws Exception {
        SettingActivity settings = settings("13800000004");
        click(addresses(settings), R.id.tv_add_address);
        MyAdressActivity add = Session.next(addresses(settings), MyAdressActivity.class);
        click(add, R.id.submit);
        // The refusal toast is awaited, and no address is stored.
        assertTrue(await(() -> toast("请输入收货人")));
        assertTrue(server.state().list("addresses").isEmpty());
    }

    // ---------------------------------------------------------------- information pages

    private static WebView webIn(ViewGroup parent) {
        // Searches the view tree depth first and returns the first WebView found, or null when
        // there is none.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof WebView) {
                return (WebView) child;
            }
            // A nested group is searched a second time to return its WebView once the first search
            // found one.
            if (child instanceof ViewGroup && webIn((ViewGroup) child) != null) {
                return webIn((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void informationPagesOpenFromSettings() throws Exception {
        SettingActivity settings = settings("13800000003");

        click(settings, R.id.about);
        AboutActivity about = Session.next(settings, AboutActivity.class);
        assertEquals("关于", text(about, R.id.title));
        // The about page loads the about-us address from Constant into a WebView nested inside
        // ll_Scheduling.
        assertEquals(Constant.aboutus_detail_url,
                shadowOf(webIn((ViewGroup) about.findViewById(R.id.ll_Scheduling))).getLastLoadedUrl());

        click(settings, R.id.feedback);
        assertEquals("意见反馈", text(Session.next(settings, FeedbackActivity.class), R.id.title_textview));

        click(settings, R.id.helpCustomer);
        HelpCustomerActivity help = Session.next(settings, HelpCustomerActivity.class);
        // The help list is laid out so its first row exists; it holds two entries, and the first
        // row's title is checked.
        View first = laidOut(help, R.id.recyclervie).getChildAt(0);
        assertEquals(2, ((RecyclerView) help.findViewById(R.id.recyclervie)).getAdapter().getItemCount());
        assertEquals("整形/美购问题", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        click(settings, R.id.privacy);
        SiginWebViewActivity privacy = Session.next(settings, SiginWebViewActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.title_textview));
        // The privacy page's loaded address ends in the PDPrivateBook route.
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("#/PDPrivateBook"));
    }
}
