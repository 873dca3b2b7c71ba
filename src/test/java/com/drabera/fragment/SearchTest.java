/*
 * Tests the global search screen reached from the home tab's search box against one server shared
 * by the whole class. Each test first calls HomeRun.fresh. One test searches a keyword and checks
 * the result tabs of the pager, a click-through to an account screen and the recent-keyword list
 * on reopening. The other test presses search with an empty box and checks that the request is
 * refused.
 */
package com.drabera.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drabera.HomeRun;
import com.drabera.activity.MainActivity;
import com.drabera.activity.headline.PublicSearchActivity;
import com.drabera.bean.headline.LatelySearchBean;
import com.drabera.bean.headline.PopularSearchBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.lanravik.norrilia.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The global search from the home tab's box: results in five tabs, recent and popular keywords. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Static because BeforeClass and AfterClass start it once for all tests of the class.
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

    /**
     * Builds MainActivity, treats the fragment in the frame as the home tab, clicks its search
     * text and returns the search screen built from the intent that click started.
     */
    private static PublicSearchActivity openSearch() {
        MainActivity main = HomeRun.main();
        HomeRun.pager(main);
        HeadLineFragment home = (HeadLineFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        home.getView().findViewById(R.id.tv_search_project).performClick();
        return HomeRun.next(main, PublicSearchActivity.class);
    }

    /**
     * Asks the pager's adapter for the tab's fragment, waits until it has a view, then returns the
     * first RecyclerView inside it.
     */
    private static RecyclerView listOfTab(PublicSearchActivity search, int tab) {
        ViewPager pager = search.findViewById(R.id.vp_search);
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        HomeRun.settle(() -> f.getView() != null);
        return HomeRun.find(f.getView(), RecyclerView.class);
    }

    @Test
    public void aKeywordFindsProjectsDiariesAndQuestionsAndIsKeptAsRecent() {
        HomeRun.login("13800000005");
        PublicSearchActivity search = openSearch();
        List<PopularSearchBean> popular = HomeRun.rows(search.findViewById(R.id.rv_popular), 3);
        assertEquals("双眼皮", popular.get(0).getSearchWord());
        // Before any search this user has no recent keywords.
        assertEquals(0, HomeRun.rows(search.findViewById(R.id.rv_lately)).size());

        EditText box = search.findViewById(R.id.et_search);
        box.setText("眼袋");
        // The search key of the keyboard starts the search, and the result panel becomes visible.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_list).getVisibility());
        // For this keyword, tab 1 holds four results and tab 0 below holds none.
        assertEquals(4, HomeRun.rows(listOfTab(search, 1), 4).size());
        HomeRun.rows(listOfTab(search, 2), 1);
        // A row of tab 2 must exist before its header is clicked, and that header opens the
        // author's AccountInfoActivity.
        HomeRun.clickInRow(listOfTab(search, 2), 0, R.id.header_layout);
        assertEquals(AccountInfoActivity.class.getName(), HomeRun.started(search).getComponent().getClassName());
        assertEquals(0, HomeRun.rows(listOfTab(search, 0)).size());

        // A newly opened search screen lists the keyword just searched as its recent entry.
        List<LatelySearchBean> recent = HomeRun.rows(openSearch().findViewById(R.id.rv_lately), 1);
        assertEquals("眼袋", recent.get(0).getSearchWord());
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        PublicSearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With an empty keyword the screen shows a toast, leaves the result panel hidden and keeps
        // the recent and popular panel visible.
        assertEquals("请输入搜素关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_list).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_lately_popular).getVisibility());
    }
}
