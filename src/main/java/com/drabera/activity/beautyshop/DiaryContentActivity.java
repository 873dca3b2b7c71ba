/*
 * Shows one diary entry on its own screen, with a header for its diary book, the entry's pictures,
 * a comment list fragment and an input bar for commenting on the entry or replying to a comment.
 * Either start overload fills the intent. initData then reads the extras and fills the header from
 * the passed book bean, or fetches the header over the network when no book bean was passed.
 * Follow taps and follow responses act on whichever of the two header beans is set. The fields
 * isReplyContent, mContentId, mCommentId and mCriticId are shared between replyContentRecord, the
 * comment tap and diaryCommentSave. The mode that is in force when release is tapped decides
 * whether a new comment or a reply is sent.
 */
package com.drabera.activity.beautyshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.drabera.adapter.beautyspot.DiaryContentPictureAdapter;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.bean.show.HeadDiaryDetailsBean;
import com.drabera.event.DiaryBookEvent;
import com.drabera.fragment.beautyspot.DiaryBookCommentFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.HtmlUtil;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.SoftKeyBoardListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：日记本二级页面
 */
public class DiaryContentActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_see_diary)
    LinearLayout mLlSeeDiary;
    @BindView(R.id.iv_return_top)
    ImageView mIvReturnTop;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_write_comment)
    LinearLayout mLlWriteComment;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_release)
    TextView mTvRelease;
    @BindView(R.id.ll_release_comment)
    LinearLayout mLlReleaseComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.fl_comment_list)
    FrameLayout mFlCommentList;
    /**
     * Panel that sits under the comment input. Its visibility decides whether the back key only
     * collapses the input (dispatchKeyEvent) or goes on to the normal handling.
     */
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout mPanelRoot;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_mechanism_name)
    TextView mTvMechanismName;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_project_price)
    TextView mTvProjectPrice;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_picture)
    RecyclerView mRvPicture;
    @BindView(R.id.tv_see_rest_diary)
    TextView mTvSeeRestDiary;
    @BindView(R.id.tv_red_see_rest_diary)
    TextView mTvRedSeeRestDiary;

    /**
     * Intent extra keys. The four-argument start sets only DIARY_DETAILS, DIARY_CHILDREN and
     * DIARY_ID. The other start sets only DIARY_CHILDREN, DIARY_CONTENT_ID and DIARY_NUMBER. Each
     * screen therefore sees only one of the two key sets.
     */
    private static final String DIARY_DETAILS = "DIARY_DETAILS";
    private static final String DIARY_CHILDREN = "DIARY_CHILDREN";
    private static final String DIARY_ID = "DIARY_ID";
    private static final String DIARY_NUMBER = "DIARY_NUMBER";
    private static final String DIARY_CONTENT_ID = "DIARY_CONTENT_ID";
    /**
     * Set only when the four-argument start passed a book bean. When it is non-null it is the
     * header source and the follow target, and it wins over mHeadDiaryDetailsBean in every check.
     */
    private DiaryBookDetailsBean mDiaryDetailsBean;
    private DiaryBookDetailsBean.DiaryListBean mDiaryChildrenBean;
    private String mId;
    private int mDiaryNumber;
    private String mDiaryContentId;
    /**
     * Filled only by the queryOneForDiaryBook response. If both header beans are null, for example
     * when follow is tapped before the response arrives, the follow tap sends nothing.
     */
    private HeadDiaryDetailsBean mHeadDiaryDetailsBean;
    /**
     * The three ids below are written only by replyContentRecord. They are read by the release tap
     * and by diaryCommentSave only while isReplyContent is false.
     */
    private int mCriticId;
    private int mContentId;
    private int mCommentId;
    /**
     * Starts true. replyContentRecord switches it to false, and the comment tap switches it back
     * to true, so the last of those two actions picks the request type.
     */
    private boolean isReplyContent = true;//是否回复日记内容

    @Override
    public int initLayoutId() {
        return R.layout.activity_diary_content;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the title row starts below the status
        // bar. The cast assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mTvTitleName.setText("内容");
    }

    @Override
    public void initData() {
        mDiaryDetailsBean = getIntent().getParcelableExtra(DIARY_DETAILS);
        mDiaryChildrenBean = getIntent().getParcelableExtra(DIARY_CHILDREN);
        mDiaryContentId = getIntent().getStringExtra(DIARY_CONTENT_ID);
        mDiaryNumber = getIntent().getIntExtra(DIARY_NUMBER, 0);
        mId = getIntent().getStringExtra(DIARY_ID);

        // A non-null book bean lets the header be filled at once from the intent. Otherwise the
        // same views are filled later by the network response in queryOneForDiaryBook.
        if (mDiaryDetailsBean != null) {
            GlideUtils.loadUserHeadLoading(mDiaryDetailsBean.getAuthorIcon(), mCivHead);
            mTvAuthor.setText(mDiaryDetailsBean.getAuthorName());
            mTvDate.setText(mDiaryDetailsBean.getCreateDate());
            mTvProjectName.setText(mDiaryDetailsBean.getCommName());
            mTvMechanismName.setText(mDiaryDetailsBean.getOrganName());
            mTvDoctorName.setText(mDiaryDetailsBean.getPersonalName() + "  " + mDiaryDetailsBean.getDetailName());
            mTvProjectPrice.setText("¥" + mDiaryDetailsBean.getRulePrice());

            //一级界面传递过来的日记「子页面」
            mTvContent.setText(HtmlUtil.delHTMLTag(mDiaryChildrenBean.getContent()));

            // The current entry is left out of the count. For example, a book with 4 entries shows
            // "查看其余3篇日记".
            mTvSeeRestDiary.setText("查看其余" + (mDiaryDetailsBean.getDiaryList().size() - 1) + "篇日记");
            mTvRedSeeRestDiary.setText("查看其余" + (mDiaryDetailsBean.getDiaryList().size() - 1) + "篇日记");
            // The logged-in user's id is compared as text with the author id. When they are equal
            // the follow button is hidden, so authors cannot follow themselves.
            if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(mDiaryDetailsBean.getAuthor()))) {
                gone(mIvFollow);
            }

            // Only 0 means "not followed". Any other value shows the already-followed icon.
            if (mDiaryDetailsBean.getIsFollow() == 0) {
                mIvFollow.setImageResource(R.mipmap.ic_follow);
            } else {
                mIvFollow.setImageResource(R.mipmap.ic_already_follow);
            }
        } else {
            queryOneForDiaryBook();
        }

        mRvPicture.setLayoutManager(new LinearLayoutManager(mActivity));
        DiaryContentPictureAdapter diaryContentPictureAdapter = new DiaryContentPictureAdapter();
        mRvPicture.setAdapter(diaryContentPictureAdapter);
        // The after-photo field holds comma-separated image addresses. For example, "a.jpg,b.jpg"
        // gives a list of two for the picture adapter. An empty or null field leaves the adapter
        // with no data.
        if (!TextUtils.isEmpty(mDiaryChildrenBean.getAfterPhoto())) {
            List<String> mImgs = Arrays.asList(mDiaryChildrenBean.getAfterPhoto().split(","));
            diaryContentPictureAdapter.setNewData(mImgs);
        }

        // With nested scrolling off, the picture list moves with the outer NestedScrollView
        // instead of scrolling on its own.
        mRvPicture.setNestedScrollingEnabled(false);
        //展示日记本评论列表
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DiaryBookCommentFragment diaryBookCommentFragment = new DiaryBookCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("contentId", mDiaryChildrenBean.getId());//内容ID
        bundle.putInt("commentType", 5);//评论类型 1点赞 2视频 3分享 4评论 5微日记
        diaryBookCommentFragment.setArguments(bundle);
        ft.add(R.id.fl_comment_list, diaryBookCommentFragment);
        ft.commit();
        // The keyboard and panel wiring runs last, after all views and the comment fragment are
        // set up.
        softKeyboardShowOrHide();
    }

    /**
     * 日记本内容
     */
    private void queryOneForDiaryBook() {
        // The secret is computed over the map built so far, so it has to be added after every
        // other parameter. Type 1 asks for the diary entry rather than the diary book details.
        HashMap<String, String> hashMap = NetWorkUtils.getMap();
        hashMap.put("id", mDiaryContentId);//主键
        hashMap.put("userId", AppGetSp.getUserId());//当前登录用户ID
        hashMap.put("type", String.valueOf(1));//1日记内容 2日记详情
        hashMap.put("secret", NetWorkUtils.getSecret(hashMap));//私钥

        // The response fills the same header views as initData, but from the fetched bean. The
        // body text comes from the fetched content, and the remaining count comes from the
        // DIARY_NUMBER extra.
        mApiService.queryOneByPkAndUserId(hashMap).compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<HeadDiaryDetailsBean>(mActivity) {
                    @Override
                    public void onNext(HeadDiaryDetailsBean headDiaryDetailsBean) {
                        super.onNext(headDiaryDetailsBean);
                        mHeadDiaryDetailsBean = headDiaryDetailsBean;
                        //日记本头部要显示的内容
                        GlideUtils.loadImageViewLoading(mHeadDiaryDetailsBean.getAuthorIcon(), mCivHead);
                        mTvAuthor.setText(mHeadDiaryDetailsBean.getAuthorName());
                        mTvDate.setText(mHeadDiaryDetailsBean.getCreateDate());
                        mTvProjectName.setText(mHeadDiaryDetailsBean.getCommName());
                        mTvMechanismName.setText(mHeadDiaryDetailsBean.getOrganName());
                        mTvDoctorName.setText(mHeadDiaryDetailsBean.getPersonalName() + "  " + mHeadDiaryDetailsBean.getDetailName());
                        mTvProjectPrice.setText("¥" + mHeadDiaryDetailsBean.getRulePrice());
                        mTvContent.setText(HtmlUtil.delHTMLTag(mHeadDiaryDetailsBean.getContent()));
                        // The remaining count is the passed entry count minus the current one. For
                        // example, diaryNumber 5 gives "查看其余4篇日记".
                        mTvSeeRestDiary.setText("查看其余" + (mDiaryNumber - 1) + "篇日记");
                        mTvRedSeeRestDiary.setText("查看其余" + (mDiaryNumber - 1) + "篇日记");
                        if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(mHeadDiaryDetailsBean.getAuthor()))) {
                            gone(mIvFollow);
                        }

                        if (mHeadDiaryDetailsBean.getIsFollow() == 0) {
                            mIvFollow.setImageResource(R.mipmap.ic_follow);
                        } else {
                            mIvFollow.setImageResource(R.mipmap.ic_already_follow);
                        }
                    }
                });
    }

    /**
     * 软键盘显示和隐藏设置
     */
    private void softKeyboardShowOrHide() {
        // Hands the panel to the keyboard-switch library so the panel can follow the soft
        // keyboard. No switch view is passed, and the callback only moves focus into or out of the
        // input.
        KeyboardUtil.attach(this, mPanelRoot);
        KPSwitchConflictUtil.attach(mPanelRoot, null, mEtComment, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean switchToPanel) {
                if (switchToPanel) {
                    mEtComment.clearFocus();
                } else {
                    mEtComment.requestFocus();
                }
            }
        });

        // Touching the scrolling content collapses both the panel and the keyboard. Returning
        // false lets the scroll view still handle the touch and scroll.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                }
                return false;
            }
        });

        // Keeps the bottom bar in step with the keyboard. While the keyboard shows, the release
        // bar and the panel are visible. When it hides, the plain write-comment bar comes back.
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

    /**
     * 日记本相关内容（「用户个人中心」和「我的日记本」）
     *
     * @param diaryContentId
     */
    public static void start(Activity activity, DiaryBookDetailsBean diaryDetailsBean, DiaryBookDetailsBean.DiaryListBean diaryChildrenBean, String diaryContentId) {
        Intent intent = new Intent(activity, DiaryContentActivity.class);
        intent.putExtra(DIARY_DETAILS, diaryDetailsBean);//一级页面日记信息
        intent.putExtra(DIARY_CHILDREN, diaryChildrenBean);//一级页面传递的二级内容日记
        intent.putExtra(DIARY_ID, diaryContentId);//一级传递二级的日记ID
        activity.startActivity(intent);
    }

    /**
     * @param diaryChildrenBean 项目日记本中相关日记的内容（子日记）
     * @param diaryContentId    日记ID
     * @param diaryNumber       日记数量
     */
    public static void start(Activity activity, DiaryBookDetailsBean.DiaryListBean diaryChildrenBean, String diaryContentId, int diaryNumber) {
        Intent intent = new Intent(activity, DiaryContentActivity.class);
        intent.putExtra(DIARY_CHILDREN, diaryChildrenBean);//日记本相关内容的子日记
        intent.putExtra(DIARY_CONTENT_ID, diaryContentId);
        intent.putExtra(DIARY_NUMBER, diaryNumber);
        activity.startActivity(intent);
    }


    /**
     * Single click handler for the bound views. Both "see rest" entries simply finish, returning
     * to the page that listed the diary entries.
     */
    @OnClick({R.id.iv_back, R.id.ll_see_diary, R.id.tv_red_see_rest_diary, R.id.iv_follow, R.id.tv_comment, R.id.iv_return_top, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow:
                // The follow request is sent only when the login check passes. The state sent is
                // "1" to follow or "-1" to unfollow, based on the current isFollow flag. An
                // isFollow value other than 0 or 1 sends nothing.
                if (AppGetSp.isLoginToLogin(mActivity)) {
                    if (mDiaryDetailsBean != null) {
                        if (mDiaryDetailsBean.getIsFollow() == 0) {
                            focusRecordSave(String.valueOf(mDiaryDetailsBean.getAuthor()), AppGetSp.getUserId(), "6", "1");
                        } else if (mDiaryDetailsBean.getIsFollow() == 1) {
                            focusRecordSave(String.valueOf(mDiaryDetailsBean.getAuthor()), AppGetSp.getUserId(), "6", "-1");
                        }
                    } else if (mHeadDiaryDetailsBean != null) {
                        if (mHeadDiaryDetailsBean.getIsFollow() == 0) {
                            focusRecordSave(String.valueOf(mHeadDiaryDetailsBean.getAuthor()), AppGetSp.getUserId(), "6", "1");
                        } else if (mHeadDiaryDetailsBean.getIsFollow() == 1) {
                            focusRecordSave(String.valueOf(mHeadDiaryDetailsBean.getAuthor()), AppGetSp.getUserId(), "6", "-1");
                        }
                    }
                }

                break;
            case R.id.iv_return_top:
                // A fling of zero velocity stops any scroll already in motion, so the smooth
                // scroll to the top is not fought by leftover momentum.
                mScrollView.fling(0);
                mScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_see_diary:
                //查看其余日记
                /**一级页面直接finish**/
                finish();
                break;
            case R.id.tv_comment:
                if (AppGetSp.isLoginToLogin(mActivity)) {
                    // Tapping the comment bar always returns to commenting on the entry itself,
                    // dropping any reply target chosen earlier.
                    isReplyContent = true;
                    gone(mLlWriteComment);
                    visible(mLlReleaseComment);
                    visible(mPanelRoot);
                    showSoftKeyboard();
                }

                break;
            case R.id.tv_red_see_rest_diary:
                /**二级页面直接finish**/
                finish();
                break;
            case R.id.tv_release:
                // Empty input only shows a toast and sends no request.
                if (!TextUtils.isEmpty(mEtComment.getText().toString())) {
                    if (isReplyContent) {
                        /**评论日记内容**/
                        diaryCommentSave(mDiaryChildrenBean.getId(), String.valueOf(0), String.valueOf(5));
                    } else {
                        /**回复日记内容**/
                        diaryCommentSave(mContentId, String.valueOf(mCommentId), "11");
                    }
                } else {
                    toast("请输入评论内容");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds and sends the comment request. criticId is added only in reply mode. The text is read
     * straight from the input at send time. The secret is added last, so it covers every other
     * parameter.
     */
    private void diaryCommentSave(int contentId, String commentId, String commentType) {
        HashMap<String, String> hashMap = NetWorkUtils.getMap();
        if (!isReplyContent) {
            hashMap.put("criticId", String.valueOf(mCriticId));
        }
        hashMap.put("contentId", String.valueOf(contentId));//内容ID 点赞传递2 项目点赞 3案例点赞 4问答 日记本的日记传日记的id
        hashMap.put("custId", AppGetSp.getUserId());//用户ID
        hashMap.put("content", mEtComment.getText().toString());//评论内容
        hashMap.put("commentId", commentId);//评论ID
        hashMap.put("commentType", commentType);//评论类型 1点赞 2视频 3分享 4评论 5微日记
        hashMap.put("secret", NetWorkUtils.getSecret(hashMap));//私钥

        mApiService.diaryCommentSave(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The server message is shown whatever the code is. The bar then returns
                        // to the write-comment state, and the typed text is left in the input.
                        if (baseBean.getCode() == 1) {
                            toast(baseBean.getMsg());
                        } else {
                            toast(baseBean.getMsg());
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

    /**
     * 显示软键盘
     */
    public void showSoftKeyboard() {
        // toggleSoftInput shows the keyboard when it is hidden. Its callers rely on it being
        // hidden at the time of the tap.
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * FormData
     * 关注（收藏）保存
     *
     * @param recordId   记录id
     * @param custId     用户id
     * @param recordType 记录类型 1用户收藏 2商品收藏 3帖子收藏 4视频收藏 5直播收藏 6用户关注 12摄影师
     * @param state      状态(-1取消收藏 1收藏)
     */
    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        HashMap<String, String> hashMap = NetWorkUtils.getMap();
        hashMap.put("recordId", recordId);//记录id
        hashMap.put("custId", custId);//用户id
        hashMap.put("recordType", recordType);//记录类型 1用户收藏 2商品收藏 3帖子收藏 4视频收藏 5直播收藏 6用户关注 12摄影师
        hashMap.put("state", state);//状态(-1取消收藏1收藏)
        hashMap.put("secret", NetWorkUtils.getSecret(hashMap));//私钥

        mApiService.focusRecordSave(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success the flag is flipped on whichever header bean the request was
                        // built from. Only the book-bean case posts a DiaryBookEvent carrying the
                        // new state, so other screens showing the same book can update.
                        if (baseBean.getCode() == 1) {
                            if (mDiaryDetailsBean != null) {
                                if (mDiaryDetailsBean.getIsFollow() == 0) {
                                    mDiaryDetailsBean.setIsFollow(1);
                                    mIvFollow.setImageResource(R.mipmap.ic_already_follow);
                                } else {
                                    mDiaryDetailsBean.setIsFollow(0);
                                    mIvFollow.setImageResource(R.mipmap.ic_follow);
                                }

                                EventBus.getDefault().post(new DiaryBookEvent(mDiaryDetailsBean.getIsFollow()));
                            } else {
                                // This branch is reached only when mDiaryDetailsBean is null. The
                                // request could then only have been built from
                                // mHeadDiaryDetailsBean.
                                if (mHeadDiaryDetailsBean.getIsFollow() == 0) {
                                    mHeadDiaryDetailsBean.setIsFollow(1);
                                    mIvFollow.setImageResource(R.mipmap.ic_already_follow);
                                } else {
                                    mHeadDiaryDetailsBean.setIsFollow(0);
                                    mIvFollow.setImageResource(R.mipmap.ic_follow);
                                }
                            }
                        } else {
                            toast(baseBean.getMsg());
                        }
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
    protected void onPause() {
        super.onPause();
        // Lets the panel layout record the keyboard state when the screen pauses, so the panel can
        // be restored correctly afterwards.
        mPanelRoot.recordKeyboardStatus(getWindow());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //返回键先收起面板和软键盘
        boolean flag = true;
        // While the panel is showing, releasing the back key only collapses the panel and
        // keyboard, and the event is consumed so the screen does not close. Every other key event
        // goes through the normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mPanelRoot.getVisibility() != View.GONE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    /**
     * Puts the screen into reply mode. It stores the target ids for diaryCommentSave and opens the
     * input with the keyboard. It has to run before release is tapped for a reply to be sent
     * instead of a new comment.
     */
    public void replyContentRecord(int contentId, int criticId, int commentId) {
        mCriticId = criticId;
        mContentId = contentId;
        mCommentId = commentId;
        isReplyContent = false;

        gone(mLlWriteComment);
        visible(mLlReleaseComment);
        visible(mPanelRoot);
        showSoftKeyboard();
    }
}
