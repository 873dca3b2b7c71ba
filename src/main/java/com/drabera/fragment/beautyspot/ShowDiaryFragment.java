/*
 * Shows a vertical list of the current user's diary entries that loads page by page, with
 * pull-to-refresh, load-more and reloads driven by events. Taps on an item's header, follow button
 * or body are routed by view id to the author's account page, a follow toggle, or the diary book.
 * mBean holds the last tapped item. The follow and like requests capture it when they are sent,
 * and when the server answers with code 1 they flip that bean's flags and redraw the list.
 * EventBus stays registered from onCreate to onDestroy, so area and refresh events reload page 1
 * with a new area id.
 */
package com.drabera.fragment.beautyspot;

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
import com.drabera.activity.beautyshop.DiaryBookActivity;
import com.drabera.adapter.show.DiaryAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.show.DiaryBean;
import com.drabera.event.RefreshDiaryListEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowDiaryFragment extends BaseRxFragment {
    @BindView(R.id.rv_diary)
    RecyclerView mRvDiary;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private DiaryAdapter mAdapter;
    /**
     * Set from the stored cityId in initData and on RefreshDiaryListEvent, or from a
     * ShowGroundEvent. It is sent as areaIds only when non-empty.
     */
    private String mAreaId;
    /**
     * The item under the last child click. The follow and like toggles read it, so it must be set
     * before they run.
     */
    private DiaryBean mBean;
    /**
     * Records the tapped position alongside mBean.
     */
    private int mPosition;

    @Override
    public int initViews() {
        return R.layout.fragment_diary;
    }

    @Override
    public void initData() {
        mAreaId = SPUtils.getInstance().getString("cityId");
        mRvDiary.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DiaryAdapter();
        mRvDiary.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item and its position are kept in fields, and the follow response
                // toggles the bean that mBean held when the request was sent.
                mBean = mAdapter.getData().get(position);
                mPosition = position;
                switch (view.getId()) {
                    case R.id.header_layout:
                        //普通用户主页
                        if (mBean.getCreateType() != 0) {
                            ActivityUtils.from(mActivity)
                                    .to(AccountInfoActivity.class)
                                    .defaultAnimate()
                                    .extra("id", String.valueOf(mBean.getAuthor()))
                                    .go();
                        }
                        break;
                    case R.id.iv_diary_follow:
                        //关注
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            // Record type 6 is used for follow actions started from this list.
                            isFollow(String.valueOf(6));
                        }
                        break;
                    case R.id.ll_diary:
                        // Opens the diary book, passing the tapped item's id as a string.
                        DiaryBookActivity.start(mActivity, String.valueOf(mBean.getId()));
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                list4PageForDiaryBook();
            }
        });
        mSwipeLayout.setColorSchemeColors(Color.rgb(0xff, 0x00, 0x00));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Loads page 1 on open and shows the spinner until onNext or onError stops it.
        if (mSwipeLayout != null) {
            refresh();
            mSwipeLayout.setRefreshing(true);
        }
    }

    private void refresh() {
        // Load-more stays off while page 1 reloads, and the list callbacks turn it back on.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        list4PageForDiaryBook();
    }

    private void isFollow(String recordType) {
        // An isFollow of 0 sends state "1" and 1 sends "-1". Any other value sends no request at
        // all.
        if (mBean.getIsFollow() == 0) {//关注
            focusRecordSave(String.valueOf(mBean.getAuthor()), AppGetSp.getUserId(), recordType, "1");
        } else if (mBean.getIsFollow() == 1) {//取消关注
            focusRecordSave(String.valueOf(mBean.getAuthor()), AppGetSp.getUserId(), recordType, "-1");
        }
    }

    private void partSpotFabulous(String recordType) {
        // An isThumbsUp of 0 sends state "1". Every other value sends "-1".
        if (mBean.getIsThumbsUp() == 0) {//点赞
            spotFabulousSave(mBean.getId(), AppGetSp.getUserId(), "1", recordType);
        } else {//点赞取消
            spotFabulousSave(mBean.getId(), AppGetSp.getUserId(), "-1", recordType);
        }
    }

    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        // Captured at send time so that the reply updates the bean that was tapped, even if a
        // later tap has moved mBean to another item.
        final DiaryBean likedBean = mBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", recordType);
        // crType is always 1 for likes sent from here.
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.spotFabulousSave(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // On code 1 the like flag and count are toggled locally. For example,
                        // isThumbsUp 0 with 5 likes becomes 1 with 6, and isThumbsUp 1 with 5
                        // likes becomes 0 with 4. Any other code shows the server's message.
                        if (bean.getCode() == 1) {
                            if (likedBean.getIsThumbsUp() == 0) {
                                likedBean.setIsThumbsUp(1);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() + 1);
                            } else {
                                likedBean.setIsThumbsUp(0);
                                likedBean.setFabulousNum(likedBean.getFabulousNum() - 1);
                            }
                            // Redraws every row, because the changed row's position is not passed
                            // on.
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

    private void list4PageForDiaryBook() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // custId is always sent, and areaIds only when an area is known.
        map.put("custId", AppGetSp.getUserId());
        if (!TextUtils.isEmpty(mAreaId)) //地区id
            map.put("areaIds", mAreaId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed from the map as filled so far, so it must be the last entry
        // added.
        map.put("secret", NetWorkUtils.getSecret(map));
        // The transformer gets pageNum as an int value at call time, pairing the response with the
        // page that was requested.
        mApiService.list4PageForDiaryBook(map)
                .compose(new RxPageTransformer<DiaryBean>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<DiaryBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<DiaryBean> diaryBeanPagesBean) {
                        super.onNext(diaryBeanPagesBean);
                        // Success and error both re-enable load-more and stop the spinner started
                        // by initData or a pull.
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both event handlers run on the main
        // thread for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowGround(ShowGroundEvent event) {
        // The event's area replaces the stored one. Page 1 is then requested without the load-more
        // disable or spinner that refresh() uses.
        mAreaId = event.getAreaId();
        pageNum = 1;
        list4PageForDiaryBook();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDiaryEvent(RefreshDiaryListEvent event) {
        // Re-reads the stored cityId, so a city saved elsewhere is picked up before page 1
        // reloads.
        mAreaId = SPUtils.getInstance().getString("cityId");
        pageNum = 1;
        list4PageForDiaryBook();
    }

    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        // Captured so that the reply toggles the bean tapped at send time, not whatever mBean
        // holds when the reply arrives.
        final DiaryBean item = mBean;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.focusRecordSave(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            // A follow flag of 0 becomes 1, and any other value becomes 0. The
                            // adapter is then told that all data changed.
                            if (item.getIsFollow() == 0) {
                                item.setIsFollow(1);
                            } else {
                                item.setIsFollow(0);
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
}
