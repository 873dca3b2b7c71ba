package com.drabera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.BaseBean;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers for the home tab's jobs: waiting for answers, a logged-in customer, the home tab. */
public class HomeRun {

    /** Runs the main looper until the condition holds (answers come on io threads). */
    public static void settle(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Logs the seeded customer in through the app's own login call and keeps them as LoginActivity does. */
    public static ShopUserBean.UserBean login(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", mobile);
        map.put("platform", "shop");
        map.put("terminalType", "app");
        map.put("loginPwd", AppUtils.getMd5Encode("123456"));
        map.put("secret", NetWorkUtils.getSecret(map));
        BaseBean<ShopUserBean> bean = RetrofitManager.sApiService().login(map).blockingFirst();
        assertEquals(1, bean.getCode());
        ShopUserBean.UserBean user = bean.getData().getUser();
        SPUtils.getInstance().put("user", new Gson().toJson(user));
        SPUtils.getInstance().put("token", user.getToken());
        SPUtils.getInstance().put("userId", user.getId() + "");
        SPUtils.getInstance().put("mobile", user.getMobile());
        SPUtils.getInstance().put("people", user.getUserId() + "");
        LoginSharedPreferences.getInstance().setLoginStatus(true);
        return user;
    }

    /** The tabs after the start, on the home tab. */
    public static MainActivity main() {
        SPUtils.getInstance().put("isSplash", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The home tab's page pager, once its channels have come. */
    public static ViewPager pager(MainActivity main) {
        View pager = main.findViewById(R.id.vp_head_line);
        settle(() -> ((ViewPager) pager).getAdapter() != null);
        return (ViewPager) pager;
    }

    /** The RecyclerView of the "推荐" page once its first rows are shown. */
    public static RecyclerView recommendList(MainActivity main) {
        Fragment recommend = ((android.support.v4.app.FragmentStatePagerAdapter) pager(main).getAdapter()).getItem(0);
        settle(() -> recommend.getView() != null);
        RecyclerView list = recommend.getView().findViewById(R.id.rv_recommend);
        settle(() -> list.getAdapter().getItemCount() > 2);
        return list;
    }

    /** Lays the list out tall enough to bind every row (as scrolling to its end would). */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** Clicks the view with the id in the adapter row (laid out first). */
    public static void clickInRow(RecyclerView list, int adapterPosition, int id) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        holder.itemView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
