/*
 * Shows the details of one short video and lets the user play it, like it, collect it, follow its
 * author, comment on it and share it. initView adds two fragments to a two-page slide layout and
 * reads the video id from the "mId" extra or from a deep link. It then requests the detail, and
 * the response fills both fragments, adds a comment list fragment, loads a page of related items
 * and starts playback. mDetailsBean is the shared state: the collect, like and follow callbacks
 * flip its flags and counts and redraw the fragments' views, and back navigation returns its
 * follow flag and like count to the caller. Comment input goes through popWiw and showPopwin,
 * where isReplyContent chooses between a top-level comment and a reply set up by replyRecord.
 * Sharing opens a share panel, records the share on the server and, after success, shows a dialog
 * or a toast depending on the points the server returned.
 */
package com.drabera.activity.beautyshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.MainActivity;
import com.drabera.activity.login.SplashActivity;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.AddShareBean;
import com.drabera.bean.BaseBean;
import com.drabera.bean.show.ShowVideoDetailBean;
import com.drabera.event.CommentRefreshEvent;
import com.drabera.fragment.ShowVideoDetailOneFragment;
import com.drabera.fragment.ShowVideoDetailTwoFragment1;
import com.drabera.fragment.beautyspot.VideoDetailCommentFragment;
import com.drabera.ui.account.LoginActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.HtmlUtil;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.ApeakSlideLayout;
import com.drabera.views.EditPopupWindow;
import com.drabera.widget.dialog.IncreaseRemindDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 秀视频详情
 */

public class ShowVideoDetailActivity1 extends BaseActivity implements ApeakSlideLayout.PageChangeListener {

    /**
     * Video address copied from the detail response in initRequest and passed to the player; empty
     * until that response arrives.
     */
    public String url = "";
    /**
     * City id read in initView and sent as areaId by list4PageForApp; String.valueOf turns a null
     * id into the text "null".
     */
    public String mAreaId;
    /**
     * share() appends the video id and the share parameters to this base link.
     */
    public String urlShare = "http://share.example/h5/index.html#/videoInfo?id=";
    /**
     * Cover image address copied from the detail response; share uses it as the thumbnail.
     */
    public String over;
    /**
     * True means the input popup posts a top-level comment on the video (commentId "0",
     * commentType "9"); replyRecord sets it to false so the popup posts a reply (commentType "11")
     * and diaryCommentSave adds criticId.
     */
    public boolean isReplyContent = true;
    /**
     * Author id, author type and creation type are copied as strings from the detail response;
     * focusRecordSave compares the last two with "0" to pick the record type.
     */
    public String author;
    public String authorType;
    public String createtype;
    /**
     * Null until the detail request succeeds; both back paths check it before reading, while the
     * collect, like, follow and share callbacks read it directly.
     */
    public ShowVideoDetailBean mDetailsBean;
    /**
     * Two-page container whose page changes arrive through onPrevPage and onNextPage; its back()
     * result decides whether a back press finishes the activity.
     */
    public ApeakSlideLayout mSlideLayout;
    /**
     * Second page; this activity writes straight into its public views (follow button, like label,
     * counters) and its list adapter.
     */
    public ShowVideoDetailTwoFragment1 mTwoFrament;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.iv_open_pws)
    ImageView iv_open_pws;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.refreshLayout)
    FrameLayout refreshLayout;
    /**
     * Video id sent in the detail request: the "mId" extra if present, otherwise the "id" query
     * parameter of the launching link.
     */
    public String mId;

    /**
     * First page, holding the player, the author name and the like and collection counters.
     */
    private ShowVideoDetailOneFragment mOneFrament;
    /**
     * Replaced by a new popup on each showPopwin call; the send handlers dismiss whichever popup
     * this field holds.
     */
    private EditPopupWindow popWiw;
    /**
     * Reply target ids stored by replyRecord and read by the popup's send handlers and
     * diaryCommentSave while isReplyContent is false.
     */
    private int mCriticId;
    private int mContentChildrenId;
    /**
     * The "code" query parameter of the launching link, forwarded to saveMobileOpt.
     */
    protected String mobileOptSaveCode;
    /**
     * Created by handler message 1 and dismissed by message 3 two seconds later.
     */
    IncreaseRemindDialog increaseRemindDialog;
    /**
     * Points returned by addShare; stays -1 until a share is recorded, and onResult shows the
     * reward dialog only when it is above zero.
     */
    int point = -1;
    private int mCommentId;
    /**
     * The "position" extra (default -1), returned unchanged as "mPosition" so the caller can match
     * the result to its item.
     */
    int mPosition = -1;

    @Override
    public int initLayoutId() {
        return R.layout.activity_show_video_detail;
    }

    /**
     * Called by the slide layout through PageChangeListener; resumes playback on the first page.
     */
    @Override
    public void onPrevPage() {
        mOneFrament.view_super_player.start();
    }

    /**
     * Pauses playback when the slide layout reports a move to the next page.
     */
    @Override
    public void onNextPage() {
        mOneFrament.view_super_player.pause();
    }

    @Override
    public void onBackPressed() {
        // Puts the caller's position, the follow flag and the like count into the launching intent
        // as the result, so changes made here reach the opening screen.
        if (null != mDetailsBean) {
            Intent intent = getIntent();
            intent.putExtra("mPosition", mPosition);
            intent.putExtra("isFollow", mDetailsBean.getIsFollow());
            intent.putExtra("fabulousNum", mDetailsBean.getFabulousNum());
            setResult(RESULT_OK, intent);
        }
        // Only finishes when the slide layout does not handle the press itself through back().
        if (!mSlideLayout.back()) {
            finish();
        }
    }

    /**
     * Set in onResume when no main activity is recorded but the splash flag is stored; finish()
     * then opens MainActivity once.
     */
    boolean isScheme = false;

    @Override
    protected void onResume() {
        super.onResume();
        // With no main activity recorded in MeiduoApp, a stored "isSplash" flag lets this screen
        // stay and marks it for MainActivity on exit; without the flag the splash screen is
        // started and this activity closes.
        if (MeiduoApp.mainActivity == null) {
            if (SPUtils.getInstance().getBoolean("isSplash")) {
                isScheme = true;
            } else {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        }


    }

    @Override
    public void finish() {
        // Clearing isScheme before starting MainActivity keeps a second finish call from opening
        // it again.
        if (MeiduoApp.mainActivity == null && isScheme) {
            isScheme = false;
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();

    }

    @Override
    public void initView() {
        super.initView();

        // Sizes the placeholder view to the status bar height so the title sits below it; the cast
        // requires the view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        mSlideLayout = (ApeakSlideLayout) findViewById(R.id.slideLl);
        mSlideLayout.setPageChangeListener(this);
        mOneFrament = new ShowVideoDetailOneFragment();
        mTwoFrament = new ShowVideoDetailTwoFragment1();
        // Both pages are added in one transaction; the commit is scheduled rather than run at
        // once, and the detail response later writes into their views.
        getSupportFragmentManager().beginTransaction().add(R.id.one, mOneFrament).add(R.id.two, mTwoFrament).commit();
        mTvTitle.setText("详情");
        iv_open_pws.setVisibility(View.VISIBLE);
        iv_open_pws.setBackgroundColor(Color.TRANSPARENT);
        iv_open_pws.setImageResource(R.mipmap.share);


        mId = getIntent().getStringExtra("mId");
        // An empty extra means the activity was opened from a link, so h5open takes the id from
        // the intent data instead.
        if (TextUtils.isEmpty(mId)) {

            h5open();
        }

        mPosition = getIntent().getIntExtra("position", -1);

        mAreaId = AppGetSp.getCityId();


        // Sends the detail request with whatever id the steps above produced, empty included.
        initRequest();

    }

    /**
     * Reads "id" and "code" from the intent's data Uri; with no Uri, mId is left as it was. For a
     * link ending in "?id=42&code=abc", mId becomes "42" and saveMobileOpt receives "abc".
     */
    public void h5open() {

        Uri data = getIntent().getData();

        if (null != data) {
            mId = data.getQueryParameter("id");
            mobileOptSaveCode = data.getQueryParameter("code");

            if (!TextUtils.isEmpty(mobileOptSaveCode)) {
                // Any exception from starting the save call is printed so that initView continues
                // to the detail request.
                try {
                    saveMobileOpt(mobileOptSaveCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void initRequest() {
        // The secret is computed over the map after id and userId are in it, so it must stay the
        // last put; entries added after it would not be covered.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", mId);
        map.put("userId", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.smallVideoQueryOne(map)
                .compose(new RxSimpleTransformer<ShowVideoDetailBean>())
                .subscribe(new SimpleObserver<ShowVideoDetailBean>(mActivity) {
                    @Override
                    public void onNext(ShowVideoDetailBean showVideoBean) {
                        super.onNext(showVideoBean);
                        mDetailsBean = showVideoBean;
                        // Hides the follow button when the author id, compared as text, equals the
                        // stored user id, since users do not follow themselves.
                        if (String.valueOf(mDetailsBean.getAuthor()).equals(AppGetSp.getUserId())) {
                            mTwoFrament.mBtnFocus.setVisibility(View.GONE);
                        } else {
                            mTwoFrament.mBtnFocus.setVisibility(View.VISIBLE);
                        }

                        // Circle-cropped avatar with disk and memory caching turned off, falling
                        // back to icon_my if loading fails; the same options serve both pages.
                        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                                .error(R.drawable.icon_my)//加载失败的图片
                                .skipMemoryCache(true);//不做内存缓存

                        Glide.with(mActivity).load(mDetailsBean.getAuthorIcon())
                                .apply(mRequestOptions)
                                .into(mOneFrament.mIvPhone);
                        Glide.with(mActivity).load(mDetailsBean.getAuthorIcon())
                                .apply(mRequestOptions)
                                .into(mTwoFrament.mIvPhone1);
                        mOneFrament.mTvName.setText(mDetailsBean.getAuthorName());
                        mOneFrament.mTvContent.setText(mDetailsBean.getTitle());

                        mTwoFrament.mTvName1.setText(mDetailsBean.getAuthorName());
                        // The description can carry HTML, so tags are stripped before it is shown
                        // as plain text.
                        mTwoFrament.mTvContent1.setText(HtmlUtil.delHTMLTag(mDetailsBean.getContent()));

                        mOneFrament.mTvFabulous.setText(mDetailsBean.getFabulousNum() + "");
                        mOneFrament.mTvCollection.setText(mDetailsBean.getFavouriteNum() + "");

                        mTwoFrament.mTvTime.setText(mDetailsBean.getReleaseTime());
                        mTwoFrament.tv_preview.setText(mDetailsBean.getFabulousNum() + "");

                        mTwoFrament.tv_reply.setText(mDetailsBean.getFabulousNum() + "");
                        mTwoFrament.tv_zan.setText(mDetailsBean.getFabulousNum() + "");

                        // isFollow 0 shows the follow icon; any other value shows the
                        // already-followed icon.
                        if (mDetailsBean.getIsFollow() == 0) {
                            mTwoFrament.mBtnFocus.setImageResource(R.mipmap.ic_follow);
                        } else {
                            mTwoFrament.mBtnFocus.setImageResource(R.mipmap.ic_already_follow);
                        }


                        // isThumbsUp 0 gives both like labels the plain icon and any other value
                        // the filled one, each with 5 dp padding between icon and number.
                        if (mDetailsBean.getIsThumbsUp() == 0) {
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_comment_fabulous);
                            mOneFrament.mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mOneFrament.mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));

                            mTwoFrament.tv_zan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mTwoFrament.tv_zan.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));

                        } else {
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
                            mOneFrament.mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mOneFrament.mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));

                            mTwoFrament.tv_zan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mTwoFrament.tv_zan.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));

                        }

                        // isCollection 0 shows the not-collected icon; any other value shows the
                        // collected icon.
                        if (mDetailsBean.getIsCollection() == 0) {
                            Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_not_collect_video);
                            mOneFrament.mTvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            mOneFrament.mTvCollection.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                            // Reapplies the drawable with the bounds the previous call already set
                            // on it, so the icon size is unchanged.
                            mOneFrament.mTvCollection.setCompoundDrawables(drawable, null, null, null);

                        } else {
                            Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_like);
                            mOneFrament.mTvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            mOneFrament.mTvCollection.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                            mOneFrament.mTvCollection.setCompoundDrawables(drawable, null, null, null);

                        }
                        // The comment list is created here rather than in initView because it
                        // needs the video id from the response; commentType 9 matches the type
                        // used when posting top-level comments.
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        VideoDetailCommentFragment fragment = new VideoDetailCommentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("contentId", mDetailsBean.getId());
                        bundle.putInt("commentType", 9);
                        fragment.setArguments(bundle);
                        ft.add(R.id.fl_comment, fragment);
                        ft.commit();

                        if (TextUtils.equals(mDetailsBean.getAuthor() + "", AppGetSp.getUserId())) {
                            mTwoFrament.mBtnFocus.setVisibility(View.GONE);
                        } else {
                            mTwoFrament.mBtnFocus.setVisibility(View.VISIBLE);
                        }
                        // Kept as strings for focusRecordSave and share; String.valueOf turns
                        // missing values into "null".
                        author = String.valueOf(mDetailsBean.getAuthor());
                        authorType = String.valueOf(mDetailsBean.getAuthorType());
                        createtype = String.valueOf(mDetailsBean.getCreateType());
                        over = mDetailsBean.getCover();
                        url = mDetailsBean.getVideoUrl();

                        // The related list and playback start only after a successful detail
                        // response, since the list needs the adapter ready and playback needs the
                        // video address.
                        list4PageForApp();
                        mOneFrament.view_super_player.play(url);

                    }
                });
    }

    private void list4PageForApp() {
        // Requests a page of items with createType fixed at 1, using pageNum and pageSize from the
        // base class, and hands the second page's adapter and page number to RxPageTransformer.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("userId", AppGetSp.getUserId());
        map.put("areaId", String.valueOf(mAreaId));
        map.put("createType", String.valueOf(1));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.list4PageForApp(map)
                .compose(new RxPageTransformer<>(mTwoFrament.mAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * 收藏
     *
     * @param id
     * @param type 收藏状态
     */
    public void collectionSave(int id, final int type) {
        // Posts the collection state for record type 9 and shows a progress dialog, which onNext,
        // onError and onComplete each cancel.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(9));
        map.put("state", String.valueOf(type));
        map.put("secret", NetWorkUtils.getSecret(map));
        CProgressDialogUtils.showProgressDialog(this);
        mApiService.collectionSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        CProgressDialogUtils.cancelProgressDialog();
                        // Code 1 means success; any other code shows the server message and leaves
                        // the local state and icon unchanged.
                        if (baseBean.getCode() == 1) {
                            // The local flag, not the type argument, decides the direction: with
                            // favouriteNum 10 and isCollection 0 the count becomes 11 and the flag
                            // 1; with the flag at 1 the count drops to 9 and the flag returns to
                            // 0.
                            if (mDetailsBean.getIsCollection() == 0) {
                                mDetailsBean.setFavouriteNum(mDetailsBean.getFavouriteNum() + 1);
                                mOneFrament.mTvCollection.setText(String.valueOf(mDetailsBean.getFavouriteNum()));
                                Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_like);
                                mOneFrament.mTvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                mOneFrament.mTvCollection.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                                mDetailsBean.setIsCollection(1);
                                mOneFrament.mTvCollection.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                mDetailsBean.setFavouriteNum(mDetailsBean.getFavouriteNum() - 1);
                                mOneFrament.mTvCollection.setText(String.valueOf(mDetailsBean.getFavouriteNum()));
                                mDetailsBean.setIsCollection(0);
                                Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_not_collect_video);
                                mOneFrament.mTvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                mOneFrament.mTvCollection.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                                mOneFrament.mTvCollection.setCompoundDrawables(drawable, null, null, null);

                            }
                            // Tells the second page's list to redraw after the collection state
                            // changes.
                            mTwoFrament.mAdapter.notifyDataSetChanged();
                        } else {
                            toast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CProgressDialogUtils.cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        CProgressDialogUtils.cancelProgressDialog();
                    }
                });
    }


    /**
     * 点赞
     *
     * @param id
     * @param custId 当前登录用户id
     * @param state  点赞状态
     */
    public void spotFabulousSave(int id, String custId, String state) {
        // Sends the like state for record type 9; RxSaveTransformer and SaveObserver handle the
        // response, and onNext runs only for what they pass on.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", String.valueOf(9));
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        mApiService.spotFabulousSave(map)
                .compose(new RxSaveTransformer()).subscribe(new SaveObserver<String>(mActivity) {
            @Override
            public void onNext(String string) {
                // Toggles from the current local flag: with fabulousNum 5 and isThumbsUp 0 the
                // count becomes 6 with the filled icon; with the flag at 1 it becomes 4 with the
                // plain icon, on both pages.
                if (mDetailsBean.getIsThumbsUp() == 0) {
                    mDetailsBean.setFabulousNum(mDetailsBean.getFabulousNum() + 1);
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
                    mOneFrament.mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    mOneFrament.mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                    mDetailsBean.setIsThumbsUp(1);
                    mOneFrament.mTvFabulous.setText(String.valueOf(mDetailsBean.getFabulousNum()));

                    mTwoFrament.tv_zan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    mTwoFrament.tv_zan.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                    mTwoFrament.tv_zan.setText(String.valueOf(mDetailsBean.getFabulousNum()));
                } else {
                    mDetailsBean.setFabulousNum(mDetailsBean.getFabulousNum() - 1);
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_comment_fabulous);
                    mOneFrament.mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    mOneFrament.mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                    mDetailsBean.setIsThumbsUp(0);
                    mOneFrament.mTvFabulous.setText(String.valueOf(mDetailsBean.getFabulousNum()));

                    mTwoFrament.tv_zan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    mTwoFrament.tv_zan.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                    mTwoFrament.tv_zan.setText(String.valueOf(mDetailsBean.getFabulousNum()));

                }
            }
        });
    }

    /**
     * 关注作者
     *
     * @param recordId   被关注的记录id
     * @param custId     当前登录用户id
     * @param recordType 不使用，按作者类型和创建类型重新确定
     * @param state      关注状态
     */
    public void focusRecordSave(String recordId, String custId, String recordType, String state) {
        // Record type "2" applies only when both authorType and createtype are "0"; any other
        // pair, including "null" before the detail arrives, gives "6".
        if (TextUtils.equals(authorType, "0") && TextUtils.equals(createtype, "0")) {
            recordType = "2";
        } else {
            recordType = "6";
        }

        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        // Secret computed after all fields so the signature covers the record type chosen above.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.focusRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // On success the follow flag and icon flip from their current values, so a
                        // second call switches them back.
                        if (baseBean.getCode() == 1) {
                            if (mDetailsBean.getIsFollow() == 0) {
                                mDetailsBean.setIsFollow(1);
                                mTwoFrament.mBtnFocus.setImageResource(R.mipmap.ic_already_follow);
                            } else {
                                mDetailsBean.setIsFollow(0);
                                mTwoFrament.mBtnFocus.setImageResource(R.mipmap.ic_follow);
                            }
                        } else {
                            toast(baseBean.getMsg());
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

    @OnClick({R.id.title_back_btn, R.id.iv_open_pws})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                if (null != mDetailsBean) {
                    Intent intent = getIntent();
                    intent.putExtra("mPosition", mPosition);
                    intent.putExtra("isFollow", mDetailsBean.getIsFollow());
                    intent.putExtra("fabulousNum", mDetailsBean.getFabulousNum());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.iv_open_pws:
                // the details are needed for the share content
                if (null != mDetailsBean) {
                    share(mDetailsBean.getTitle(), over, mDetailsBean.getContent());
                }
                break;
        }
    }

    /**
     * 弹出键盘
     */
    public void showPopwin() {

        // Builds a new focusable popup that resizes with the keyboard and toggles the soft
        // keyboard so it opens together with it.
        popWiw = new EditPopupWindow(this, R.layout.edit_data);
        popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWiw.setFocusable(true);
        popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popWiw.setShowTitle(false);
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        final TextView send = (TextView) popWiw.getContentView().findViewById(R.id.btn_send);
        final EditText edt = (EditText) popWiw.getContentView().findViewById(R.id.edt_content);
        // Single-line text with a Send action, so the keyboard's action key triggers the editor
        // action listener below.
        edt.setInputType(InputType.TYPE_CLASS_TEXT);
        edt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps the send button disabled while the field is empty.
                if (TextUtils.isEmpty(edt.getText())) {
                    send.setEnabled(false);
                } else {
                    send.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Handles the Send action or an Enter key event; a comment is posted only when the
                // trimmed text is non-empty, but the event counts as handled either way, and other
                // actions are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        // Top-level comment on the video when isReplyContent is true, otherwise a
                        // reply to the stored comment of the stored content.
                        if (isReplyContent) {
                            diaryCommentSave(edt.getText().toString().trim(), mDetailsBean.getId(), "0", "9");
                        } else {
                            diaryCommentSave(edt.getText().toString().trim(), mContentChildrenId, String.valueOf(mCommentId), "11");
                        }
                        popWiw.dismiss();
                    }

                    handled = true;
                }
                return handled;
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the trimmed text through the same two branches as the keyboard action,
                // then closes the popup.
                if (!TextUtils.isEmpty(edt.getText().toString().trim())) {

                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        if (isReplyContent) {
                            diaryCommentSave(edt.getText().toString().trim(), mDetailsBean.getId(), "0", "9");
                        } else {
                            diaryCommentSave(edt.getText().toString().trim(), mContentChildrenId, String.valueOf(mCommentId), "11");
                        }
                        popWiw.dismiss();
                    } else {
                        toast("请输入评论内容");
                    }


                }
            }
        });

        // Shown at the bottom, centred horizontally over refreshLayout.
        popWiw.showAtLocation(refreshLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void popWiw() {

        // Commenting needs a login; users who are not logged in are sent to LoginActivity instead
        // of seeing the input popup.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            showPopwin();
        } else {
            ActivityUtils.from(mActivity)
                    .to(LoginActivity.class)
                    .defaultAnimate()
                    .extra("", "").go();
        }
    }

    /**
     * Stores the reply target and switches to reply mode before opening the input, so the send
     * handlers post a reply.
     */
    public void replyRecord(int contentId, int criticId, int commentId) {

        mCriticId = criticId;
        mContentChildrenId = contentId;
        mCommentId = commentId;
        isReplyContent = false;
        popWiw();
    }

    /**
     * 评论保存
     *
     * @param content     评论内容
     * @param contentId   被评论内容的id
     * @param commentId   主评0，回复评论id
     * @param commentType 评论类型
     */
    private void diaryCommentSave(String content, int contentId, String commentId, String commentType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // criticId is sent only for replies; top-level comments omit it.
        if (!isReplyContent) {
            map.put("criticId", String.valueOf(mCriticId));
        }
        map.put("contentId", String.valueOf(contentId));
        map.put("custId", AppGetSp.getUserId());
        map.put("content", content);
        map.put("commentId", commentId);


        map.put("commentType", commentType);
        // Secret computed last, over every field above.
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
                        // Both branches show the server message; the refresh event is posted for
                        // any code, so comment lists reload whenever the server answers.
                        if (bean.getCode() == 1) {
                            toast(bean.getMsg());
                        } else {
                            toast(bean.getMsg());
                        }
                        EventBus.getDefault().post(new CommentRefreshEvent());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only shows a retry message and posts no refresh.
                        toast("评论失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Message 1 shows the reward dialog with the current points and schedules message 3 two
     * seconds later to close it; message 2 shows a plain success toast.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    increaseRemindDialog = new IncreaseRemindDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", "分享成功");
                    bundle.putInt("point", point);
                    increaseRemindDialog.setArguments(bundle);
                    increaseRemindDialog.show(getFragmentManager(), "readDialog");
                    // Message 3 dismisses the dialog stored by message 1, so it must follow a
                    // message 1.
                    myHandler.sendEmptyMessageDelayed(3, 2000);
                    break;
                case 2:
                    toast("分享成功");
                    break;

                case 3:
                    increaseRemindDialog.dismiss();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * @param title       分享主题
     * @param activityImg 图片Url
     */
    private void share(String title, String activityImg, String description) {

        // When the share starts, a logged-in user's share is recorded on the server, and that
        // response sets point.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    addShare(mDetailsBean.getId());
                }
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

                // Decides one second after a successful share, using point as it stands: point 5
                // shows the reward dialog, while 0 or -1, including a recording response not yet
                // received, gives the toast.
                if (point != -1 && point > 0) {
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    myHandler.sendEmptyMessageDelayed(2, 1000);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };

        // The link is built from the field, with the id first and then the share flag and the current
        // time in milliseconds. For id 42 and time 1700000000000 the link ends in
        // "videoInfo?id=42&share=1&clear_cache=1700000000000", so each share gives a different
        // link.
        String link = urlShare + mDetailsBean.getId();
        link = String.format("%s&share=1&clear_cache=%s", link, System.currentTimeMillis());


        /* 标题链接 */
        UMImage image = new UMImage(this, activityImg);
        // Builds the shared web page from the link, the title, the cover thumbnail and the
        // description.
        UMWeb web = new UMWeb(link);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述

        // Opens the share panel with four platforms, reporting to the listener above.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .open();

    }

    private void addShare(int id) {
        // Records a share of type "1" for the current user and video; a code-1 response stores its
        // data value as point for onResult.
        HashMap<String, String> map = NetWorkUtils.getMap();

        map.put("shareType", "1");
        map.put("custId", AppGetSp.getUserId());
        map.put("id", String.valueOf(id));

        mApiService.addShare(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddShareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddShareBean addShareBean) {

                        if (addShareBean.getCode() == 1) {
                            point = addShareBean.getData();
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


    private void saveMobileOpt(String mobileOptSaveCode) {
        // Sends the link's code with type "1"; the response and any error are ignored, so the
        // detail screen works whatever the outcome.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("type", "1");
        map.put("code", mobileOptSaveCode);
        mApiService.mobileOptSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
