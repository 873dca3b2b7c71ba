/*
 * Opens a diary book from the community tab's diary list and checks following it, liking and
 * commenting on one of its entries, commenting on the book, and that these persist when reopened.
 * openBook finds the row by id, taps it, builds the DiaryBookActivity from the recorded intent and
 * waits for the private mDetailsBean. comment() opens the comment bar, types and releases;
 * comments() waits for the comment list's adapter, settles, and returns its rows. One server
 * serves the whole class, so a reopened screen sees what earlier steps wrote.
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
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drabera.CommunitySession;
import com.drabera.activity.beautyshop.DiaryBookActivity;
import com.drabera.activity.beautyshop.DiaryContentActivity;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.bean.show.DiaryBean;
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

/** A diary book from the community tab's diary list, its entries, following and comments. */
@RunWith(RobolectricTestRunner.class)
public class ShowDiaryFragmentTest {

    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = CommunitySession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the diary book with the id from the diary tab. */
    private static DiaryBookActivity openBook(int id) {
        View page = CommunitySession.communityPage(3, R.id.rv_diary);
        RecyclerView list = page.findViewById(R.id.rv_diary);
        List<DiaryBean> books = rows(list);
        int at = 0;
        // get throws IndexOutOfBoundsException if no book has the id.
        while (books.get(at).getId() != id) {
            at++;
        }
        tap(list, at, R.id.ll_diary);
        DiaryBookActivity book = Robolectric.buildActivity(DiaryBookActivity.class, started((Activity) page.getContext())).setup().get();
        await(() -> field(book, "mDetailsBean") != null);
        return book;
    }

    private static void comment(Activity screen, String text) {
        click(screen.findViewById(R.id.tv_comment));
        ((EditText) screen.findViewById(R.id.et_comment)).setText(text);
        click(screen.findViewById(R.id.tv_release));
    }

    private static List<CommentBean> comments(Activity screen, int containerId) {
        // The adapter may not be set when the screen first appears, so this wait comes before
        // settling and reading the rows.
        await(() -> ((RecyclerView) screen.findViewById(containerId).findViewById(R.id.rv_project)).getAdapter() != null);
        CommunitySession.settle();
        return rows(screen.findViewById(containerId).findViewById(R.id.rv_project));
    }

    @Test
    public void followAndCommentOnABookAndOneOfItsEntries() {
        ShopUserBean.UserBean user = CommunitySession.login("13800000003");
        DiaryBookActivity book = openBook(8011);
        RecyclerView entries = book.findViewById(R.id.rv_diary_book);
        // Book 8011 is expected to hold two entries.
        assertEquals(2, rows(entries).size());

        click(book.findViewById(R.id.iv_follow));
        await(() -> ((DiaryBookDetailsBean) field(book, "mDetailsBean")).getIsFollow() == 1);
        comment(book, "加油，恢复顺利");
        // The success toast confirms the book comment was accepted.
        await(() -> "评论成功".equals(CommunitySession.lastToast()));

        tap(entries, 0, R.id.tv_video_fabulous);
        await(() -> CommunitySession.<DiaryBookDetailsBean.DiaryListBean>rows(entries).get(0).getIsThumbsUp() == 1);
        // One like leaves the entry's count at 1, so it started unliked at 0.
        assertEquals(1, CommunitySession.<DiaryBookDetailsBean.DiaryListBean>rows(entries).get(0).getFabulousNum());

        tap(entries, 0, R.id.ll_diary_children);
        // The intent this tap recorded is kept so a second DiaryContentActivity can be built from
        // it later.
        Intent opened = started(book);
        DiaryContentActivity entry = Robolectric.buildActivity(DiaryContentActivity.class, opened).setup().get();
        await(() -> field(entry, "mHeadDiaryDetailsBean") != null);
        comment(entry, "第3天就这么好了");
        await(() -> entry.findViewById(R.id.ll_release_comment).getVisibility() == View.GONE);
        // A new activity from the same intent loads afresh, so the comment it shows was stored,
        // not only drawn on the first screen.
        DiaryContentActivity reopened = Robolectric.buildActivity(DiaryContentActivity.class, opened).setup().get();
        assertEquals("第3天就这么好了", comments(reopened, R.id.fl_comment_list).get(0).getContent());

        DiaryBookActivity again = openBook(8011);
        assertEquals(1, ((DiaryBookDetailsBean) field(again, "mDetailsBean")).getIsFollow());
        assertEquals("加油，恢复顺利", comments(again, R.id.fl_comment).get(0).getContent());
        // the comment's avatar opens its writer's page
        tap(again.findViewById(R.id.fl_comment).findViewById(R.id.rv_project), 0, R.id.icon);
        Intent writer = started(again);
        assertEquals(AccountInfoActivity.class.getName(), writer.getComponent().getClassName());
        // The comment's writer is the logged-in user, so the id extra is that user's id as a
        // string.
        assertEquals(String.valueOf(user.getId()), writer.getStringExtra("id"));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        CommunitySession.login("13800000003");
        DiaryBookActivity book = openBook(8002);
        // An empty text is refused with a toast.
        comment(book, "");
        assertEquals("请输入评论内容", CommunitySession.lastToast());
        CommunitySession.settle();
        // The list is empty afterwards, so no empty comment was stored.
        assertTrue(comments(book, R.id.fl_comment).isEmpty());
    }
}
