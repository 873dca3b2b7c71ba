/*
 * Shows one short video's details on two fragments stacked in a slide layout, and sends like,
 * favourite, follow and comment requests for it. initView adds both fragments, reads the intent
 * extras, then starts the detail request and the list request. The detail reply is kept in
 * mDetailsBean, fills both fragments' views and adds the comment fragment. The like, favourite and
 * follow handlers read and change that same bean, so they need the detail reply to have arrived
 * first. Comment text typed in the popup is sent as a comment on the video or as a reply,
 * depending on isReplyContent and the ids stored by replyRecord.
 */
package com.drabera.activity.beautyshop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.show.ShowVideoDetailBean;
import com.drabera.fragment.ShowVideoDetailOneFragment;
import com.drabera.fragment.ShowVideoDetailTwoFragment;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Acts as the page listener of its own slide layout, so page changes come back to onPrevPage and
 * onNextPage.
 */
public class ShowVideoDetailActivity extends BaseActivity implements ApeakSlideLayout.PageChangeListener {

    /**
     * Null until the detail request's onNext runs. After that the toggle handlers change its flags
     * and counts in place, and the back paths return some of them to the caller.
     */
    public ShowVideoDetailBean mDetailsBean;

    @BindView(R.id.title_textview)
    TextView mTvTitle;
    private ShowVideoDetailOneFragment mOneFrament;
    /**
     * Public, unlike the first fragment field; the detail and list callbacks write straight into
     * its views and adapter.
     */
    public ShowVideoDetailTwoFragment mTwoFrament;
    /**
     * createtype and authorType are copied as strings from the detail reply, and focusRecordSave
     * compares them with "0" to choose the record type.
     */
    public String mId, url,createtype,authorType;
    /**
     * over is read from the launching intent; author is set from the detail reply as the author id
     * in string form.
     */
    public String over,author;
    /**
     * City id taken from AppGetSp in initView, and sent as areaId by list4PageForApp.
     */
    public String mAreaId;
    public ApeakSlideLayout mSlideLayout;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.refreshLayout)
    FrameLayout refreshLayout;
    private EditPopupWindow popWiw;
    /**
     * True sends the popup text as a comment on the video itself; replyRecord sets it to false so
     * the text goes as a reply instead.
     */
    public boolean isReplyContent = true;
    /**
     * mCriticId, mContentChildrenId and mCommentId hold the reply target that replyRecord stores;
     * diaryCommentSave reads them only when isReplyContent is false.
     */
    private int mCriticId;
    private int mContentChildrenId;
    private int mCommentId;
    /**
     * Stays -1 when the caller passed no "position" extra, and is returned as "mPosition" on the
     * way back.
     */
    int mPosition = -1;

    @Override
    public int initLayoutId() {
        return R.layout.activity_show_video_detail;
    }

    /**
     * Called by the slide layout when the first page is shown again, so playback resumes there.
     */
    @Override
    public void onPrevPage() {
        mOneFrament.view_super_player.start();
    }

    /**
     * Pauses the player when the second page (text and comments) is shown.
     */
    @Override
    public void onNextPage() {
        mOneFrament.view_super_player.pause();
    }

    /**
     * The result is set before the slide layout is asked, so it is already attached whichever way
     * the back press goes.
     */
    @Override
    public void onBackPressed() {
        // Reuses the launching intent, so the caller also gets its original extras back next to
        // mPosition, isFollow and fabulousNum.
        Intent intent = getIntent();
        intent.putExtra("mPosition", mPosition);
        if (mDetailsBean != null) {
            intent.putExtra("isFollow", mDetailsBean.getIsFollow());
            intent.putExtra("fabulousNum", mDetailsBean.getFabulousNum());
        }
        setResult(RESULT_OK, intent);

        // If the slide layout reports that it did not handle the back press, the activity
        // finishes; otherwise the activity stays open.
        if (!mSlideLayout.back()) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Gives the title bar spacer the height of the status bar. The cast requires that the
        // spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mSlideLayout = (ApeakSlideLayout) findViewById(R.id.slideLl);
        mSlideLayout.setPageChangeListener(this);
        mOneFrament = new ShowVideoDetailOneFragment();
        mTwoFrament = new ShowVideoDetailTwoFragment();
        // Both fragments go in one transaction. Commit is asynchronous, so their views exist only
        // once the transaction has run; the detail reply writes into those views later.
        getSupportFragmentManager().beginTransaction().add(R.id.one, mOneFrament).add(R.id.two, mTwoFrament).commit();
        mTvTitle.setText("详情");
        mId = getIntent().getStringExtra("mId");
        over = getIntent().getStringExtra("over");
        mPosition = getIntent().getIntExtra("position", -1);
        // A missing or empty "url" extra is stored as "" rather than null.
        url = TextUtils.isEmpty(getIntent().getStringExtra("url")) ? "" : getIntent().getStringExtra("url");
        mAreaId = AppGetSp.getCityId();

        // Both requests start only after mId and mAreaId are read, because each puts them in its
        // parameter map.
        initRequest();
        list4PageForApp();
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", mId);
        map.put("userId", AppGetSp.getUserId());
        mApiService.smallVideoQueryOne(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<ShowVideoDetailBean>(mActivity) {
                    @Override
                    public void onNext(ShowVideoDetailBean bean) {
                        super.onNext(bean);
                        mDetailsBean = bean;
                        // Hides the follow button when the author id, turned into a string, equals
                        // the current user id, since a user is not offered a follow of their own
                        // video.
                        if (String.valueOf(mDetailsBean.getAuthor()).equals(AppGetSp.getUserId())){
                            mTwoFrament.mBtnFocus.setVisibility(View.GONE);
                        }else{
                            mTwoFrament.mBtnFocus.setVisibility(View.VISIBLE);
                        }
                        // Avatars are cropped to a circle and skip both the disk and memory
                        // caches, so they load fresh every time; a failed load shows the default
                        // icon.
                        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.drawable.icon_my)
                                .skipMemoryCache(true);
                        Glide.with(mActivity).load(mDetailsBean.getAuthorIcon()).apply(mRequestOptions).into(mOneFrament.mIvPhone);
                        Glide.with(mActivity).load(mDetailsBean.getAuthorIcon()).apply(mRequestOptions).into(mTwoFrament.mIvPhone1);
                        mOneFrament.mTvName.setText(mDetailsBean.getAuthorName());
                        mOneFrament.mTvContent.setText(mDetailsBean.getTitle());
                        mTwoFrament.mTvName1.setText(mDetailsBean.getAuthorName());
                        // The body text can contain HTML, so tags are removed before it is shown
                        // as plain text.
                        mTwoFrament.mTvContent1.setText(HtmlUtil.delHTMLTag(mDetailsBean.getContent()));
                        mOneFrament.mTvFabulous.setText("" + mDetailsBean.getFabulousNum());
                        mOneFrament.mTvCollection.setText("" + mDetailsBean.getFavouriteNum());
                        mTwoFrament.mTvTime.setText(mDetailsBean.getReleaseTime());
                        // Builds the summary line from the two counts; for example 12 likes and 3
                        // favourites give "赞12  收藏3". The toggle handlers rebuild it the same way.
                        mTwoFrament.mTvNumber.setText("赞" + mDetailsBean.getFabulousNum() + "  收藏" + mDetailsBean.getFavouriteNum());

                        // Only 0 counts as not followed; any other value shows the followed label.
                        if(mDetailsBean.getIsFollow()==0){
                            mTwoFrament.mBtnFocus.setText("关注");
                        }else{
                            mTwoFrament.mBtnFocus.setText("已关注");
                        }

                        // Picks the hollow or the filled like icon from isThumbsUp.
                        // spotFabulousSave later swaps it using the same rule.
                        if (mDetailsBean.getIsThumbsUp() == 0) {
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_comment_fabulous);
                            mOneFrament.mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mOneFrament.mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                        } else {
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
                            mOneFrament.mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mOneFrament.mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                        }

                        if (mDetailsBean.getIsCollection() == 0) {
                            Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_not_collect_video);
                            mOneFrament.mTvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            mOneFrament.mTvCollection.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                            // setCompoundDrawablesWithIntrinsicBounds has already set the
                            // drawable's bounds, so this call places it again with those same
                            // bounds.
                            mOneFrament.mTvCollection.setCompoundDrawables(drawable, null, null, null);

                        } else {
                            Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_like);
                            mOneFrament.mTvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            mOneFrament.mTvCollection.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                            mOneFrament.mTvCollection.setCompoundDrawables(drawable, null, null, null);
                        }
                        // The comment list is added only now, because it needs the record id from
                        // the reply. commentType 9 matches the type sent for top-level comments
                        // and the record type used for likes and favourites.
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        VideoDetailCommentFragment fragment = new VideoDetailCommentFragment();

                        Bundle bundle = new Bundle();
                        bundle.putInt("contentId", mDetailsBean.getId());
                        bundle.putInt("commentType", 9);

                        fragment.setArguments(bundle);
                        ft.add(R.id.fl_comment, fragment);

                        ft.commit();
                        if (TextUtils.equals(Integer.toString(mDetailsBean.getAuthor()), AppGetSp.getUserId())){
                            mTwoFrament.mBtnFocus.setVisibility(View.GONE);
                        }else{
                            mTwoFrament.mBtnFocus.setVisibility(View.VISIBLE);
                        }
                        // Keeps author, authorType and createtype as strings, because
                        // focusRecordSave compares them with TextUtils.equals.
                        author = String.valueOf(mDetailsBean.getAuthor());
                        authorType = String.valueOf(mDetailsBean.getAuthorType());
                        createtype =String.valueOf(mDetailsBean.getCreateType());
                    }
                });
    }


    /**
     * Loads one page of related items (createType fixed at 1) for the current user and city.
     * pageNum and pageSize come from the base class, and the transformer is given the second
     * fragment's adapter together with that page number.
     */
    private void list4PageForApp() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("userId", AppGetSp.getUserId());
        map.put("areaId", String.valueOf(mAreaId));
        map.put("createType", String.valueOf(1));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is built from the map as it stands, so it has to be added after every other
        // key; a key put in later would not be part of it.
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
     * 收藏保存
     */
    public void collectionSave(int id,final int type) {
        // id is the record being favourited and type is sent as the state. Record type 9 marks a
        // short video, the same as in the like request.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(9));
        map.put("state", String.valueOf(type));
        map.put("secret", NetWorkUtils.getSecret(map));
        // The progress dialog opened here is closed again in onNext, onError and onComplete, so it
        // goes away on every outcome.
        CProgressDialogUtils.showProgressDialog(this);
        mApiService.collectionSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseBean bean) {
                        CProgressDialogUtils.cancelProgressDialog();
                        // Code 1 means success. The local toggle follows the current isCollection
                        // flag, not the type argument, so the screen flips whatever state was
                        // sent.
                        if (bean.getCode() == 1) {
                            if (mDetailsBean.getIsCollection() == 0) {
                                // Example: with isCollection 0 and 3 favourites, the count becomes
                                // 4, the filled icon is shown, the flag becomes 1 and the summary
                                // reads "赞12  收藏4" for 12 likes.
                                mDetailsBean.setFavouriteNum(mDetailsBean.getFavouriteNum() + 1);
                                mOneFrament.mTvCollection.setText(String.valueOf(  mDetailsBean.getFavouriteNum()));
                                    Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_like);
                                mOneFrament.mTvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                mOneFrament.mTvCollection.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                                mDetailsBean.setIsCollection(1);
                                mOneFrament.mTvCollection.setCompoundDrawables(drawable,null,null,null);
                                mTwoFrament.mTvNumber.setText("赞" + mDetailsBean.getFabulousNum() + "  收藏" + String.valueOf(mDetailsBean.getFavouriteNum()));
                            } else {
                                mDetailsBean.setFavouriteNum(mDetailsBean.getFavouriteNum() - 1);
                                mOneFrament.mTvCollection.setText(String.valueOf(mDetailsBean.getFavouriteNum()));
                                mDetailsBean.setIsCollection(0);
                                Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_not_collect_video);
                                mOneFrament.mTvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                mOneFrament.mTvCollection.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                                mOneFrament.mTvCollection.setCompoundDrawables(drawable,null,null,null);
                                mTwoFrament.mTvNumber.setText("赞" + mDetailsBean.getFabulousNum() + "  收藏" + String.valueOf(mDetailsBean.getFavouriteNum()));
                            }
                            // Refreshes the second fragment's list so that rows built from shared
                            // data are drawn again.
                            mTwoFrament.mAdapter.notifyDataSetChanged();
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                    // A failed request only closes the dialog; the user gets no message.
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
     * 小视频点赞
     */
    public void spotFabulousSave(int id, String custId, String state) {
        // Sends a like or unlike for the video, with state chosen by the caller. crType is fixed
        // at 1 and recordType at 9.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", String.valueOf(9));
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        mApiService.spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        // Flips the like from the current isThumbsUp flag. For example, 12 likes
                        // and not liked becomes 13, the filled icon and flag 1; a second success
                        // goes back to 12 and the hollow icon.
                        if (mDetailsBean.getIsThumbsUp() == 0) {
                            mDetailsBean.setFabulousNum(mDetailsBean.getFabulousNum() + 1);
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
                            mOneFrament.mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mOneFrament.mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                            mDetailsBean.setIsThumbsUp(1);
                            mOneFrament.mTvFabulous.setText(String.valueOf(mDetailsBean.getFabulousNum()));
                            mTwoFrament.mTvNumber.setText("赞" + String.valueOf(mDetailsBean.getFabulousNum()) + "  收藏" + String.valueOf(mDetailsBean.getFavouriteNum()));
                        } else {
                            mDetailsBean.setFabulousNum(mDetailsBean.getFabulousNum() - 1);
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_comment_fabulous);
                            mOneFrament.mTvFabulous.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mOneFrament.mTvFabulous.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                            mDetailsBean.setIsThumbsUp(0);
                            mOneFrament.mTvFabulous.setText(String.valueOf(mDetailsBean.getFabulousNum()));
                            mTwoFrament.mTvNumber.setText("赞" + String.valueOf(mDetailsBean.getFabulousNum()) + "  收藏" + String.valueOf(mDetailsBean.getFavouriteNum()));
                        }
                    }
                });
    }

    /**
     * 关注用户
     */
    public void focusRecordSave(String recordId, String custId, String recordTypeArg, String state) {
        // The recordTypeArg parameter is not used; the type is worked out here instead. It is "2"
        // only when both authorType and createtype are "0", and "6" in every other case, including
        // before the detail reply arrives, when both fields are still null.
        String  recordType;
        if (TextUtils.equals(authorType,"0") && TextUtils.equals(createtype,"0")){
            recordType = "2";
        }else{
            recordType = "6";
        }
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
                        // On success the follow flag and the button label flip from the current
                        // isFollow value. Errors are ignored, so a failed request leaves the
                        // button as it was.
                        if (bean.getCode() == 1) {
                            if (mDetailsBean.getIsFollow() == 0) {
                                mDetailsBean.setIsFollow(1);
                                mTwoFrament.mBtnFocus.setText("已关注");
                            } else {
                                mDetailsBean.setIsFollow(0);
                                mTwoFrament.mBtnFocus.setText("关注");
                            }
                        } else {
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
     * Returns the same result extras as onBackPressed, but finishes straight away without asking
     * the slide layout.
     */
    @OnClick(R.id.title_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                Intent intent = getIntent();
                intent.putExtra("mPosition", mPosition);
                if (mDetailsBean != null) {
                    intent.putExtra("isFollow", mDetailsBean.getIsFollow());
                    intent.putExtra("fabulousNum", mDetailsBean.getFabulousNum());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * A new popup is built on every call, so listeners from an earlier popup are not reused.
     */
    public void showPopwin() {
        popWiw = new EditPopupWindow(this, R.layout.edit_data);
        // The popup must be focusable and ask for the input method, or its EditText cannot receive
        // the keyboard; adjust-resize keeps the input row above the keyboard.
        popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWiw.setFocusable(true);
        popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWiw.setShowTitle(false);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state, so the keyboard opens here when
        // it was hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final TextView send = (TextView) popWiw.getContentView().findViewById(R.id.btn_send);
        final EditText edt = (EditText) popWiw.getContentView().findViewById(R.id.edt_content);
        // Single-line text together with IME_ACTION_SEND makes the keyboard show a send key, which
        // the editor listener below handles.
        edt.setInputType(InputType.TYPE_CLASS_TEXT);
        edt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled for any untrimmed text. Whitespace alone therefore
                // enables it, but the click handler trims the text and then does nothing.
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
                boolean isHandled = false;
                // event is null for plain IME actions, so it is checked before its key code is
                // read. A hardware Enter key counts as send as well.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        String content = edt.getText().toString().trim();
                        // A top-level comment goes on the video id with commentId "0" and type
                        // "9"; a reply goes on the stored content id with the stored comment id
                        // and type "11".
                        if (isReplyContent) {
                            diaryCommentSave(content, mDetailsBean.getId(), "0", "9");
                        } else {
                            diaryCommentSave(content, mContentChildrenId, String.valueOf(mCommentId), "11");
                        }
                        popWiw.dismiss();
                    }
                    // The action is reported as handled even when the text is empty, so the Enter
                    // or send key is not passed on any further.
                    isHandled = true;
                }
                return isHandled;
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming is ignored without a message; otherwise the
                // same two paths as the keyboard send are used.
                if (TextUtils.isEmpty(edt.getText().toString().trim())){
                }else {
                    if (TextUtils.isEmpty(edt.getText().toString().trim()))
                        toast("请输入评论内容");
                    else{
                        if (isReplyContent) {
                            diaryCommentSave(edt.getText().toString().trim(), mDetailsBean.getId(), "0", "9");
                        } else {
                            diaryCommentSave(edt.getText().toString().trim(), mContentChildrenId, String.valueOf(mCommentId), "11");
                        }
                        popWiw.dismiss();
                    }
                }
            }
        });
        // Anchored to the bottom of refreshLayout, centred across its width.
        popWiw.showAtLocation(refreshLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens the comment popup only for a logged-in user; anyone else is sent to the login screen.
     */
    public void popWiw() {
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            showPopwin();
        } else {
            //未登录时跳转登录页
            ActivityUtils.from(mActivity).to(LoginActivity.class).defaultAnimate().extra("", "").go();
        }
    }

    /**
     * Stores the reply target and switches to reply mode before the login check opens the popup,
     * so the text that follows is sent as a reply.
     */
    public void replyRecord(int contentId, int criticId, int commentId) {
        mCriticId = criticId;
        mContentChildrenId = contentId;
        mCommentId = commentId;
        isReplyContent = false;
        popWiw();
    }


    /**
     * criticId is added only for replies, and before the secret is computed, so it is included in
     * the secret.
     */
    private void diaryCommentSave(String content, int contentId, String commentId, String commentType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        if (!isReplyContent) {
            map.put("criticId", String.valueOf(mCriticId));
        }
        map.put("contentId", String.valueOf(contentId));
        map.put("custId", AppGetSp.getUserId());
        map.put("content", content);
        map.put("commentId", commentId);
        map.put("commentType", commentType);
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
                        // Both branches show the server's message, so success and refusal look the
                        // same apart from the message text.
                        if (bean.getCode() == 1) {
                            toast(bean.getMsg());
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows a fixed prompt to try again, in place
                        // of a server message.
                        toast("评论失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
