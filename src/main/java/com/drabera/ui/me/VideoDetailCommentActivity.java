/*
 * Shows a paged list of comments for one piece of content and lets the user like a comment, reply
 * to one, or post a new top-level comment. initView reads the content id and comment type from the
 * launching intent, wires the adapter, and loads comments through getCommentList4Page, whose
 * transformer is given the adapter and the current page number. A tap on a row's like or reply
 * view stores that row in mCommentBean. A reply also copies the row's ids into fields and clears
 * isReplyContent, while the write-comment button sets it again. popWiw opens the input popup only
 * for a logged-in user, and sending calls diaryCommentSave, which chooses ids and type from
 * isReplyContent, so that flag must be set before the popup is shown.
 */
package com.drabera.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.adapter.beautyspot.VideoDetailCommentAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.EditPopupWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VideoDetailCommentActivity extends BaseActivity {

    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.v_comment)
    View mVComment;
    @BindView(R.id.tv_commentTotal)
    public TextView tv_commentTotal;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Comes from the "contentId" intent extra; it is used by the list query and as the target of
     * top-level comments.
     */
    private String mContentId;
    /**
     * Comes from the "commentType" intent extra and is sent only when loading the list; posts use
     * the fixed types "9" and "11" instead.
     */
    private String mCommentType;
    /**
     * Content id of the row being replied to; a reply is posted against this id, not mContentId.
     */
    private int mContentChildrenId;
    /**
     * Sent as the parent commentId of a reply.
     */
    private int mCommentId;
    /**
     * Added to the post as criticId only when replying; after a top-level post the old value
     * remains but is not sent.
     */
    private int mCriticId;
    /**
     * Replaced on every showPopwin call; each send handler dismisses the popup held here at that
     * moment.
     */
    private EditPopupWindow popWiw;
    //评论列表
    private VideoDetailCommentAdapter mAdapter;
    /**
     * Null until the first item-child tap.
     */
    private CommentBean mCommentBean;
    //是否回复评论的内容
    private boolean isReplyContent = true;

    @Override
    public int initLayoutId() {
        return R.layout.activity_video_detail_comment;
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the spacer view to the status-bar height so the title sits below it; the cast
        // requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParam.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParam);
        mTvTitle.setText("评论");
        //视频id
        mContentId = getIntent().getStringExtra("contentId");
        //评论类型
        mCommentType = getIntent().getStringExtra("commentType");
        mRvProject.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new VideoDetailCommentAdapter();
        mAdapter.setPreLoadNumber(2);
        mRvProject.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The like callback updates the comment held here when the like was sent, and the
                // reply branch reads its ids from it.
                mCommentBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_fabulous_number:
                        // When isLoginToLogin returns false no like request is sent.
                        if (AppGetSp.isLoginToLogin(mActivity)) {
                            // A flag of 0 sends state "1" to add a like, and any other value sends
                            // "-1" to remove it; the record type is "11" in both cases.
                            if (mCommentBean.getIsThumbsUp() == 0) {
                                spotFabulousSave(mCommentBean.getId(), AppGetSp.getUserId(), "1", String.valueOf(11));
                            } else {
                                spotFabulousSave(mCommentBean.getId(), AppGetSp.getUserId(), "-1", String.valueOf(11));
                            }
                        }
                        break;
                    case R.id.tv_reply:
                        // With the flag cleared, the next send becomes a reply that uses this
                        // row's content, critic and comment ids.
                        isReplyContent = false;
                        mContentChildrenId = mCommentBean.getContentId();
                        mCriticId = mCommentBean.getCriticId();
                        mCommentId = mCommentBean.getCommentId();
                        popWiw();
                        break;
                }
            }
        });
        mRvProject.setNestedScrollingEnabled(false);
        // Uses the pageNum and pageSize fields inherited from BaseActivity.
        getCommentList4Page();
    }

    @OnClick({R.id.title_back_btn, R.id.ll_write_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.ll_write_comment:
                // With the flag set, the next send posts on mContentId with parent id "0" and type
                // "9".
                isReplyContent = true;
                popWiw();
                break;
        }
    }

    /**
     * 美点媒体评论点赞
     */
    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", id + "");
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("crType", 1 + "");
        map.put("state", state);
        // Snapshot taken before the request, so the callback changes this object even if another
        // tap replaces mCommentBean while the request is in flight.
        final CommentBean commentBean = mCommentBean;
        mApiService.spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String msg) {
                        // Toggles the row only after the server answers. For example, an unliked
                        // row with 4 likes becomes liked with 5, and a liked row with 5 goes back
                        // to unliked with 4.
                        if (commentBean.getIsThumbsUp() == 0) {
                            commentBean.setIsThumbsUp(1);
                            commentBean.setFabulousNum(commentBean.getFabulousNum() + 1);
                        } else {
                            commentBean.setIsThumbsUp(0);
                            commentBean.setFabulousNum(commentBean.getFabulousNum() - 1);
                        }
                        // Refreshes the whole list because the row's position is not kept.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 获取美点媒体评论列表
     */
    private void getCommentList4Page() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("contentId", mContentId);
        //评论类型
        map.put("commentType", mCommentType);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // getSecret receives the map after every other parameter has been put, so it sees all of
        // them.
        map.put("secret", NetWorkUtils.getSecret(map));
        // The transformer is handed the adapter and the current pageNum; this observer only shows
        // the comment header and total.
        mApiService.getCommentList4Page(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<CommentBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<CommentBean> commentBeanPagesBean) {
                        super.onNext(commentBeanPagesBean);
                        // A null or empty page returns early and leaves mVComment and the total
                        // text unchanged.
                        if (commentBeanPagesBean.getData() == null
                                || commentBeanPagesBean.getData().size() == 0) {
                            return;
                        }
                        //展示评论界面
                        mVComment.setVisibility(View.VISIBLE);
                        // The total counts every page. For example, 25 comments show "共25条评论".
                        tv_commentTotal.setText("共" + commentBeanPagesBean.getTotal() + "条评论");
                    }
                });
    }

    /**
     * 打开对话框
     */
    public void showPopwin() {
        // A new popup is built on each call, so the listeners below read this popup's own edit
        // text.
        popWiw = new EditPopupWindow(this, R.layout.edit_data);
        popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
       /*设置焦点
       * 如果不设置PopupWindow的背景，这里设置为true无效果。
       * 这个属性决定了popupWindow能不能获取到焦点，
       * 设置为true，popupWindow可以获取到焦点，事件不会传递给下一层，
       * 也就是说系统返回键事件传不到popupWindow 的下一层去。
       * 当popupWindow显示的时候，按下返回键会直接关闭popupWindow,如果不设置这个属性，为false，
       * 则popupWindow不会获取到焦点，获取这个事件就传递给下一层，也就是Activity*/
        popWiw.setFocusable(true);
        /**
         * 大多数情况下设置成SOFT_INPUT_ADJUST_RESIZE模式比较合理：
         * 这种模式下如果外界有其他输入框，外界输入框就会被自动顶到软键盘的上面，
         * 但如果外界所有的控件都“乖乖”的待在原地，占据一个Window的空间的话，软键盘还是会遮挡PopupWindow里面的内容，
         * 也就是说，该模式下会产生“各管各的”的结果。
         */
        popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWiw.setShowTitle(false);//设置头部是否显示

      /*控制键盘是否弹出*/
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's shown state, which opens it when it is hidden.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        TextView send = (TextView) popWiw.getContentView().findViewById(R.id.btn_send);
        final EditText edt = (EditText) popWiw.getContentView().findViewById(R.id.edt_content);
        //如果想要EditText响应回车键的话，需要设置inputType="text" imeOptions="actionSend"两个属性。用来判断回车键
        edt.setInputType(InputType.TYPE_CLASS_TEXT);
        edt.setImeOptions(EditorInfo.IME_ACTION_SEND);
      /*设置软键盘的回车键为发送,并监听内容是否爲空*/
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button changes state only after the text changes: an empty field
                // disables it and any character enables it.
                if (TextUtils.isEmpty(edt.getText())) {
                    send.setEnabled(false);
                } else {
                    send.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // A send can come from the IME send action or a hardware Enter key; the event is
                // null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Whitespace-only input trims to empty, so nothing is posted and the popup
                    // stays open, but the action is still reported as handled.
                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        //处理事件
                        String content = edt.getText().toString().trim();
                        // A top-level post targets mContentId with parent "0" and type "9"; a
                        // reply targets the row's content id with its comment id and type "11".
                        if (isReplyContent) {
                            diaryCommentSave(content, mContentId, "0", "9");
                        } else {
                            diaryCommentSave(content, String.valueOf(mContentChildrenId), String.valueOf(mCommentId), "11");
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
                // Same posting path as the editor action, run from the send button; blank input
                // does nothing.
                if (TextUtils.isEmpty(edt.getText().toString().trim())) {
                } else {
                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        if (isReplyContent) {
                            diaryCommentSave(edt.getText().toString().trim(), mContentId, "0", "9");
                        } else {
                            diaryCommentSave(edt.getText().toString().trim(), String.valueOf(mContentChildrenId), String.valueOf(mCommentId), "11");
                        }
                        popWiw.dismiss();
                    } else {
                        toast("请输入评论内容");
                    }
                }
            }
        });
        // Shown at the bottom of ll_root, centered horizontally, with no offset.
        popWiw.showAtLocation(ll_root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void popWiw() {
        // A logged-out user is sent to LoginActivity, and the popup is not opened in that case.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            showPopwin();
        } else {
            ActivityUtils.from(mActivity)
                    .to(LoginActivity.class)
                    .defaultAnimate()
                    .extra("", "")
                    .go();
        }
    }

    /**
     * 提交评论
     */
    private void diaryCommentSave(String content, String contentId, String commentId, String commentType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // criticId is added only for replies and uses the id copied from the tapped row.
        if (!isReplyContent) {
            map.put("criticId", String.valueOf(mCriticId));
        }
        //记录Id
        map.put("contentId", contentId);
        //用户id
        map.put("custId", AppGetSp.getUserId());
        //评论内容
        map.put("content", content);
        //父级评论id
        map.put("commentId", commentId);
        //该评论的评论类型
        map.put("commentType", commentType);
        // Computed last, so the secret covers criticId when it is present.
        map.put("secret", NetWorkUtils.getSecret(map));
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the toasts run on the UI thread.
        mApiService.diaryCommentSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean avoidBaseBean) {
                        // The server's message is shown whatever the code is; this method neither
                        // reloads the list nor changes the total.
                        if (avoidBaseBean.getCode() == 1) {
                            toast(avoidBaseBean.getMsg());
                        } else {
                            toast(avoidBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or parsing error shows a fixed retry message.
                        toast("评论失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
