/*
 * Builds a tabbed feed page and keeps its city label, top banner and tab list current. initData
 * sizes the title-bar spacer to the status bar and calls dictList. dictList either shows the
 * no-network view or fetches the column_type dictionary and rebuilds the ViewPager with five fixed
 * tabs followed by one BaseShowGroundFragment per returned channel code. The city picker's result
 * code chooses between looking up the city id and posting headline refresh events. EventBus
 * handlers rerun dictList on network changes, resolve the id for a newly located city, and switch
 * tabs from a stored task state, while each onResume refreshes the label and the banner.
 */
package com.drabera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.activity.headline.LocationActivity;
import com.drabera.activity.headline.PublicSearchActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.AdvertisingPositionBean;
import com.drabera.bean.headline.CityIdBean;
import com.drabera.bean.headline.TopNavigationBean;
import com.drabera.event.HeadLineRecEvent;
import com.drabera.event.HeadlineOtherEvent;
import com.drabera.event.HomePageCityEvent;
import com.drabera.event.NetworkConnectChangeEvent;
import com.drabera.event.ShowGroundEvent;
import com.drabera.event.SwitchBottomEvent;
import com.drabera.fragment.beautyspot.AskAnswerFragment;
import com.drabera.fragment.beautyspot.BaseShowGroundFragment;
import com.drabera.fragment.beautyspot.FollowFragment;
import com.drabera.fragment.beautyspot.ShowDiaryFragment;
import com.drabera.fragment.beautyspot.ShowRecommendFragment;
import com.drabera.fragment.beautyspot.ShowVideoFragment;
import com.drabera.fragment.headline.DialogBeautySpotFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.Utils;
import com.drabera.views.threeparty.MyTopPageAdapter;
import com.drabera.widget.MyViewPager;
import com.drabera.widget.StateLayout;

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

public class BeautySpotFragment extends BaseRxFragment {

    /**
     * These are matched against the result code the city picker returns; its request code is the
     * literal 1 on both the start and result side.
     */
    private static final int REQUEST_POPULAR = 101;
    private static final int REQUEST_CITY_ID = 102;
    private static final int REQUEST_LOCATION = 101;
    @BindView(R.id.tv_search_project)
    TextView mTvSearchProject;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_select_city)
    TextView mTvSelectCity;
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.fl_open)
    FrameLayout mFlOpen;
    /**
     * Bundle key under which each channel tab after the fixed five receives its channel code.
     */
    public static String SHOW_CHANNEL = "SHOW_CHANNEL";


    @BindView(R.id.vp_beauty_spot)
    MyViewPager mVpBeautySpot;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    /**
     * mFragmentList and mTitles stay index-aligned, one entry per tab, while mChannelCode holds
     * only the codes for the tabs from index 5 on.
     */
    private List<BaseRxFragment> mFragmentList;
    private List<String> mTitles;
    private List<String> mChannelCode;

    /**
     * mCityName is written on resume and on location events, but the label text is read from
     * AppUtils instead.
     */
    private String mCityName;
    private String mCityId;

    @Override
    public int initViews() {
        return R.layout.fragment_beauty_spot;
    }

    @Override
    public void initData() {
        //设置状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer takes the status bar's height so the title row starts below it; the cast
        // assumes the spacer's parent is a LinearLayout.
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        // Created once here and then cleared and refilled by each successful dictList, so reloads
        // reuse the same lists.
        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        mChannelCode = new ArrayList<>();
        //判断是否能联网
        dictList();
    }

    private void dictList() {
        // When offline, only the no-network view changes and any existing tabs stay; a later
        // NetworkConnectChangeEvent calls this method again.
        if (!Utils.isNetworkConnected2(mActivity)) {
            //没有网络
            state_layout.showNoNetworkView();
            state_layout.setVisibility(View.VISIBLE);
        } else {
            state_layout.setVisibility(View.GONE);
            //获取栏目列表
            HashMap<String, String> parameterPack = NetWorkUtils.getMap();
            // column_type selects the dictionary entries, and each entry supplies one tab title
            // and one channel code.
            parameterPack.put("masterCode", "column_type");
            mApiService.dictList(parameterPack)
                    .compose(new RxSimpleTransformer<>())
                    .subscribe(new SimpleNoDialogObserver<ArrayList<TopNavigationBean>>(mActivity) {
                        @Override
                        public void onNext(ArrayList<TopNavigationBean> bean) {
                            super.onNext(bean);
                            //默认的关注  推荐
                            mFragmentList.clear();
                            // Clearing all three lists first keeps a repeated load, for example
                            // after reconnecting, from appending duplicate tabs.
                            mTitles.clear();
                            mChannelCode.clear();
                            // These five titles match, in order, the five fragments added below:
                            // index 1 is the default recommend tab and index 2 the video tab that
                            // onEventSwitchBottom selects.
                            mTitles.add("关注");
                            mTitles.add("推荐");
                            mTitles.add("视频");
                            mTitles.add("日记");
                            mTitles.add("问答");
                            mFragmentList.add(new FollowFragment());
                            mFragmentList.add(new ShowRecommendFragment());
                            mFragmentList.add(new ShowVideoFragment());
                            mFragmentList.add(new ShowDiaryFragment());
                            mFragmentList.add(new AskAnswerFragment());
                            // A null response still gives the five fixed tabs; each returned entry
                            // adds one title and one code, in response order.
                            if (bean != null) {
                                for (TopNavigationBean navigationBean : bean) {
                                    mTitles.add(navigationBean.getDetailName());
                                    mChannelCode.add(navigationBean.getDetailCode());
                                }
                            }
                            // Channel i becomes tab 5 + i, so three returned codes give eight tabs
                            // in all.
                            for (int i = 0; i < mChannelCode.size(); i++) {
                                //这里传进去的标签
                                BaseShowGroundFragment fragment = new BaseShowGroundFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString(SHOW_CHANNEL, mChannelCode.get(i));
                                fragment.setArguments(bundle);
                                mFragmentList.add(fragment);
                            }

                            // A new adapter is made on every load and replaces the pages set
                            // before; the child fragment manager ties those pages to this
                            // fragment.
                            MyTopPageAdapter adapter = new MyTopPageAdapter(getChildFragmentManager(), mFragmentList, mTitles);
                            mVpBeautySpot.setAdapter(adapter);
                            mStlTab.setViewPager(mVpBeautySpot);
                            // Keeps two pages on each side of the current one, so from tab 1 the
                            // pages for tabs 0 to 3 stay alive.
                            mVpBeautySpot.setOffscreenPageLimit(2);
                            mVpBeautySpot.setCurrentItem(1);//默认 推荐
                        }
                    });
        }
    }

    /**
     * The city picker starts with request code 1 and the last city name, which onActivityResult
     * checks for.
     */
    @OnClick({R.id.fl_open, R.id.tv_search_project, R.id.tv_select_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_open:
                // The dialog uses the activity's fragment manager, not this fragment's child
                // manager.
                DialogBeautySpotFragment dialogBeautySpotFragment = new DialogBeautySpotFragment();
                dialogBeautySpotFragment.show(mActivity.getFragmentManager(), "dialogBeautySpotFragment");
                break;
            case R.id.tv_search_project:
                PublicSearchActivity.start(mActivity);
                break;
            case R.id.tv_select_city:
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                intent.putExtra("latelyCityName", AppUtils.getCityName());
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the city picker. Result REQUEST_POPULAR (101) shows the city name and
        // looks up its id. Result REQUEST_CITY_ID (102) shows the district name and posts the
        // stored city id to both headline events. Any other result, such as a cancel, changes
        // nothing.
        if (requestCode == 1) {
            switch (resultCode) {
                case REQUEST_POPULAR:
                    mTvSelectCity.setText(AppUtils.getCityName());
                    getCityId();
                    break;
                case REQUEST_CITY_ID:
                    mTvSelectCity.setText(AppUtils.getDistrictName());
                    EventBus.getDefault().post(new HeadLineRecEvent(String.valueOf(AppUtils.getCityId())));
                    EventBus.getDefault().post(new HeadlineOtherEvent(String.valueOf(AppUtils.getCityId())));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 通过城市名称拿到城市id
     */
    private void getCityId() {
        HashMap<String, String> parameter = NetWorkUtils.getMap();
        parameter.put("areaName", AppUtils.getCityName());
        // The signature is computed before secret is added, so it covers areaName and the base
        // parameters but not itself.
        String sign = NetWorkUtils.getSecret(parameter);
        parameter.put("secret", sign);
        // Runs on the io scheduler and delivers on the main thread; onError does nothing, so a
        // failed lookup leaves the stored cityId as it was.
        mApiService.getCityId(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CityIdBean bean) {
                        // Only code 1 counts as success: the id is saved as cityId in
                        // SharedPreferences and posted in a ShowGroundEvent, and any other code
                        // changes neither.
                        if (bean.getCode() == 1) {
                            SPUtils.getInstance().put("cityId", String.valueOf(bean.getData()));
                            EventBus.getDefault().post(new ShowGroundEvent(String.valueOf(bean.getData())));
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


    @Override
    public void onResume() {
        super.onResume();
        //获取最新的城市名称
        mCityName = SPUtils.getInstance().getString("cityName");
        mTvSelectCity.setText(AppUtils.getCityName());
        // Runs on every resume, so coming back from the city picker or another screen also reloads
        // the banner.
        getAdvertRecord();
    }

    /**
     * 定位城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationCity(HomePageCityEvent event) {
        // Stores the located name and then resolves its id, which posts a ShowGroundEvent if the
        // lookup succeeds.
        mCityName = event.getCityName();
        mTvSelectCity.setText(AppUtils.getCityName());
        getCityId();
    }

    /**
     * 网络连接变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkConnectChangeEvent(NetworkConnectChangeEvent event) {
        //重新联网网络
        dictList();
    }

    /**
     * 判断底部跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchBottom(SwitchBottomEvent event) {
        // taskState picks the tab: video opens tab 2, recommend opens tab 1, and any other or
        // missing value leaves the current tab.
        String state = SPUtils.getInstance().getString("taskState");
        if (TextUtils.equals(state, "video")) {
            //视频
            mVpBeautySpot.setCurrentItem(2);
        } else if (TextUtils.equals(state, "recommend")) {
            //推荐
            mVpBeautySpot.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroy, so events reach this fragment
        // for its whole life, including while it is not visible.
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取广告位列表
     */
    private void getAdvertRecord() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // place chooses the advertising slot to fetch, and the request is signed the same way as
        // getCityId.
        map.put("place", "1545033676009");
        String sign = NetWorkUtils.getSecret(map);
        map.put("secret", sign);
        RetrofitManager.sApiService()
                .getAdvertRecord(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<PagesBean<AdvertisingPositionBean>>(getActivity()) {
                    @Override
                    public void onNext(PagesBean<AdvertisingPositionBean> beanPagesBean) {
                        super.onNext(beanPagesBean);
                        // Only the first record's picture is loaded; a null or empty list leaves
                        // iv_top as it was.
                        if (beanPagesBean.getData() != null && beanPagesBean.getData().size() != 0) {
                            GlideUtils.loadImageViewLoading(beanPagesBean.getData().get(0).getPictureUrl(), iv_top);
                        }
                    }
                });
    }

}
