/*
 * Exercises MainActivity's home tab against a local server that is started once per class. HomeRun
 * resets state before each test, builds the activity, and waits on conditions with settle. Rows
 * are read from the BaseQuickAdapter data and matched back to the server's seeded articles, videos
 * and diaries by title. The tests cover the channel pager, paging, the city filter, follows that
 * persist, the login redirect, a refresh with the server down, and the tab count after recreation.
 */
package com.drabera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.HomeRun;
import com.drabera.activity.MainActivity;
import com.drabera.bean.headline.HomePageListBean;
import com.drabera.ui.account.LoginActivity;
import com.lanravik.norrilia.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/** The home tab's feed, its channels, paging, the city, and follow/like needing a login. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Static and shared: one test stops it and starts a new one, so this field must always point
     * at the live server for later tests and for stopServer.
     */
    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = HomeRun.server();
    }

    @Before
    public void fresh() {
        HomeRun.fresh();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<HomePageListBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<HomePageListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void homeTabFirstScreenFillsFromTheSeedAndPages() {
        MainActivity main = HomeRun.main();
        ViewPager pager = HomeRun.pager(main);
        // One recommended page plus six channel pages.
        assertEquals(1 + 6, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("眼部", pager.getAdapter().getPageTitle(1));

        RecyclerView list = HomeRun.recommendList(main);
        List<HomePageListBean> rows = rows(list);
        // The first screen holds five rows, and each must be a seeded item of one of the three
        // kinds.
        assertEquals(5, rows.size());
        for (HomePageListBean row : rows) {
            assertTrue(row.getTitle(), server.state().findBy("articles", "title", row.getTitle()) != null
                    || server.state().findBy("videos", "title", row.getTitle()) != null
                    || server.state().findBy("diaries", "title", row.getTitle()) != null);
        }

        // Laying out the list is what lets the next page be requested; five more rows bring it to
        // ten.
        HomeRun.layout(list);
        HomeRun.settle(() -> rows(list).size() == 10);

        pager.setCurrentItem(1, false);
        android.support.v4.app.Fragment eye = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        HomeRun.settle(() -> eye.getView() != null);
        // Each row of the second channel is looked up as an article, then a video, then a diary. A
        // title found in none of them leaves item null and fails with NullPointerException rather
        // than an assertion.
        for (HomePageListBean row : HomeRun.<HomePageListBean>rows(eye.getView().findViewById(R.id.rv_home_page), 1)) {
            com.google.gson.JsonObject item = server.state().findBy("articles", "title", row.getTitle());
            item = item != null ? item : server.state().findBy("videos", "title", row.getTitle());
            item = item != null ? item : server.state().findBy("diaries", "title", row.getTitle());
            assertEquals("eye", item.get("channelCode").getAsString());
        }
    }

    @Test
    public void choosingACityShowsThatCitysFeed() {
        MainActivity main = HomeRun.main();
        RecyclerView list = HomeRun.recommendList(main);
        // The city name is stored first, then onActivityResult is called directly with request 1
        // and result 101, the same path a return from the city picker takes.
        SPUtils.getInstance().put("cityName", "上海");
        HeadLineFragment home = (HeadLineFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        home.onActivityResult(1, 101, new Intent());
        // The filtered feed has exactly one row, and both the stored cityId and that row's seeded
        // cityId must be 310100.
        HomeRun.settle(() -> rows(list).size() == 1);
        assertEquals("310100", SPUtils.getInstance().getString("cityId"));
        assertEquals(310100, server.state().findBy("articles", "title", rows(list).get(0).getTitle()).get("cityId").getAsInt());
    }

    @Test
    public void followingAnAuthorIsKeptForTheNextVisit() {
        HomeRun.login("13800000003");
        RecyclerView list = HomeRun.recommendList(HomeRun.main());
        int row = 0;
        // Finds the first row with modelType 9; with none it runs off the end of the list.
        while (rows(list).get(row).getModelType() != 9) {
            row++;
        }
        HomePageListBean video = rows(list).get(row);
        assertEquals(0, video.getIsFollow());
        // clickInRow is given row + 1, the data index shifted by one.
        HomeRun.clickInRow(list, row + 1, R.id.iv_video_follow);
        HomeRun.settle(() -> video.getIsFollow() == 1);

        // A fresh MainActivity reloads from the server, so the same position and id still reading
        // followed shows the follow was stored, not just set on the old bean.
        List<HomePageListBean> again = rows(HomeRun.recommendList(HomeRun.main()));
        assertEquals(1, again.get(row).getIsFollow());
        assertEquals(video.getId(), again.get(row).getId());
    }

    @Test
    public void followingAnAuthorWhileLoggedOutOpensTheLogin() {
        MainActivity main = HomeRun.main();
        RecyclerView list = HomeRun.recommendList(main);
        int row = 0;
        while (rows(list).get(row).getModelType() != 9) {
            row++;
        }
        // Logged out, the same follow click must start LoginActivity.
        HomeRun.clickInRow(list, row + 1, R.id.iv_video_follow);
        Intent next = HomeRun.started(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A pull-to-refresh that gets no answer (no network) stops its spinner. */
    @Test
    public void aRefreshWithoutTheServerStopsSpinning() throws Exception {
        RecyclerView list = HomeRun.recommendList(HomeRun.main());
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // As in the community test, the private listener is called directly because setRefreshing
        // alone does not call it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // With the server stopped, the refresh gets only an error, and the spinner must still be
        // switched off.
        server.stop();
        try {
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            HomeRun.settle(() -> !swipe.isRefreshing());
        } finally {
            // Restarts the server and reassigns the field whether the test passes or not, so later
            // tests and stopServer see a running server.
            server = HomeRun.server();
        }
    }

    /** The tabs made again from a saved state (after a rotation) show one home tab. */
    @Test
    public void theTabsMadeAgainShowOneHomeTab() {
        // The preference is set before the activity is built.
        SPUtils.getInstance().put("isSplash", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeRun.pager(controller.get());
        // Recreation restores fragments from saved state; counting HeadLineFragment afterwards
        // shows whether the home tab was added a second time.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int homeTabs = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            homeTabs += f instanceof HeadLineFragment ? 1 : 0;
        }
        assertEquals(1, homeTabs);
    }
}
