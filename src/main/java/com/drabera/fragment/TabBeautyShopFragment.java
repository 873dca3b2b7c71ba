/*
 * Hosts the shopping tab: a status-bar spacer, a city picker, a search entry, a cart button and a
 * set of channel pages. On startup it checks the network and loads the channel list from the API,
 * then builds a ViewPager and tab strip from it. City changes come from either LocationActivity's
 * result or a HomePageCityEvent. Each path either resolves the city name to an id through
 * getCityId or posts the stored id straight away, and it notifies listeners with HeadLineRecEvent
 * and HeadlineOtherEvent. EventBus registration runs from onCreate to onDestroy, and a
 * network-change event reloads the channel list.
 */
package com.drabera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.headline.LocationActivity;
import com.drabera.activity.headline.PublicSearchActivity;
import com.drabera.activity.shopcart.ShopCartActivity;
import com.drabera.adapter.beautyshop.BeautyShopTopPageAdapter;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.CityIdBean;
import com.drabera.bean.headline.TopNavigationBean;
import com.drabera.event.HeadLineRecEvent;
import com.drabera.event.HeadlineOtherEvent;
import com.drabera.event.HomePageCityEvent;
import com.drabera.event.NetworkConnectChangeEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.Utils;
import com.drabera.widget.MyViewPager;
import com.drabera.widget.StateLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 美购Fragment
 */
public class TabBeautyShopFragment extends BaseRxFragment {
    /**
     * These constants are compared with LocationActivity's result code, not the request code; the
     * request itself uses the literal 1. REQUEST_LOCATION and REQUEST_POPULAR share the value 101.
     */
    private static final int REQUEST_LOCATION = 101;
    private static final int REQUEST_POPULAR = 101;
    private static final int REQUEST_CITY_ID = 102;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_select_city)
    TextView mTvSelectCity;
    @BindView(R.id.tv_search_project)
    TextView mTvSearchProject;
    @BindView(R.id.vp_head_line)
    MyViewPager mVpHeadLine;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    private String mCityId;
    private String mCityName;
    @BindView(R.id.state_layout)
    StateLayout state_layout;

    private BeautyShopTopPageAdapter adapter;
    /**
     * Holds the getCityId subscription so onDestroy can dispose it; each new call overwrites the
     * reference with the latest subscription.
     */
    private Disposable mCityIdDisposable;

    @Override
    public int initViews() {
        return R.layout.fragment_tab_meigou;
    }

    @Override
    public void initData() {
        // Sets the spacer's height to the status bar height so the title bar content sits below
        // it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        dictList();
    }

    //频道列表
    private void dictList() {
        // With no network, only the no-network view is shown and no request is made; a later
        // NetworkConnectChangeEvent calls this again.
        if(!Utils.isNetworkConnected2(mActivity)){
            state_layout.showNoNetworkView();
            state_layout.setVisibility(View.VISIBLE);
        }else{
            state_layout.setVisibility(View.GONE);
            HashMap<String, String> map = NetWorkUtils.getMap();
            // Asks the dictionary API for the entries under the channel_type master code.
            map.put("masterCode", "channel_type");
            mApiService.dictList(map)
                    .compose(new RxSimpleTransformer<>())
                    .subscribe(new SimpleNoDialogObserver<ArrayList<TopNavigationBean>>(mActivity) {
                        @Override
                        public void onNext(ArrayList<TopNavigationBean> bean) {
                            super.onNext(bean);
                            // Each successful response builds a new adapter using the child
                            // fragment manager, so the channel pages belong to this fragment.
                            adapter = new BeautyShopTopPageAdapter(getChildFragmentManager(), bean);
                            mVpHeadLine.setAdapter(adapter);
                            mVpHeadLine.setNoAnimation(true);
                            mStlTab.setViewPager(mVpHeadLine);

                            // Keeps every page in memory: the limit is the channel count plus the
                            // adapter's extra pages, minus the current page. With 5 channels and
                            // an extraNum of 1, the limit is 5.
                            int num = BeautyShopTopPageAdapter.extraNum;
                            int size = bean.size();
                            mVpHeadLine.setOffscreenPageLimit(size + num - 1);
                        }
                    });
        }

    }

    @OnClick({R.id.tv_search_project, R.id.tv_select_city, R.id.fl_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_project:
                PublicSearchActivity.start(mActivity);
                break;
            case R.id.tv_select_city:
                // Passes the most recent city name to the picker; its result comes back through
                // onActivityResult with request code 1.
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                intent.putExtra("latelyCityName", AppUtils.getCityName());
                startActivityForResult(intent, 1);
                break;
            case R.id.fl_open:
                // The cart opens only when isLoginToLogin returns true.
                if (AppGetSp.isLoginToLogin(getContext())) {
                    ShopCartActivity.start(mActivity);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch (resultCode) {
                // A result of 101 saves the picked city name and then resolves it to an id over
                // the network.
                case REQUEST_POPULAR:
                    SPUtils.getInstance().put("cityName", AppUtils.getCityName());
                    getCityId();
                    break;
                case REQUEST_CITY_ID:
                    // A result of 102 means an id is already stored, so the label and both
                    // headline events use AppUtils values directly.
                    mTvSelectCity.setText(AppUtils.getDistrictName());
                    EventBus.getDefault().post(new HeadLineRecEvent("" + AppUtils.getCityId()));//美购头条--为您推荐
                    EventBus.getDefault().post(new HeadlineOtherEvent("" + AppUtils.getCityId()));
                    break;
                default:
                    break;
            }
        }
    }

    private void getCityId() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("areaName", AppUtils.getCityName());
        // The secret is computed after areaName is added, so it is derived from the map including
        // that parameter.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getCityId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCityIdDisposable = d;
                    }

                    @Override
                    public void onNext(CityIdBean bean) {
                        // Only a response code of 1 is acted on: the id is stored as a string,
                        // both events are posted, and the channel pages are refreshed if the
                        // adapter exists.
                        if (bean.getCode() == 1) {
                            SPUtils.getInstance().put("cityId", String.valueOf(bean.getData()));
                            EventBus.getDefault().post(new HeadLineRecEvent("" + bean.getData()));//美购头条--为您推荐
                            EventBus.getDefault().post(new HeadlineOtherEvent("" + bean.getData()));
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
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

    /**
     * 手动选择城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationCity(HomePageCityEvent event) {
        mCityName = event.getCityName();
        // The view check stops a city event that arrives before binding or after unbinding from
        // touching a null label or starting a request.
        if (mTvSelectCity != null) {
            mTvSelectCity.setText(AppUtils.getCityName());
            getCityId();
        }
    }

    //无网 有网切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkConnectChangeEvent(NetworkConnectChangeEvent event) {
        dictList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops a pending city-id request from delivering results after the fragment is destroyed.
        if (mCityIdDisposable != null) {
            mCityIdDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the city label every time the tab becomes visible, so a city chosen elsewhere
        // is shown.
        mCityName = SPUtils.getInstance().getString("cityName");
        mTvSelectCity.setText(AppUtils.getCityName());
    }
}
