/*
 * Opens an author's profile from the community tab's Q&A list and checks its follow button, its
 * video and diary tabs, and that a follow holds when the profile is opened again. openAuthorOf
 * finds the question's row by id, taps its header, builds the AccountInfoActivity from the intent
 * that tap recorded, and waits for the private customerInforBean read through
 * CommunitySession.field. tab() builds one pager page and waits for its list to hold rows. One
 * server serves the whole class.
 */
package com.drabera.fragment.beautyspot;

import static com.drabera.CommunitySession.await;
import static com.drabera.CommunitySession.click;
import static com.drabera.CommunitySession.field;
import static com.drabera.CommunitySession.rows;
import static com.drabera.CommunitySession.started;
import static com.drabera.CommunitySession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabera.CommunitySession;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.bean.show.QuestionsAnswersBean;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.lanravik.norrilia.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** An author's profile from the community tab's Q&A list: their videos and diary, and following them. */
@RunWith(RobolectricTestRunner.class)
public class AccountFromCommunityTest {

    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = CommunitySession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the profile of the question's author from the Q&A tab. */
    private static AccountInfoActivity openAuthorOf(int question) {
        View page = CommunitySession.communityPage(4, R.id.rv_ask_answer);
        RecyclerView list = page.findViewById(R.id.rv_ask_answer);
        List<QuestionsAnswersBean> questions = rows(list);
        int at = 0;
        // Linear search by id; if no row matches, get runs past the end and throws
        // IndexOutOfBoundsException.
        while (questions.get(at).getId() != question) {
            at++;
        }
        tap(list, at, R.id.header_layout);
        // Under Robolectric the tap only records the started intent, so the profile is built here
        // from the intent the page's activity recorded.
        AccountInfoActivity profile = Robolectric.buildActivity(AccountInfoActivity.class, started((Activity) page.getContext())).setup().get();
        await(() -> field(profile, "customerInforBean") != null);
        return profile;
    }

    private static RecyclerView tab(AccountInfoActivity profile, int index) {
        ViewPager pager = profile.findViewById(R.id.vp_beauty_spot);
        // instantiateItem asks the pager's adapter for the fragment at that index, and that
        // fragment's view holds the list.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        RecyclerView list = page.findViewById(R.id.recyclervie);
        // Waits for at least one row, so the checks over this list run on loaded rows.
        await(() -> rows(list).size() > 0);
        return list;
    }

    @Test
    public void anAuthorsProfileShowsTheirWorkAndKeepsTheFollow() {
        CommunitySession.login("13800000003");
        AccountInfoActivity profile = openAuthorOf(9009);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fource).getVisibility());
        // Before the tap the author is not followed, read as the string 0.
        assertEquals("0", CommunitySession.<CustomerInforBean>field(profile, "customerInforBean").getIsFollow());
        for (ShowVideoBean video : CommunitySession.<ShowVideoBean>rows(tab(profile, 0))) {
            assertEquals(1006, video.getAuthor());
        }
        List<DiaryBookDetailsBean.DiaryListBean> diary = rows(tab(profile, 1));
        assertEquals(2, diary.size());

        click(profile.findViewById(R.id.fource));
        // Waits until the profile's bean reports the follow.
        await(() -> "1".equals(CommunitySession.<CustomerInforBean>field(profile, "customerInforBean").getIsFollow()));

        // A fresh profile for the same question shows the follow, so the server kept it, not only
        // the first screen.
        AccountInfoActivity again = openAuthorOf(9009);
        assertEquals("1", CommunitySession.<CustomerInforBean>field(again, "customerInforBean").getIsFollow());
    }

    @Test
    public void onesOwnProfileHasNoFollowButton() {
        CommunitySession.login("13800000003");
        // Question 9006 is taken as one asked by the logged-in account, so this profile is the
        // user's own.
        AccountInfoActivity own = openAuthorOf(9006);
        assertTrue(own.findViewById(R.id.fource).getVisibility() != View.VISIBLE);
    }
}
