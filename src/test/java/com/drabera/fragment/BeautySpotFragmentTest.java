package com.drabera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.CommunitySession;
import com.drabera.activity.MainActivity;
import com.drabera.bean.headline.HomePageListBean;
import com.lanravik.norrilia.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** D1: the community tab's feeds, where a follow changes what the follow tab then shows. */
@RunWith(RobolectricTestRunner.class)
public class BeautySpotFragmentTest {

    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = CommunitySession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void launched() {
        SPUtils.getInstance().put("isSplash", true);
    }

    private static BeautySpotFragment communityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio2).performClick();
        CommunitySession.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BeautySpotFragment);
        return (BeautySpotFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static RecyclerView list(View page, int id) {
        return page.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static void tap(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        holder.itemView.findViewById(viewId).performClick();
    }

    private static void pullToRefresh(View page) throws Exception {
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void followingAnAuthorInTheRecommendedFeedFillsTheFollowTab() throws Exception {
        CommunitySession.login("13800000003");
        BeautySpotFragment tab = communityTab();
        ViewPager pager = tab.getView().findViewById(R.id.vp_beauty_spot);
        assertEquals(1, pager.getCurrentItem());
        View recommended = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        RecyclerView feed = list(recommended, R.id.rv_recommend);
        CommunitySession.await(() -> rows(feed).size() > 0);
        List<HomePageListBean> shown = rows(feed);
        int video = -1;
        for (int i = 0; i < shown.size() && video < 0; i++) {
            if (shown.get(i).getModelType() == 9 && shown.get(i).getAuthor() != 1003) {
                video = i;
            }
        }
        assertTrue(video >= 0);
        int author = shown.get(video).getAuthor();

        View follow = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        RecyclerView followed = list(follow, R.id.rv_follow);
        CommunitySession.settle();
        assertEquals(0, rows(followed).size());

        tap(feed, video, R.id.iv_video_follow);
        final int at = video;
        CommunitySession.await(() -> shown.get(at).getIsFollow() == 1);
        assertEquals(1, shown.get(video).getIsFollow());

        pager.setCurrentItem(0);
        pullToRefresh(follow);
        CommunitySession.await(() -> rows(followed).size() > 0);
        List<com.drabera.bean.show.ShowGroundFollowBean> mine = rows(followed);
        assertTrue(mine.size() > 0);
        for (com.drabera.bean.show.ShowGroundFollowBean row : mine) {
            assertEquals(author, row.getAuthor());
        }
    }
}
