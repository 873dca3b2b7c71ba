/*
 * Shows a paged two-column grid of commodities for one channel, filtered through a four-tab
 * drop-down menu: project category, area or distance, sort order, and an instalment or insurance
 * filter. Each filter callback writes into fields of this fragment and then calls refresh, which
 * goes back to page one and lets commodityList build the request from those fields. Those fields
 * are the state shared between the menu and the list. Category options come from a tier-2 request
 * that fans out into one tier-3 request per parent, and area options from an area-tree request;
 * both fill lists that the menu adapters read. Opening a tab or picking an area while no city name
 * is stored leads to a location check or to a dialog that opens the system settings.
 */
package com.drabera.fragment.beautyshop;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.beautyshop.NormalFollowAdapter2;
import com.drabera.adapter.beautyshop.NormalMenuAdapter2;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.beautyshop.FilterOneLevelBean;
import com.drabera.bean.headline.AreaListBean;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.event.ShoppingListStateEvent;
import com.drabera.fragment.HeadLineFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.LocationUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.NetworkUtil;
import com.drabera.widget.StaggeredGridItemDecoration;
import com.drabera.widget.StateLayout;
import com.drabera.widget.dialog.LocationSetUpDialogFragment;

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

/**
 * The fragment itself is the filter-done, item-click and load-more listener and every left and
 * right menu listener, so all list and menu events come back to methods of this class.
 */
public class PageFliterFragment2 extends BaseRxFragment implements OnFilterDoneListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, NormalMenuAdapter2.OnLeftClickListener<FilterOneLevelBean, FilterOneLevelBean>, NormalMenuAdapter2.OnRightClickListener<FilterOneLevelBean, FilterOneLevelBean>,
        NormalMenuAdapter2.OnLeftClickListener2<FilterOneLevelBean, FilterOneLevelBean>, NormalMenuAdapter2.OnRightClickListener2<FilterOneLevelBean, FilterOneLevelBean>, LocationSetUpDialogFragment.SetupListener {


    @BindView(R.id.mFilterContentView)
    StateLayout stateLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.recycler)
    RecyclerView mRvHomePage;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_dialog_gif)
    ImageView iv_dialog_gif;

    /**
     * Grid adapter. Its data backs onItemClick, and refresh switches its load-more off until the
     * running request ends.
     */
    private NormalFollowAdapter2 mAdapter;

    /**
     * Default tab titles, indexed by menu positions 0 to 3. A tab falls back to its entry here
     * when its selection is cleared or "不限" is chosen.
     */
    private String[] titleList3 = {"全部项目","全城", "智能排序", "筛选"};


    /**
     * Sort code sent as sortState. onFilterDone sets "M" for urlValue "0", so the default matches
     * the first sort option.
     */
    private String sortState = "M";
    /**
     * Distance filter, sent only while leftSelected2 is empty. It holds a number as text, e.g. "3"
     * taken from the title "3千米" or from the id 3 of a distance item.
     */
    private String distType = "";
    private String mChannel, mIsRecommend;
    /**
     * After onFilterDone at most one of isStage and isInsurance is "1"; both empty means the
     * request carries no such filter.
     */
    private String isStage = "";
    private String isInsurance = "";
    /**
     * Category selection: leftSelected keeps the parent id and rigthSelected the child id. Only a
     * non-empty rigthSelected reaches the request, as categoryId with tier 3.
     */
    private String leftSelected = "", rigthSelected = "";
    private int position;


    /**
     * Initial lists for the category adapters. The category response later reaches the left column
     * through leftAdapter.setList.
     */
    private List<FilterOneLevelBean> leftFilter = new ArrayList<>();
    private List<FilterOneLevelBean> rightFilter = new ArrayList<>();
    /**
     * Tier-3 categories keyed by parent category id, filled one entry per child request as
     * responses arrive. provideRightList looks up the clicked parent here.
     */
    private HashMap<Integer, List<FilterOneLevelBean>> rightMap = new HashMap<>();

    /**
     * Area tab columns. getAreaTree fills leftFilter2 with "全城", "附近" and then the areas;
     * checkLocationPermission_nearby fills rightFilter2 with the distance choices.
     */
    private List<FilterOneLevelBean> leftFilter2 = new ArrayList<>();
    private List<FilterOneLevelBean> rightFilter2 = new ArrayList<>();

    private NormalMenuAdapter2 menuAdapter;
    private SimpleTextAdapter leftAdapter, rightAdapter, leftAdapter2, rightAdapter2;
    /**
     * leftSelected2 is empty, "全城" or an area id as text, and it decides which branch
     * commodityList takes for areaId. rigthSelected2 keeps the name of the chosen distance.
     */
    private String leftSelected2 = "", rigthSelected2 = "";

    @Override
    public int initViews() {
        return R.layout.fragment_fliter_normal_follow;
    }

    /**
     * IS_RECOMMEND is always stored as "0". initArguments reads the channel and position back, and
     * position falls back to -1 when absent.
     */
    public static PageFliterFragment2 newInstance(String channel, int position) {
        PageFliterFragment2 normalFollowFragment = new PageFliterFragment2();
        Bundle args = new Bundle();
        args.putString(HeadLineFragment.IS_RECOMMEND, String.valueOf(0));
        args.putString(HeadLineFragment.CHANNELCODE, channel);
        args.putInt("position", position);
        normalFollowFragment.setArguments(args);
        return normalFollowFragment;
    }

    @Override
    public void initData() {

        //got data from net
        getAreaTree();
        // The area-tab adapters are given leftFilter2 and rightFilter2, the list objects that
        // getAreaTree and checkLocationPermission_nearby later change in place.
        leftAdapter2 = new SimpleTextAdapter<FilterOneLevelBean>(leftFilter2, getContext()) {
            @Override
            public String provideText(FilterOneLevelBean s) {
                return s.getCateName();
            }
        };
        rightAdapter2 = new SimpleTextAdapter<FilterOneLevelBean>(rightFilter2, getContext()) {
            @Override
            public String provideText(FilterOneLevelBean s) {
                return s.getCateName();
            }

        };
        StaggeredGridLayoutManager mRvHomePageLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvHomePage.setLayoutManager(mRvHomePageLayoutManager);
        mRvHomePage.addItemDecoration(new StaggeredGridItemDecoration(DensityUtils.dip2px(mActivity, 10), 2));
        // When scrolling stops, span assignments and decorations are recomputed so the staggered
        // columns do not keep gaps left by items that moved between spans.
        mRvHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                        recyclerView.invalidateItemDecorations();
                    }
                }
            }
        });

        mAdapter = new NormalFollowAdapter2(this);
        mAdapter.setOnItemClickListener(this);
        mRvHomePage.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();

            }
        });
        // The first page is requested right away with the spinner shown. refresh disables
        // load-more, and onComplete or onError turns it back on.
        mAdapter.setOnLoadMoreListener(this, mRvHomePage);
        if (mSwipeRefreshLayout != null) {
            refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        }
        leftAdapter = new SimpleTextAdapter<FilterOneLevelBean>(leftFilter, getContext()) {
            @Override
            public String provideText(FilterOneLevelBean s) {
                return s.getCateName();
            }
        };
        rightAdapter = new SimpleTextAdapter<FilterOneLevelBean>(rightFilter, getContext()) {
            @Override
            public String provideText(FilterOneLevelBean s) {
                return s.getCateName();
            }
        };
        // This fragment fills every listener argument, so clicks in both menu columns of both tabs
        // are handled by the callbacks below.
        menuAdapter = new NormalMenuAdapter2(getContext(), titleList3, leftAdapter, rightAdapter, this, this, this, leftAdapter2, rightAdapter2, this, this);
        dropDownMenu.setMenuAdapter(menuAdapter);
        // false requests the tier-2 categories; the -1 pId is ignored on that path.
        projectCateListByCondition(false, -1);

        // Loading animation shown over the list until the first commodityList response hides it,
        // whether that response is a result or an error.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mActivity)
                .load(R.drawable.dialog)
                .apply(options)
                .into(iv_dialog_gif);
        iv_dialog_gif.setVisibility(View.VISIBLE);
        dropDownMenu.setOnClickListener(new DropDownMenu.OnClickListener() {

            @Override
            public void onClose() {
                mSwipeRefreshLayout.setEnabled(true);
            }

            // While a tab is open, pull-to-refresh is disabled so the gesture cannot start a
            // reload behind the menu; onClose re-enables it. With no stored city name, opening any
            // tab runs the location check first.
            @Override
            public void onOpen(int topIndex) {
                menuAdapter.getMenuTitle(topIndex);
                if (AppGetSp.getCityName().equals("")) {
                    checkLocationPermission();
                }
                mSwipeRefreshLayout.setEnabled(false);
            }
        });


    }

    /**
     * Index 0 is the "不限" entry placed first with id -1. It clears both category selections,
     * restores the tab title, refreshes and returns null for the right column. Any other parent
     * returns its tier-3 list from rightMap, which is null while that parent's child request has
     * not answered.
     */
    @Override
    public List<FilterOneLevelBean> provideRightList(FilterOneLevelBean item, int position) {
        List<FilterOneLevelBean> filterTwoLevelDatumList;

        if (position == 0) {
            leftSelected = "";
            rigthSelected = "";
            dropDownMenu.setPositionIndicatorText(0, titleList3[0]);
            dropDownMenu.close();
            refresh();
            filterTwoLevelDatumList = null;

        } else {
            leftSelected = String.valueOf(item.getId());
            filterTwoLevelDatumList = rightMap.get(item.getId());
        }
        return filterTwoLevelDatumList;
    }

    /**
     * Picking a child category shows its name on tab 0 and reloads; rigthSelected is what
     * commodityList sends as categoryId.
     */
    @Override
    public void onRightItemClick(FilterOneLevelBean item, FilterOneLevelBean childItem) {
        rigthSelected = String.valueOf(childItem.getId());
        dropDownMenu.setPositionIndicatorText(0, childItem.getCateName());
        dropDownMenu.close();
        refresh();
    }

    /**
     * Resets to page one through the base class's pageNum and disables load-more, so no next-page
     * request starts while the first page loads.
     */
    private void refresh() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(false);
        commodityList();
    }

    /**
     * 商品列表
     */
    private void commodityList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // areaId follows the area selection. With leftSelected2 empty, the stored city id and
        // distType go out, i.e. a city search with a radius. With "全城" only the city id goes out.
        // Otherwise leftSelected2 is itself an area id, e.g. choosing an area with id 12 sends
        // areaId "12" and no distType.
        if (TextUtils.isEmpty(leftSelected2)) {
            map.put("areaId", AppUtils.getCityId());
            map.put("distType", distType);
        } else if (TextUtils.equals(leftSelected2, "全城")) {
            map.put("areaId", AppUtils.getCityId());
        } else {
            map.put("areaId", leftSelected2);
        }
        map.put("lat", AppUtils.getLatitude());
        map.put("lng", AppUtils.getLongitude());
        map.put("sortState", sortState);
        map.put("channelCode", mChannel);
        map.put("isStage", isStage);
        map.put("isInsurance", isInsurance);
        // Only a chosen tier-3 category filters. With none, tier and categoryId are still sent, as
        // empty strings.
        if (!TextUtils.isEmpty(rigthSelected)) {
            map.put("tier", "3");
            map.put("categoryId", rigthSelected);
        } else {
            map.put("tier", "");
            map.put("categoryId", "");
        }
        // getSecret receives the map as filled at this point, so any parameter put after this line
        // would not be part of its input.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.commodityList(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum, stateLayout))
                .subscribe(new SimpleNoDialogObserver<PagesBean<ShareCommodityListBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<ShareCommodityListBean> shareCommodityListBeanPagesBean) {
                        super.onNext(shareCommodityListBeanPagesBean);
                        // A successful page only hides the animation here. Spinner and load-more
                        // are reset when the stream completes.
                        iv_dialog_gif.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                        iv_dialog_gif.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Spinner and load-more are reset in onComplete and in onError.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                        iv_dialog_gif.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * With getRecursion false it loads the channel's tier-2 categories, shows them in the left
     * column behind a "不限" entry with id -1, and issues one recursive call per category. With true
     * it loads tier 3 for pId and stores the result under that key. Example: parents with ids 4, 7
     * and 9 give four left rows and three child requests, whose answers may reach rightMap in any
     * order.
     */
    private void projectCateListByCondition(boolean getRecursion, int pId) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("channelCode", mChannel);
        if (!getRecursion) {
            map.put("tier", "2");
            mApiService.projectCateListByCondition(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ArrayList<FilterOneLevelBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<ArrayList<FilterOneLevelBean>> arrayListBaseBean) {
                            FilterOneLevelBean bean = new FilterOneLevelBean();
                            bean.setCateName("不限");
                            bean.setId(-1);
                            ArrayList<FilterOneLevelBean> l = new ArrayList<>();
                            l.add(bean);
                            l.addAll(arrayListBaseBean.getData());
                            leftAdapter.setList(l);
                            // Cleared before the child requests go out, so entries from an earlier
                            // load cannot remain under ids that no longer appear.
                            rightMap.clear();
                            for (FilterOneLevelBean bean2 : arrayListBaseBean.getData()) {
                                projectCateListByCondition(true, bean2.getId());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            map.put("tier", "3");
            map.put("pId", String.valueOf(pId));
            mApiService.projectCateListByCondition(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ArrayList<FilterOneLevelBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<ArrayList<FilterOneLevelBean>> arrayListBaseBean) {
                            // Keyed by the pId captured from the enclosing call, not by anything
                            // in the response.
                            rightMap.put(pId, arrayListBaseBean.getData());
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

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        // There are three outcomes. Without a network the menu closes and a toast follows 2000 ms
        // later. With location services off, or fine location at MODE_IGNORED for either checkOp
        // call, the menu closes and the setup dialog opens with this fragment as listener.
        // Otherwise nothing happens and the tab stays open.
        if (NetworkUtil.isNetworkAvailable(getContext())) {//检查网络是否可用
            if (!LocationUtils.isLocServiceEnable(getContext())) {//没有打开手机定位服务
                dropDownMenu.close();
                LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                locationSetUpDialogFragment.setSetupListener(this);
                locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
            } else {
                //检查"Fine_location"应用权限是否被拒绝(Grant)
                int uidLocationMode = LocationUtils.checkOp(getContext(), 2, AppOpsManager.OPSTR_FINE_LOCATION);
                int mobileLocationMode = LocationUtils.checkOp(getContext(), 1, AppOpsManager.OPSTR_FINE_LOCATION);
                if (AppOpsManager.MODE_IGNORED == uidLocationMode || AppOpsManager.MODE_IGNORED == mobileLocationMode) {
                    dropDownMenu.close();
                    LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                    locationSetUpDialogFragment.setSetupListener(this);
                    locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
                }
            }
        } else {
            dropDownMenu.close();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    toast("您的位置信息获取失败，请检查网络后重试");
                }
            }, 2000);
        }
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Reads back what newInstance stored. The channel becomes channelCode in both the
        // commodity and the category requests.
        mIsRecommend = arguments.getString(HeadLineFragment.IS_RECOMMEND);
        mChannel = arguments.getString(HeadLineFragment.CHANNELCODE);
        position = arguments.getInt("position", -1);
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        int status = 0;
        if (positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(position, titleList3[position]);
        } else {
            dropDownMenu.setPositionIndicatorText(position, positionTitle);
        }

        if (position == 1) {
            // Tab 1 takes the number before "千米": "5千米" gives distType "5", and a title without it
            // clears the distance.
            if (positionTitle.contains("千米")) {
                distType = positionTitle.substring(0, positionTitle.indexOf("千米"));
            } else {
                distType = "";
            }

        } else if (position == 2) {
            // urlValue "0" to "4" maps to M, S, N, PU and PD; e.g. "3" gives status 3 and
            // sortState "PU". Any other value gives status -1, which matches no case and leaves
            // sortState as it was.
            switch (urlValue) {
                case "0":
                    status = 0;
                    break;
                case "1":
                    status = 1;
                    break;
                case "2":
                    status = 2;
                    break;
                case "3":
                    status = 3;
                    break;
                case "4":
                    status = 4;
                    break;
                default:
                    status = -1;
                    break;
            }
            switch (status) {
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
            // "0" clears both flags, "1" sets only isStage and "2" sets only isInsurance. Other
            // values give -1 and keep the current flags.
            switch (urlValue) {
                case "0":
                    status = 0;
                    break;
                case "1":
                    status = 1;
                    break;
                case "2":
                    status = 2;
                    break;
                default:
                    status = -1;
                    break;
            }
            switch (status) {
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

        refresh();
        dropDownMenu.close();


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mAdapter's data. The detail screen receives that row's id as text, plus
        // its image, name and remark.
        ProjectDetailActivity.start(getActivity()
                , String.valueOf(mAdapter.getData().get(position).getId())
                ,mAdapter.getData().get(position).getCommImg()
                ,mAdapter.getData().get(position).getCommName()
                , mAdapter.getData().get(position).getRemark());
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the page counter before the request, so commodityList sends the next page; only
        // refresh and the event handler set it back to 1.
        pageNum++;
        commodityList();
    }

    /**
     * Reloads page one with the current filters when a ShoppingListStateEvent is posted. Unlike
     * refresh, it leaves load-more as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleStateEvent(ShoppingListStateEvent event) {
        pageNum = 1;
        commodityList();
    }

    /**
     * Registration lasts from onStart to onStop, so events posted while the fragment is stopped do
     * not reach it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs the same checks as checkLocationPermission, but its dialog gets no setup listener. When
     * location is allowed, the item becomes the area selection: its name goes on tab 1 and into
     * leftSelected2, then the list refreshes.
     */
    private void checkLocationPermission_city(FilterOneLevelBean item) {
        if (NetworkUtil.isNetworkAvailable(getContext())) {//检查网络是否可用
            if (!LocationUtils.isLocServiceEnable(getContext())) {//没有打开手机定位服务
                dropDownMenu.close();
                LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
            } else {
                //检查"Fine_location"应用权限是否被拒绝(Grant)
                int uidLocationMode = LocationUtils.checkOp(getContext(), 2, AppOpsManager.OPSTR_FINE_LOCATION);
                int mobileLocationMode = LocationUtils.checkOp(getContext(), 1, AppOpsManager.OPSTR_FINE_LOCATION);
                if (AppOpsManager.MODE_IGNORED == uidLocationMode || AppOpsManager.MODE_IGNORED == mobileLocationMode) {
                    dropDownMenu.close();
                    LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                    locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
                } else {
                    dropDownMenu.setPositionIndicatorText(1, item.getCateName());
                    dropDownMenu.close();
                    leftSelected2 = item.getCateName();
                    refresh();
                }
            }
        } else {
            dropDownMenu.close();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    toast("您的位置信息获取失败，请检查网络后重试");
                }
            }, 2000);
        }
    }

    /**
     * When location is usable, it empties leftSelected2 so commodityList falls back to the city id
     * plus distType, and it rebuilds rightFilter2 as four distances. After any failed check,
     * rightFilter2 keeps whatever it held before.
     */
    private void checkLocationPermission_nearby(FilterOneLevelBean item) {
        if (NetworkUtil.isNetworkAvailable(getContext())) {//检查网络是否可用
            if (!LocationUtils.isLocServiceEnable(getContext())) {//没有打开手机定位服务
                dropDownMenu.close();
                LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                locationSetUpDialogFragment.setSetupListener(this);
                locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
            } else {
                //检查"Fine_location"应用权限是否被拒绝(Grant)
                int uidLocationMode = LocationUtils.checkOp(getContext(), 2, AppOpsManager.OPSTR_FINE_LOCATION);
                int mobileLocationMode = LocationUtils.checkOp(getContext(), 1, AppOpsManager.OPSTR_FINE_LOCATION);
                if (AppOpsManager.MODE_IGNORED == uidLocationMode || AppOpsManager.MODE_IGNORED == mobileLocationMode) {
                    dropDownMenu.close();
                    LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                    locationSetUpDialogFragment.setSetupListener(this);
                    locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
                } else {
                    leftSelected2 = "";
                    rightFilter2.clear();
                    // For i = 0, 1, 2, the value i*2+1 gives 1, 3 and 5 as both the "千米" name
                    // prefix and the id; 10 is appended after the loop, so the ids are 1, 3, 5 and
                    // 10.
                    for (int i = 0; i < 3; i++) {
                        FilterOneLevelBean bean = new FilterOneLevelBean();
                        bean.setCateName(((i * 2) + 1) + "千米");
                        bean.setId((i * 2) + 1);
                        rightFilter2.add(bean);
                    }
                    FilterOneLevelBean bean = new FilterOneLevelBean();
                    bean.setCateName("10千米");
                    bean.setId(10);
                    rightFilter2.add(bean);
                }
            }
        } else {
            dropDownMenu.close();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    toast("您的位置信息获取失败，请检查网络后重试");
                }
            }, 2000);
        }
    }

    /**
     * The left index follows getAreaTree's layout: 0 is "全城", 1 is "附近", and real areas start at
     * 2. Each branch shows the setup dialog when no city name is stored. Index 0 stores the name
     * "全城", so only the city id is sent. Only index 1 returns a right column: rightFilter2, which
     * checkLocationPermission_nearby has just rebuilt.
     */
    @Override
    public List<FilterOneLevelBean> provideRightList2(FilterOneLevelBean item, int position) {
        List<FilterOneLevelBean> filterTwoLevelDatumList = null;

        if (position == 0) {
            if (AppGetSp.getCityName().equals("")) {
                LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                locationSetUpDialogFragment.setSetupListener(this);
                locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
            } else {
                dropDownMenu.setPositionIndicatorText(1, item.getCateName());
                dropDownMenu.close();
                leftSelected2 = item.getCateName();
                refresh();
            }
        } else if (position == 1) {
            if (AppGetSp.getCityName().equals("")) {
                LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                locationSetUpDialogFragment.setSetupListener(this);
                locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
            } else {
                checkLocationPermission_nearby(item);
            }
            filterTwoLevelDatumList = rightFilter2;
        } else {
            if (AppGetSp.getCityName().equals("")) {
                LocationSetUpDialogFragment locationSetUpDialogFragment = new LocationSetUpDialogFragment();
                locationSetUpDialogFragment.setSetupListener(this);
                locationSetUpDialogFragment.show(getFragmentManager(), "locationSetUpDialogFragment");
            } else {
                // An area id goes into leftSelected2, so distType keeps its value but is not sent
                // until leftSelected2 is emptied again.
                leftSelected2 = String.valueOf(item.getId());
                dropDownMenu.setPositionIndicatorText(1, item.getCateName());
                dropDownMenu.close();
                rigthSelected2 = "";
                refresh();
            }

        }
        return filterTwoLevelDatumList;
    }

    /**
     * A distance item's id is the radius, so choosing "10千米" sets distType "10". leftSelected2 was
     * emptied by checkLocationPermission_nearby, so the request carries the city id together with
     * this distance.
     */
    @Override
    public void onRightItemClick2(FilterOneLevelBean item, FilterOneLevelBean childItem) {
        rigthSelected2 = String.valueOf(childItem.getCateName());
        dropDownMenu.setPositionIndicatorText(1, childItem.getCateName());
        distType = String.valueOf(childItem.getId());
        dropDownMenu.close();
        refresh();

    }


    /**
     * 获取区域树
     */
    private void getAreaTree() {
        // Requests the areas with the current city id as pId, signed the same way as the commodity
        // request.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pId", AppUtils.getCityId());
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getAreaTree(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<ArrayList<AreaListBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<AreaListBean> areaListBeans) {
                        super.onNext(areaListBeans);
                        // Only a non-empty answer replaces leftFilter2, so an empty one keeps the
                        // previous areas. The two fixed entries go first because provideRightList2
                        // relies on that index layout; they get no id set.
                        if (areaListBeans != null && areaListBeans.size() > 0) {
                            leftFilter2.clear();
                            FilterOneLevelBean bean = new FilterOneLevelBean();
                            bean.setCateName("全城");
                            leftFilter2.add(bean);
                            FilterOneLevelBean bean1 = new FilterOneLevelBean();
                            bean1.setCateName("附近");
                            leftFilter2.add(bean1);
                            for (int i = 0; i < areaListBeans.size(); i++) {
                                FilterOneLevelBean bean2 = new FilterOneLevelBean();
                                bean2.setCateName(areaListBeans.get(i).getLabel());
                                bean2.setId(areaListBeans.get(i).getId());
                                leftFilter2.add(bean2);
                            }

                        }
                    }
                });
    }


    /**
     * Called from the setup dialog. Opens the system settings screen through the host activity
     * with request code 10.
     */
    @Override
    public void onSetup() {
        Intent intent;
        intent = new Intent(Settings.ACTION_SETTINGS);
        mActivity.startActivityForResult(intent, 10);
    }

}
