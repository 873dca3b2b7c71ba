/*
 * Drives the community tab's feeds against one local server that is started for the whole class.
 * CommunitySession logs in or browses as a visitor, opens a community page by index, and reads the
 * rows of a RecyclerView. A tap on a row's follow or collect icon is followed by waiting on the
 * changed bean, then a forced refresh reloads the list from the server. Both tests check that the
 * change survives that reload. A tap by a visitor is expected to start LoginActivity instead.
 */
package com.drabera.fragment;

import static com.drabera.CommunitySession.await;
import static com.drabera.CommunitySession.rows;
import static com.drabera.CommunitySession.started;
import static com.drabera.CommunitySession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabera.CommunitySession;
import com.drabera.bean.headline.HomePageListBean;
import com.drabera.bean.show.ShowGroundFollowBean;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.ui.account.LoginActivity;
import com.lanravik.norrilia.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The community tab's feeds, where a follow or a collection changes what the lists then show. */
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

    /**
     * Calling setRefreshing(true) does not notify the refresh listener, so the private mListener
     * is read by reflection and onRefresh is called directly. This runs the same reload a real
     * pull would.
     */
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
        View recommended = CommunitySession.communityPage(1, R.id.rv_recommend);
        RecyclerView feed = recommended.findViewById(R.id.rv_recommend);
        List<HomePageListBean> shown = rows(feed);
        int video = 0;
        // Skips forward to the first row with modelType 9 whose author is not 1003. The loop has
        // no bound, so a feed without such a row ends in IndexOutOfBoundsException.
        while (shown.get(video).getModelType() != 9 || shown.get(video).getAuthor() == 1003) {
            video++;
        }
        int author = shown.get(video).getAuthor();
        ViewPager pager = (ViewPager) recommended.getParent();
        // instantiateItem on page 0 gives the follow-tab fragment so its list can be inspected
        // before it is shown.
        View follow = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        RecyclerView followed = follow.findViewById(R.id.rv_follow);
        // The follow tab must start empty, or the later check that every row has the new author
        // would prove nothing.
        assertEquals(0, rows(followed).size());

        tap(feed, video, R.id.iv_video_follow);
        // A final copy of the index, because the lambda cannot capture video, which the loop
        // changed.
        final int at = video;
        // The adapter's own bean is expected to flip to followed in place, so waiting on it tracks
        // the server's answer.
        await(() -> shown.get(at).getIsFollow() == 1);
        assertEquals(1, shown.get(video).getIsFollow());

        pager.setCurrentItem(0);
        pullToRefresh(follow);
        await(() -> rows(followed).size() > 0);
        List<ShowGroundFollowBean> mine = rows(followed);
        assertTrue(mine.size() > 0);
        // Every refreshed row must come from the one author just followed.
        for (ShowGroundFollowBean row : mine) {
            assertEquals(author, row.getAuthor());
        }
    }

    @Test
    public void collectingAVideoCountsItAndAVisitorIsSentToLogIn() throws Exception {
        // As a visitor, tapping the collect count must open LoginActivity instead of collecting.
        CommunitySession.visitor();
        View videos = CommunitySession.communityPage(2, R.id.rv_video);
        RecyclerView grid = videos.findViewById(R.id.rv_video);
        tap(grid, 0, R.id.tv_number);
        assertEquals(LoginActivity.class.getName(), started((Activity) videos.getContext()).getComponent().getClassName());

        CommunitySession.login("13800000003");
        videos = CommunitySession.communityPage(2, R.id.rv_video);
        RecyclerView mine = videos.findViewById(R.id.rv_video);
        // Keeps a reference to the adapter's first bean, whose count and flag the tap is expected
        // to change in place.
        ShowVideoBean first = CommunitySession.<ShowVideoBean>rows(mine).get(0);
        int count = first.getFavouriteNum();
        tap(mine, 0, R.id.tv_number);
        await(() -> first.getIsCollection() == 1);
        // For example, a count of 5 must read 6 after the tap.
        assertEquals(count + 1, first.getFavouriteNum());

        pullToRefresh(videos);
        // Waits on identity, not equality: a different object in position 0 shows the list was
        // rebuilt from the server. The next assertions then show the collection was stored there,
        // not just set locally.
        await(() -> CommunitySession.<ShowVideoBean>rows(mine).get(0) != first);
        assertEquals(1, CommunitySession.<ShowVideoBean>rows(mine).get(0).getIsCollection());
        assertEquals(count + 1, CommunitySession.<ShowVideoBean>rows(mine).get(0).getFavouriteNum());
    }
}
