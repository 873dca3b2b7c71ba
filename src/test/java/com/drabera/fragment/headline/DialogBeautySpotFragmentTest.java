/*
 * Robolectric tests of publishing from the community tab's menu dialog (question, diary entry,
 * recorded video, article), each then looked for at the top of its feed page, against a server
 * started once for the class. fromMenu opens the menu on the main screen, taps a row and returns
 * the intent that tap started, which a test builds into the next activity. picture writes a small
 * PNG to the cache directory and serves as the file a test hands back from an image or video
 * picker. Several tests also check the toast for a refused input before completing it. The class
 * does not reset server state between tests.
 */
package com.drabera.fragment.headline;

import static com.drabera.CommunitySession.await;
import static com.drabera.CommunitySession.click;
import static com.drabera.CommunitySession.rows;
import static com.drabera.CommunitySession.started;
import static com.drabera.CommunitySession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.aliyun.apsaravideo.recorder.AliyunVideoRecorder;
import com.drabera.CommunitySession;
import com.drabera.bean.headline.HomePageListBean;
import com.drabera.bean.show.DiaryBean;
import com.drabera.bean.show.QuestionsAnswersBean;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.beautyspot.ArticleActivity;
import com.drabera.ui.beautyspot.DiariesPublishActivity;
import com.drabera.ui.beautyspot.OrderDiaryChooseActivity;
import com.drabera.ui.beautyspot.QuestionActivity;
import com.drabera.ui.beautyspot.VodActivity;
import com.drabera.ui.beautyspot.WriteDiaryActivity;
import com.lanravik.norrilia.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import server.Server;

/** Publishing from the community tab's menu (question, diary entry) and a recorded video; each then shows in its feed. */
@RunWith(RobolectricTestRunner.class)
public class DialogBeautySpotFragmentTest {

    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = CommunitySession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the publish menu on the community tab and taps the row; the screen it starts, if any. */
    private static Intent fromMenu(int rowId) {
        // Community page 1 holds rv_recommend; its context is the main activity hosting the menu
        // button.
        View page = CommunitySession.communityPage(1, R.id.rv_recommend);
        Activity main = (Activity) page.getContext();
        // fl_open shows the menu as a framework DialogFragment, which is then found by its tag.
        click(main.findViewById(R.id.fl_open));
        DialogFragment menu = (DialogFragment) main.getFragmentManager().findFragmentByTag("dialogBeautySpotFragment");
        click(menu.getDialog().findViewById(rowId));
        // Returns what started reports for the main activity after the tap, the screen the row
        // opened.
        return started(main);
    }

    private static File picture(String name) throws Exception {
        // Writes an 8x8 ARGB bitmap as PNG into the app's cache directory under the given name and
        // returns the file; the name only sets the path, so "recorded.mp4" also holds PNG data.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aQuestionFromTheMenuLeadsTheQuestionList() {
        CommunitySession.login("13800000003");
        Intent intent = fromMenu(R.id.rl_question_answer);
        // When logged in, the question row must open QuestionActivity.
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        ((EditText) question.findViewById(R.id.edt_content)).setText("术后多久可以运动？");
        click(question.findViewById(R.id.submit));
        // Publishing counts as done once the success toast shows.
        await(() -> "发布成功".equals(CommunitySession.lastToast()));

        // Community page 4 holds the question list, read here from its first row.
        View page = CommunitySession.communityPage(4, R.id.rv_ask_answer);
        QuestionsAnswersBean first = CommunitySession.<QuestionsAnswersBean>rows(page.findViewById(R.id.rv_ask_answer)).get(0);
        assertEquals("术后多久可以运动？", first.getContent());
        // The author id expected for the account logged in above.
        assertEquals(1003, first.getAuthor());
    }

    @Test
    public void aDiaryEntryWithAPictureBringsItsBookToTheTopOfTheDiaryList() throws Exception {
        CommunitySession.login("13800000003");
        Intent intent = fromMenu(R.id.iv_diary);
        DiariesPublishActivity books = Robolectric.buildActivity(DiariesPublishActivity.class, intent).setup().get();
        RecyclerView list = books.findViewById(R.id.recyclervie);
        // Waits for the diary books to load before laying the list out.
        await(() -> rows(list).size() > 0);
        // findViewHolderForAdapterPosition returns null until the list is measured and laid out,
        // so a 1080x1920 layout is done by hand first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Tapping the first book starts WriteDiaryActivity for it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        WriteDiaryActivity write = Robolectric.buildActivity(WriteDiaryActivity.class, started(books)).setup().get();
        ((EditText) write.findViewById(R.id.edt_dayNum)).setText("5");
        ((EditText) write.findViewById(R.id.edt_diary)).setText("第5天：消肿了");
        // A first submit with text but no picture must be refused with the "choose at least one
        // picture" toast.
        click(write.findViewById(R.id.submit));
        assertEquals("至少选择一张图片！", CommunitySession.lastToast());

        // Tapping the add-image cell at position 0 starts a picker for a result.
        tap(write.findViewById(R.id.rv_photos), 0, R.id.iv_add_img);
        Intent picker = Shadows.shadowOf(write).getNextStartedActivityForResult().intent;
        // Answers the picker with the PNG's file Uri, as a chosen image.
        Shadows.shadowOf(write).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("after.png"))));
        click(write.findViewById(R.id.submit));
        await(() -> "发布成功".equals(CommunitySession.lastToast()));
        assertEquals("发布成功", CommunitySession.lastToast());

        // Community page 3 holds the diary list.
        View page = CommunitySession.communityPage(3, R.id.rv_diary);
        DiaryBean first = CommunitySession.<DiaryBean>rows(page.findViewById(R.id.rv_diary)).get(0);
        // The chosen book's id, expected at the top after the new entry.
        assertEquals(8008, first.getId());
        // The first after-photo path must contain "/files/", i.e. the picture was uploaded.
        assertTrue(first.getAfterFirstPhoto().contains("/files/"));
    }

    @Test
    public void aRecordedVideoIsUploadedAndLeadsTheVideoGrid() throws Exception {
        CommunitySession.login("13800000003");
        // Same steps as fromMenu, done by hand because the main activity is needed later to
        // receive the recorder's result.
        Activity main = (Activity) CommunitySession.communityPage(1, R.id.rv_recommend).getContext();
        click(main.findViewById(R.id.fl_open));
        DialogFragment menu = (DialogFragment) main.getFragmentManager().findFragmentByTag("dialogBeautySpotFragment");
        click(menu.getDialog().findViewById(R.id.iv_video));
        Intent recording = started(main);
        AliyunVideoRecorder recorder = Robolectric.buildActivity(AliyunVideoRecorder.class, recording).setup().get();
        // The recorder starts a picker for a result, answered below with a file instead of a real
        // recording.
        Intent picker = Shadows.shadowOf(recorder).getNextStartedActivityForResult().intent;
        File video = picture("recorded.mp4");
        // Registers a frame at time 1 for the file's path so the shadow metadata retriever can
        // return a bitmap for it.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Hands the file back to the recorder as its picker result.
        Shadows.shadowOf(recorder).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Passes the recorder's own result code and intent on to the main activity, as if the
        // recorder had finished and returned.
        Shadows.shadowOf(main).receiveResult(recording, Shadows.shadowOf(recorder).getResultCode(), Shadows.shadowOf(recorder).getResultIntent());
        // A one-element array lets the lambda store the intent it finds; the wait ends when the
        // main activity has started the publish screen.
        Intent[] published = new Intent[1];
        await(() -> (published[0] = started(main)) != null);
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, published[0]).setup().get();
        RecyclerView tags = vod.findViewById(R.id.tag_recycler);
        // Waits for the tag list to load before any tag can be tapped.
        await(() -> rows(tags).size() > 0);
        ((EditText) vod.findViewById(R.id.edt_title)).setText("术后一个月");
        ((EditText) vod.findViewById(R.id.edt_content)).setText("恢复记录");
        click(vod.findViewById(R.id.btn_publish));
        // Publishing without a tag must be refused with the "choose a tag" toast.
        assertEquals("请选择标签", CommunitySession.lastToast());

        tap(tags, 0, R.id.tv_value);
        click(vod.findViewById(R.id.btn_publish));
        // A successful publish closes the screen, so waiting on isFinishing marks the end of the
        // upload.
        await(vod::isFinishing);
        assertEquals("发布成功", CommunitySession.lastToast());

        // Community page 2 holds the video grid, whose first row should be the new video.
        View page = CommunitySession.communityPage(2, R.id.rv_video);
        ShowVideoBean first = CommunitySession.<ShowVideoBean>rows(page.findViewById(R.id.rv_video)).get(0);
        assertEquals("术后一个月", first.getTitle());
        assertTrue(first.getVideoUrl().contains("/files/"));
    }

    @Test
    public void aVisitorIsSentToLogInAndAnEmptyQuestionIsRefused() {
        CommunitySession.visitor();
        // A visitor tapping the question row is sent to LoginActivity.
        assertEquals(LoginActivity.class.getName(), fromMenu(R.id.rl_question_answer).getComponent().getClassName());

        CommunitySession.login("13800000003");
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, fromMenu(R.id.rl_question_answer)).setup().get();
        // Submitting with no content must be refused with the "enter question content" toast.
        click(question.findViewById(R.id.submit));
        assertEquals("请输入问答内容！", CommunitySession.lastToast());
    }

    @Test
    public void aNewDiaryBookNeedsAnOrderChosen() {
        // A different account from the other tests.
        CommunitySession.login("13800000005");
        DiariesPublishActivity books = Robolectric.buildActivity(DiariesPublishActivity.class, fromMenu(R.id.iv_diary)).setup().get();
        // Submitting on the book list opens OrderDiaryChooseActivity to pick an order for a new
        // book.
        click(books.findViewById(R.id.submit));
        OrderDiaryChooseActivity orders = Robolectric.buildActivity(OrderDiaryChooseActivity.class, started(books)).setup().get();
        // The order screen's submit button is waited on until it shows.
        await(() -> orders.findViewById(R.id.submit).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.submit).getVisibility());
        click(orders.findViewById(R.id.submit));
        // Submitting with no order chosen must be refused with the "choose a diary" toast.
        assertEquals("请选择日记！", CommunitySession.lastToast());
    }

    @Test
    public void anArticleWithItsPictureLeadsItsColumnsTab() throws Exception {
        CommunitySession.login("13800000003");
        Intent intent = fromMenu(R.id.rl_article);
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        RecyclerView tags = article.findViewById(R.id.tag_recycler);
        // Waits for the tag list to load before tapping a tag below.
        await(() -> rows(tags).size() > 0);
        ((EditText) article.findViewById(R.id.edt_title)).setText("换季护肤心得");
        ((EditText) article.findViewById(R.id.edt_content)).setText("早晚清洁，注意保湿。");
        // Adds the cover picture the same way as the diary picture.
        tap(article.findViewById(R.id.rv_photos), 0, R.id.iv_add_img);
        Intent picker = Shadows.shadowOf(article).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(article).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("cover.png"))));
        // A tag is chosen before submitting, which the video test shows is required.
        tap(tags, 0, R.id.tv_value);
        click(article.findViewById(R.id.submit));
        await(() -> "发布成功".equals(CommunitySession.lastToast()));

        // Community page 5 holds the columns list; the new article must lead it with model type
        // 10.
        View column = CommunitySession.communityPage(5, R.id.rv_home_page);
        HomePageListBean first = CommunitySession.<HomePageListBean>rows(column.findViewById(R.id.rv_home_page)).get(0);
        assertEquals("换季护肤心得", first.getTitle());
        assertEquals(10, first.getModelType());
    }
}
