/*
 * Lists the user's exchanged point commodities, filtered by a state string taken from the
 * arguments, in a paged list with swipe-to-refresh and load-more. Load-more and refresh both
 * change the inherited pageNum and then call the same request method, so the current page always
 * comes from that shared counter. A successful response turns load-more back on and stops the
 * refresh spinner. Row taps open either the commodity's point detail or its exchange details.
 */
package com.drabera.fragment.headline;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.headline.ExchangeDetailsActivity;
import com.drabera.activity.headline.IntegralDetailActivity;
import com.drabera.adapter.headline.ExchangeCommodityAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.ConvertibilityCommodityBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

public class AlreadyExchangeGoodFragment extends BaseRxFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.rv_exchange)
    RecyclerView mRvExchange;
    private ExchangeCommodityAdapter mAdapter;
    /**
     * Sent unchanged as the poState parameter. It stays null if the arguments lack the key.
     */
    private String mState;

    @Override
    public int initViews() {
        return R.layout.fragment_exchange;
    }

    @Override
    public void initData() {
        mRvExchange.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ExchangeCommodityAdapter();
        mRvExchange.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConvertibilityCommodityBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_exchange:
                        // Passes every value as a string, with a fixed "0" in the fifth position
                        // alongside the bean's id, point, limit-time and activity fields.
                        IntegralDetailActivity.start(mActivity, String.valueOf(bean.getPointCommodityId()),
                                String.valueOf(bean.getExchangePoint()),
                                String.valueOf(bean.getIsLimitTime()), String.valueOf(bean.getPointActivityId()), "0",
                                bean.getCommImg(), bean.getCommName(), bean.getCommDesc());
                        break;
                    // Both the state label and the see-code button open the same exchange details
                    // for the tapped bean.
                    case R.id.tv_state:
                        ExchangeDetailsActivity.start(mActivity, bean);
                        break;
                    case R.id.tv_see_code:
                        ExchangeDetailsActivity.start(mActivity, bean);
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request, so the request asks for the next
                // page. For example, after page 1 loads it asks for page 2.
                pageNum++;
                getAlreadyExchangeCommodityList();
            }
        });
        getAlreadyExchangeCommodityList();
        // The refresh listener is set after the first request has been issued. A refresh during
        // that first load simply starts another page-1 request.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Load-more is disabled while page 1 reloads, so a scroll cannot request page 2 at the
        // same time. onNext turns it back on.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        getAlreadyExchangeCommodityList();
    }

    /**
     * 获取已兑换商品列表
     */
    private void getAlreadyExchangeCommodityList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // The limit-time flag is always 0 for this list.
        map.put("isLimitTime", String.valueOf(0));
        map.put("poState", mState);
        map.put("custId", AppGetSp.getUserId());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getAlreadyExchangeCommodityList(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<ConvertibilityCommodityBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<ConvertibilityCommodityBean> convertibilityCommodityBeanPagesBean) {
                        super.onNext(convertibilityCommodityBeanPagesBean);
                        // Re-enabling load-more here balances refresh(), which disabled it.
                        mAdapter.setEnableLoadMore(true);
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void initArguments(Bundle arguments) {
        mState = arguments.getString("EXCHANGE_STATE");
    }

}
