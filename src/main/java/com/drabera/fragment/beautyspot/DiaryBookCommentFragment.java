/*
 * Shows the comments on one content item in a list and lets the user reply to a comment, like it,
 * or open the commenter's profile from each row. initArguments stores the content id and comment
 * type. initData sends both when it requests a page of comments, so the arguments must be set
 * before initData runs. All row taps go through one child-click listener. Replies are passed to
 * the hosting activity chosen by the comment type, and likes go to spotFabulousSave, which flips
 * the row's like state and count once the server answers.
 */
package com.drabera.fragment.beautyspot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.AskAnswerActivity;
import com.drabera.activity.beautyshop.DiaryBookActivity;
import com.drabera.activity.beautyshop.DiaryContentActivity;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.adapter.beautyspot.DiaryBookCommentAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;

import java.util.HashMap;

/**
 * 美点子日记本评论Fragment
 *
 */

public class DiaryBookCommentFragment extends BaseRxFragment {
    /**
     * Header view above the list. getCommentList4Page makes it visible once a page with at least
     * one comment arrives, and nothing in this fragment hides it again.
     */
    @BindView(R.id.v_comment)
    View mVComment;
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;

    private int mContentId;
    /**
     * Read from the arguments. Besides being sent with the list request, it picks the host
     * activity that receives replies (7, 8, 5 and 9 each map to one activity). For 9 it also makes
     * the list response update the video page's comment total.
     */
    private int mCommentType;

    private DiaryBookCommentAdapter mAdapter;
    /**
     * Row most recently tapped, set by the click listener and read by the reply, like and profile
     * branches.
     */
    private CommentBean mCommentBean;

    @Override
    public int initViews() {
        return R.layout.fragment_service_personal_comment;
    }

    @Override
    public void initData() {

        mRvProject.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DiaryBookCommentAdapter();
        mRvProject.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean is kept in a field, and the like request takes it when sent.
                // That callback therefore updates the item that was tapped for that request.
                mCommentBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_reply://回复
                        if (AppGetSp.isLoginToLogin(mActivity)) {
                            // Each branch casts getActivity() to the activity that goes with the
                            // type, so the fragment must sit inside that activity or the cast
                            // throws ClassCastException. A type other than 7, 8, 5 or 9 does
                            // nothing on reply.
                            if (mCommentType == 7) {
                                DiaryBookActivity diaryBookActivity = (DiaryBookActivity) getActivity();
                                diaryBookActivity.replyRecord(mCommentBean.getContentId(), mCommentBean.getCriticId(), mCommentBean.getCommentId());
                            } else if (mCommentType == 8) {//问答回复
                                AskAnswerActivity askAnswerActivity = (AskAnswerActivity) getActivity();
                                askAnswerActivity.askAnswerReplyRecord(mCommentBean.getContentId(), mCommentBean.getCriticId(), mCommentBean.getCommentId());
                            } else if (mCommentType == 5) {//评论
                                DiaryContentActivity activity = (DiaryContentActivity) getActivity();
                                activity.replyContentRecord(mCommentBean.getContentId(), mCommentBean.getCriticId(), mCommentBean.getCommentId());
                            } else if (mCommentType == 9) {//美点子视频评论
                                ShowVideoDetailActivity activity = (ShowVideoDetailActivity) getActivity();
                                activity.replyRecord(mCommentBean.getContentId(), mCommentBean.getCriticId(), mCommentBean.getCommentId());
                            }

                        }
                        break;
                    case R.id.tv_fabulous_number://点赞
                        if (AppGetSp.isLoginToLogin(mActivity)) {
                            // Sends "1" when the row is not yet liked (isThumbsUp 0) and "-1" for
                            // any other value, always with record type 11.
                            if (mCommentBean.getIsThumbsUp() == 0) {
                                spotFabulousSave(mCommentBean.getId(), AppGetSp.getUserId(), "1", String.valueOf(11));
                            } else {
                                spotFabulousSave(mCommentBean.getId(), AppGetSp.getUserId(), "-1", String.valueOf(11));
                            }
                        }
                        break;
                    case R.id.icon:
                        //创建者
                        if (mCommentBean.getCreateType() != 0) {
                            ActivityUtils.from(getActivity()).to(AccountInfoActivity.class).defaultAnimate()
                                    .extra("id", String.valueOf(mCommentBean.getCriticId())).go();
                        }
                        break;
                }
            }
        });
        mRvProject.setNestedScrollingEnabled(false);
        // Only the page at the inherited pageNum is requested, since no load-more listener is set
        // in this fragment.
        getCommentList4Page();
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Bundle.getInt returns 0 for a missing key, and a comment type of 0 matches no reply
        // branch.
        mContentId = arguments.getInt("contentId");
        mCommentType = arguments.getInt("commentType");
    }

    /**
     * 美点子点赞，日记本，问答点赞
     */
    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        final CommentBean bean = mCommentBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);//用户id
        map.put("recordType", recordType);//记录类型
        map.put("crType", String.valueOf(1));
        map.put("state", state);//状态

        // The server's string result is not inspected. onNext flips the captured bean locally: a
        // liked row with 4 likes becomes unliked with 3, and an unliked row with 4 becomes liked
        // with 5.
        mApiService.spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        if (bean.getIsThumbsUp() == 0) {
                            bean.setIsThumbsUp(1);
                            bean.setFabulousNum(bean.getFabulousNum() + 1);
                        } else {
                            bean.setIsThumbsUp(0);
                            bean.setFabulousNum(bean.getFabulousNum() - 1);
                        }
                        // notifyDataSetChanged redraws every row, not just the tapped one.
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * 获取评论、回复列表
     */
    private void getCommentList4Page() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());//用户ID
        map.put("contentId", String.valueOf(mContentId));
        map.put("commentType", String.valueOf(mCommentType));//评论类型
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // getSecret is given the map as filled so far, so every other parameter is put before the
        // secret.
        map.put("secret", NetWorkUtils.getSecret(map));

        // RxPageTransformer receives the adapter and the page number. This onNext adds no rows
        // itself and only handles the header and the total.
        mApiService.getCommentList4Page(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<CommentBean>>(mActivity) {

                    @Override
                    public void onNext(PagesBean<CommentBean> commentBeanPagesBean) {
                        super.onNext(commentBeanPagesBean);
                        // A null or empty page leaves the header and the total as they were.
                        if (commentBeanPagesBean.getData() != null && commentBeanPagesBean.getData().size() != 0) {
                            mVComment.setVisibility(View.VISIBLE);
                            if (mCommentType == 9) {//美点子视频评论
                                // Same host rule as the reply branch: with type 9 the fragment
                                // must be inside ShowVideoDetailActivity.
                                ShowVideoDetailActivity activity = (ShowVideoDetailActivity) getActivity();
                                // The count is the page's total over all pages. A total of 3
                                // shows as "共3条评论".
                                activity.mTwoFrament.tv_commentTotal.setText("共" + commentBeanPagesBean.getTotal() + "条评论");
                            }
                        }
                    }
                });
    }
}
