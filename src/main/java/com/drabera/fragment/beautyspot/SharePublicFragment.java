/*
 * Shows a two-column grid of commodities that loads page by page, with pull-to-refresh and
 * load-more. initArguments supplies an optional channel and organ id. initData builds the grid and
 * its listeners, then sends the first request. Each request fills a parameter map, signs it, and
 * passes the paged response to RxPageTransformer together with the adapter, the page number and
 * the state layout. pageNum and pageSize are inherited. Load-more raises pageNum and refresh
 * resets it to 1.
 */
package com.drabera.fragment.beautyspot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.headline.ShareRecommendAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;
import com.drabera.widget.holder.RecSpaceItemDecoration;

import java.util.HashMap;

public class SharePublicFragment extends BaseRxFragment {
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private ShareRecommendAdapter mAdapter;
    /**
     * Holds the last clicked item. Every click overwrites it, and only the click handler reads it.
     */
    private ShareCommodityListBean mCommodityListBean;
    /**
     * Both come from the fragment arguments. When either is null or empty, its filter is left out
     * of the request.
     */
    private String mChannel;
    private String organId;

    @Override
    public int initViews() {
        return R.layout.fragment_share_recommend;
    }

    @Override
    public void initData() {
        // Two columns, with item spacing of 11 dp converted to pixels for the current screen
        // density.
        mRvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvRecommend.addItemDecoration(new RecSpaceItemDecoration(DensityUtils.dip2px(MeiduoApp.getContext(), 11)));
        mAdapter = new ShareRecommendAdapter();
        mRvRecommend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter's data list.
                mCommodityListBean = mAdapter.getData().get(position);
                ProjectDetailActivity.start(mActivity, String.valueOf(mCommodityListBean.getId()), mCommodityListBean.getCommImg(), mCommodityListBean.getCommName(), mCommodityListBean.getRemark());
            }
        });
        // The first page is requested once the views are set up, before the load-more listener is
        // attached.
        commodityList();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request so that the request asks for the next page.
                // For example, once page 1 is shown, the request asks for page 2.
                pageNum++;
                commodityList();
            }
        });
        mSwipeLayout.setColorSchemeColors(Color.rgb(0xff, 0x00, 0x00));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Load-more stays off while page 1 reloads. It is turned back on in onNext or onError.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        commodityList();
    }

    private void commodityList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // With a channel, the list is filtered by channelCode and isRecommend is 0. Without a
        // channel, isRecommend 1 is sent instead.
        if (!TextUtils.isEmpty(mChannel)) {
            map.put("channelCode", mChannel);
            map.put("isRecommend", String.valueOf(0));
        } else {
            map.put("isRecommend", String.valueOf(1));
        }
        if (!TextUtils.isEmpty(organId))
            map.put("organId", organId);
        if (!TextUtils.isEmpty(AppUtils.getCityId()))
            map.put("areaId", AppUtils.getCityId());
        map.put("lng", AppUtils.getLongitude());
        map.put("lat", AppUtils.getLatitude());
        map.put("isRepresent", String.valueOf(1));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed from the map as it stands here, so it has to be the last entry
        // added.
        map.put("secret", NetWorkUtils.getSecret(map));
        // RxPageTransformer gets the current pageNum as an int value, so later increments do not
        // change the page this request is paired with.
        mApiService.commodityList(map)
                .compose(new RxPageTransformer<ShareCommodityListBean>(mAdapter, pageNum, mStateLayout))
                .subscribe(new SimpleObserver<PagesBean<ShareCommodityListBean>>(mActivity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<ShareCommodityListBean> shareCommodityListBeanPagesBean) {
                        super.onNext(shareCommodityListBeanPagesBean);
                        // Success and error both undo what refresh() set up: load-more comes back
                        // on and the spinner stops.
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
    public void initArguments(Bundle arguments) {
        // Bundle.getString returns null for an absent key, and TextUtils.isEmpty treats null as
        // empty, so a missing key drops that parameter.
        mChannel = arguments.getString("SHARE_CHANNEL");
        organId = arguments.getString("organId");
    }
}
