/*
 * Shows up to two comments for one piece of content, chosen by the content id and comment type
 * passed in as arguments. Row taps are routed three ways: a reply goes to the host activity, a
 * like goes to the server, and an avatar tap opens an account page. The comment type chooses which
 * host activity class the fragment is cast to when replying. For type 9 it is also the only case
 * that writes the comment total into the host. A like request captures the tapped bean, and its
 * callback flips that bean's like state and count before redrawing the list.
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
import com.drabera.adapter.beautyspot.VideoDetailCommentFragmentAdapter;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expects initArguments before initData, because the list request reads mContentId and
 * mCommentType.
 */
public class VideoDetailCommentFragment extends BaseRxFragment {
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.v_comment)
    View mVComment;
    /**
     * Both ids come from the arguments bundle. A missing key reads as 0 there, and 0 matches no
     * reply branch.
     */
    private int mContentId;
    private int mCommentType;
    private VideoDetailCommentFragmentAdapter mAdapter;
    /**
     * Last tapped row; it is overwritten on every child click.
     */
    private CommentBean mCommentBean;

    @Override
    public int initViews() {
        return R.layout.fragment_video_detail_comment;
    }

    @Override
    public void initData() {
        mRvProject.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new VideoDetailCommentFragmentAdapter();
        // Asks the adapter to start loading more when two rows remain, though this fragment
        // registers no load-more listener.
        mAdapter.setPreLoadNumber(2);
        mRvProject.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean is kept in a field; each like request captures it so its
                // callback updates that bean after the request returns.
                mCommentBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_reply:
                        if (AppGetSp.isLoginToLogin(mActivity)) {
                            // getActivity() must be the class matching the comment type, or the
                            // cast throws ClassCastException. Types other than 7, 8, 5 and 9 do
                            // nothing on reply.
                            if (mCommentType == 7) {
                                DiaryBookActivity activity = (DiaryBookActivity) getActivity();
                                activity.replyRecord(mCommentBean.getContentId(), mCommentBean.getCriticId(), mCommentBean.getCommentId());
                            } else if (mCommentType == 8) {
                                AskAnswerActivity activity = (AskAnswerActivity) getActivity();
                                activity.askAnswerReplyRecord(mCommentBean.getContentId(), mCommentBean.getCriticId(), mCommentBean.getCommentId());
                            } else if (mCommentType == 5) {
                                DiaryContentActivity activity = (DiaryContentActivity) getActivity();
                                activity.replyContentRecord(mCommentBean.getContentId(), mCommentBean.getCriticId(), mCommentBean.getCommentId());
                            } else if (mCommentType == 9) {
                                ShowVideoDetailActivity activity = (ShowVideoDetailActivity) getActivity();
                                activity.replyRecord(mCommentBean.getContentId(), mCommentBean.getCriticId(), mCommentBean.getCommentId());
                            }

                        }
                        break;
                    case R.id.tv_fabulous_number:
                        if (AppGetSp.isLoginToLogin(mActivity)) {
                            // The request state is picked from the bean's current flag: "1" when
                            // not yet liked and "-1" when already liked. The record type "11" is
                            // the same for both.
                            if (mCommentBean.getIsThumbsUp() == 0) {
                                spotFabulousSave(mCommentBean.getId(), AppGetSp.getUserId(), "1", String.valueOf(11));
                            } else {
                                spotFabulousSave(mCommentBean.getId(), AppGetSp.getUserId(), "-1", String.valueOf(11));
                            }
                        }
                        break;
                    case R.id.icon:
                        // A create type of 0 leaves the avatar tap inert. Any other value opens
                        // the account page with the auditor id as a string extra.
                        if (mCommentBean.getCreateType() != 0) {
                            ActivityUtils.from(getActivity())
                                    .to(AccountInfoActivity.class)
                                    .defaultAnimate()
                                    .extra("id", String.valueOf(mCommentBean.getAuditor()))
                                    .go();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Nested scrolling is turned off so the list does not scroll on its own inside its parent.
        mRvProject.setNestedScrollingEnabled(false);
        // The comment list is requested once, after the adapter and listeners exist, so the result
        // always has an adapter to fill.
        getCommentList4Page();
    }

    /**
     * 点赞评论
     *
     * @param recordId
     * @param custId
     * @param state
     * @param recordType
     */
    private void spotFabulousSave(int recordId, String custId, String state, String recordType) {
        // Copying the field keeps the callback on the bean that was tapped, even if another row is
        // tapped before the response arrives.
        final CommentBean commentBean = mCommentBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(recordId));
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        mApiService.spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        // The toggle re-reads the bean's flag rather than the sent state. A bean
                        // at 0 likes with count 4 becomes flag 1 with count 5, and the reverse
                        // subtracts one.
                        if (commentBean.getIsThumbsUp() == 0) {
                            commentBean.setIsThumbsUp(1); //点赞
                            commentBean.setFabulousNum(commentBean.getFabulousNum() + 1);
                        } else {
                            commentBean.setIsThumbsUp(0); //取消点赞
                            commentBean.setFabulousNum(commentBean.getFabulousNum() - 1);
                        }
                        // Redraws every row because only the bean was changed, not its position.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 获取评论列表
     */
    private void getCommentList4Page() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("contentId", String.valueOf(mContentId));
        map.put("commentType", String.valueOf(mCommentType));
        map.put("pageNum", String.valueOf(pageNum));
        // The secret is computed after all other parameters are put, so it is built from the
        // complete map.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getCommentList4Page(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<PagesBean<CommentBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<CommentBean> commentBeanPagesBean) {
                        super.onNext(commentBeanPagesBean);
                        // A null or empty page changes nothing. The comment view keeps its earlier
                        // visibility and the adapter keeps its old rows.
                        if (commentBeanPagesBean.getData() != null && commentBeanPagesBean.getData().size() != 0) {
                            ArrayList<CommentBean> arrayList = new ArrayList<>();
                            // Caps the list at two rows. Five comments keep indexes 0 and 1; two
                            // or fewer are all copied by the loop.
                            if (commentBeanPagesBean.getData().size() > 2) {
                                arrayList.add(commentBeanPagesBean.getData().get(0));
                                arrayList.add(commentBeanPagesBean.getData().get(1));
                            } else {
                                for (int i = 0; i < commentBeanPagesBean.getData().size(); i++) {
                                    arrayList.add(commentBeanPagesBean.getData().get(i));
                                }
                            }
                            mVComment.setVisibility(View.VISIBLE);
                            // The total counts every comment, not the two rows shown. A total of
                            // five shows "共5条评论".
                            if (mCommentType == 9) {
                                ShowVideoDetailActivity activity = (ShowVideoDetailActivity) getActivity();
                                activity.mTwoFrament.tv_commentTotal.setText("共" + commentBeanPagesBean.getTotal() + "条评论");
                            }
                            // Replaces the adapter's rows instead of appending, so each call shows
                            // only this preview.
                            mAdapter.setNewData(arrayList);
                        }
                    }
                });
    }

    @Override
    public void initArguments(Bundle arguments) {
        mContentId = arguments.getInt("contentId");
        mCommentType = arguments.getInt("commentType");
    }
}
