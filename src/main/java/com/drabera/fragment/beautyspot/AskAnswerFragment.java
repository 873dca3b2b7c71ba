/*
 * Shows a paged list of question-and-answer posts with pull-to-refresh and load-more.
 * list4Page4App sends the current pageNum and pageSize with the user id and passes the adapter,
 * page number and state layout to RxPageTransformer; its observer then turns off the refresh
 * spinner and enables load-more again. Child taps store the tapped row in mAnswersBean and then
 * either toggle following its author, open the author's profile, or open the post. The fragment is
 * on the EventBus from onCreate to onDestroy, and both events reset to page 1 and reload.
 */
package com.drabera.fragment.beautyspot;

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
import com.drabera.adapter.show.ShowAskAnswerAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.show.QuestionsAnswersBean;
import com.drabera.event.RefreshAskAnswerEvent;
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

/**
 *
 * 美丽圈问答fragment
 */

public class AskAnswerFragment extends BaseRxFragment {
    @BindView(R.id.rv_ask_answer)
    RecyclerView mRvAskAnswer;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private ShowAskAnswerAdapter mAdapter;
    /**
     * Holds the row tapped most recently. Like responses update whatever row it points to when the
     * response arrives; follow responses update the row held when the request was sent.
     */
    private QuestionsAnswersBean mAnswersBean;
    private String mAreaId;

    @Override
    public int initViews() {
        return R.layout.fragment_ask_answer;
    }

    @Override
    public void initData() {
        mRvAskAnswer.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ShowAskAnswerAdapter();
        mRvAskAnswer.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request, so the request asks for the next page, for
                // example page 2 after the first load.
                pageNum++;
                list4Page4App();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is stored before the switch so that each branch, and the follow request
                // it may start, works on the tapped row.
                mAnswersBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_article_follow:
                        // The follow request goes out only when isLoginToLogin returns true; "6"
                        // is the record type sent with it.
                        if (AppGetSp.isLoginToLogin(getContext())) {
                            isFollow("6");
                        }
                        break;
                    case R.id.header_layout:
                        // The profile screen receives the author id, not the post id, as its "id"
                        // extra.
                        ActivityUtils.from(mActivity).to(AccountInfoActivity.class).defaultAnimate().extra("id", String.valueOf(mAnswersBean.getAuthor())).go();
                        break;
                    case R.id.article_layout:
                        AskAnswerActivity.start(mActivity, String.valueOf(mAnswersBean.getId()));
                        break;
                }
            }
        });

        mSwipeLayout.setColorSchemeColors(Color.rgb(255, 0, 0));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The first load is started right away, and the spinner is shown by hand because setting
        // it this way does not fire onRefresh.
        if (null != mSwipeLayout) {
            refresh();
            mSwipeLayout.setRefreshing(true);
        }
    }

    private void refresh() {
        // Load-more is turned off while the list is reloaded from page 1, so a load-more cannot
        // bump pageNum during the reload. The list observer turns it back on in both onNext and
        // onError.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        list4Page4App();
    }

    /**
     * Any isThumbsUp other than 0 counts as liked, so it sends "-1" to unlike; 0 sends "1" to
     * like.
     */
    private void partSpotFabulous(String recordType) {
        if (mAnswersBean.getIsThumbsUp() == 0) {
            spotFabulousSave(mAnswersBean.getId(), AppGetSp.getUserId(), "1", recordType);//点赞
        } else {
            spotFabulousSave(mAnswersBean.getId(), AppGetSp.getUserId(), "-1", recordType);//取消点赞
        }
    }

    /**
     * 点赞/取消
     */
    private void spotFabulousSave(int id, String custId, String state, String recordType) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        // The secret is computed from the map as it stands, so it must be added after every other
        // parameter; a parameter put in later would not be part of its input.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.spotFabulousSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code 1 changes the row: when it is not yet liked, isThumbsUp goes
                        // from 0 to 1 and a count of 5 becomes 6; otherwise it goes to 0 and 5
                        // becomes 4. Any other code shows the server message and leaves the row as
                        // it was.
                        if (baseBean.getCode() == 1) {
                            if (mAnswersBean.getIsThumbsUp() == 0) {
                                mAnswersBean.setIsThumbsUp(1);
                                mAnswersBean.setFabulousNum(mAnswersBean.getFabulousNum() + 1);
                            } else {
                                mAnswersBean.setIsThumbsUp(0);
                                mAnswersBean.setFabulousNum(mAnswersBean.getFabulousNum() - 1);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toast(baseBean.getMsg());
                        }
                    }

                    // Network failures are ignored here: the row is not changed and no message is
                    // shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void isFollow(String recordType) {
        // Only the values 0 and 1 send a request; for example isFollow 1 sends state "-1" to
        // unfollow, and any other value sends nothing.
        if (mAnswersBean.getIsFollow() == 0) {
            focusRecordSave(String.valueOf(mAnswersBean.getAuthor()), AppGetSp.getUserId(), recordType, "1");//关注
        } else if (mAnswersBean.getIsFollow() == 1) {
            focusRecordSave(String.valueOf(mAnswersBean.getAuthor()), AppGetSp.getUserId(), recordType, "-1");//取消关注
        }
    }

    /**
     * 问答分页查询列表
     */
    private void list4Page4App() {
        // pageNum and pageSize are not declared in this class and come from BaseRxFragment.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("auditState", String.valueOf(1));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        mApiService.list4Page4App(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<QuestionsAnswersBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<QuestionsAnswersBean> pagesBean) {
                        // The success and error paths both re-enable load-more and stop the
                        // spinner, so neither stays stuck after a reload.
                        super.onNext(pagesBean);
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

    /**
     * 注册事件总线
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keep the registration paired, so
        // the fragment gets events for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowGround(ShowGroundEvent event) {
        // Unlike refresh, this reload does not turn off load-more first.
        mAreaId = event.getAreaId();
        pageNum = 1;
        list4Page4App();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshAskAnswerEvent event) {
        // The area id is read from the default SPUtils store under the "cityId" key.
        mAreaId = SPUtils.getInstance().getString("cityId");
        pageNum = 1;
        list4Page4App();
    }


    private void focusRecordSave(String recordId, String custId, String recordType, String state) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", recordId);
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        map.put("secret", NetWorkUtils.getSecret(map));
        // Copying the row into a final local lets the response change the row this request was
        // sent for.
        final QuestionsAnswersBean answersBean = mAnswersBean;
        mApiService.focusRecordSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            // Any isFollow other than 0 is treated as followed and flips to 0,
                            // while 0 flips to 1.
                            if (answersBean.getIsFollow() == 0) {
                                answersBean.setIsFollow(1);
                            } else {
                                answersBean.setIsFollow(0);
                            }
                            // The tapped position is not kept, so the whole list is redrawn to
                            // show the changed row.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toast(baseBean.getMsg());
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
