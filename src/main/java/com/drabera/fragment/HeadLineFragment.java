/*
 * Runs the headline home tab. It fetches the channel list from the dictionary service and builds
 * one recommend page plus one list page per channel into a view pager under a sliding tab strip.
 * It keeps the selected city shown in the title bar. A city change from the location picker or a
 * location event resolves a city id, stores it and broadcasts it over EventBus so the child pages
 * reload. A new-user red-packet icon is shown or hidden by event, and tapping it routes by the
 * user's join state.
 */
package com.drabera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.headline.LocationActivity;
import com.drabera.activity.headline.MyInvitationActivity;
import com.drabera.activity.headline.PublicSearchActivity;
import com.drabera.activity.newuser.InviteFriendsRedEnvelopeActivity;
import com.drabera.activity.newuser.NewUserRedEnvelopeActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.headline.CityIdBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.bean.headline.TopNavigationBean;
import com.drabera.bean.newuser.RedEnvelopeBean;
import com.drabera.event.HeadLineRecEvent;
import com.drabera.event.HeadlineOtherEvent;
import com.drabera.event.HomePageCityEvent;
import com.drabera.event.NetworkConnectChangeEvent;
import com.drabera.event.newuser.NewUserActivityEvent;
import com.drabera.fragment.headline.HeadLineRecommendFragment;
import com.drabera.fragment.headline.HomePageListFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.Utils;
import com.drabera.utils.launcher.ActivityUtils;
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

public class HeadLineFragment extends BaseRxFragment {

    /**
     * These are compared against the result code, not the request code. The picker is started with
     * request code 1: a result of 101 makes this fragment show the city name and look up its id,
     * and 102 shows the district name and reuses the stored city id.
     */
    private static final int REQUEST_POPULAR = 101;
    private static final int REQUEST_CITY_ID = 102;
    /**
     * Bundle keys read by each HomePageListFragment; channel pages get IS_RECOMMEND "0" and their
     * own channel code.
     */
    public static String IS_RECOMMEND = "IS_RECOMMEND";//是否推荐
    public static String CHANNELCODE = "CHANNELCODE";//频道名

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
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    private MyTopPageAdapter adapter;
    private List<BaseRxFragment> mList;
    private List<String> mTitles;
    /**
     * Fallback title text used by onResume when no city name is stored; it starts as the
     * nationwide label and location events replace it.
     */
    private String mCityName = "全国";
    private String mCityId;
    /**
     * Kept in step with mTitles, offset by one: mTitles[0] is the recommend tab, so mTitles[i + 1]
     * names the page built from mChannelCode[i].
     */
    private List<String> mChannelCode;//频道名
    @BindView(R.id.newuser_activity)
    ImageView newuser_activity;
    private RedEnvelopeBean redEnvelopeBean;

    @Override
    public int initViews() {
        return R.layout.fragment_head_line;
    }

    @Override
    public void initData() {
        // Stretches the title-bar spacer to the status bar height so the title content starts
        // below the status bar; the cast assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        // The lists must exist before dictList runs, because its success callback clears and
        // refills them.
        mTitles = new ArrayList<>();
        mList = new ArrayList<>();
        mChannelCode = new ArrayList<>();
        dictList();
        SPUtils.getInstance().getString("cityName");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewUserActivity(NewUserActivityEvent event) {
        // Events of other types are ignored; INVISIBLE hides the icon but keeps its space in the
        // title bar.
        if(event.getType()==NewUserActivityEvent.isShowEntrance){
            //是否显示入口
            redEnvelopeBean = event.getRedEnvelopeBean();
            if (event.isNewUserActivity()) {
                newuser_activity.setVisibility(View.VISIBLE);
            } else {
                newuser_activity.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Asks the server which red-packet stage the user is in and opens the matching screen. State 0
     * opens the new-user envelope page and state 1 the invite page, and both mark
     * isNewUserActivity in preferences. State 2 looks up the user's account to open their
     * invitations. Any other state, a code other than 1 or null data opens nothing.
     */
    private void redPacketActivityQueryActivityByCustId() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        mApiService.redPacketActivityQueryActivityByCustId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<RedEnvelopeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown only when the host activity is attached; both
                        // terminal callbacks dismiss it.
                        if (mActivity != null) {
                            CProgressDialogUtils.showProgressDialog(mActivity);
                        }
                    }

                    @Override
                    public void onNext(BaseBean<RedEnvelopeBean> baseBean) {
                        if (baseBean.getCode() == 1 && baseBean.getData() != null) {
                            if (baseBean.getData().getRedPacketJoinState() == 0) {
                                SPUtils.getInstance().put("isNewUserActivity", true);
                                NewUserRedEnvelopeActivity.start(HeadLineFragment.this.getActivity(), baseBean.getData(), 1);
                            } else if (baseBean.getData().getRedPacketJoinState() == 1) {
                                SPUtils.getInstance().put("isNewUserActivity", true);
                                InviteFriendsRedEnvelopeActivity.start(getActivity());
                            } else if (baseBean.getData().getRedPacketJoinState() == 2) {
                                queryOneByCondition();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CProgressDialogUtils.cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        CProgressDialogUtils.cancelProgressDialog();
                    }
                });
    }


    /**
     * Fetches the customer record for the current user id and, on success, opens the invitation
     * list with the account as an extra.
     */
    private void queryOneByCondition() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", AppGetSp.getUserId());
        // The secret is computed over the map as filled so far, so it must be added after every
        // other parameter.
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService().queryOneByCondition(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<CustomerInforBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<CustomerInforBean> bean) {
                // A code other than 1 is dropped without any feedback.
                if (bean.getCode() == 1) {
                    ActivityUtils.from(mActivity).to(MyInvitationActivity.class)
                            .defaultAnimate().extra("account", bean.getData().getAccount()).go();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a short toast asking the user to retry later.
                ToastUtils.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Rebuilds the tabs from the channel dictionary, or shows the no-network view when offline; it
     * runs from initData and again on each network change event.
     */
    private void dictList() {
        if (!Utils.isNetworkConnected2(mActivity)) {
            state_layout.showNoNetworkView();
            state_layout.setVisibility(View.VISIBLE);
        } else {
            state_layout.setVisibility(View.GONE);
            HashMap<String, String> map = NetWorkUtils.getMap();
            map.put("masterCode", "channel_type");
            mApiService.dictList(map).compose(new RxSimpleTransformer<ArrayList<TopNavigationBean>>())
                    .subscribe(new SimpleNoDialogObserver<ArrayList<TopNavigationBean>>(mActivity) {
                        @Override
                        public void onNext(ArrayList<TopNavigationBean> bean) {
                            super.onNext(bean);
                            // Clearing first makes a repeated call rebuild the tabs instead of
                            // appending duplicates.
                            mList.clear();
                            mTitles.clear();
                            mChannelCode.clear();
                            // The recommend title always comes first and pairs with
                            // HeadLineRecommendFragment at index 0. For example, three channels
                            // give four titles and four pages, with channel i on page i + 1. A
                            // null list gives the recommend page alone.
                            mTitles.add("推荐");
                            if (bean != null) {
                                for (TopNavigationBean navigationBean : bean) {
                                    mTitles.add(navigationBean.getDetailName());
                                    mChannelCode.add(navigationBean.getDetailCode());
                                }
                            }
                            HeadLineRecommendFragment recommendFragment = new HeadLineRecommendFragment();
                            mList.add(recommendFragment);

                            for (int i = 0; i < mChannelCode.size(); i++) {
                                HomePageListFragment fragment = new HomePageListFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString(IS_RECOMMEND, String.valueOf(0));
                                bundle.putString(CHANNELCODE, mChannelCode.get(i));
                                fragment.setArguments(bundle);
                                mList.add(fragment);
                            }

                            // A fresh adapter replaces any previous one on each rebuild, and the
                            // tab strip is re-attached so it reads the new titles.
                            adapter = new MyTopPageAdapter(getChildFragmentManager(), mList, mTitles);
                            mVpHeadLine.setAdapter(adapter);
                            mStlTab.setViewPager(mVpHeadLine);
                            // Keeps two pages on each side of the current one alive, so nearby
                            // channels are not rebuilt while swiping.
                            mVpHeadLine.setOffscreenPageLimit(2);
                            // With a specific city shown, its id is resolved so the pages are told
                            // about it through the city events; the nationwide label needs no id.
                            if (!TextUtils.equals(mTvSelectCity.getText().toString(), "全国")) {
                                getCityId();
                            }
                        }
                    });
        }

    }


    @OnClick({R.id.tv_search_project, R.id.tv_select_city, R.id.newuser_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newuser_activity:
                // The red-packet query runs only when isLoginToLogin reports a logged-in user.
                if (AppGetSp.isLoginToLogin(getActivity())) {
                    redPacketActivityQueryActivityByCustId();
                }
                break;
            case R.id.tv_search_project:
                PublicSearchActivity.start(mActivity);
                break;
            case R.id.tv_select_city:
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                intent.putExtra("latelyCityName",AppUtils.getCityName());
                // onActivityResult checks for request code 1; the picker is passed the last known
                // city name.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Any other result code, such as a cancelled picker, leaves the city unchanged.
            switch (resultCode) {
                case REQUEST_POPULAR:
                    mTvSelectCity.setText(AppUtils.getCityName());
                    getCityId();
                    break;
                case REQUEST_CITY_ID:
                    mTvSelectCity.setText(AppUtils.getDistrictName());
                    // The district branch posts the id already held by AppUtils rather than asking
                    // the server.
                    EventBus.getDefault().post(new HeadLineRecEvent(String.valueOf(AppUtils.getCityId())));
                    EventBus.getDefault().post(new HeadlineOtherEvent(String.valueOf(AppUtils.getCityId())));
                    break;
            }
        }
    }

    /**
     * Resolves the current city name to an id. On code 1 it stores the id as a string under cityId
     * and posts it to both the recommend page and the other channel pages. Failures are silent and
     * leave the old id in place.
     */
    private void getCityId() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("areaName", AppUtils.getCityName());
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getCityId(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CityIdBean bean) {
                        if (bean.getCode() == 1) {
                            SPUtils.getInstance().put("cityId", String.valueOf(bean.getData()));
                            EventBus.getDefault().post(new HeadLineRecEvent(String.valueOf(bean.getData())));
                            EventBus.getDefault().post(new HeadlineOtherEvent(String.valueOf(bean.getData())));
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
        // A stored city name wins over mCityName, so the title is re-synced each time the fragment
        // resumes.
        String cityName = SPUtils.getInstance().getString("cityName");
        if (!TextUtils.isEmpty(cityName)) {
            mTvSelectCity.setText(cityName);
        } else {
            mTvSelectCity.setText(mCityName);
        }
    }

    //首页定位成功是的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationCity(HomePageCityEvent event) {
        // mCityName keeps the event's name as the onResume fallback, while the title shows the
        // name AppUtils reports; the id is then resolved.
        mCityName = event.getCityName();
        mTvSelectCity.setText(AppUtils.getCityName());
        getCityId();
    }

    /**
     * 网络状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkConnectChangeEvent(NetworkConnectChangeEvent event) {
        // Reconnecting rebuilds the tabs; losing the connection shows the no-network view.
        dictList();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to this fragment.
        EventBus.getDefault().register(this);//注册事件总线
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销事件总线
    }

}
