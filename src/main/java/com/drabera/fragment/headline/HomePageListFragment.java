/*
 * Shows one channel's feed as a paged, pull-to-refresh list where tapping a row's parts opens
 * items, plays videos, opens author profiles or follows authors. list4Page fetches pageSize rows
 * for the inherited pageNum. Refresh sets pageNum to 1 and load-more first increments it;
 * pull-to-refresh and a HeadlineOtherEvent from EventBus both call refresh. A child-view tap
 * stores the row in mPageListBean, which the follow and like requests capture before sending, so
 * each response updates that object and redraws. Rows opened in the detail screen are also kept in
 * mArticleBean for onActivityResult.
 */
package com.drabera.fragment.headline;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.activity.headline.InformationAndArticleActivity;
import com.drabera.adapter.headline.HeadLineRecommendAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.H5StatusBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.HomePageListBean;
import com.drabera.event.HeadlineOtherEvent;
import com.drabera.fragment.HeadLineFragment;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.AppUtils;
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

public class HomePageListFragment extends BaseRxFragment{
    @BindView(R.id.rv_home_page)
    RecyclerView mRvHomePage;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private String mIsRecommend;
    private String mChannel;
    private HeadLineRecommendAdapter mAdapter;
    /**
     * Row of the latest child-view tap, overwritten by every branch of the click listener and read
     * by isFollow and partSpotFabulous when they build a request.
     */
    private HomePageListBean mPageListBean;
    /**
     * Set only by the information and article taps, so a later video, follow or header tap does
     * not change which row onActivityResult updates.
     */
    private HomePageListBean mArticleBean;
    private String mCityId;
    /**
     * Rows requested per page, sent with pageNum in every list4Page call.
     */
    private int pageSize = 5;

    @Override
    public int initViews() {
        return R.layout.fragment_home_page;
    }

    /**
     * IS_RECOMMEND is always "0" here; the channel code is read back by initArguments.
     */
    public static HomePageListFragment newInstance(String channel) {
        HomePageListFragment fragment = new HomePageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HeadLineFragment.IS_RECOMMEND, String.valueOf(0));
        bundle.putString(HeadLineFragment.CHANNELCODE, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        mRvHomePage.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HeadLineRecommendAdapter(mActivity);
        mRvHomePage.setAdapter(mAdapter);

        // The row is looked up by position in the adapter's data list before the switch, so every
        // branch works on the same object.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPageListBean = mAdapter.getData().get(position);
            switch (view.getId()) {
                //跳资讯
                case R.id.information_layout:
                    // The tapped row is kept so onActivityResult can find it again to update it.
                    mArticleBean = mPageListBean;
                    // The fragment itself, not the activity, is handed to the detail screen
                    // together with the row's position and display fields.
                    InformationAndArticleActivity.start(HomePageListFragment.this,
                            position,
                            String.valueOf(mPageListBean.getId()),
                            String.valueOf(mPageListBean.getModelType()),
                            mPageListBean.getCover(),
                            mPageListBean.getTitle(),
                            mPageListBean.getContent());

                    break;
                //跳文章
                case R.id.article_layout:
                    // Article rows take exactly the same path as information rows.
                    mArticleBean = mPageListBean;
                    InformationAndArticleActivity.start(HomePageListFragment.this,
                            position,
                            String.valueOf(mPageListBean.getId()),
                            String.valueOf(mPageListBean.getModelType()),
                            mPageListBean.getCover(),
                            mPageListBean.getTitle(),
                            mPageListBean.getContent());
                    break;
                case R.id.ll_video:
                    // Every extra goes through String.valueOf, so a null field would reach the
                    // video screen as the text "null" rather than as a missing extra.
                    Intent intent = new Intent(mActivity, ShowVideoDetailActivity.class);
                    intent.putExtra("mId", String.valueOf(mPageListBean.getId()));
                    intent.putExtra("over", String.valueOf(mPageListBean.getCover()));
                    intent.putExtra("Author", String.valueOf(mPageListBean.getAuthor()));
                    intent.putExtra("url", String.valueOf(mPageListBean.getPlayUrl()));
                    intent.putExtra("authorType", String.valueOf(mPageListBean.getAuthorType()));
                    startActivity(intent);
                    break;
                // 是否关注文章发布者
                case R.id.iv_article_follow:
                    // 检查是否登录
                    if (AppGetSp.isLoginToLogin(getActivity())) {
                        //按发布者类型选择关注类型
                        if (mPageListBean.getAuthorType() == 0 && mPageListBean.getCreateType() == 0) {
                            // Follow type "2" only when authorType and createType are both 0; for
                            // example authorType 0 with createType 1 sends "6".
                            isFollow("2");
                        } else {
                            isFollow("6");
                        }
                    }
                    break;
                case R.id.iv_video_follow:
                    // Same login check and follow-type rule as the article follow button.
                    if (AppGetSp.isLoginToLogin(getActivity())) {
                        //按发布者类型选择关注类型
                        if (mPageListBean.getAuthorType() == 0 && mPageListBean.getCreateType() == 0) {
                            isFollow("2");
                        } else {
                            isFollow("6");
                        }
                    }
                    break;
                //头像区域点击
                case R.id.header_layout:
                    //进入个人详情页
                    if (mPageListBean.getCreateType() != 0) {
                        // Only runs when createType is nonzero; a tap on a row with createType 0
                        // does nothing.
                        ActivityUtils.from(mActivity)
                                .to(AccountInfoActivity.class)
                                .defaultAnimate()
                                .extra("id", String.valueOf(mPageListBean.getAuthor()))
                                .go();
                    }
                    break;
            }
        });

        //设置加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // pageNum is raised before the request so list4Page asks for the next page; refresh
            // later resets it to 1.
            pageNum++;
            list4Page();
        }, mRvHomePage);

        // 刷新
        mSwipeLayout.setColorSchemeColors(Color.rgb(255, 0, 0));
        mSwipeLayout.setOnRefreshListener(() -> refresh());

        if (mSwipeLayout != null) {
            // The first page is requested as soon as the views are set up, and the spinner stays
            // on until list4Page's onNext or onError turns it off.
            refresh();
            mSwipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAdapter.getData();
        switch (requestCode) {
            // Only request code 5 is handled; results for any other code are ignored.
            case 5:
                if (data != null) {
                    // Either extra may be absent and is then null, and its part of the update
                    // below is skipped.
                    H5StatusBean.lookStatus lookStatus = (H5StatusBean.lookStatus) data.getSerializableExtra("lookStatus");
                    H5StatusBean.likeStatus likeStatus = (H5StatusBean.likeStatus) data.getSerializableExtra("likeStatus");
                    // The tapped row is looked up in the current list. If it is no longer there,
                    // nothing is updated.
                    HomePageListBean bean = mArticleBean;
                    // indexOf finds the kept row in the current data; after a refresh has replaced
                    // the list it is usually not found, and the update stops.
                    int mPosition = mAdapter.getData().indexOf(bean);
                    if (bean == null || mPosition < 0) {
                        break;
                    }
                    //获得详情界面返回的值
                    if (lookStatus != null) {
                        // Follow state becomes 1 or 0 from the returned flag, overwriting what the
                        // row held.
                        if (lookStatus.isIsFollow()) {
                            bean.setIsFollow(1);
                        } else {
                            bean.setIsFollow(0);
                        }
                    }
                    if (likeStatus != null) {
                        bean.setFabulousNum(likeStatus.getFabulousNum());
                    }
                    // The read count grows by one whenever data comes back, even if both statuses
                    // are missing; for example 7 becomes 8.
                    bean.setReadNum(bean.getReadNum() + 1);
                    //刷新该item条目
                    mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + mPosition);

                }
                break;
        }
    }


    //刷新数据
    private void refresh() {
        // Load-more stays off while page 1 loads so a scroll to the bottom cannot request page 2
        // meanwhile; list4Page's onNext and onError turn it back on.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        list4Page();
    }

    //文章点赞
    private void partSpotFabulous(String recordType) {
        // Sends state "1" when the row is not yet liked and "-1" when it is, using the row's own
        // id.
        if (mPageListBean.getIsThumbsUp() == 0) {
            //未点赞
            spotFabulousSave(mPageListBean.getId(), AppGetSp.getUserId(), "1", recordType);
        } else {
            //已点赞
            spotFabulousSave(mPageListBean.getId(), AppGetSp.getUserId(), "-1", recordType);
        }
    }

    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        // The tapped row is captured now, so the response updates it even if another tap replaces
        // mPageListBean before the reply arrives.
        final HomePageListBean likedBean = mPageListBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        // The secret is computed from the map as filled so far, so any parameter added after this
        // line is not covered by it.
        map.put("secret", NetWorkUtils.getSecret(map));
        // The request runs on the IO scheduler and results come back on the main thread, where the
        // adapter may be touched.
        mApiService.spotFabulousSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only code 1 changes the row; other codes show the server message, and a
                        // failed call (empty onError) leaves the row and screen unchanged.
                        if (bean.getCode() == 1) {
                            // The flag and count flip together; for example not liked with 12
                            // becomes liked with 13, and liked with 13 becomes not liked with 12.
                            if (likedBean.getIsThumbsUp() == 0) {
                                likedBean.setIsThumbsUp(1);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() + 1);
                            } else {
                                likedBean.setIsThumbsUp(0);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() - 1);
                            }
                            // The whole list is redrawn instead of the single row, because the
                            // row's position is not tracked here.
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

    //发布者关注
    private void isFollow(String recordType) {
        // Sends "1" when isFollow is 0 and "-1" when it is 1; any other value sends no request.
        if (mPageListBean.getIsFollow() == 0) {
            //当前未关注，添加关注
            focusRecordSave(String.valueOf(mPageListBean.getAuthor()), AppGetSp.getUserId(), recordType, "1");
        } else if (mPageListBean.getIsFollow() == 1) {
            //当前已关注，取消关注
            focusRecordSave(String.valueOf(mPageListBean.getAuthor()), AppGetSp.getUserId(), recordType, "-1");
        }

    }

    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        map.put("secret", NetWorkUtils.getSecret(map));
        // Captured for the same reason as in spotFabulousSave: the reply must update the row that
        // was tapped.
        final HomePageListBean followBean = mPageListBean;
        mApiService.focusRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            // The new state is flipped from the row's current value instead of
                            // taken from the state that was sent.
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

    /**
     * 文章获取
     */
    private void list4Page() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // isRecommend and appType are always "0", the channel comes from the arguments, and the
        // area id is read again on each request.
        map.put("isRecommend", String.valueOf(0));
        map.put("channelCode", mChannel);
        map.put("areaIds", String.valueOf(AppUtils.getCityId()));
        map.put("appType", String.valueOf(0));
        map.put("custId", AppGetSp.getUserId());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // RxPageTransformer receives pageNum as it is when the request is built, with the adapter
        // and state layout it works on.
        mApiService.list4Page(map).compose(new RxPageTransformer<>(mAdapter,pageNum,mStateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<HomePageListBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<HomePageListBean> homePageListBeans) {
                        super.onNext(homePageListBeans);
                        mAdapter.setEnableLoadMore(true);
                        // unbind sets mSwipeLayout to null, so a reply arriving after the view is
                        // gone skips the spinner.
                        if (mSwipeLayout != null) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        List<HomePageListBean> headLineList = homePageListBeans == null ? null : homePageListBeans.getData();
                        if (headLineList != null && headLineList.size() != 0) {
                            // 按内容类型设置条目布局类型
                            for (int i = 0; i < headLineList.size(); i++) {
                                HomePageListBean homePageListBean = headLineList.get(i);
                                // Item layout type from model type: 4 gives 1, 9 gives 2, 10 gives
                                // 5, 5 gives 3, and any other value gives 4.
                                if (homePageListBean.getModelType() == 4) {
                                    homePageListBean.setItemType(1);
                                } else if (homePageListBean.getModelType() == 9) {
                                    homePageListBean.setItemType(2);
                                } else if (homePageListBean.getModelType() == 10) {
                                    homePageListBean.setItemType(5);
                                } else if (homePageListBean.getModelType() == 5) {
                                    homePageListBean.setItemType(3);
                                } else {
                                    homePageListBean.setItemType(4);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure load-more is re-enabled and the spinner stopped as in onNext,
                        // so the user can scroll or pull to try again.
                        mAdapter.setEnableLoadMore(true);
                        if (mSwipeLayout != null) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Reads the two keys newInstance stores; mChannel is later sent as channelCode.
        mIsRecommend = arguments.getString(HeadLineFragment.IS_RECOMMEND);
        mChannel = arguments.getString(HeadLineFragment.CHANNELCODE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * 切换城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HeadlineOtherEvent event) {
        // Delivered on the main thread because refresh touches the adapter; the list restarts from
        // page 1.
        mCityId = event.getCityId();
        refresh();
    }

}
