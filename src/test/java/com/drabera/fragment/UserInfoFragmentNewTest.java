package com.drabera.fragment;

import static com.drabera.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.drabera.Session;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.MainActivity;
import com.drabera.views.MyDialog;
import com.lanravik.norrilia.R;

import java.lang.reflect.Method;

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

/** Binding WeChat from the Me tab's label, to the sign-in stand-in's answer. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentNewTest {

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

    @Test
    public void bindWeChatLabelRunsToTheSignInAnswerAndStaysUnbound() throws Exception {
        Session.logIn("13800000005", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radio4);
        TextView label = main.findViewById(R.id.user_isbind);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("绑定微信账号>", label.getText().toString());

        click(main, R.id.user_isbind);
        // the offer, even where a start-up answer (such as a red envelope) shows its dialog later
        Dialog offer = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            offer = shown instanceof MyDialog ? shown : offer;
        }
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.tv_dialog_right).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(offer.isShowing());
        assertEquals("绑定微信账号>", label.getText().toString());
        assertEquals("0", AppGetSp.getisBind());
        assertEquals(0, server.state().findBy("customers", "mobile", "13800000005").get("isBind").getAsInt());
    }

    /** The bind that WeChat's sign-in leads to (the stand-in never signs in): once for each WeChat. */
    @Test
    public void aWeChatAlreadyBoundElsewhereIsRefusedAndAFreeOneIsBound() throws Exception {
        Session.logIn("13800000005", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radio4);
        UserInfoFragmentNew me = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            me = f instanceof UserInfoFragmentNew ? (UserInfoFragmentNew) f : me;
        }
        Method save = UserInfoFragmentNew.class.getDeclaredMethod("customerSave", String.class, String.class);
        save.setAccessible(true);
        save.invoke(me, "wx-union-1009", "open-1");
        assertTrue(Session.await(() -> "此微信号已被绑定！".equals(ShadowToast.getTextOfLatestToast())));
        save.invoke(me, "wx-union-1005", "open-2");
        assertTrue(Session.await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("已绑定", ((TextView) main.findViewById(R.id.user_isbind)).getText().toString());
        assertEquals(1, server.state().findBy("customers", "mobile", "13800000005").get("isBind").getAsInt());
    }

    @Test
    public void aBoundAccountShowsTheLabelDisabled() throws Exception {
        server.state().findBy("customers", "mobile", "13800000006").addProperty("isBind", 1);
        Session.logIn("13800000006", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radio4);
        TextView label = main.findViewById(R.id.user_isbind);
        assertEquals("已绑定微信账号", label.getText().toString());
        assertFalse(label.isEnabled());
    }
}
