/*
 * Robolectric test of the endorsement list opened from the home tab's header, with a server
 * started once for the class and HomeRun.fresh run before the test. It opens the share screen,
 * checks the channel tabs, switches to the second tab, checks against the server's product records
 * that every listed product belongs to that channel, and opens the first product.
 */
package com.drabera.fragment.headline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.drabera.HomeRun;
import com.drabera.activity.MainActivity;
import com.drabera.activity.headline.HeadLineShareActivity;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.lanravik.norrilia.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The endorsement list from the home tab's header, one tab per channel, a product opening its page. */
@RunWith(RobolectricTestRunner.class)
public class EndorsementTest {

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
    public void theEndorsementListShowsProductsByChannelAndOpensOne() {
        MainActivity main = HomeRun.main();
        HomeRun.clickInHeader(main, R.id.tv_endorsement);
        HeadLineShareActivity share = HomeRun.next(main, HeadLineShareActivity.class);
        ViewPager pager = share.findViewById(R.id.vp_share);
        HomeRun.settle(() -> pager.getAdapter() != null);
        // Seven channel tabs are expected, the second titled for eyes.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("眼部", pager.getAdapter().getPageTitle(1));

        // Jumps to tab 1 without animation, then takes that tab's fragment from the adapter and
        // waits for its view.
        pager.setCurrentItem(1, false);
        Fragment eye = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        HomeRun.settle(() -> eye.getView() != null);
        RecyclerView list = eye.getView().findViewById(R.id.rv_recommend);
        List<ShareCommodityListBean> rows = HomeRun.rows(list, 1);
        for (ShareCommodityListBean row : rows) {
            // Each listed product is looked up in the server's state, and its channelCode must be
            // "eye", so rows from other channels fail the test.
            assertEquals("eye", server.state().find("products", row.getId()).get("channelCode").getAsString());
        }
        // Tapping the first row must open ProjectDetailActivity with that product's id as a string
        // extra.
        HomeRun.clickRow(list, 0);
        Intent opened = HomeRun.started(share);
        assertEquals(ProjectDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(rows.get(0).getId()), opened.getStringExtra("id"));
    }
}
