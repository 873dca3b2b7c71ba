/*
 * Shows a paged, swipe-to-refresh feed of recommended items in a RecyclerView. From the feed the
 * user can follow authors or open diary, Q&A, article and account screens. initData wires the
 * adapter's load-more and child-click listeners and starts the first load. Refresh, load-more and
 * area changes all go through list4PageShow, which sends the inherited pageNum and the current
 * area filter, then maps each returned item's modelType to an adapter item type. Follow and like
 * requests act on the item captured when it was tapped. onActivityResult writes returned follow
 * and like state back into the item saved in mArticleBean.
 */
package com.drabera.fragment.beautyspot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.AskAnswerActivity;
import com.drabera.activity.beautyshop.DiaryBookActivity;
import com.drabera.activity.headline.InformationAndArticleActivity;
import com.drabera.adapter.headline.HeadLineRecommendAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.H5StatusBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.HomePageListBean;
import com.drabera.bean.show.ShowRecommendBean;
import com.drabera.event.ShowGroundEvent;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowRecommendFragment extends BaseRxFragment {
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private List<ShowRecommendBean> mList;
    private HeadLineRecommendAdapter mAdapter;
    /**
     * Item from the last child tap. isFollow, partSpotFabulous and both request methods read it,
     * so a tap must set it before they run.
     */
    private HomePageListBean mHomePageListBean;
    /**
     * Item whose article screen was opened last. onActivityResult looks it up in the adapter data,
     * so a later tap on a follow button does not redirect the result.
     */
    private HomePageListBean mArticleBean;
    /**
     * Area filter from the latest ShowGroundEvent. When it is null or empty, no areaIds parameter
     * is sent.
     */
    private String mAreaId;

    @Override
    public int initViews() {
        return R.layout.fragment_show_recommend;
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
        mRvRecommend.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HeadLineRecommendAdapter(mActivity);
        mRvRecommend.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the inherited page counter before fetching, so page n+1 follows page n.
                // refresh and area events set it back to 1.
                pageNum++;
                list4PageShow();
            }
        });
        //监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The follow and like requests keep their own reference to the tapped item.
                mHomePageListBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_article_follow:
                        // The follow request goes out only when isLoginToLogin returns true.
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            // An item with both authorType and createType 0 is followed with
                            // recordType 2. Any other combination uses 6. The diary and video
                            // follow buttons repeat the same rule.
                            if (mHomePageListBean.getAuthorType()==0&&mHomePageListBean.getCreateType()==0){
                                isFollow(String.valueOf(2));
                            }else{
                                isFollow(String.valueOf(6));
                            }
                        }
                        break;
                    case R.id.iv_diary_follow:
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            if (mHomePageListBean.getAuthorType()==0&&mHomePageListBean.getCreateType()==0){
                                isFollow(String.valueOf(2));
                            }else{
                                isFollow(String.valueOf(6));
                            }
                        }

                        break;
                    case R.id.iv_video_follow:
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            if (mHomePageListBean.getAuthorType()==0&&mHomePageListBean.getCreateType()==0){
                                isFollow(String.valueOf(2));
                            }else{
                                isFollow(String.valueOf(6));
                            }
                        }
                        break;
                    case R.id.ll_diary:
                        DiaryBookActivity.start(mActivity, String.valueOf(mHomePageListBean.getId()));
                        break;
                    case R.id.article_layout:
                        // modelType 8 opens the Q&A screen. Every other type opens the article
                        // screen, and onActivityResult finds the tapped item again to update it.
                        if (mHomePageListBean.getModelType() == 8) {
                            AskAnswerActivity.start(mActivity, String.valueOf(mHomePageListBean.getId()));
                        } else {
                            // Saving the item here lets onActivityResult update it even after
                            // later taps reassign mHomePageListBean.
                            mArticleBean = mHomePageListBean;
                            InformationAndArticleActivity.start(ShowRecommendFragment.this, position, String.valueOf(mHomePageListBean.getId())
                                    , String.valueOf(mHomePageListBean.getModelType()), mHomePageListBean.getCover(), mHomePageListBean.getTitle(), mHomePageListBean.getContent());
                        }
                        break;
                    case R.id.information_layout:
                        mArticleBean = mHomePageListBean;
                        InformationAndArticleActivity.start(ShowRecommendFragment.this, position, String.valueOf(mHomePageListBean.getId())
                                , String.valueOf(mHomePageListBean.getModelType()), mHomePageListBean.getCover(), mHomePageListBean.getTitle(), mHomePageListBean.getContent());
                        break;
                    case R.id.header_layout:

                        // Only an item with a non-zero createType opens the author's account
                        // screen. For createType 0 the tap does nothing.
                        if(mHomePageListBean.getCreateType()!=0){
                            ActivityUtils.from(mActivity)
                                    .to(AccountInfoActivity.class)
                                    .defaultAnimate()
                                    .extra("id", String.valueOf(mHomePageListBean.getAuthor()))
                                    .go();
                        }
                        break;
                }
            }
        });


        if (mSwipeLayout != null) {
            // Starts the first page load and shows the spinner. list4PageShow's onNext turns the
            // spinner off.
            refresh();
            mSwipeLayout.setRefreshing(true);
        }
        mSwipeLayout.setColorSchemeColors(Color.rgb(255, 0, 0));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() { // 只会在主动下拉时调用
            @Override
            public void onRefresh() {

                refresh();
            }
        });
    }

    //H5页面回来
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAdapter.getData();
        switch (requestCode) {
            // Request code 5 carries optional lookStatus and likeStatus extras. A null Intent
            // leaves the list untouched.
            case 5:
                if (data != null) {
                    H5StatusBean.lookStatus lookStatus = (H5StatusBean.lookStatus) data.getSerializableExtra("lookStatus");
                    H5StatusBean.likeStatus likeStatus = (H5StatusBean.likeStatus) data.getSerializableExtra("likeStatus");
                    // The tapped item is looked up in the current list. If it is no longer there,
                    // nothing is updated. This is an index into the data list, not an adapter
                    // position.
                    HomePageListBean bean = mArticleBean;
                    int mPosition = mAdapter.getData().indexOf(bean);
                    if (bean == null || mPosition < 0) {
                        break;
                    }
                    // The follow flag is rewritten from the returned boolean: true gives 1 and
                    // false gives 0. A missing lookStatus keeps the old flag.
                    if (lookStatus != null) {
                        if (lookStatus.isIsFollow()) {
                            bean.setIsFollow(1);
                        } else {
                            bean.setIsFollow(0);
                        }
                    }

                    // Only the like count is taken from likeStatus. The item's isThumbsUp flag is
                    // left as it was.
                    if (likeStatus != null) {
                        bean.setFabulousNum(likeStatus.getFabulousNum());
                    }
                    // Every matched return counts as one read, whatever statuses came back. For
                    // example, a readNum of 10 becomes 11.
                    bean.setReadNum(bean.getReadNum()+1);
                    // Header rows come before data rows in the adapter. With one header and the
                    // item at data index 3, row 4 is redrawn.
                    mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + mPosition);
                }
                break;
        }
    }

    private void refresh() {
        // Load-more stays off while page one loads. list4PageShow's onNext turns it back on.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        list4PageShow();
    }

    //点赞
    private void partSpotFabulous(String recordType) {
        // Sends 1 when the item is not yet liked and -1 when it is, so each call reverses the
        // current like.
        if (mHomePageListBean.getIsThumbsUp() == 0) {
            spotFabulousSave(mHomePageListBean.getId(), AppGetSp.getUserId(), "1", recordType);
        } else {
            spotFabulousSave(mHomePageListBean.getId(), AppGetSp.getUserId(), "-1", recordType);
        }
    }

    //关注
    private void isFollow(String recordType) {
        // Only isFollow values 0 and 1 send a request. Any other value does nothing.
        if (mHomePageListBean.getIsFollow() == 0) {
            focusRecordSave(String.valueOf(mHomePageListBean.getAuthor()), AppGetSp.getUserId(), recordType, "1");
        } else if (mHomePageListBean.getIsFollow() == 1) {
            focusRecordSave(String.valueOf(mHomePageListBean.getAuthor()), AppGetSp.getUserId(), recordType, "-1");
        }
    }

    //点赞
    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        // Captured at send time, so the reply updates the tapped item even if another tap
        // reassigns mHomePageListBean before the response arrives.
        final HomePageListBean likedBean = mHomePageListBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        // getSecret runs once every other parameter is in the map, and its result is stored as the
        // secret entry.
        String secret = NetWorkUtils.getSecret(map);
        map.put("secret", secret);
        mApiService.spotFabulousSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Code 1 counts as success. The flag and count then flip from the item's
                        // current state: for example, not liked with 5 likes becomes liked with 6.
                        // Any other code shows the server's message.
                        if (bean.getCode() == 1) {
                            if (likedBean.getIsThumbsUp() == 0) {
                                likedBean.setIsThumbsUp(1);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() + 1);
                            } else {
                                likedBean.setIsThumbsUp(0);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() - 1);
                            }
                            mAdapter.notifyDataSetChanged();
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

    //关注
    private void focusRecordSave(String id, String custId, String recordType, String state) {
        // Held for the reply for the same reason as likedBean in spotFabulousSave.
        final HomePageListBean followBean = mHomePageListBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", id);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        String secret = NetWorkUtils.getSecret(map);
        map.put("secret", secret);
        mApiService.focusRecordSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // On code 1 the follow flag flips: 0 becomes 1, and any other value
                        // becomes 0. All rows are redrawn afterward.
                        if (bean.getCode() == 1) {
                            if (followBean.getIsFollow() == 0) {
                                followBean.setIsFollow(1);
                            } else {
                                followBean.setIsFollow(0);
                            }
                            mAdapter.notifyDataSetChanged();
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

    //分页列表
    private void list4PageShow() {
        // The query carries the logged-in user, a recommend flag of 1, the optional area filter,
        // an appType of 0, and the current page and page size.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        //是否推荐
        map.put("isRecommend", String.valueOf(1));
        //地域ID
        if (!TextUtils.isEmpty(mAreaId)) {
            map.put("areaIds", mAreaId);
        }
        map.put("appType", String.valueOf(0));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // RxPageTransformer receives the adapter, the page number of this request and the state
        // layout. The observer then re-enables load-more and stops the spinner.
        mApiService.list4PageShow(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<HomePageListBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<HomePageListBean> homePageListBeans) {
                        super.onNext(homePageListBeans);
                        // A null page or empty data returns here, after load-more and the spinner
                        // have already been reset.
                        List<HomePageListBean> data = homePageListBeans == null ? null : homePageListBeans.getData();
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                        if (homePageListBeans == null || data == null || data.size() == 0) {
                            return;
                        }
                        // Each item's modelType picks its item type. 4 gives 1, 9 gives 2 and 7
                        // gives 3. Both 8 and 10 give 5, and any other value gives 4. For example,
                        // a modelType 8 Q&A item gets item type 5.
                        for (HomePageListBean bean : data) {
                            if(bean.getModelType()==4){
                                bean.setItemType(1);
                            }else if(bean.getModelType()==9){
                                bean.setItemType(2);
                            }else if(bean.getModelType()==10){
                                bean.setItemType(5);
                            }else if(bean.getModelType()==7){
                                bean.setItemType(3);
                            }else if(bean.getModelType()==8){//问答
                                bean.setItemType(5);
                            }else {
                                bean.setItemType(4);

                            }
                        }
                    }
                });
    }


    //eventBus
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventShowGround receives events only
        // between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowGround(ShowGroundEvent event) {
        // A new area resets paging to page one and reloads. Unlike refresh, this path does not
        // turn load-more off first.
        mAreaId = event.getAreaId();
        pageNum = 1;
        list4PageShow();
    }
}
