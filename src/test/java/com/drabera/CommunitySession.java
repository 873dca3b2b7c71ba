package com.drabera;

import server.TestServer;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.fragment.BeautySpotFragment;
import com.lanravik.norrilia.R;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.BaseBean;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.utils.AppUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** For the community tests: a logged-in user, as LoginActivity leaves one, and waiting for answers. */
public final class CommunitySession {

    private CommunitySession() {
    }

    /**
     * Starts the stand-in server on the server_url setting's port, waiting while another test run
     * on this machine holds the port (up to 5 minutes).
     */
    public static Server startServer() {
        return TestServer.start();
    }

    /** Logs the seeded customer with the mobile in through the server's login and stores them as LoginActivity does. */
    public static ShopUserBean.UserBean login(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", mobile);
        map.put("loginPwd", AppUtils.getMd5Encode("123456"));
        BaseBean<ShopUserBean> bean = RetrofitManager.sApiService().login(map).blockingFirst();
        ShopUserBean.UserBean user = bean.getData().getUser();
        SPUtils.getInstance().put("user", new Gson().toJson(user));
        SPUtils.getInstance().put("token", user.getToken());
        SPUtils.getInstance().put("userId", user.getId() + "");
        SPUtils.getInstance().put("username", user.getUsername());
        SPUtils.getInstance().put("people", user.getUserId() + "");
        LoginSharedPreferences.getInstance().setLoginStatus(true);
        return user;
    }

    /** No one logged in (the stores outlive a test, so an earlier test's login is undone as SettingActivity's logout does). */
    public static void visitor() {
        SPUtils.getInstance().put("user", "");
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("userId", "");
        LoginSharedPreferences.getInstance().setLoginStatus(false);
    }

    /** Runs the main looper until the condition holds (answers come from io threads), at most 4 s. */
    public static void await(BooleanSupplier done) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets pending answers arrive for a while (for requests whose result shows nowhere else). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** MainActivity on the community tab (radio2), showing the page at the index once its list has rows. */
    public static View communityPage(int index, int listId) {
        SPUtils.getInstance().put("isSplash", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.radio2));
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BeautySpotFragment);
        BeautySpotFragment tab = (BeautySpotFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        ViewPager pager = tab.getView().findViewById(R.id.vp_beauty_spot);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        await(() -> rows(page.findViewById(listId)).size() > 0);
        return page;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Taps the view of the row at the position, as shown once the list is laid out on a phone's screen. */
    public static void tap(RecyclerView list, int row, int viewId) {
        int position = row + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        click(holder.itemView.findViewById(viewId));
    }

    /** The intent of the app's screen started last (from any screen; the system's permission requests left out). */
    public static Intent started(Activity activity) {
        Intent last = null;
        for (Intent next = Shadows.shadowOf(activity).getNextStartedActivity(); next != null;
                next = Shadows.shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null) {
                last = next;
            }
        }
        return last;
    }

    /** A tap on the view; ButterKnife's listeners take the next tap only after the main looper has run. */
    public static void click(View view) {
        try {
            // a tap in an earlier test whose looper never ran again would leave taps off
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A screen's private field, to read the state its views are drawn from. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
