/*
 * Shows a paged feed of posts from followed authors: articles, videos, diaries and Q&A items.
 * initData sets up the list, the tap handlers and swipe-to-refresh, then loads page 1. Refresh,
 * load-more and both EventBus events all go through list4PageFocus with the inherited pageNum.
 * Taps are dispatched by view id to profile, article, video, diary or Q&A screens, or to follow
 * toggles. Follow and like requests update the tapped bean locally when the server returns code 1.
 * Results from article screens arrive in onActivityResult, which finds the row to update through
 * mArticleBean.
 */
package com.drabera.fragment.beautyspot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.AskAnswerActivity;
import com.drabera.activity.beautyshop.DiaryBookActivity;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.activity.headline.InformationAndArticleActivity;
import com.drabera.adapter.show.FollowAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.H5StatusBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.show.ShowGroundFollowBean;
import com.drabera.event.ShowAskArticleEvent;
import com.drabera.event.ShowGroundEvent;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends BaseRxFragment {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.rv_follow)
    RecyclerView mRvFollow;

    private FollowAdapter mAdapter;
    /**
     * Row most recently tapped. isFollow and partSpotFabulous read it, and the request methods
     * copy it into a local before sending.
     */
    private ShowGroundFollowBean mFollowBean;
    /**
     * Row whose article screen was opened last. onActivityResult writes follow, like and read
     * counts back into it.
     */
    private ShowGroundFollowBean mArticleBean;
    private String mAreaId;

    @Override
    public int initViews() {
        return R.layout.fragment_follow;
    }

    @Override
    public void initData() {
        mAreaId = SPUtils.getInstance().getString("cityId");

        mRvFollow.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new FollowAdapter();
        mRvFollow.setAdapter(mAdapter);
        // pageNum is raised before the request, so after page 1 has loaded, the next load asks for
        // page 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                list4PageFocus();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean is stored in mFollowBean. The follow and like requests keep
                // their own reference to it.
                mFollowBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.header_layout:
                        //创建者
                        if (mFollowBean.getCreateType() != 0) {
                            ActivityUtils.from(mActivity).to(AccountInfoActivity.class).defaultAnimate()
                                    .extra("id", String.valueOf(mFollowBean.getAuthor())).go();
                        }
                        break;
                    case R.id.information_layout:
                        // The tapped bean is kept so that onActivityResult can find the row to
                        // update.
                        mArticleBean = mFollowBean;
                        // This branch passes a fixed type of "4" instead of the bean's modelType,
                        // along with the row position.
                        InformationAndArticleActivity.start(FollowFragment.this, position, String.valueOf(mFollowBean.getId()), String.valueOf(4), mFollowBean.getCover(), mFollowBean.getTitle(), mFollowBean.getContent());
                        break;
                    case R.id.ll_video:
                        // Opens the video screen with the bean's id, cover, author, play URL and
                        // author type as extras, without waiting for a result.
                        ActivityUtils.from(mActivity).to(ShowVideoDetailActivity.class).defaultAnimate()
                                .extra("mId", String.valueOf(mFollowBean.getId()))
                                .extra("over", String.valueOf(mFollowBean.getCover()))
                                .extra("Author", String.valueOf(mFollowBean.getAuthor()))
                                .extra("url", String.valueOf(mFollowBean.getPlayUrl()))
                                .extra("authorType ", String.valueOf(mFollowBean.getAuthorType()))
                                .go();
                        break;
                    case R.id.ll_diary:
                        DiaryBookActivity.start(mActivity, String.valueOf(mFollowBean.getId()));
                        break;
                    case R.id.iv_video_follow:
                        // The follow request is sent only when isLoginToLogin returns true.
                        if (AppGetSp.isLoginToLogin(getContext())) {

                            // The record type is "2" when both authorType and createType are 0,
                            // and "6" otherwise. The diary and article follow buttons below use
                            // the same rule.
                            if (mFollowBean.getAuthorType() == 0 && mFollowBean.getCreateType() == 0) {
                                isFollow(String.valueOf(2));
                            } else {
                                isFollow(String.valueOf(6));
                            }
                        }
                        break;
                    case R.id.iv_diary_follow:
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            if (mFollowBean.getAuthorType() == 0 && mFollowBean.getCreateType() == 0) {
                                isFollow(String.valueOf(2));
                            } else {
                                isFollow(String.valueOf(6));
                            }
                        }
                        break;
                    case R.id.iv_article_follow:
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            if (mFollowBean.getAuthorType() == 0 && mFollowBean.getCreateType() == 0) {
                                isFollow(String.valueOf(2));
                            } else {
                                isFollow(String.valueOf(6));
                            }
                        }
                        break;
                    case R.id.article_layout:
                        // modelType 8 opens the Q&A screen and expects no result. Every other type
                        // opens the article screen and remembers the bean so onActivityResult can
                        // update it.
                        if (mFollowBean.getModelType() == 8) {
                            AskAnswerActivity.start(mActivity, String.valueOf(mFollowBean.getId()));
                        } else if (mFollowBean.getModelType() == 7) {
                            mArticleBean = mFollowBean;
                            InformationAndArticleActivity.start(FollowFragment.this, position, String.valueOf(mFollowBean.getId()), String.valueOf(mFollowBean.getModelType()), mFollowBean.getCover(), mFollowBean.getTitle(), mFollowBean.getContent());
                        } else {
                            mArticleBean = mFollowBean;
                            InformationAndArticleActivity.start(FollowFragment.this, position, String.valueOf(mFollowBean.getId()), String.valueOf(mFollowBean.getModelType()), mFollowBean.getCover(), mFollowBean.getTitle(), mFollowBean.getContent());
                        }
                        break;
                }
            }
        });
        // Spinner colour is pure red (255, 0, 0).
        mSwipeLayout.setColorSchemeColors(Color.rgb(255, 0, 0));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // First load: refresh starts the request, and the spinner shown here is hidden again in
        // onNext.
        if (mSwipeLayout != null) {
            refresh();
            mSwipeLayout.setRefreshing(true);
        }
    }

    /**
     * Load-more is turned off while page 1 is being reloaded. onNext turns it back on.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        list4PageFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 5 are handled. Any other code is ignored.
        switch (requestCode) {
            case 5:
                if (data != null) {
                    // Both extras are optional, and each one that is missing leaves its field on
                    // the row unchanged.
                    H5StatusBean.lookStatus lookStatus = (H5StatusBean.lookStatus) data.getSerializableExtra("lookStatus");
                    H5StatusBean.likeStatus likeStatus = (H5StatusBean.likeStatus) data.getSerializableExtra("likeStatus");
                    // The tapped bean is looked up in the current list. If it is no longer there,
                    // nothing is updated.
                    ShowGroundFollowBean groundRecommendTwoBean = mArticleBean;
                    int mPosition = mAdapter.getData().indexOf(groundRecommendTwoBean);
                    if (groundRecommendTwoBean == null || mPosition < 0) {
                        break;
                    }
                    if (lookStatus != null) {
                        if (lookStatus.isIsFollow()) {
                            groundRecommendTwoBean.setIsFollow(1);
                        } else {
                            groundRecommendTwoBean.setIsFollow(0);
                        }
                    }
                    if (likeStatus != null) {
                        groundRecommendTwoBean.setFabulousNum(likeStatus.getFabulousNum());
                    }
                    // The read count rises by one for each result received, so 10 becomes 11.
                    groundRecommendTwoBean.setReadNum(groundRecommendTwoBean.getReadNum() + 1);//每次重进页面浏览数加一
                    // The adapter position adds the header count to the data index. With one
                    // header and the row at data index 3, item 4 is redrawn.
                    mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + mPosition);
                }
                break;
        }
    }

    /**
     * 关注、取消关注作者
     */
    private void isFollow(String recordType) {
        // isFollow 0 sends "1" and 1 sends "-1". Any other value sends no request.
        if (mFollowBean.getIsFollow() == 0) {
            focusRecordSave(String.valueOf(mFollowBean.getAuthor()), AppGetSp.getUserId(), recordType, "1");
        } else if (mFollowBean.getIsFollow() == 1) {
            focusRecordSave(String.valueOf(mFollowBean.getAuthor()), AppGetSp.getUserId(), recordType, "-1");
        }
    }

    /**
     * 美点子部分点赞
     */
    private void partSpotFabulous(String recordType) {
        // Sends "1" for an unliked row and "-1" otherwise, with the caller's record type.
        if (mFollowBean.getIsThumbsUp() == 0) {
            spotFabulousSave(mFollowBean.getId(), AppGetSp.getUserId(), "1", recordType);
        } else {
            spotFabulousSave(mFollowBean.getId(), AppGetSp.getUserId(), "-1", recordType);
        }
    }

    /**
     * 美点子点赞，日记本，问答点赞
     */
    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        // Captured before the request, so the callback changes the row that was tapped even if
        // mFollowBean moves on.
        final ShowGroundFollowBean likedBean = mFollowBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);//用户id
        map.put("recordType", recordType);//记录类型
        map.put("crType", String.valueOf(1));
        map.put("state", state);//状态 1:点赞,-1取消
        // The secret is put last so getSecret sees every other parameter.
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.spotFabulousSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBeans) {
                        // Only code 1 changes the row. Any other code shows the server message,
                        // and onError does nothing, so a failed request leaves the row as it was.
                        if (baseBeans.getCode() == 1) {
                            // Flips the like state and adjusts the count by one: unliked with 7
                            // becomes liked with 8.
                            if (likedBean.getIsThumbsUp() == 0) {
                                likedBean.setIsThumbsUp(1);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() + 1);
                            } else {
                                likedBean.setIsThumbsUp(0);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() - 1);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toast(baseBeans.getMsg());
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
     * 美点子关注列表
     */
    private void list4PageFocus() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("appType", String.valueOf(0));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        // The state layout is handed to both the transformer and the observer. This onNext adds no
        // rows itself.
        mApiService.list4PageFocus(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<ShowGroundFollowBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<ShowGroundFollowBean> showGroundFollowBeans) {
                        super.onNext(showGroundFollowBeans);
                        // After every page, load-more is re-enabled and the swipe spinner is
                        // stopped, whichever path started the load.
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                        // A null page or null data skips the type mapping.
                        List<ShowGroundFollowBean> list = showGroundFollowBeans != null ? showGroundFollowBeans.getData() : null;
                        if (list != null && list.size() != 0) {
                            // 按内容类型设置列表项布局
                            for (ShowGroundFollowBean bean : list) {
                                if (bean.getModelType() == 9) {
                                    bean.setItemType(2);
                                } else if (bean.getModelType() == 10) {
                                    bean.setItemType(5);
                                } else if (bean.getModelType() == 7) {
                                    bean.setItemType(3);
                                } else if (bean.getModelType() == 8) {
                                    bean.setItemType(5);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 关注、取消关注
     */
    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);//用户id
        map.put("recordType", recordType);//记录类型
        map.put("state", state);//状态 1:关注,-1取消
        map.put("secret", NetWorkUtils.getSecret(map));
        // Captured when the request is sent, so the response flips the row that was tapped.
        final ShowGroundFollowBean followBean = mFollowBean;

        mApiService.focusRecordSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBeans) {
                        if (baseBeans.getCode() == 1) {
                            // isFollow 0 becomes 1, and any other value becomes 0.
                            if (followBean.getIsFollow() == 0) {
                                followBean.setIsFollow(1);
                            } else {
                                followBean.setIsFollow(0);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toast(baseBeans.getMsg());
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
    public void initArguments(Bundle arguments) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here and unregistration in onDestroy bound the period in which the two
        // @Subscribe methods receive events.
        super.onCreate(savedInstanceState);
        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * 切换地区后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowGround(ShowGroundEvent event) {
        // Stores the new area and reloads page 1. Unlike refresh, it neither disables load-more
        // nor shows the spinner.
        mAreaId = event.getAreaId();
        pageNum = 1;
        list4PageFocus();
    }

    /**
     * 刷新关注列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowFollow(ShowAskArticleEvent event) {
        // Reloads page 1 whenever a ShowAskArticleEvent is posted.
        pageNum = 1;
        list4PageFocus();
    }

}
