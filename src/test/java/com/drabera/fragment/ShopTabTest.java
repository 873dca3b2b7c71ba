package com.drabera.fragment;

import static com.drabera.fragment.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baiiu.filter.DropDownMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.fragment.beautyshop.PageFliterFragment;
import com.lanravik.norrilia.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** E1 and E5: the shop tab's lists and filters, and the cart it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = ShopFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static PageFliterFragment channelPage(TabBeautyShopFragment tab, int position) {
        ViewPager pager = (ViewPager) ShopFlow.byId(tab, R.id.vp_head_line);
        pager.setCurrentItem(position, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        PageFliterFragment page = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f instanceof PageFliterFragment) {
                page = (PageFliterFragment) f;
            }
        }
        return page;
    }

    @SuppressWarnings("unchecked")
    private static List<ShareCommodityListBean> shown(PageFliterFragment page) {
        RecyclerView list = (RecyclerView) ShopFlow.byId(page, R.id.recycler);
        return ((BaseQuickAdapter<ShareCommodityListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void aFilterNarrowsAChannelsProducts() {
        TabBeautyShopFragment tab = openShopTab();
        final PageFliterFragment eye = channelPage(tab, 2);
        waitFor(() -> !shown(eye).isEmpty());
        int before = shown(eye).size();

        DropDownMenu menu = (DropDownMenu) ShopFlow.byId(eye, R.id.dropDownMenu);
        ViewGroup titles = (ViewGroup) menu.getChildAt(0);
        titles.getChildAt(3).performClick();
        ViewGroup panels = (ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(((ViewGroup) menu.getChildAt(1)).getChildCount() - 1);
        ListView filter = (ListView) panels.getChildAt(3);
        filter.performItemClick(null, 1, 1);
        waitFor(() -> shown(eye).size() < 10);
        for (ShareCommodityListBean p : shown(eye)) {
            assertEquals(1, p.getIsStage());
        }
        assertEquals("支持分期", ((TextView) titles.getChildAt(3)).getText().toString());
        assertTrue(before > shown(eye).size());
    }

    private static TabBeautyShopFragment openShopTab() {
        return ShopFlow.openShopTab();
    }
}
