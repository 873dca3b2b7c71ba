/*
 * Shows one channel of a paged feed from list4PageShow, with pull-to-refresh, load-more and
 * per-row actions. The channel comes from the fragment arguments and the area from the saved
 * cityId preference; a ShowGroundEvent later replaces the area and reloads page 1. A row tap sets
 * mBean and then opens a profile, video, question or article screen, or sends a follow request
 * whose response flips the tapped item's flag and redraws the list. The article screen reports
 * back through onActivityResult with request code 5, where the follow flag, like count and read
 * count of the remembered article are updated in place.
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

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.AskAnswerActivity;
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
import com.drabera.event.ShowGroundEvent;
import com.drabera.fragment.BeautySpotFragment;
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

public class BaseShowGroundFragment extends BaseRxFragment {

    /**
     * Column id from the arguments, sent as columnId on every list request.
     */
    private String mChannel;
    /**
     * Area filter, set from preferences in initData and from ShowGroundEvent; requests leave it
     * out when it is empty.
     */
    private String mAreaId;
    private HomePageListBean mBean;
    /**
     * Article row last opened in InformationAndArticleActivity; onActivityResult updates this
     * object rather than mBean, so taps on other rows in between do not redirect the result.
     */
    private HomePageListBean mArticleBean;
    private HeadLineRecommendAdapter mAdapter;

    @BindView(R.id.rv_home_page)
    RecyclerView mRvShowGround;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    @Override
    public int initViews() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initData() {
        mAreaId = SPUtils.getInstance().getString("cityId");
        //RecyclerView设置Item点击事件
        mRvShowGround.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HeadLineRecommendAdapter(mActivity);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mBean holds the last tapped item. isFollow and partSpotFabulous read this field,
                // and the follow and like requests keep their own reference to the tapped item.
                mBean = mAdapter.getData().get(position);
                // Every branch reads mBean, and each case ends with break, so only one action runs
                // per tap; view ids not listed do nothing.
                switch (view.getId()) {
                    case R.id.header_layout:
                        // A createType of 0 makes the header tap do nothing; any other value opens
                        // the author's profile, passing the author id as a string.
                        if (mBean.getCreateType() != 0) {
                            ActivityUtils.from(mActivity)
                                    .to(AccountInfoActivity.class)
                                    .defaultAnimate()
                                    .extra("id", String.valueOf(mBean.getAuthor()))
                                    .go();
                        }
                        break;
                    case R.id.ll_video:
                        // All extras are strings, and the cover travels under the key over.
                        Intent intent = new Intent(mActivity, ShowVideoDetailActivity.class);
                        intent.putExtra("mId", String.valueOf(mBean.getId()));
                        intent.putExtra("over", String.valueOf(mBean.getCover()));
                        intent.putExtra("Author", String.valueOf(mBean.getAuthor()));
                        intent.putExtra("url", String.valueOf(mBean.getPlayUrl()));
                        intent.putExtra("authorType", String.valueOf(mBean.getAuthorType()));
                        startActivity(intent);
                        break;
                    case R.id.iv_video_follow:
                        // The follow request is sent only when isLoginToLogin returns true. Record
                        // type 2 is used when both authorType and createType are 0, and 6
                        // otherwise; for example, authorType 1 with createType 0 gives 6.
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            if (mBean.getAuthorType() == 0 && mBean.getCreateType() == 0) {
                                isFollow(String.valueOf(2));
                            } else {
                                isFollow(String.valueOf(6));
                            }
                        }
                        break;
                    case R.id.iv_article_follow:
                        // Same login check and record type choice as the video follow button
                        // above.
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            if (mBean.getAuthorType() == 0 && mBean.getCreateType() == 0) {
                                isFollow(String.valueOf(2));
                            } else {
                                isFollow(String.valueOf(6));
                            }
                        }
                        break;
                    case R.id.article_layout:
                        // modelType 8 opens AskAnswerActivity with just the id; every other type
                        // opens the article screen and is remembered for the result.
                        if (mBean.getModelType() == 8) {
                            AskAnswerActivity.start(mActivity, String.valueOf(mBean.getId()));
                        } else {
                            // This fragment and the tapped position are passed on, and
                            // onActivityResult finds the tapped item again to update it.
                            mArticleBean = mBean;
                            InformationAndArticleActivity.start(BaseShowGroundFragment.this, position, String.valueOf(mBean.getId())
                                    , String.valueOf(mBean.getModelType()), mBean.getCover(), mBean.getTitle(), mBean.getContent());
                        }
                        break;
                }
            }
        });
        mRvShowGround.setAdapter(mAdapter);

        //设置下拉刷新按钮的颜色
        mSwipeLayout.setColorSchemeColors(Color.rgb(255, 0, 0));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances pageNum before fetching, so page 2 follows page 1; refresh
                // and ShowGroundEvent set it back to 1.
                pageNum++;
                list4PageShow();
            }
        });
        // The first page is fetched and the spinner shown at once; the onNext or onError of
        // list4PageShow stops it.
        if (mSwipeLayout != null) {
            list4PageShow();
            mSwipeLayout.setRefreshing(true);

        }
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Read once here; initData and every later reload send it as columnId.
        mChannel = arguments.getString(BeautySpotFragment.SHOW_CHANNEL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAdapter.getData();
        H5StatusBean.likeStatus likeStatus;
        H5StatusBean.lookStatus lookStatus;
        int mPosition;
        HomePageListBean bean;
        // Only request code 5 is handled, and only when the result carries an Intent.
        switch (requestCode) {
            case 5:
                if (data != null) {
                    lookStatus = (H5StatusBean.lookStatus) data.getSerializableExtra("lookStatus");
                    likeStatus = (H5StatusBean.likeStatus) data.getSerializableExtra("likeStatus");
                    // The tapped item is looked up in the current list. If it is no longer there,
                    // nothing is updated.
                    bean = mArticleBean;
                    mPosition = mAdapter.getData().indexOf(bean);
                    if (bean == null || mPosition < 0) {
                        break;
                    }
                    // Each status is optional: a missing lookStatus keeps the current isFollow,
                    // and a missing likeStatus keeps the like count.
                    if (lookStatus != null) {
                        if (lookStatus.isIsFollow()) {
                            bean.setIsFollow(1);
                        } else {
                            bean.setIsFollow(0);
                        }
                    }
                    if (likeStatus != null) {
                        bean.setFabulousNum(likeStatus.getFabulousNum());
                    }
                    // The read count goes up by one on every returned result, e.g. from 10 to 11,
                    // whether or not either status was sent.
                    bean.setReadNum(bean.getReadNum() + 1);
                    // Adapter positions count header views before data rows, so with one header
                    // the data index 3 maps to position 4.
                    mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + mPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        pageNum = 1;
        list4PageShow();
    }

    /**
     * 拼点点赞保存
     */
    private void partSpotFabulous(String recordType) {
        // Sends state 1 when the item is not yet liked (isThumbsUp 0) and -1 for any other value.
        if (mBean.getIsThumbsUp() == 0) {
            spotFabulousSave(mBean.getId(), AppGetSp.getUserId(), "1", recordType);
        } else {
            //取消点赞逻辑
            spotFabulousSave(mBean.getId(), AppGetSp.getUserId(), "-1", recordType);//点赞/取消点赞 状态 1 是, -1 否
        }
    }

    /**
     * 判断是否关注
     */
    private void isFollow(String recordType) {
        // An isFollow of 0 sends state 1 and an isFollow of 1 sends -1; any other value sends no
        // request.
        if (mBean.getIsFollow() == 0) {
            focusRecordSave(String.valueOf(mBean.getAuthor()), AppGetSp.getUserId(), recordType, "1");
        } else if (mBean.getIsFollow() == 1) {
            focusRecordSave(String.valueOf(mBean.getAuthor()), AppGetSp.getUserId(), recordType, "-1");
        }
    }

    /**
     * 点赞/取消赞接口
     */
    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        final HomePageListBean item = mBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);  //会员ID
        map.put("recordType", recordType);
        // crType is fixed at 1 for every like request.
        map.put("crType", String.valueOf(1));
        map.put("state", state);    //点赞/取消点赞 状态 1 是, -1 否
        // The secret is derived from the map as filled so far, so it is put last.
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
                        // Code 1 means accepted. The like flag and count of the item the request
                        // was sent for are flipped by one, based on its state when the response
                        // arrives.
                        if (bean.getCode() == 1) {
                            if (item.getIsThumbsUp() == 0) {
                                item.setIsThumbsUp(1);
                                item.setFabulousNum(item.getFabulousNum() + 1);
                            } else {
                                item.setIsThumbsUp(0);
                                item.setFabulousNum(item.getFabulousNum() - 1);
                            }
                            // notifyDataSetChanged redraws every row, because the item's position
                            // is not tracked here.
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
     * 关注/取消关注
     *
     * @param recordId   被关注人ID
     * @param custId     会员ID
     * @param recordType 关注类型
     * @param state      关注状态 1关注 -1取消关注
     */
    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        map.put("secret", NetWorkUtils.getSecret(map));
        final HomePageListBean item = mBean;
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
                            // Code 1 flips the follow flag of the captured item: 0 becomes 1, and
                            // any other value, e.g. 1, becomes 0.
                            if (item.getIsFollow() == 0) {
                                item.setIsFollow(1);
                            } else {
                                item.setIsFollow(0);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any other code shows the server message and leaves the item
                            // unchanged.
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
     * 秀列表All
     */
    private void list4PageShow() {
        // Builds the list query from pageNum, the channel, the area and the user id; isRecommend
        // and appType are fixed at 0, and areaIds is left out when the area is empty.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("isRecommend", String.valueOf(0));
        if (!TextUtils.isEmpty(mAreaId)) {
            map.put("areaIds", mAreaId);
        }
        map.put("columnId", mChannel);
        map.put("custId", AppGetSp.getUserId());
        map.put("appType", String.valueOf(0));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        mApiService.list4PageShow(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<HomePageListBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<HomePageListBean> homePageListBeans) {
                        super.onNext(homePageListBeans);
                        // Load-more is re-enabled and the spinner stopped on every delivered page,
                        // as in onError below.
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                        // A null page or empty data skips the remapping. Otherwise modelType 8 and
                        // 10 set itemType 5, 9 sets 2, and other types keep their itemType; this
                        // runs after super.onNext has returned.
                        List<HomePageListBean> data = homePageListBeans == null ? null : homePageListBeans.getData();
                        if (data != null && data.size() != 0) {
                            for (HomePageListBean bean : data) {
                                if (bean.getModelType() == 8) {
                                    bean.setItemType(5);
                                } else if (bean.getModelType() == 9) {
                                    bean.setItemType(2);
                                } else if (bean.getModelType() == 10) {
                                    bean.setItemType(5);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowGround(ShowGroundEvent event) {
        // Runs on the main thread. It replaces the area and fetches page 1, but unlike refresh it
        // does not disable load-more or show the spinner.
        mAreaId = event.getAreaId();
        pageNum = 1;
        list4PageShow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from onCreate until onDestroy; onEventShowGround is the
        // @Subscribe method EventBus needs in order to accept the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
