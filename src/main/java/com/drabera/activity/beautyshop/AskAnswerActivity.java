/*
 * Shows one question-and-answer post, loaded by the id passed in through start, and lets the
 * signed-in user follow its author, like the post and write comments or replies. initRequest
 * fetches the details and fills the header views. It splits the cover string into the picture
 * list, and only then adds the comment fragment for that post's id. The follow, like and comment
 * requests each send a parameter map whose secret is computed last; on success, follow and like
 * update the cached details bean and the views in place, without reloading. The input bar swaps
 * between a write-comment row and a release row with the keyboard panel, driven by both taps and
 * keyboard show/hide callbacks, while isReplyContent and the three reply ids decide what a release
 * posts.
 */
package com.drabera.activity.beautyshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.beautyspot.AskAnswerDetailsPictureAdapter;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.beautyspot.AskAnswerDetailsBean;
import com.drabera.event.RefreshAskAnswerEvent;
import com.drabera.fragment.beautyspot.DiaryBookCommentFragment;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.SoftKeyBoardListener;
import com.drabera.utils.launcher.ActivityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AskAnswerActivity extends BaseActivity {

    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ll_write_comment)
    LinearLayout mLlWriteComment;
    @BindView(R.id.nsv_view)
    NestedScrollView mNsvView;
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout mPanelRoot;
    @BindView(R.id.ll_release_comment)
    LinearLayout mLlReleaseComment;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_release)
    TextView mTvRelease;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.tv_video_fabulous)
    TextView mTvFabulous;
    @BindView(R.id.civ_head)//头像
            CircleImageView mCivHead;
    @BindView(R.id.tv_author)//作者
            TextView mTvAuthor;
    @BindView(R.id.tv_date)//创建日期
            TextView mTvDate;
    @BindView(R.id.rv_picture)//配置图片
            RecyclerView mRvPicture;
    @BindView(R.id.fl_comment)
    FrameLayout mFlComment;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Intent extra key shared by start and initData; both must use the same key or mId arrives as
     * null.
     */
    private static final String ASK_ANSWER_ID = "ASK_ANSWER_ID";
    /**
     * The post id as a string from the intent, sent as "id" in the details request.
     */
    private String mId;
    /**
     * Null until the details request delivers. The avatar, follow and like taps check it before
     * use. Follow and like responses change it in place, so the next tap sends the opposite state.
     */
    private AskAnswerDetailsBean mDetailsBean;
    private AskAnswerDetailsPictureAdapter mAdapter;
    /**
     * Set only by askAnswerReplyRecord and read by the release branch when isReplyContent is
     * false; all three stay 0 until then.
     */
    private int mCriticId, mContentId, mCommentId;
    /**
     * True means a release posts a comment on the post itself (commentType "8", commentId "0");
     * false means a reply built from the ids above (commentType "11").
     */
    private boolean isReplyContent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_ask_answer_details;
    }

    @Override
    public void initView() {
        //根据手机状态栏设置view距离顶部的位置
        LinearLayout.LayoutParams linearLayoutParams =(LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Gives the spacer view the status bar's height so the custom title bar sits below it; the
        // cast assumes the view's parent is a LinearLayout.
        linearLayoutParams.height =AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(linearLayoutParams);

        visible(mIvBack);
        mTvTitleName.setText("问答详情");
    }

    @Override
    public void initData() {
        // Read once here and put into the request map as is; it is null if the activity was
        // launched without the extra.
        mId = getIntent().getStringExtra(ASK_ANSWER_ID);
        mRvPicture.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AskAnswerDetailsPictureAdapter();
        mRvPicture.setAdapter(mAdapter);
        // With nested scrolling off, the outer NestedScrollView scrolls the pictures along with
        // the rest of the page instead of the list scrolling on its own.
        mRvPicture.setNestedScrollingEnabled(false);
        // Binds the panel root to keyboard changes and pairs it with the edit text, so the panel
        // and the keyboard take turns instead of both claiming the bottom of the screen.
        KeyboardUtil.attach(this,mPanelRoot);
        KPSwitchConflictUtil.attach(mPanelRoot,null,mEtComment,new KPSwitchConflictUtil.SwitchClickListener() {

            @Override
            public void onClickSwitch(boolean switchToPanel) {
                //切换是否获取焦点
                if (switchToPanel) {
                    // Dropping focus while the panel shows keeps the edit text from pulling the
                    // keyboard back up; regaining it on the way back lets the keyboard attach to
                    // the field.
                    mEtComment.clearFocus();
                } else {
                    mEtComment.requestFocus();
                }
            }
        });
        mNsvView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first touch of a gesture hides the panel and keyboard; returning false
                // still lets the scroll view handle the touch, so the page keeps scrolling.
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                }
                return false;
            }
        });

        // Keeps the input bar in step with the real keyboard state: a shown keyboard brings up the
        // release row and panel, a hidden one restores the write-comment row. This also covers a
        // keyboard closed by the system rather than by a tap here.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                gone(mLlWriteComment);
                visible(mLlReleaseComment);
                visible(mPanelRoot);
            }

            @Override
            public void keyBoardHide(int height) {
                visible(mLlWriteComment);
                gone(mLlReleaseComment);
                gone(mPanelRoot);
            }
        });
    }

    @Override
    protected void initRequest() {
        // The secret is computed from the map after every other entry is in, so any new parameter
        // must be put before that line.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id",mId);
        map.put("custId", AppGetSp.getUserId());
        map.put("secret",NetWorkUtils.getSecret(map));
        // The transformer and SimpleObserver handle threads and the base response handling; onNext
        // calls super before touching the views.
        mApiService.askAnswerDetails(map).compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<AskAnswerDetailsBean>(mActivity) {
                    @Override
                    public void onNext(AskAnswerDetailsBean detailsBean) {
                        super.onNext(detailsBean);
                        mDetailsBean = detailsBean;
                        //设置头像
                        GlideUtils.loadUserHeadLoading(mDetailsBean.getAuthorIcon(), mCivHead);
                        //作者名称
                        mTvAuthor.setText(mDetailsBean.getAuthorName());
                        //创建日期
                        mTvDate.setText(mDetailsBean.getCreateDate());
                        //问答内容
                        mTvContent.setText(mDetailsBean.getContent());
                        //点赞
                        mTvFabulous.setText(mDetailsBean.getFabulousNum()+"");

                        //图片 注意分隔符
                        if(!TextUtils.isEmpty(mDetailsBean.getCover())){
                            // Cover holds comma-separated image addresses, so "a.jpg,b.jpg"
                            // becomes two list items; String.split drops trailing empties, so
                            // "a.jpg," gives one. A null or empty cover leaves the adapter
                            // untouched.
                            List<String> imgs = Arrays.asList(mDetailsBean.getCover().split(","));
                            mAdapter.setNewData(imgs);
                        }
                        //获取点赞状态
                        if(mDetailsBean.getIsThumbsUp()==0){
                            // An isThumbsUp of 0 shows the not-liked icon, any other value the
                            // liked one; the negative padding of -13 dp pulls the count text
                            // toward the icon.
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_comment_fabulous);
                            mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, -13));
                        }else{
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
                            mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, -13));
                        }
                        //关注
                        if(mDetailsBean.getIsFollow()==0){
                            // An isFollow of 0 shows the follow icon; any other value shows the
                            // already-followed icon.
                            mIvFollow.setImageResource(R.mipmap.ic_follow);
                        }else{
                            mIvFollow.setImageResource(R.mipmap.ic_already_follow);
                        }
                        //判断该问答是不是自己的，自己的不能关注
                        if(TextUtils.equals(AppGetSp.getUserId(),String.valueOf(mDetailsBean.getAuthor()))){
                            // The author number is turned into a string before comparing, so a
                            // stored user id "42" matches author 42 and the follow button
                            // disappears.
                            gone(mIvFollow);
                        }

                        //问答评论
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        DiaryBookCommentFragment commentFragment = new DiaryBookCommentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("contentId",mDetailsBean.getId());
                        bundle.putInt("commentType",8);
                        commentFragment.setArguments(bundle);
                        ft.add(R.id.fl_comment, commentFragment);
                        ft.commit();
                    }
                });

    }

    /**
     * Entry point for other screens; the id travels in the extra that initData reads.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, AskAnswerActivity.class);
        intent.putExtra(ASK_ANSWER_ID, id);
        activity.startActivity(intent);
    }

    /**
     * 关注保存
     */

    private void focusRecordSave(String recordId,String custId,String state) {
        // recordId is the author's id and recordType is fixed at 6; onViewClicked passes state "1"
        // to follow and "-1" to unfollow.
        HashMap<String,String> map = NetWorkUtils.getMap();
        map.put("recordId",recordId);
        map.put("custId",custId);//用户id
        map.put("recordType",String.valueOf(6));
        map.put("state",state);
        map.put("secret",NetWorkUtils.getSecret(map));
        // The request runs on the IO scheduler and its result comes back on the main thread, which
        // onNext needs because it changes views.
        mApiService.focusRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only code 1 flips the follow state and icon, as in spotFabulousSave.
                        // The event lets other screens reload their ask-answer data.
                        if(bean.getCode()!=1){
                            toast(bean.getMsg());
                            return;
                        }
                        // The flip starts from the cached bean, not from the state that was sent,
                        // so the bean remains the one record of follow state that the next tap
                        // reads.
                        if(mDetailsBean.getIsFollow()==0){
                            mDetailsBean.setIsFollow(1);
                            mIvFollow.setImageResource(R.mipmap.ic_already_follow);
                        }else{
                            mDetailsBean.setIsFollow(0);
                            mIvFollow.setImageResource(R.mipmap.ic_follow);
                        }

                        EventBus.getDefault().post(new RefreshAskAnswerEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 问答点赞保存
     */
    private void spotFabulousSave(int id,String custId,String state) {
        // recordId is the post id, with recordType 8 and crType 1 fixed; onViewClicked passes
        // state "1" to like and "-1" to unlike.
        HashMap<String,String> map = NetWorkUtils.getMap();
        map.put("recordId",String.valueOf(id));
        map.put("custId",custId);//用户id
        map.put("recordType",String.valueOf(8));
        map.put("crType",String.valueOf(1));
        map.put("state",state);
        map.put("secret",NetWorkUtils.getSecret(map));
        mApiService.spotFabulousSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if(bean.getCode()==1){
                            // The count is adjusted locally instead of being refetched: a post
                            // with 5 likes that is not yet liked shows 6 with the liked icon, and
                            // a second successful tap brings it back to 5.
                            if(mDetailsBean.getIsThumbsUp()==0){
                                Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
                                mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                                mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, -13));

                                mDetailsBean.setIsThumbsUp(1);
                                mDetailsBean.setFabulousNum(mDetailsBean.getFabulousNum()+1);
                                mTvFabulous.setText(mDetailsBean.getFabulousNum()+"");
                            }else{
                                Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_comment_fabulous);
                                mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                                mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, -13));

                                mDetailsBean.setIsThumbsUp(0);
                                mDetailsBean.setFabulousNum(mDetailsBean.getFabulousNum()-1);
                                mTvFabulous.setText(mDetailsBean.getFabulousNum()+"");
                            }

                            // Posted only after a successful change, so other screens reload their
                            // question-and-answer data.
                            EventBus.getDefault().post(new RefreshAskAnswerEvent());
                        }else{
                            // Any other code shows the server message and leaves the bean, icon
                            // and count as they were.
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast; nothing local has changed at this
                        // point.
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * One handler serves all six clickable views, chosen by view id.
     */
    @OnClick({R.id.civ_head, R.id.iv_back, R.id.iv_follow, R.id.tv_comment,R.id.tv_release, R.id.tv_video_fabulous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                // Before the details arrive the author id is unknown, so an avatar tap does
                // nothing.
                if(mDetailsBean==null) break;
                // Opens the author's account page, passing the author number as the string extra
                // "id".
                ActivityUtils.from(mActivity)
                        .to(AccountInfoActivity.class)
                        .defaultAnimate()
                        .extra("id",String.valueOf(mDetailsBean.getAuthor()))
                        .go();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow://关注
                // The null check comes first, so the login check runs only once details exist. An
                // isFollow of 0 sends "1", 1 sends "-1", and any other value sends nothing.
                if(mDetailsBean!=null && AppGetSp.isLoginToLogin(mActivity)){
                    if(mDetailsBean.getIsFollow()==0){
                        focusRecordSave(String.valueOf(mDetailsBean.getAuthor()),AppGetSp.getUserId(),"1");
                    }else if(mDetailsBean.getIsFollow()==1){
                        focusRecordSave(String.valueOf(mDetailsBean.getAuthor()),AppGetSp.getUserId(),"-1");
                    }
                }
                break;
            case R.id.tv_comment://点击评论
                // Tapping the comment bar resets to top-level mode, undoing any earlier reply
                // mode. The release row is shown at once rather than waiting for the keyboard
                // callback.
                if(AppGetSp.isLoginToLogin(mActivity)){
                    isReplyContent = true;
                    gone(mLlWriteComment);
                    visible(mLlReleaseComment);
                    visible(mPanelRoot);
                    showSoftKeyboard(); //弹出键盘，使EditText获取焦点
                }
                break;
            case R.id.tv_video_fabulous:
                if(mDetailsBean!=null && AppGetSp.isLoginToLogin(mActivity)){
                    // Unlike follow, any non-zero isThumbsUp counts as liked here and sends "-1".
                    if(mDetailsBean.getIsThumbsUp()==0){
                        spotFabulousSave(mDetailsBean.getId(),AppGetSp.getUserId(),"1");
                    }else{
                        spotFabulousSave(mDetailsBean.getId(),AppGetSp.getUserId(),"-1");
                    }
                }
                break;
            case R.id.tv_release:
                // Only empty text is refused; a comment of just spaces passes TextUtils.isEmpty
                // and is sent.
                if (!TextUtils.isEmpty(mEtComment.getText().toString())) {
                    // Top-level mode uses the post's id with commentId "0" and type "8"; reply
                    // mode uses the ids stored by askAnswerReplyRecord with type "11".
                    if(isReplyContent){
                        diaryCommentSave(mDetailsBean.getId(),"0","8");
                    }else{
                        diaryCommentSave(mContentId,String.valueOf(mCommentId),"11");
                    }
                } else {
                    toast("请输入评价内容");
                }
                break;
        }
    }

    /**
     * 评论保存
     */
    private void diaryCommentSave(int contentId, String commentId,String commentType) {
        // criticId is added only in reply mode; the flag is read again here, so it matches the
        // branch that onViewClicked chose.
        HashMap<String,String> map = NetWorkUtils.getMap();
        if(!isReplyContent){
            map.put("criticId",String.valueOf(mCriticId));
        }
        map.put("contentId",String.valueOf(contentId));
        map.put("custId", AppGetSp.getUserId());
        // The text is read when the request is built, after the emptiness check in onViewClicked.
        map.put("content",mEtComment.getText().toString());
        map.put("commentId",commentId);
        map.put("commentType",commentType);
        map.put("secret",NetWorkUtils.getSecret(map));
        mApiService.diaryCommentSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Both outcomes show the server's message, and the input row closes back
                        // to the write-comment bar whatever the code.
                        if(bean.getCode()==1){
                            toast(bean.getMsg());
                        }else{
                            toast(bean.getMsg());
                        }

                        visible(mLlWriteComment);
                        gone(mLlReleaseComment);
                        gone(mPanelRoot);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // A back release while the panel is visible only hides the panel and keyboard and is
        // consumed, so the activity is not finished; other keys and states go to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mPanelRoot.getVisibility() != View.GONE){
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
     * 强制显示键盘
     */
    public void showSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so this shows the keyboard only when
        // it is hidden at the time of the call.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Switches the input into reply mode. After this, every release goes out as commentType 11
     * with these ids plus criticId. Tapping the comment bar sets isReplyContent back to true.
     */
    public void askAnswerReplyRecord(int contentId,int criticId,int commentId) {
        mCriticId = criticId;
        mContentId = contentId;
        mCommentId = commentId;
        isReplyContent = false;
        // Puts the input bar in the same state as tapping the comment bar, so the keyboard
        // callbacks find the views already in place.
        gone(mLlWriteComment);
        visible(mLlReleaseComment);
        visible(mPanelRoot);
        showSoftKeyboard(); //弹出键盘，使EditText获取焦点
    }
}
