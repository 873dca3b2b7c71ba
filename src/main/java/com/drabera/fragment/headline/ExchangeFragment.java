/*
 * Shows a paged list of exchangeable commodities, querying either all exchanges or, with the
 * user's point value added, the exchangeable ones, chosen by the type argument. initArguments
 * supplies point, type and city; initData builds the adapter and listeners and starts the first
 * load. Pull-to-refresh, load-more and city-change events all set the shared pageNum and go
 * through isWholeOrCanExchange, which picks one of the two request methods. Each request
 * re-enables load-more and stops the refresh spinner when it ends, and a failure also rolls
 * pageNum back. The fragment listens for AllExchangeEvent between onCreate and onDestroy.
 */
package com.drabera.fragment.headline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.headline.EarnIntegralActivity;
import com.drabera.activity.headline.IntegralDetailActivity;
import com.drabera.adapter.headline.CityExchangeAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.ExchangeCommodityBean;
import com.drabera.event.AllExchangeEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;
import com.drabera.widget.dialog.ImmediatelyExchangeFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换列表（全部兑换 / 可兑换）
 */
public class ExchangeFragment extends BaseRxFragment {
    /**
     * Bundle keys for the exchange dialog: EXCHANGE_DATA carries the whole bean as a Parcelable,
     * BEAN_SPROUTS its sprout price as a string.
     */
    public static final String EXCHANGE_DATA = "EXCHANGE_DATA";
    public static final String BEAN_SPROUTS = "BEAN_SPROUTS";

    @BindView(R.id.rv_exchange)
    RecyclerView mRvExchange;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private CityExchangeAdapter mAdapter;
    private String mPoint;
    private String mCityId;
    /**
     * 0 selects the all-exchanges query, and any other value selects the exchangeable query.
     */
    private int mType;

    @Override
    public int initViews() {
        return R.layout.fragment_exchange;
    }

    @Override
    public void initData() {
        mRvExchange.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter takes mPoint when it is built, so initArguments must already have set it.
        mAdapter = new CityExchangeAdapter(mPoint);
        mRvExchange.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

        //上拉加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter advances before the request; if the request fails,
                // onQueryFailed moves it back, so a failed page 3 leaves pageNum at 2 and the next
                // scroll asks for page 3 again.
                pageNum += 1;
                isWholeOrCanExchange();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up by adapter position, so all three child views act on the
                // same row.
                ExchangeCommodityBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_exchange:

                        // The exchange dialog opens only when AppGetSp.isLoginToLogin returns
                        // true.
                        if (AppGetSp.isLoginToLogin(mActivity)) {
                            ImmediatelyExchangeFragment immediatelyExchangeFragment = new ImmediatelyExchangeFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString(BEAN_SPROUTS, String.valueOf(bean.getSproutPrice()));
                            bundle.putParcelable(EXCHANGE_DATA, bean);
                            immediatelyExchangeFragment.setArguments(bundle);
                            // Shown through the activity's framework FragmentManager, not the
                            // support one.
                            immediatelyExchangeFragment.show(getActivity().getFragmentManager(), "immediatelyExchangeFragment");
                        }

                        break;
                    case R.id.ll_exchange:

                        // All values go to the detail screen as strings in a fixed order: id,
                        // price, limit-time flag, point activity id, the literal "0", image, name,
                        // description.
                        IntegralDetailActivity.start(mActivity, String.valueOf(bean.getId()),
                                String.valueOf(bean.getSproutPrice()), String.valueOf(bean.getIsLimitTime()),
                                String.valueOf(bean.getPointActivityId()), "0", bean.getCommImg(),
                                bean.getCommName(), bean.getCommDesc());


                        break;
                    case R.id.tv_bean_sprouts:
                        if (AppGetSp.isLoginToLogin(mActivity)) {
                            EarnIntegralActivity.start(mActivity, mPoint);
                        }
                        break;
                }
            }
        });
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The first load uses whatever pageNum holds at this point.
        isWholeOrCanExchange();
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // Load-more stays off while page 1 reloads, so a scroll to the bottom cannot advance
        // pageNum during the refresh. It is switched back on when the request ends.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        isWholeOrCanExchange();
    }

    /**
     * 类型为 0 时查询全部兑换，否则查询可兑换的商品
     */
    private void isWholeOrCanExchange() {
        if (mType == 0) {
            queryAll();
        } else {
            queryCommoidty();
        }

    }

    /**
     * queryAll - 查看全城,全平台兑换
     */
    private void queryAll() {

        HashMap<String, String> map = NetWorkUtils.getMap();
        // Both queries always send isLimitTime as 0.
        map.put("isLimitTime", String.valueOf(0));
        // If no cityId argument was given, String.valueOf sends the text "null".
        map.put("areaId", String.valueOf(mCityId));
        map.put("longitude", AppUtils.getLongitude());
        map.put("latitude", AppUtils.getLatitude());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed from the map as filled so far, so a new parameter must be put
        // before this line to be part of it.
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.queryAll(map)
                .compose(new RxPageTransformer<ExchangeCommodityBean>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<ExchangeCommodityBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<ExchangeCommodityBean> exchangeCommodityBeanPagesBean) {
                        super.onNext(exchangeCommodityBeanPagesBean);
                        // Load-more and the refresh spinner are reset when the request ends.
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shared with queryCommoidty so both paths undo the page advance and reset
                        // the list controls in the same way.
                        onQueryFailed();
                    }
                });
    }

    private void onQueryFailed() {
        // Page 1 is never decremented, so a failed refresh leaves pageNum at 1 rather than 0.
        if (pageNum > 1) {
            pageNum -= 1;
        }
        mAdapter.setEnableLoadMore(true);
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * queryCommoidty - 分页查询可以兑换的商品
     */

    private void queryCommoidty() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("isLimitTime", String.valueOf(0));
        map.put("areaId", String.valueOf(mCityId));
        // This point value is the only parameter that differs from queryAll.
        map.put("point", String.valueOf(mPoint));
        map.put("longitude", AppUtils.getLongitude());
        map.put("latitude", AppUtils.getLatitude());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryCommoidty(map)
                .compose(new RxPageTransformer<ExchangeCommodityBean>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<ExchangeCommodityBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<ExchangeCommodityBean> exchangeCommodityBeanPagesBean) {
                        super.onNext(exchangeCommodityBeanPagesBean);
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onQueryFailed();
                    }
                });
    }


    @Override
    public void initArguments(Bundle arguments) {
        mPoint = arguments.getString("USER_POINT");
        // Bundle.getInt returns 0 when the key is absent, so a missing state falls back to the
        // all-exchanges query.
        mType = arguments.getInt("EXCHANGE_STATE");
        mCityId = arguments.getString("cityId");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onEventExchange active for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventExchange(AllExchangeEvent event) {
        // The area id from the event replaces the city for all later queries; unlike refresh,
        // load-more is not turned off before the reload from page 1.
        mCityId = String.valueOf(event.getAreaId());

        //切换城市后重新查询
        pageNum = 1;
        isWholeOrCanExchange();
    }


}
