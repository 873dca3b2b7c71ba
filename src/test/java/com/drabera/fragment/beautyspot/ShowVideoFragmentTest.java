/*
 * Robolectric tests of a video opened from the community tab's video grid, run against a server
 * that starts once for the class and stops after the last test. Each test sets a session through
 * CommunitySession (login or visitor), opens a video's detail screen with openVideoBy, acts on
 * that screen, and checks the outcome on screen or by opening the video again. openVideoBy waits
 * until the detail bean has loaded before returning, so callers can read counts at once.
 * commentInput reaches the private comment popup by reflection, and allComments follows the
 * comment total into the full comment list. The class does not reset server state between tests.
 */
package com.drabera.fragment.beautyspot;

import static com.drabera.CommunitySession.await;
import static com.drabera.CommunitySession.click;
import static com.drabera.CommunitySession.rows;
import static com.drabera.CommunitySession.started;
import static com.drabera.CommunitySession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabera.CommunitySession;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.me.VideoDetailCommentActivity;
import com.lanravik.norrilia.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** A video from the community tab's video grid: like, collect, follow the author, comment. */
@RunWith(RobolectricTestRunner.class)
public class ShowVideoFragmentTest {

    /**
     * One server shared by every test in the class, created in startServer and stopped in
     * stopServer.
     */
    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = CommunitySession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the video of the author from the video tab. */
    private static ShowVideoDetailActivity openVideoBy(int author) {
        // Community page 2 is the one holding the rv_video grid, which this helper reads rows
        // from.
        View page = CommunitySession.communityPage(2, R.id.rv_video);
        RecyclerView grid = page.findViewById(R.id.rv_video);
        List<ShowVideoBean> videos = rows(grid);
        // Linear scan for the first video by this author; if none matches, videos.get throws
        // IndexOutOfBoundsException and the test fails there.
        int at = 0;
        while (videos.get(at).getAuthor() != author) {
            at++;
        }
        // Tapping the row's ll_video child makes the page's activity start the detail screen,
        // whose intent started then reads back.
        tap(grid, at, R.id.ll_video);
        Intent intent = started((android.app.Activity) page.getContext());
        // setup runs the activity through create, start and resume, so its request for details
        // goes out here.
        ShowVideoDetailActivity detail = Robolectric.buildActivity(ShowVideoDetailActivity.class, intent).setup().get();
        // Waits for mDetailsBean; without this, callers reading getFabulousNum or the flags would
        // hit a null bean.
        await(() -> detail.mDetailsBean != null);
        return detail;
    }

    private static View commentInput(ShowVideoDetailActivity detail) throws Exception {
        // popWiw is private, hence the reflection; callers click ll_write_comment first so the
        // popup is there when its content view is read.
        Field field = ShowVideoDetailActivity.class.getDeclaredField("popWiw");
        field.setAccessible(true);
        return ((PopupWindow) field.get(detail)).getContentView();
    }

    private static List<CommentBean> allComments(ShowVideoDetailActivity detail) {
        // Tapping the comment total on the detail fragment starts VideoDetailCommentActivity,
        // which is then built from the intent the detail screen launched.
        click(detail.mTwoFrament.getView().findViewById(R.id.tv_commentTotal));
        VideoDetailCommentActivity comments = Robolectric.buildActivity(VideoDetailCommentActivity.class, started(detail)).setup().get();
        RecyclerView list = comments.findViewById(R.id.rv_project);
        // Lets the comment list load before its rows are read; reading earlier could return an
        // empty list.
        CommunitySession.settle();
        return rows(list);
    }

    @Test
    public void likeCollectFollowAndCommentStayWithTheVideo() throws Exception {
        CommunitySession.login("13800000003");
        ShowVideoDetailActivity detail = openVideoBy(1007);
        // Counts are taken before acting so the later checks can expect exactly one more, e.g. 12
        // likes before means 13 after.
        int likes = detail.mDetailsBean.getFabulousNum();
        int collected = detail.mDetailsBean.getFavouriteNum();

        click(detail.findViewById(R.id.tv_video_fabulous));
        click(detail.findViewById(R.id.tv_collection));
        click(detail.mTwoFrament.mBtnFocus);
        // The like counter is checked right after, but follow and collection are waited on because
        // they change only when their responses arrive.
        await(() -> detail.mDetailsBean.getIsFollow() == 1 && detail.mDetailsBean.getIsCollection() == 1);
        // The follow button must switch to its "followed" label.
        assertEquals("已关注", detail.mTwoFrament.mBtnFocus.getText().toString());
        assertEquals(String.valueOf(likes + 1), ((TextView) detail.findViewById(R.id.tv_video_fabulous)).getText().toString());

        click(detail.findViewById(R.id.ll_write_comment));
        View input = commentInput(detail);
        ((EditText) input.findViewById(R.id.edt_content)).setText("拍得真好");
        click(input.findViewById(R.id.btn_send));
        // The comment counts as sent once the success toast shows.
        await(() -> "评论成功".equals(CommunitySession.lastToast()));

        // Opening the video again loads fresh details, so the checks below prove the server kept
        // the like, collection, follow and counts, not only the first screen.
        ShowVideoDetailActivity again = openVideoBy(1007);
        assertEquals(1, again.mDetailsBean.getIsThumbsUp());
        assertEquals(1, again.mDetailsBean.getIsCollection());
        assertEquals(1, again.mDetailsBean.getIsFollow());
        assertEquals(likes + 1, again.mDetailsBean.getFabulousNum());
        assertEquals(collected + 1, again.mDetailsBean.getFavouriteNum());
        // The new comment is expected first in the full list.
        assertEquals("拍得真好", allComments(again).get(0).getContent());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        CommunitySession.login("13800000003");
        ShowVideoDetailActivity detail = openVideoBy(1002);
        // Count taken before the attempt, to compare with the count after.
        int before = allComments(detail).size();

        click(detail.findViewById(R.id.ll_write_comment));
        View input = commentInput(detail);
        ((EditText) input.findViewById(R.id.edt_content)).setText("   ");
        click(input.findViewById(R.id.btn_send));
        // Gives any request that the send might have made time to finish before recounting.
        CommunitySession.settle();

        assertEquals(before, allComments(detail).size());
    }

    @Test
    public void collectingWhileLoggedOutOpensTheLogin() {
        // Visitor means no logged-in account.
        CommunitySession.visitor();
        ShowVideoDetailActivity detail = openVideoBy(1002);
        click(detail.findViewById(R.id.tv_collection));
        // Collecting while logged out must start LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), started(detail).getComponent().getClassName());
        // And the video must not be marked collected.
        assertFalse(detail.mDetailsBean.getIsCollection() == 1);
    }
}
