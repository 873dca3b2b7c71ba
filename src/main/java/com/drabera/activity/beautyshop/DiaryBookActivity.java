/*
 * Shows one diary book: the diary id from the launching intent drives a detail request, and the
 * result fills the header views, the entry list and a comment fragment in fl_comment. Users can
 * like an entry, follow or unfollow the author, and post a comment on the book or a reply.
 * replyRecord switches the comment bar into reply mode, and tv_release sends whichever mode is
 * set. mDetailsBean holds data only after the detail request returns; the follow, release, avatar
 * and entry-click handlers read it. Soft-keyboard callbacks swap the write bar and the release
 * bar, and a DiaryBookEvent keeps the follow icon in sync.
 */
package com.drabera.activity.beautyshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.beautyspot.DiaryBeforePhotoAdapter;
import com.drabera.adapter.beautyspot.DiaryBookDetailsAdapter;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.event.DiaryBookEvent;
import com.drabera.event.RefreshDiaryListEvent;
import com.drabera.fragment.beautyspot.DiaryBookCommentFragment;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.SoftKeyBoardListener;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.KeyboardChangeListener;
import com.drabera.widget.GridSpacingItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives entry picture clicks from DiaryBookDetailsAdapter through onItemClick, which it
 * registers for itself in initData.
 */
public class DiaryBookActivity extends BaseActivity implements DiaryBookDetailsAdapter.diaryPictureClickListener {

    /**
     * Intent extra key for the diary id; start writes it and initData reads it back.
     */
    private static final String DIARY_ID = "DIARY_ID";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv_diary_book)
    RecyclerView mRvDiaryBook;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_diary_name)
    TextView mTvDiaryName;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.iv_before_photo)
    ImageView mIvBeforePhoto;
    @BindView(R.id.iv_after)
    ImageView mIvAfter;
    @BindView(R.id.rv_after_photo)
    RecyclerView mRvAfterPhoto;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_mechanism_name)
    TextView mTvMechanismName;
    @BindView(R.id.tv_project_price)
    TextView mTvProjectPrice;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.fl_comment)
    FrameLayout mFlComment;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_release)
    TextView mTvRelease;
    @BindView(R.id.ll_release_comment)
    LinearLayout mLlReleaseComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ll_write_comment)
    LinearLayout mLlWriteComment;
    @BindView(R.id.iv_return_top)
    ImageView mIvReturnTop;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout mPanelRoot;

    /**
     * Diary id from the intent, null when the extra is absent; initRequest sends it as "id", so
     * initData must have run before the request.
     */
    private String mId;
    //图片适配器
    private DiaryBeforePhotoAdapter mPhotoAdapter;
    //日记详情适配器
    private DiaryBookDetailsAdapter mAdapter;
    //键盘监听类
    private KeyboardChangeListener mKeyboardChangeListener;
    //被回复者id
    private int mCriticId;
    //回复内容id
    private int mContentChildrenId;
    //回复评论id
    private int mCommentId;
    //集合
    private List<DiaryBookDetailsBean.DiaryListBean> mDiaryList = new ArrayList<>();
    //评论类型
    private boolean isReplyContent = true;
    /**
     * Book details from the last detail response; null until then. The follow responses and
     * DiaryBookEvent change its follow flag in place.
     */
    private DiaryBookDetailsBean mDetailsBean;
    /**
     * Entry whose child view was last clicked; the like request and its response handler both read
     * this field to decide the toggle and update the counts.
     */
    private DiaryBookDetailsBean.DiaryListBean mBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_diary_book;
    }

    @Override
    public void initView() {
        // 修改头部高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the title-bar spacer to the status-bar height, so the title row starts below the
        // status bar.
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mTvTitleName.setText("日记本详情");
    }

    @Override
    public void initData() {
        // Must be read here because initRequest builds its query from mId.
        mId = getIntent().getStringExtra(DIARY_ID);
        //初始化图片适配器
        mRvAfterPhoto.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mPhotoAdapter = new DiaryBeforePhotoAdapter();
        // Four columns to match the GridLayoutManager span, with 6dp spacing converted to pixels
        // for the device density.
        mRvAfterPhoto.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dip2px(mActivity, 6), false));
        mRvAfterPhoto.setAdapter(mPhotoAdapter);
        // The grid sits inside the outer NestedScrollView, so it stops scrolling on its own and
        // moves with the page.
        mRvAfterPhoto.setNestedScrollingEnabled(false);
        //初始化日记列表适配器
        mRvDiaryBook.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DiaryBookDetailsAdapter(mActivity);
        mRvDiaryBook.setAdapter(mAdapter);
        mAdapter.setDiaryPictureClickListener(this);
        //item点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry is stored before the switch, so partSpotFabulous and the like
                // response work on this entry.
                mBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_video_fabulous:
                        if (AppGetSp.isLoginToLogin(mActivity)) {
                            // Entry likes from this list always use record type 5, and only after
                            // the login check passes.
                            partSpotFabulous(String.valueOf(5));
                        }
                        break;
                    case R.id.ll_after:
                        // The after-photo area and the entry body both open the same entry screen,
                        // passing the entry, its id and the current entry count.
                        DiaryContentActivity.start(mActivity, mBean, String.valueOf(mBean.getId()), mAdapter.getData().size());
                        break;
                    case R.id.ll_diary_children:
                        DiaryContentActivity.start(mActivity, mBean, String.valueOf(mBean.getId()), mAdapter.getData().size());
                        break;
                    default:
                        break;
                }
            }
        });
        // The header is inflated without being attached, so the adapter can place it above the
        // entry rows.
        mAdapter.addHeaderView(addHeadView());
        // Same reason as the photo grid: the outer NestedScrollView does the scrolling.
        mRvDiaryBook.setNestedScrollingEnabled(false);
        //软键盘
        KeyboardUtil.attach(this, mPanelRoot);

        // Links the panel to the comment field; the callback moves focus off the field when the
        // panel takes over and back when the keyboard is chosen.
        KPSwitchConflictUtil.attach(mPanelRoot, null, mEtComment,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        if (switchToPanel) {
                            mEtComment.clearFocus();
                        } else {
                            mEtComment.requestFocus();
                        }
                    }
                });
        //触摸时隐藏键盘
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //按下滚动区域时,隐藏键盘
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                }
                // Returning false lets the touch still reach the scroll view, so a press both
                // hides the keyboard and scrolls normally.
                return false;
            }
        });

        //键盘回显监听程序
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Showing the keyboard swaps the write bar for the release bar and shows the
                // panel; keyBoardHide reverses all three.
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
     * 前置判断点赞
     */
    private void partSpotFabulous(String recordType) {
        // Toggles from the entry's current flag: isThumbsUp 0 sends state "1", and any other value
        // sends "-1".
        if (mBean.getIsThumbsUp() == 0) {
            spotFabulousSave(mBean.getId(), AppGetSp.getUserId(), "1", recordType);
        } else {
            spotFabulousSave(mBean.getId(), AppGetSp.getUserId(), "-1", recordType);
        }
    }

    /**
     * 点赞
     */
    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        // Request fields are added one by one; crType is always "1".
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        // The secret is computed from the map as filled so far, so it must stay the last field
        // added.
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.spotFabulousSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only code 1 changes local state, flipping by the flag again: an entry
                        // with isThumbsUp 0 and fabulousNum 3 becomes 1 and 4.
                        if (bean.getCode() == 1) {
                            if (mBean.getIsThumbsUp() == 0) {
                                mBean.setIsThumbsUp(1);
                                mBean.setFabulousNum(mBean.getFabulousNum() + 1);
                            } else {
                                mBean.setIsThumbsUp(0);
                                mBean.setFabulousNum(mBean.getFabulousNum() - 1);
                            }
                            //刷新日记列表
                            EventBus.getDefault().post(new RefreshDiaryListEvent());
                            //准备刷新数据
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A code other than 1 leaves the entry untouched and shows the server
                            // message; a failed request leaves the entry as it was.
                            toast(bean.getMsg());
                        }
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
     * 增加底部布局
     */
    private View addBottomView() {
        getLayoutInflater();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_diary_book_bottom, mRvDiaryBook, false);
        return view;
    }

    /**
     * 加载添加头部布局
     */
    private View addHeadView() {
        getLayoutInflater();
        // attachToRoot false returns the view unattached but with layout params from mRvDiaryBook.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_diary_book_head, mRvDiaryBook, false);
        return view;
    }

    @Override
    protected void initRequest() {
        // Query is keyed by the diary id and the current user id, and signed like the other
        // requests.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", mId);
        map.put("custId", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryOneForDiaryBook(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<DiaryBookDetailsBean>(mActivity) {
                    @Override
                    public void onNext(DiaryBookDetailsBean bean) {
                        // Base handling runs before the views are filled.
                        super.onNext(bean);
                        mDetailsBean = bean;
                        //查询前照片
                        GlideUtils.loadImageViewLoading(mDetailsBean.getPreFirstPhoto(), mIvBeforePhoto);
                        //查询后封面
                        GlideUtils.loadImageViewLoading(mDetailsBean.getAfterFirstPhoto(), mIvAfter);
                        //头像
                        GlideUtils.loadUserHeadLoading(mDetailsBean.getAuthorIcon(), mCivHead);
                        //判断是否是自己的日记
                        if (TextUtils.equals(AppGetSp.getUserId(), String.valueOf(mDetailsBean.getAuthor()))) {
                            //判断是自己的话，隐藏关注按钮
                            gone(mIvFollow);
                        }
                        //客户姓名
                        mTvDiaryName.setText(mDetailsBean.getAuthorName());
                        //专家姓名
                        mTvDoctorName.setText(mDetailsBean.getPersonalName() + "  " + mDetailsBean.getDetailName());
                        //日记更新发布时间
                        mTvUpdateTime.setText("更新于    " + mDetailsBean.getUpdateTime());
                        //项目名称
                        mTvProjectName.setText(mDetailsBean.getCommName());
                        //机构名称
                        mTvMechanismName.setText(mDetailsBean.getOrganName());
                        //项目价格
                        mTvProjectPrice.setText("¥" + mDetailsBean.getRulePrice());
                        //标签
                        mTvLabel.setText(mDetailsBean.getTagName());
                        //赋值图片
                        if (!TextUtils.isEmpty(mDetailsBean.getPrePhoto())) {
                            // prePhoto is one String, so the grid receives a one-item list holding
                            // the whole string; a null or empty value keeps the grid's previous
                            // data.
                            List<String> mBeforePhoto = Arrays.asList(mDetailsBean.getPrePhoto());
                            mPhotoAdapter.setNewData(mBeforePhoto);
                        }
                        //判断关注
                        if (mDetailsBean.getIsFollow() == 0) {
                            mIvFollow.setImageResource(R.mipmap.ic_follow);
                        } else if (mDetailsBean.getIsFollow() == 1) {
                            mIvFollow.setImageResource(R.mipmap.ic_already_follow);
                        }
                        //加载数据
                        mDiaryList.clear();
                        // The list is replaced by the server list, but the adapter is updated only
                        // when that list is non-empty, so an empty or null result keeps the rows
                        // already shown.
                        mDiaryList = mDetailsBean.getDiaryList();
                        if (mDiaryList != null && mDiaryList.size() != 0) {
                            mAdapter.setNewData(mDiaryList);
                        }

                        //评论框(默认为日记发布内容评论)
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        DiaryBookCommentFragment fragment = new DiaryBookCommentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("contentId", mDetailsBean.getId());
                        bundle.putInt("commentType", 7);
                        fragment.setArguments(bundle);
                        ft.add(R.id.fl_comment, fragment);
                        ft.commit();
                    }
                });
    }

    //活动开启传递的参数
    public static void start(Activity activity, String diaryId) {
        // Launch helper; the id goes under DIARY_ID, which initData reads.
        Intent intent = new Intent(activity, DiaryBookActivity.class);
        intent.putExtra(DIARY_ID, diaryId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_comment, R.id.iv_follow,
            R.id.tv_release, R.id.iv_return_top, R.id.civ_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //关注
            case R.id.iv_follow:
                if (AppGetSp.isLoginToLogin(mActivity)) {
                    // Sends state "1" to follow when isFollow is 0 and "-1" to unfollow when it is
                    // 1, with record type 6; any other value sends nothing.
                    if (mDetailsBean.getIsFollow() == 0) {
                        focusRecordSave(String.valueOf(mDetailsBean.getAuthor()), AppGetSp.getUserId(), String.valueOf(6), "1");
                    } else if (mDetailsBean.getIsFollow() == 1) {
                        focusRecordSave(String.valueOf(mDetailsBean.getAuthor()), AppGetSp.getUserId(), String.valueOf(6), "-1");
                    }
                }
                break;
            //评论
            case R.id.tv_comment:
                if (AppGetSp.isLoginToLogin(mActivity)) {
                    // Resets to book-comment mode, so a reply target left by replyRecord is not
                    // used on the next send.
                    isReplyContent = true;
                    gone(mLlWriteComment);
                    visible(mLlReleaseComment);
                    visible(mPanelRoot);
                    showSoftKeyboard();
                }
                break;
            //发布
            case R.id.tv_release:
                // Only an empty field is rejected; text made only of spaces is still sent.
                if (!TextUtils.isEmpty(mEtComment.getText().toString())) {
                    if (isReplyContent) {
                        // Book comment: contentId is the book id, commentId "0", type "7". A reply
                        // uses the ids stored by replyRecord with type "11".
                        diaryCommentSave(mDetailsBean.getId(), "0", "7");
                    } else {
                        diaryCommentSave(mContentChildrenId, String.valueOf(mCommentId), "11");
                    }
                } else {
                    toast("请输入评论内容");
                }
                break;
            case R.id.iv_return_top:
                // Replaces any running fling with a zero-velocity one before the smooth scroll
                // back to the top.
                mScrollView.fling(0);
                mScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.civ_head:
                // An avatar with createType 0 does nothing; any other value opens the account page
                // with the author id.
                if (mDetailsBean.getCreateType() != 0) {
                    ActivityUtils.from(mActivity)
                            .to(AccountInfoActivity.class)
                            .defaultAnimate()
                            .extra("id", String.valueOf(mDetailsBean.getAuthor()))
                            .go();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 增加日记评论
     */
    private void diaryCommentSave(int contentId, String commentId, String commentType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // criticId is included only in reply mode; the mode is read when the request is built, not
        // when the bar was opened.
        if (!isReplyContent) {
            map.put("criticId", String.valueOf(mCriticId));
        }
        map.put("contentId", String.valueOf(contentId));
        map.put("custId", AppGetSp.getUserId());
        map.put("content", mEtComment.getText().toString());
        map.put("commentId", commentId);
        map.put("commentType", commentType);
        // As in the other requests, the secret covers every field added before it.
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.diaryCommentSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Both branches show the server message, and the bar returns to its write
                        // state whatever the code.
                        if (bean.getCode() == 1) {
                            toast(bean.getMsg());
                        } else {
                            toast(bean.getMsg());
                        }
                        visible(mLlWriteComment);
                        gone(mLlReleaseComment);
                        gone(mPanelRoot);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure the release bar and panel stay open with the typed
                        // text.
                        toast("评论发布失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关注
     */
    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.focusRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // On success the shared follow flag and the icon flip together, so the
                        // next follow click sends the opposite state.
                        if (bean.getCode() == 1) {
                            if (mDetailsBean.getIsFollow() == 0) {
                                mDetailsBean.setIsFollow(1);
                                mIvFollow.setImageResource(R.mipmap.ic_already_follow);
                            } else {
                                mDetailsBean.setIsFollow(0);
                                mIvFollow.setImageResource(R.mipmap.ic_follow);
                            }
                            //刷新日记列表
                            EventBus.getDefault().post(new RefreshDiaryListEvent());
                        } else {
                            // Other codes leave the flag and icon unchanged; onError leaves them
                            // as they were.
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A Back release while the panel is not GONE only hides the panel and keyboard and is
        // consumed, so the screen stays open; every other key event gets default handling.
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mPanelRoot.getVisibility() != View.GONE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
        } else {
            return super.dispatchKeyEvent(event);
        }

        return true;
    }

    /**
     * toggleSoftInput flips the keyboard state, so calling it while the keyboard is already up
     * hides it.
     */
    public void showSoftKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the panel layout store the keyboard state of this window when the activity pauses.
        mPanelRoot.recordKeyboardStatus(getWindow());
    }

    /**
     * 评论内容或回复所评论的人
     */
    public void replyRecord(int contentId, int criticId, int commentId) {
        mCriticId = criticId;
        mContentChildrenId = contentId;
        mCommentId = commentId;
        isReplyContent = false;
        gone(mLlWriteComment);
        visible(mLlReleaseComment);
        visible(mPanelRoot);
        showSoftKeyboard();
    }

    /**
     * 注册EventBus总线
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so bus events can reach onEventDiaryToUpdate while the
        // activity lives.
        EventBus.getDefault().register(this);
    }

    /**
     * 销毁总线
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收关注刷新按钮总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDiaryToUpdate(DiaryBookEvent event) {
        // The icon and mDetailsBean's follow flag both change here, and the follow click reads
        // that flag.
        if (mDetailsBean != null) {
            // The event can arrive before the details load, so the flag is set only when
            // mDetailsBean exists; the icon is updated either way.
            mDetailsBean.setIsFollow(event.getIsFollow());
        }
        // Unlike the load path, any value other than 1 shows the plain follow icon.
        if (event.getIsFollow() == 1) {
            mIvFollow.setImageResource(R.mipmap.ic_already_follow);
        } else {
            mIvFollow.setImageResource(R.mipmap.ic_follow);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the details bean's diary list directly, not the adapter data, while
        // the count still comes from the adapter.
        DiaryContentActivity.start(
                mActivity,
                mDetailsBean.getDiaryList().get(position),
                String.valueOf(mDetailsBean.getDiaryList().get(position).getId()),
                mAdapter.getData().size()
        );
    }
}
