/*
 * Shows one channel's commodities in a two-column staggered grid, with pull-to-refresh, paged
 * load-more and a four-tab drop-down filter. Each filter choice is held in a string field
 * (sortState, distType, isStage, isInsurance, rigthSelected), and commodityList copies those
 * fields into every request. Filter callbacks update the fields and then call refresh, which
 * restarts at page 1, while onLoadMoreRequested moves to the next page. The category tab is filled
 * by projectCateListByCondition: one first-level request, then one second-level request per
 * category, cached in rightMap by parent id so that provideRightList can answer taps in the left
 * column without a network call. Category subscriptions are collected in mCateDisposables and
 * cleared in onDestroyView.
 */
package com.drabera.fragment.beautyshop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.beautyshop.NormalFollowAdapter;
import com.drabera.adapter.beautyshop.NormalMenuAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.beautyshop.FilterOneLevelBean;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.fragment.HeadLineFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StaggeredGridItemDecoration;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 普通关注列表 --- 支持筛选
 */
public class PageFliterFragment extends BaseRxFragment implements OnFilterDoneListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        NormalMenuAdapter.OnLeftClickListener<FilterOneLevelBean, FilterOneLevelBean>, NormalMenuAdapter.OnRightClickListener<FilterOneLevelBean, FilterOneLevelBean> {


    /**
     * These four views are assigned by id in the generated binding class, so each id must exist in
     * the layout returned by initViews.
     */
    @BindView(R.id.mFilterContentView)
    StateLayout stateLayout;
    @BindView(R.id.recycler)
    RecyclerView mRvHomePage;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private NormalFollowAdapter mAdapter;
    /**
     * Read from the arguments; newInstance always stores "0" here.
     */
    private String mIsRecommend;
    /**
     * Sent as channelCode in both the commodity request and the category requests.
     */
    private String mChannel;

    /**
     * The index matches the tab position passed to onFilterDone, and the default title is put back
     * from here when "不限" is picked or the category is reset.
     */
    private String[] titleList3 = {"全部项目", "全城", "智能排序", "筛选"};

    private NormalMenuAdapter menuAdapter;
    private SimpleTextAdapter leftAdapter;
    private SimpleTextAdapter rightAdapter;
    private String sortState = "M";//(M综合排序 S距离最近 N最新发布 PU销量最高 PD价格最高)
    /**
     * Holds the text before "千米" in the picked title, e.g. "3千米" gives "3".
     */
    private String distType = "";//距离筛选(千米数)，空为不限
    private String isStage = "";//1是分期，空不限
    private String isInsurance = "";//1是保险，空不分
    /**
     * Category ids kept as strings; rigthSelected decides whether commodityList adds a category
     * filter.
     */
    private String leftSelected = "", rigthSelected = "";
    /**
     * Start as the adapters' backing lists; the left adapter's list is later replaced through
     * setList.
     */
    private List<FilterOneLevelBean> leftFilter = new ArrayList<>();
    private List<FilterOneLevelBean> rightFilter = new ArrayList<>();
    /**
     * Maps a first-level category id to its second-level list, filled asynchronously; a parent
     * whose request has not finished yet gives null.
     */
    private HashMap<Integer, List<FilterOneLevelBean>> rightMap = new HashMap<>();
    /**
     * Holds only the category subscriptions; the commodity list subscriptions are not added here.
     */
    private final CompositeDisposable mCateDisposables = new CompositeDisposable();

    @Override
    public int initViews() {
        return R.layout.fragment_fliter_normal_follow;
    }

    /**
     * Puts the channel and a fixed IS_RECOMMEND of "0" into the arguments, which initArguments
     * reads back under the same keys.
     */
    public static PageFliterFragment newInstance(String channel) {
        PageFliterFragment fragment = new PageFliterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HeadLineFragment.IS_RECOMMEND, String.valueOf(0));
        bundle.putString(HeadLineFragment.CHANNELCODE, channel);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        // Two vertical columns, with a 10dp gap converted to pixels for the decoration.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mRvHomePage.setLayoutManager(gridLayoutManager);
        mRvHomePage.addItemDecoration(new StaggeredGridItemDecoration(DensityUtils.dip2px(mActivity, 10), 2));
        mRvHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滚动时重新分配瀑布流的列，避免出现空隙
                        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                            layoutManager.invalidateSpanAssignments();
                            recyclerView.invalidateItemDecorations();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //初始化ADAPTER
        mAdapter = new NormalFollowAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRvHomePage.setAdapter(mAdapter);

        //下拉刷新条初始化
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //加载更多与默认加载
        mAdapter.setOnLoadMoreListener(this, mRvHomePage);
        // Starts the first page load and shows the spinner, which onComplete or onError in
        // commodityList turns off again.
        if (mSwipeRefreshLayout != null) {
            refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        }

        //加载一级分类
        leftAdapter = new SimpleTextAdapter<FilterOneLevelBean>(leftFilter, getContext()) {
            @Override
            public String provideText(FilterOneLevelBean bean) {
                return bean.getCateName();
            }
        };
        //加载二级分类
        rightAdapter = new SimpleTextAdapter<FilterOneLevelBean>(rightFilter, getContext()) {
            @Override
            public String provideText(FilterOneLevelBean bean) {
                return bean.getCateName();
            }
        };

        // The fragment itself is passed as each remaining listener, since it implements the
        // filter-done listener and both click listeners.
        menuAdapter = new NormalMenuAdapter(getContext(), titleList3, leftAdapter, rightAdapter, this, this, this);
        dropDownMenu.setMenuAdapter(menuAdapter);

        // false starts the first-level load; the pId of -1 is ignored in that mode.
        projectCateListByCondition(false, -1);
    }


    /**
     * ---------------------------项目分类列表------------------------------------
     */


    @Override
    public List<FilterOneLevelBean> provideRightList(FilterOneLevelBean item, int position) {
        // Returns null for the "不限" row or for a parent whose children are not yet in rightMap.
        List<FilterOneLevelBean> twoLevelList = null;

        // Position 0 is the "不限" row added with id -1 in onNext, so it clears both selections,
        // restores the tab title and reloads without a category.
        if (position == 0) {
            leftSelected = "";
            rigthSelected = "";
            dropDownMenu.setPositionIndicatorText(0, titleList3[0]);
            dropDownMenu.close();
            refresh();
        } else {
            // For example, tapping a category with id 12 stores "12" and returns rightMap.get(12)
            // as the right column.
            leftSelected = String.valueOf((item).getId());
            twoLevelList = rightMap.get(item.getId());
        }

        return twoLevelList;
    }

    @Override
    public void onRightItemClick(FilterOneLevelBean item, FilterOneLevelBean series) {

        // The picked id becomes categoryId with tier "3" in the next request, and its name
        // replaces the tab title.
        rigthSelected = String.valueOf(series.getId());
        dropDownMenu.setPositionIndicatorText(0, series.getCateName());
        dropDownMenu.close();
        refresh();
    }


    /**
     * --------------------------刷新列表-----------------------------------
     */

    private void refresh() {
        // Load-more is off during the first-page request so a scroll can't ask for page 2
        // meanwhile; both onComplete and onError turn it back on.
        pageNum = 1;
        mAdapter.setEnableLoadMore(false);
        commodityList();
    }


    /**
     * ===================================================
     * 共享内容接口
     * ===================================================
     */
    private void commodityList() {
        // secret is computed over the map after every other parameter has been put, so any new
        // parameter must be added before that entry.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("areaId", AppUtils.getCityId());
        map.put("lat", AppUtils.getLatitude());
        map.put("lng", AppUtils.getLongitude());
        map.put("sortState", sortState);//(排序筛选)
        map.put("channelCode", mChannel);
        map.put("distType", distType);//(距离筛选)
        map.put("isStage", isStage);
        map.put("isInsurance", isInsurance);
        // A category filter is sent only once a second-level item is chosen; otherwise tier and
        // categoryId are sent as empty strings.
        if (!TextUtils.isEmpty(rigthSelected)) {
            map.put("tier", "3");//两层传2，三层传3
            map.put("categoryId", rigthSelected);
        } else {
            map.put("tier", "");
            map.put("categoryId", "");
        }

        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService
                .commodityList(map)
                .compose(new RxPageTransformer<PagesBean<ShareCommodityListBean>>(mAdapter, pageNum, stateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<ShareCommodityListBean>>(mActivity) {

                    @Override
                    public void onNext(PagesBean<ShareCommodityListBean> pagesBean) {
                        super.onNext(pagesBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both endings stop the spinner and undo the load-more disable made in
                        // refresh.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    }
                });
    }


    /**
     * ------------------------------<p>
     * 分类 集合获取接口
     * -------------------------------
     */
    private void projectCateListByCondition(final boolean isTwoLevel, final int pId) {
        // false asks for tier "2" (the left column); true asks for tier "3" children of pId (one
        // right column).
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("channelCode", mChannel);
        if (!isTwoLevel) {
            map.put("tier", "2");
            mApiService.projectCateListByCondition(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ArrayList<FilterOneLevelBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCateDisposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<ArrayList<FilterOneLevelBean>> response) {

                            // A synthetic "不限" row with id -1 is put at index 0, so left position
                            // 0 means no category; provideRightList relies on this.
                            FilterOneLevelBean filterOneLevelBean = new FilterOneLevelBean();
                            filterOneLevelBean.setCateName("不限");
                            filterOneLevelBean.setId(-1);
                            ArrayList<FilterOneLevelBean> listBeans = new ArrayList<>();
                            listBeans.add(filterOneLevelBean);
                            listBeans.addAll(response.getData());

                            leftAdapter.setList(listBeans);
                            // Old children are dropped before refetching. With three categories,
                            // three tier-3 requests go out, and each fills its own key in whatever
                            // order the responses arrive.
                            rightMap.clear();
                            for (FilterOneLevelBean bean : response.getData()) {
                                projectCateListByCondition(true, bean.getId());
                            }
                        }


                        // The error is ignored; the left list keeps its previous contents.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // pId is the first-level id whose children are requested.
            map.put("tier", "3");
            map.put("pId", String.valueOf(pId));
            mApiService.projectCateListByCondition(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ArrayList<FilterOneLevelBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCateDisposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<ArrayList<FilterOneLevelBean>> response) {
                            // Replaces any earlier list stored for this parent.
                            rightMap.put(pId, response.getData());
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


    @Override
    public void onDestroyView() {
        // clear disposes the pending category requests so their callbacks do not touch the
        // adapters after the view is gone, and it leaves the container usable if the view is
        // created again.
        mCateDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Keys match the ones written in newInstance.
        mIsRecommend = arguments.getString(HeadLineFragment.IS_RECOMMEND);
        mChannel = arguments.getString(HeadLineFragment.CHANNELCODE);
    }

    /**
     * 三级联动筛选响应
     * <p>
     * position==0 第一个筛选框 , position==1 第二个筛选框等
     * positionTitle 点击每一个条目的具体内容
     * urlValue 具体URL对应的值
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        // "不限" puts back the tab's default title; any other choice shows the picked text.
        if (positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(position, titleList3[position]);
        } else {
            dropDownMenu.setPositionIndicatorText(position, positionTitle);
        }
        // flag stays -1 for a urlValue outside the listed cases, leaving the matching filter field
        // unchanged.
        int flag = -1;
        if (position == 1) {
            // Any title without "千米" clears distType, which means no distance limit.
            if (positionTitle.contains("千米"))
                distType = positionTitle.substring(0, positionTitle.indexOf("千米"));
            else
                distType = "";

        } else if (position == 2) {

            // For example, urlValue "3" gives flag 3 and sortState "PU".
            switch (urlValue) {
                case "0":
                    flag = 0;
                    break;
                case "1":
                    flag = 1;
                    break;
                case "2":
                    flag = 2;
                    break;
                case "3":
                    flag = 3;
                    break;
                case "4":
                    flag = 4;
                    break;
            }
            //(综合排序：M 距离：S 最新：N 销量最高：PU 价格最高：PD )
            switch (flag) {
                case 0:
                    sortState = "M";
                    break;
                case 1:
                    sortState = "S";
                    break;
                case 2:
                    sortState = "N";
                    break;
                case 3:
                    sortState = "PU";
                    break;
                case 4:
                    sortState = "PD";
                    break;
            }
        } else if (position == 3) {
            // "0" clears both flags, "1" sets only isStage and "2" sets only isInsurance, so at
            // most one of them is "1".
            switch (urlValue) {
                case "0":
                    flag = 0;
                    break;
                case "1":
                    flag = 1;
                    break;
                case "2":
                    flag = 2;
                    break;
            }
            switch (flag) {
                case 0:
                    isStage = "";
                    isInsurance = "";
                    break;
                case 1:
                    isStage = "1";
                    isInsurance = "";
                    break;
                case 2:
                    isStage = "";
                    isInsurance = "1";
                    break;

            }
        }

        // Each filter change reloads from page 1, including a position 0 change, which only
        // changes the tab title here.
        refresh();
        dropDownMenu.close();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the tapped item's id, image, name and remark, read from the
        // adapter's data at that position.
        ProjectDetailActivity.start(getActivity(), String.valueOf(mAdapter.getData().get(position).getId()), mAdapter.getData().get(position).getCommImg(), mAdapter.getData().get(position).getCommName(), mAdapter.getData().get(position).getRemark());
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page number is increased before the request, so the transformer sees the new page.
        pageNum++;
        commodityList();
    }
}
