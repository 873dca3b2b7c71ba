/*
 * Walks the Me tab's lists: collected projects, followed users, the user's QR code, and shops
 * visited. Each test logs in through MeTab, opens UserInfoFragmentNew, clicks a tile, and takes
 * the activity started next. Each test gets its own server in @Before. @After settles pending work
 * before stopping it, so a late callback does not hit a stopped server. The last test logs out and
 * checks which tiles send the user to LoginActivity.
 */
package com.drabera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.api.RetrofitManager;
import com.drabera.fragment.me.MyCollectionProjectFragment;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.me.MyAttentionFansActivity;
import com.drabera.ui.me.MyCollectionActivity;
import com.drabera.ui.me.QrCAodeaActivity;
import com.drabera.ui.me.ShopHasActivity;
import com.drabera.ui.me.ShopHasDetailActivity;
import com.drabera.utils.NetWorkUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanravik.norrilia.R;

import java.util.HashMap;
import com.norrilia.customerservicec.ui.activity.ClientChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Collections, follows, my QR code, shops visited; the Me tab's tiles when logged out. */
@RunWith(RobolectricTestRunner.class)
public class MeListsTest {

    /**
     * An instance field, because every test starts and stops its own server.
     */
    private Server server;

    @Before
    public void start() {
        server = MeTab.server();
    }

    @After
    public void stop() {
        // Finishes pending work before the server goes away.
        MeTab.settle();
        server.stop();
    }

    /**
     * Clicks the tile at the given position in the Me tab's grid.
     */
    private static void grid(UserInfoFragmentNew me, int position) {
        MeTab.click(MeTab.row(me.getView().findViewById(R.id.grid), position));
    }

    private static void confirm() {
        // Presses the right-hand button of the most recent dialog, the confirm step before an item
        // is removed.
        MeTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
    }

    /** Ten more collected projects than the seed's one: a page lists ten, the count says all. */
    @Test
    public void collectedProjectIsListedAndLetGoAfterConfirming() {
        MeTab.login("13800000007");
        // Builds a signed request by hand to seed ten extra collected projects. The secret is
        // computed over the map before the secret key is added, so the signature does not cover
        // itself.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordIds", "5002,5003,5004,5005,5006,5007,5008,5009,5010,5011");
        map.put("recordType", "3");
        map.put("state", "1");
        map.put("secret", NetWorkUtils.getSecret(map));
        // Code 1 is the success code the envelope test checks.
        assertEquals(1, RetrofitManager.sApiService().collectionSave(map).blockingFirst().getCode());
        UserInfoFragmentNew me = MeTab.open();
        grid(me, 1);
        MyCollectionActivity screen = MeTab.next(me.getActivity(), MyCollectionActivity.class);
        Fragment projects = null;
        // Keeps the last MyCollectionProjectFragment found; with none, projects stays null and the
        // next line fails.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            projects = f instanceof MyCollectionProjectFragment ? f : projects;
        }
        RecyclerView list = projects.getView().findViewById(R.id.recyclervie);
        TextView count = projects.getView().findViewById(R.id.tv_totle);
        // Ten added plus one seeded makes eleven: the list shows a page of ten, and the total
        // shows eleven.
        assertEquals(10, MeTab.rows(list));
        assertEquals("共11条收藏", count.getText().toString());

        MeTab.click(MeTab.row(list, 0).findViewById(R.id.iv_collect));
        confirm();
        MeTab.until(() -> "共10条收藏".equals(count.getText().toString()));
        assertEquals("共10条收藏", count.getText().toString());
        // After removing one, ten remain, which still fills the page, so the row count stays ten
        // while the total drops to ten.
        assertEquals(10, MeTab.rows(list));
    }

    @Test
    public void followsAreListedAndUnfollowedAfterConfirming() {
        MeTab.login("13800000001");
        UserInfoFragmentNew me = MeTab.open();
        grid(me, 2);
        MyAttentionFansActivity screen = MeTab.next(me.getActivity(), MyAttentionFansActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclervie);
        // The three seeded follows load asynchronously, so the test waits before asserting.
        MeTab.until(() -> MeTab.rows(list) == 3);
        assertEquals(3, MeTab.rows(list));

        MeTab.click(MeTab.row(list, 0).findViewById(R.id.iv_attention));
        confirm();
        // Unfollowing needs the confirm; the row disappears and the list drops from three to two.
        MeTab.until(() -> MeTab.rows(list) == 2);
        assertEquals("取消成功！", MeTab.toast());
        assertEquals(2, MeTab.rows(list));
    }

    @Test
    public void myQrCodeDecodesToMyUserId() throws Exception {
        MeTab.login("13800000007");
        UserInfoFragmentNew me = MeTab.open();
        MeTab.click(me.getView().findViewById(R.id.ic_code));
        QrCAodeaActivity screen = MeTab.next(me.getActivity(), QrCAodeaActivity.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // Copies the bitmap's ARGB pixels row by row, which RGBLuminanceSource needs to build the
        // image ZXing decodes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The code must decode to the logged-in user's id, 1007.
        assertEquals("1007", new QRCodeReader().decode(image).getText());
        assertEquals("一一", ((TextView) screen.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void shopVisitedOpensItsDetail() {
        MeTab.login("13800000007");
        UserInfoFragmentNew me = MeTab.open();
        grid(me, 0);
        ShopHasActivity shops = MeTab.next(me.getActivity(), ShopHasActivity.class);
        RecyclerView list = shops.findViewById(R.id.recyclervie);
        // The seed gives this user one visited shop.
        assertEquals(1, MeTab.rows(list));
        MeTab.click(MeTab.row(list, 0));
        ShopHasDetailActivity detail = MeTab.next(shops, ShopHasDetailActivity.class);
        assertEquals("西湖丽人医疗美容医院", ((TextView) detail.findViewById(R.id.tv_organName)).getText().toString());
        assertEquals("剩余余额：1200.5", ((TextView) detail.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("光子嫩肤(3/5)", ((TextView) detail.findViewById(R.id.tv_project1)).getText().toString());

        MeTab.click(detail.findViewById(R.id.iv_online));
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        Intent[] chat = new Intent[1];
        MeTab.until(() -> (chat[0] = MeTab.started(detail)) != null);
        assertEquals(ClientChatActivity.class.getName(), chat[0].getComponent().getClassName());

        MeTab.click(detail.findViewById(R.id.iv_phone));
        // The requestCode the activity asked with has to be passed back, or its result handler
        // would not match the request.
        int request = shadowOf(detail).getLastRequestedPermission().requestCode;
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not deliver the result itself, so the grant is given on the shadow
        // application and the callback is called by hand.
        detail.onRequestPermissionsResult(request, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void loggedOutTilesOpenLoginButThePointsMallDoesNot() {
        LoginSharedPreferences.getInstance().setLoginStatus(false);
        UserInfoFragmentNew me = MeTab.open();
        // Each of these five views must open LoginActivity while logged out.
        for (int id : new int[]{R.id.ic_code, R.id.rl_Order, R.id.ll_sigin, R.id.ll_account, R.id.ll_service}) {
            MeTab.click(me.getView().findViewById(id));
            assertEquals(LoginActivity.class.getName(), MeTab.started(me.getActivity()).getComponent().getClassName());
        }
        grid(me, 1);
        assertEquals(LoginActivity.class.getName(), MeTab.started(me.getActivity()).getComponent().getClassName());
        MeTab.click(me.getView().findViewById(R.id.rl_integralShop));
        // The points-mall tile must start something other than LoginActivity.
        assertTrue(!LoginActivity.class.getName().equals(MeTab.started(me.getActivity()).getComponent().getClassName()));
    }
}
