/*
 * Opens a question from the community tab's Q&A list and checks that likes, follows and answers
 * persist when the question is reopened, and that empty answers and visitors are stopped.
 * openQuestion finds the row by id, taps its article area, builds the AskAnswerActivity from the
 * recorded intent, and waits until the private mDetailsBean is set. shown() re-reads that field on
 * every call, so later reads see reloaded details. One server serves all tests in the class, so a
 * reopened question sees what earlier steps changed.
 */
package com.drabera.fragment.beautyspot;

import static com.drabera.CommunitySession.await;
import static com.drabera.CommunitySession.click;
import static com.drabera.CommunitySession.field;
import static com.drabera.CommunitySession.rows;
import static com.drabera.CommunitySession.started;
import static com.drabera.CommunitySession.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.CommunitySession;
import com.drabera.activity.beautyshop.AskAnswerActivity;
import com.drabera.bean.beautyspot.AskAnswerDetailsBean;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.bean.show.QuestionsAnswersBean;
import com.drabera.ui.account.LoginActivity;
import com.lanravik.norrilia.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** A question from the community tab's Q&A list: like it, follow its author, answer it. */
@RunWith(RobolectricTestRunner.class)
public class AskAnswerFragmentTest {

    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = CommunitySession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static AskAnswerActivity openQuestion(int id) {
        View page = CommunitySession.communityPage(4, R.id.rv_ask_answer);
        RecyclerView list = page.findViewById(R.id.rv_ask_answer);
        List<QuestionsAnswersBean> questions = rows(list);
        int at = 0;
        // get throws IndexOutOfBoundsException if no row has the id.
        while (questions.get(at).getId() != id) {
            at++;
        }
        tap(list, at, R.id.article_layout);
        AskAnswerActivity question = Robolectric.buildActivity(AskAnswerActivity.class, started((Activity) page.getContext())).setup().get();
        await(() -> field(question, "mDetailsBean") != null);
        return question;
    }

    private static AskAnswerDetailsBean shown(AskAnswerActivity question) {
        return field(question, "mDetailsBean");
    }

    @Test
    public void likeFollowAndAnswerStayWithTheQuestion() {
        CommunitySession.login("13800000003");
        AskAnswerActivity question = openQuestion(9003);
        // Like count taken before the tap, as the base for the plus-one checks.
        int likes = shown(question).getFabulousNum();

        click(question.findViewById(R.id.tv_video_fabulous));
        click(question.findViewById(R.id.iv_follow));
        // Both taps are sent first, and the wait ends only once the loaded bean shows both flags
        // set.
        await(() -> shown(question).getIsFollow() == 1 && shown(question).getIsThumbsUp() == 1);
        assertEquals(String.valueOf(likes + 1), ((TextView) question.findViewById(R.id.tv_video_fabulous)).getText().toString());
        click(question.findViewById(R.id.tv_comment));
        ((EditText) question.findViewById(R.id.et_comment)).setText("一周左右就可以了");
        click(question.findViewById(R.id.tv_release));
        // Waiting for the bar to hide marks the release as done before the question is reopened.
        await(() -> question.findViewById(R.id.ll_release_comment).getVisibility() == View.GONE);

        AskAnswerActivity again = openQuestion(9003);
        assertEquals(1, shown(again).getIsThumbsUp());
        assertEquals(1, shown(again).getIsFollow());
        assertEquals(likes + 1, shown(again).getFabulousNum());
        // Settled so the answer list has filled before rows reads it.
        CommunitySession.settle();
        List<CommentBean> answers = rows(again.findViewById(R.id.fl_comment).findViewById(R.id.rv_project));
        // The newly released answer comes first.
        assertEquals("一周左右就可以了", answers.get(0).getContent());

        // a reply to that answer, then a new answer from the comment bar: the new one is the question's own
        tap(again.findViewById(R.id.fl_comment).findViewById(R.id.rv_project), 0, R.id.tv_reply);
        ((EditText) again.findViewById(R.id.et_comment)).setText("谢谢");
        click(again.findViewById(R.id.tv_release));
        await(() -> again.findViewById(R.id.ll_release_comment).getVisibility() == View.GONE);
        click(again.findViewById(R.id.tv_comment));
        ((EditText) again.findViewById(R.id.et_comment)).setText("我是一个月一次");
        click(again.findViewById(R.id.tv_release));
        await(() -> again.findViewById(R.id.ll_release_comment).getVisibility() == View.GONE);
        AskAnswerActivity third = openQuestion(9003);
        CommunitySession.settle();
        answers = rows(third.findViewById(R.id.fl_comment).findViewById(R.id.rv_project));
        // Index 0 holds the later top-level answer, not the reply released just before it.
        assertEquals("我是一个月一次", answers.get(0).getContent());
    }

    @Test
    public void anEmptyAnswerIsRefusedAndAVisitorIsSentToLogIn() {
        CommunitySession.visitor();
        AskAnswerActivity asVisitor = openQuestion(9003);
        click(asVisitor.findViewById(R.id.tv_comment));
        // A visitor's tap on the comment entry starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(asVisitor).getComponent().getClassName());

        CommunitySession.login("13800000003");
        AskAnswerActivity question = openQuestion(9003);
        click(question.findViewById(R.id.tv_comment));
        // Released with the field left empty, which brings up the refusal toast.
        click(question.findViewById(R.id.tv_release));
        assertEquals("请输入评价内容", CommunitySession.lastToast());
    }
}
