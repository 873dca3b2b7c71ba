/*
 * Shows a paged list of shops, filtered by a three-tab drop-down menu for distance, sort order and
 * shop type, with pull-to-refresh and load-more. initData wires up the menu, the list and the
 * listeners, then starts the first load. Filter picks, pulls and scrolls to the end all call
 * list4PageWxMp, which builds the request from pageNum and the distType, sortType and nature
 * fields. refresh sets pageNum back to 1 and keeps load-more off until the request ends in
 * onComplete or onError.
 */
package com.drabera.fragment.beautyshop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.adapter.beautyshop.KouBeiMenuAdapter;
import com.drabera.adapter.beautyshop.NearbyFollowAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.UnionGoodShopBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;

/**
 * 口碑机构的筛选
 */
public class KouBeiFragment extends BaseRxFragment implements OnFilterDoneListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.recycler)
    RecyclerView mRvFollow;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mFilterContentView)
    StateLayout stateLayout;

    private NearbyFollowAdapter mAdapter;
    /**
     * Default tab labels by menu position: 0 is distance, 1 is sort and 2 is type, matching the
     * branches in onFilterDone. A tab's default label is restored when the user picks "不限".
     */
    private String[] titleList2 = {"全城", "智能排序", "筛选"};

    /**
     * Filter state shared by onFilterDone and every list4PageWxMp call, so paging keeps the
     * current filters; each one starts empty, meaning no choice has been made.
     */
    private String sortType = "";
    private String nature = "";
    private String distType = "";

    @Override
    public int initViews() {
        return R.layout.fragment_fliter_follow;
    }

    public static KouBeiFragment newInstance() {
        return new KouBeiFragment();
    }


    @Override
    public void initData() {
        // This fragment is passed as the listener, so menu picks arrive in onFilterDone.
        dropDownMenu.setMenuAdapter(new KouBeiMenuAdapter(getContext(), titleList2, this));

        mRvFollow.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new NearbyFollowAdapter();
        mRvFollow.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for the tapped shop, passing its numeric id as a string.
                OrganizationH5Activity.start(getActivity(), String.valueOf(mAdapter.getData().get(position).getId()));
            }
        });

        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(this, mRvFollow);

        // Loads page 1 as soon as the views are set up and shows the spinner by hand, because
        // calling setRefreshing(true) does not fire onRefresh.
        if (mSwipeRefreshLayout != null) {
            refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        }


    }

    private void refresh() {
        // Restarts at the first page. Load-more stays off until the request ends, so a scroll to
        // the bottom cannot ask for page 2 while page 1 is still loading.
        pageNum = 1;
        mAdapter.setEnableLoadMore(false);
        list4PageWxMp();
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        // "不限" puts the tab's default title back instead of showing "不限" as the label.
        if (positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(position, titleList2[position]);
        } else {
            dropDownMenu.setPositionIndicatorText(position, positionTitle);
        }
        if (position == 0) {
            //全城
            if (positionTitle.contains("千米")) {
                // A distance title carries its unit: for example "3千米" gives distType "3". Any
                // title without "千米" clears the distance filter.
                distType = positionTitle.substring(0, positionTitle.indexOf("千米"));
            } else {
                distType = "";
            }
        } else if (position == 1) {
            // A menu value of "0" clears the sort; otherwise "3", for example, becomes "2". A
            // non-numeric value would make Integer.valueOf throw NumberFormatException.
            if (urlValue.equals("0")) {
                sortType = "";
            } else {
                //菜单值减一作为接口参数
                int num = Integer.valueOf(urlValue);
                sortType = String.valueOf(num - 1);
            }

        } else if (position == 2) {
            // Same mapping as the sort tab: "0" clears the shop type, and "1" becomes "0".
            if (urlValue.equals("0")) {
                nature = "";
            } else {
                //菜单值减一作为接口参数
                int num = Integer.valueOf(urlValue);
                nature = String.valueOf(num - 1);
            }
        }

        // Any filter change reloads from page 1 so the list matches the new filters, then the menu
        // panel closes.
        refresh();
        dropDownMenu.close();
    }

    private void list4PageWxMp() {
        HashMap<String, String> map = new HashMap<>();
        //是否合作
        map.put("isCoop", String.valueOf(0));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("areaId", AppUtils.getCityId());

        map.put("lat", AppUtils.getLatitude());
        map.put("lng", AppUtils.getLongitude());
        //店铺类型
        map.put("nature", nature);
        //排序方式
        map.put("sortType",sortType);
        //距离（千米），空表示不限
        map.put("distType", distType);
        map.put("tabType", "2");
        //登陆用户id
        map.put("custId", AppGetSp.getUserId());
        map.put("token", AppGetSp.getToken());
        // getSecret signs the map as filled up to here, so each parameter it should cover must be
        // put before this line; clientType is added afterwards and is not in the map when the
        // secret is computed.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("secret", NetWorkUtils.getSecret(map));
        map.put("clientType", "安卓");
        // RxPageTransformer receives the adapter, the state layout and pageNum by value, so a
        // later change to pageNum does not affect this request.
        mApiService.list4PageWxMp(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, stateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<UnionGoodShopBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<UnionGoodShopBean> unionGoodShopBeanPagesBean) {
                        super.onNext(unionGoodShopBeanPagesBean);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The spinner stops and paging is re-enabled here and in onError, once the
                        // request ends.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page counter before the call so list4PageWxMp sends the next page; for
        // example, 1 becomes 2 after the first page.
        ++pageNum;
        list4PageWxMp();
    }
}
