/*
 * Tests the Me tab's WeChat binding label and offer dialog, and the sprouts entry, with
 * MainActivity built by Robolectric against a server from Session. Session.reset and a new server
 * run before every test, and that server is stopped after it. Dialogs are found through
 * ShadowDialog, and posted work is run by idling the main looper. One test calls the private
 * customerSave through reflection; another posts a BindingWeChatEvent directly rather than tapping
 * the label.
 */
package com.drabera.fragment;

import static com.drabera.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.drabera.Session;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.MainActivity;
import com.drabera.activity.headline.EarnIntegralActivity;
import com.drabera.event.BindingWeChatEvent;
import com.drabera.views.MyDialog;
import com.lanravik.norrilia.R;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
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
        // Keeps the last MyDialog among the shown dialogs, so dialogs of other types, in whatever
        // order they appear, are not taken as the offer.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            offer = shown instanceof MyDialog ? shown : offer;
        }
        // If no MyDialog was shown, offer is still null and this line fails with a
        // NullPointerException.
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.tv_dialog_right).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(offer.isShowing());
        assertEquals("绑定微信账号>", label.getText().toString());
        // Unbound in both the stored preferences and the server's customer record.
        assertEquals("0", AppGetSp.getisBind());
        assertEquals(0, server.state().findBy("customers", "mobile", "13800000005").get("isBind").getAsInt());
    }

    /** The bind that WeChat's sign-in leads to (the stand-in never signs in): once for each WeChat. */
    @Test
    public void aWeChatAlreadyBoundElsewhereIsRefusedAndAFreeOneIsBound() throws Exception {
        Session.logIn("13800000005", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radio4);
        // Ends as the last UserInfoFragmentNew the fragment manager holds; if none is found it
        // stays null and invoke below throws.
        UserInfoFragmentNew me = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            me = f instanceof UserInfoFragmentNew ? (UserInfoFragmentNew) f : me;
        }
        // customerSave is not public, so it is looked up with getDeclaredMethod and made
        // accessible before the two-string calls below.
        Method save = UserInfoFragmentNew.class.getDeclaredMethod("customerSave", String.class, String.class);
        save.setAccessible(true);
        save.invoke(me, "wx-union-1009", "open-1");
        assertTrue(Session.await(() -> "此微信号已被绑定！".equals(ShadowToast.getTextOfLatestToast())));
        // Unlike the first call, which ends in the refusal toast, this one with a different first
        // argument shows the success toast and sets the label and the server's isBind to 1.
        save.invoke(me, "wx-union-1005", "open-2");
        assertTrue(Session.await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("已绑定", ((TextView) main.findViewById(R.id.user_isbind)).getText().toString());
        assertEquals(1, server.state().findBy("customers", "mobile", "13800000005").get("isBind").getAsInt());
    }

    @Test
    public void aBoundAccountShowsTheLabelDisabled() throws Exception {
        // The account is marked bound in the server state before login, so the Me tab's load reads
        // isBind 1.
        server.state().findBy("customers", "mobile", "13800000006").addProperty("isBind", 1);
        Session.logIn("13800000006", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radio4);
        TextView label = main.findViewById(R.id.user_isbind);
        assertEquals("已绑定微信账号", label.getText().toString());
        assertFalse(label.isEnabled());
    }

    /** Without the account's answer (no network) the sprouts entry opens, and the screen asks for the points itself. */
    @Test
    public void sproutsOpenWithoutTheAccountAnswer() throws Exception {
        Session.logIn("13800000005", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stopped after the main activity is set up but before the Me tab opens, so the tab's
        // account request gets no answer.
        server.stop();
        try {
            click(main, R.id.radio4);
            click(main, R.id.ll_sprouts);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(EarnIntegralActivity.class.getName(), next.getComponent().getClassName());
            // With no account answer, no price extra is passed to the earn-points screen.
            assertNull(next.getStringExtra(EarnIntegralActivity.SPROUTS_PRICE));
        } finally {
            // Restarted in finally so the @After stop meets a live server even when an assertion
            // above fails.
            server = Session.startServer();
        }
    }

    /** The binding offer's "打开" waits on WeChat's sign-in, and its answer (here a failure) ends the wait. */
    @Test
    public void aFailedWeChatSignInEndsTheWait() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under that name in Robolectric's package manager lets the app find
        // WeChat installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Session.logIn("13800000005", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radio4);
        EventBus.getDefault().post(new BindingWeChatEvent());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_dialog_right).performClick();
        // The newest dialog after the tap is the wait dialog.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Idling delivers the failed sign-in answer, which closes the wait dialog.
        ShadowLooper.idleMainLooper();
        assertFalse(wait.isShowing());
    }
}
