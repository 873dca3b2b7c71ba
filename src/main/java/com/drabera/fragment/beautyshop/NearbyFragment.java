/*
 * Shows a paged list of nearby shops, filtered by a two-tab drop-down menu for sort order and shop
 * type, with pull-to-refresh and load-more. initData wires up the menu, the list and the
 * listeners, then starts the first load. Filter picks, pulls and scrolls to the end all call
 * list4PageWxMp, which builds the request from pageNum and the sortType and nature fields. refresh
 * sets pageNum back to 1 and keeps load-more off until the request ends in onComplete or onError.
 */
package com.drabera.fragment.beautyshop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.adapter.beautyshop.NearbyFollowAdapter;
import com.drabera.adapter.beautyshop.NearbyMenuAdapter;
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
 * 附近机构筛选
 */
public class NearbyFragment extends BaseRxFragment implements OnFilterDoneListener,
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
     * Default tab labels by menu position: 0 is sort and 1 is type, matching the branches in
     * onFilterDone. A tab's default label is restored when the user picks "不限".
     */
    private String[] titleList = {"智能排序", "筛选"};
    /*
     * 排序方式
     * */
    private String sortType = "";
    /*
     * 机构的类型
     * */
    private String nature = "";


    @Override
    public int initViews() {
        return R.layout.fragment_fliter_follow;
    }

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    @Override
    public void initData() {
        // This fragment is the menu listener, so each pick is delivered to onFilterDone.
        dropDownMenu.setMenuAdapter(new NearbyMenuAdapter(getContext(), titleList, this));
        mRvFollow.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new NearbyFollowAdapter();
        mRvFollow.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the tapped shop's detail page, with its numeric id converted to a string.
                OrganizationH5Activity.start(getActivity(),String.valueOf(mAdapter.getData().get(position).getId()));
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

        // Loads page 1 right after setup and shows the spinner by hand, because calling
        // setRefreshing(true) does not fire onRefresh.
        if (mSwipeRefreshLayout != null) {
            refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    private void refresh() {
        // Restarts at page 1 and turns load-more off, so a scroll to the end cannot request page 2
        // while page 1 is loading; the request's observer turns it back on.
        pageNum = 1;
        mAdapter.setEnableLoadMore(false);
        list4PageWxMp();
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Logs every menu pick at error level; the %S specifier prints urlValue in upper case.
        Log.e("onFilterDone", String.format("position=%d positionTitle=%s urlValue=%S", position, positionTitle, urlValue));

        // "不限" puts the tab's default title back instead of showing "不限".
        if (positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(position, titleList[position]);
        } else {
            dropDownMenu.setPositionIndicatorText(position, positionTitle);
        }

        if (position == 0) {

            // A menu value of "0" clears the sort; otherwise "2", for example, becomes "1". A
            // non-numeric value would make Integer.valueOf throw NumberFormatException.
            if (urlValue.equals("0")) {
                sortType = "";
            } else {
                //菜单值减一作为接口参数
                int num = Integer.valueOf(urlValue);
                sortType = String.valueOf(num - 1);
            }

        } else if (position == 1) {
            // Same mapping for the shop type: "0" clears it, and "1" becomes "0".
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

    /*
     * 分页加载机构列表
     * */
    private void list4PageWxMp() {

        // Starts from the map that NetWorkUtils.getMap returns, rather than an empty one, and adds
        // the list parameters to it.
        HashMap<String, String> map = NetWorkUtils.getMap();
        //是否合作
        map.put("isCoop", String.valueOf(0));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        //areaId  区域ID
        map.put("areaId", AppUtils.getCityId());
        //纬度坐标
        map.put("lat", AppUtils.getLatitude());
        //经度坐标
        map.put("lng", AppUtils.getLongitude());
        //排序方式
        map.put("sortType", sortType);
        //店铺类型
        map.put("nature", nature);
        map.put("tabType", "2");
        //登陆用户id
        map.put("custId", AppGetSp.getUserId());
        // The secret is computed over the map as filled up to here, so each parameter it should
        // cover must be put before this line.
        map.put("secret", NetWorkUtils.getSecret(map));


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
