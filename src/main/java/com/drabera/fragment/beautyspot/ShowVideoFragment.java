/*
 * Shows a paged two-column staggered grid of videos with swipe-to-refresh and load-more. Tapping a
 * video's number toggles it as a favourite, and tapping the video opens its detail screen.
 * Refresh, load-more and area changes all go through list4PageForApp, which sends the inherited
 * pageNum and the optional area filter. It passes the response through RxPageTransformer, and its
 * observer re-enables load-more and stops the spinner on success and on failure. collectionSave
 * flips the local favourite state of the video captured at tap time once the server returns code
 * 1.
 */
package com.drabera.fragment.beautyspot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.adapter.show.ShowVideoAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.event.ShowGroundEvent;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.SpacesItemDecoration;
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

public class ShowVideoFragment extends BaseRxFragment {
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private List<ShowVideoBean> mList;
    private ShowVideoAdapter mAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Video from the last child tap. collectionSave copies it when the request is sent.
     */
    private ShowVideoBean mShowVideoBean;
    /**
     * Area filter from the latest ShowGroundEvent. When it is null or empty, no areaId parameter
     * is sent.
     */
    private String  mAreaId;

    @Override
    public int initViews() {
        return R.layout.fragment_show_video;
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
        // Two spans in a vertical staggered layout give two columns of varying-height cells.
        int spanCount = 2;
        mRvVideo.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        // The 5 dp spacing is converted to pixels for the current screen density.
        mRvVideo.addItemDecoration(new SpacesItemDecoration(DensityUtils.dip2px(mActivity,5)));
        mAdapter = new ShowVideoAdapter(mActivity);
        mRvVideo.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the inherited page counter before fetching the next page. refresh and
                // area events set it back to 1.
                pageNum++;
                list4PageForApp();
            }
        });
        // With no item animator, notify calls redraw rows in place without change animations.
        mRvVideo.setItemAnimator(null);
        //监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mShowVideoBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_number:
                        if(AppGetSp.isLoginToLogin(getContext())){
                            //收藏
                            if (mShowVideoBean.getIsCollection() == 0) {
                                collectionSave(mShowVideoBean.getId(), String.valueOf(1));
                            } else {
                                collectionSave(mShowVideoBean.getId(), String.valueOf(-1));
                            }
                        }
                        break;
                    case R.id.ll_video:
                        // Every extra is passed as a string. String.valueOf turns a null cover,
                        // author or URL into the text null.
                        Intent intent = new Intent(mActivity, ShowVideoDetailActivity.class);
                        intent.putExtra("mId",String.valueOf(mShowVideoBean.getId()));
                        intent.putExtra("over",String.valueOf(mShowVideoBean.getCover()));
                        intent.putExtra("Author",String.valueOf(mShowVideoBean.getAuthor()));
                        intent.putExtra("url",String.valueOf(mShowVideoBean.getVideoUrl()));
                        intent.putExtra("authorType",String.valueOf(mShowVideoBean.getAuthorType()));
                        startActivity(intent);
                        break;

                }
            }
        });
        mSwipeLayout.setColorSchemeColors(Color.rgb(255, 0, 0));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() { // 只会在主动下拉时调用
            @Override
            public void onRefresh() {

                refresh();
            }
        });

        // First load. The spinner stays on until list4PageForApp's onNext or onError turns it off.
        if (mSwipeLayout != null) {
            refresh();
            mSwipeLayout.setRefreshing(true);
        }

    }
    private void refresh() {
        // Load-more stays off while page one loads, and the list callback turns it back on.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        list4PageForApp();
    }
    //收藏
    private void collectionSave(int oversId, String state) {
        final ShowVideoBean videoBean = mShowVideoBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(oversId));
        map.put("custId", AppGetSp.getUserId());
        map.put("recordType", String.valueOf(9));
        map.put("state", state);
        String secret = NetWorkUtils.getSecret(map);
        map.put("secret", secret);
        mApiService.collectionSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            // The flip follows the state held by the video captured when the
                            // request was sent, so later taps on other items don't affect it.
                            if (videoBean.getIsCollection() == 0) {
                                videoBean.setIsCollection(1);
                                // For example, a favourite count of 12 becomes 13 when the video
                                // is favourited and 11 when it is removed.
                                videoBean.setFavouriteNum(videoBean.getFavouriteNum() + 1);
                            } else {
                                videoBean.setIsCollection(0);
                                videoBean.setFavouriteNum(videoBean.getFavouriteNum() - 1);
                            }
                            // Marks every data position from 0 up to the list size as changed, not
                            // only the tapped one.
                            mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size());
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
    private void list4PageForApp() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // This query keys the user as userId and the area as areaId, and it always sends
        // createType 1. The secret is computed after the page fields are in the map.
        map.put("userId", AppGetSp.getUserId());
        if(!TextUtils.isEmpty(mAreaId)){
            map.put("areaId", mAreaId);
        }
        map.put("createType", String.valueOf(1));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        String secret = NetWorkUtils.getSecret(map);
        map.put("secret", secret);
        mApiService.list4PageForApp(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<ShowVideoBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<ShowVideoBean> pagesBean) {
                        super.onNext(pagesBean);

                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure resets the same controls as success, so the spinner stops and
                        // load-more works again.
                        super.onError(e);
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }
    //eventBus
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so area events arrive only between these
        // calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowGround(ShowGroundEvent event) {
       // Unlike the recommend feed, load-more is turned off here before page one is reloaded for
       // the new area.
       mAreaId = event.getAreaId();
       mAdapter.setEnableLoadMore(false);
       pageNum = 1;
        list4PageForApp();
    }
}
