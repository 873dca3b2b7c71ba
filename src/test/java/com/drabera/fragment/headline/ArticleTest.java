/*
 * Robolectric tests of the home feed, with a server started once for the class and HomeRun.fresh
 * run before every test. The first test opens the first article row (model type 4), checks the
 * detail page's title and URL, has the page's bridge report a like, hands the page's result back
 * to the main screen and checks that the same row bean now shows the new like and read counts. The
 * second waits for the recommend banner to hold four pages, moves to page 3, clicks that page's
 * view and checks that the campaign page opens with the expected URL.
 */
package com.drabera.fragment.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drabera.HomeRun;
import com.drabera.activity.MainActivity;
import com.drabera.activity.headline.ActivityHomepageActivity;
import com.drabera.activity.headline.InformationAndArticleActivity;
import com.drabera.bean.headline.HomePageListBean;
import com.lanravik.norrilia.R;

import java.lang.reflect.Field;
import java.util.List;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/** An article read from the feed, its like handed back to the row; the campaign page from a banner. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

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

    @Test
    public void aNewsItemOpensFromItsRowAndItsLikeComesBackToTheRow() {
        MainActivity main = HomeRun.main();
        RecyclerView list = HomeRun.recommendList(main);
        List<HomePageListBean> rows = HomeRun.rows(list);
        int row = 0;
        // Finds the first row of model type 4; if none exists, rows.get throws and the test fails.
        while (rows.get(row).getModelType() != 4) {
            row++;
        }
        HomePageListBean article = rows.get(row);
        // Counts taken before opening, to compare with the counts handed back.
        int reads = article.getReadNum();
        int likes = article.getFabulousNum();
        // The click goes to row + 1, one past the data index, because the list's positions run one
        // ahead of the rows list.
        HomeRun.clickInRow(list, row + 1, R.id.information_layout);

        Intent opened = HomeRun.started(main);
        InformationAndArticleActivity page = org.robolectric.Robolectric.buildActivity(InformationAndArticleActivity.class, opened).setup().get();
        assertEquals("资讯详情", ((TextView) page.findViewById(R.id.title_1)).getText().toString());
        // The URL is passed as the assertion message so a failure shows it; it must carry the
        // article's id and type 4.
        assertTrue(HomeRun.pageUrl(page), HomeRun.pageUrl(page).contains("?id=" + article.getId() + "&type=4&"));

        // Acts as the web page reporting a like with the new total, e.g. 7 likes before gives
        // fabulousNum 8.
        HomeRun.bridge(page).likeStatus("{\"isThumbsUp\":true,\"fabulousNum\":" + (likes + 1) + "}");
        page.finish();
        // Delivers the page's result intent to the main screen as the answer to the intent that
        // opened the page, as happens when the page returns.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        // The main screen updates the row bean in place, so the rows list read earlier shows the
        // new like count and one more read.
        assertEquals(likes + 1, rows.get(row).getFabulousNum());
        assertEquals(reads + 1, rows.get(row).getReadNum());
    }

    @Test
    public void aCampaignBannerOpensTheCampaignPage() throws Exception {
        MainActivity main = HomeRun.main();
        RecyclerView list = HomeRun.recommendList(main);
        // Lays the list out so the banner in its header is built and attached.
        HomeRun.layout(list);
        Banner banner = main.findViewById(R.id.rec_banner);
        // The banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Waits until the banner's adapter has its four pages.
        HomeRun.settle(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        // No smooth scroll; idling the main looper then lets the pager create page 3's view.
        pages.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        // ViewPager.LayoutParams keeps each child's adapter position in the private field
        // "position"; child order need not match adapter order, so page 3's view is found by that
        // field.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if ((int) position.get(page.getLayoutParams()) == 3) {
                page.performClick();
            }
        }
        // The clicked banner is expected to have started the campaign page.
        ActivityHomepageActivity campaign = HomeRun.next(main, ActivityHomepageActivity.class);
        assertEquals("活动主页", ((TextView) campaign.findViewById(R.id.title_1)).getText().toString());
        // The campaign URL must carry userId=1 and share=0.
        assertTrue(HomeRun.pageUrl(campaign), HomeRun.pageUrl(campaign).contains("?userId=1&share=0"));
    }
}
