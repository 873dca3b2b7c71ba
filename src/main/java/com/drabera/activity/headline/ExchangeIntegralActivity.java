/*
 * Shows two ExchangeFragment pages in a view pager with sliding tabs. The first page gets list
 * state 0 and the second gets 1, and both get the user's points from the Intent and the city id
 * saved in SPUtils. Tapping the title opens LocationActivity for a result. On RESULT_OK the new
 * city name is shown and getCityId asks the server for that city's id. When the response code is
 * 1, an AllExchangeEvent carrying the returned data is posted for the pages to reload. When the
 * request fails, the title goes back to the city the pages still show.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.CityIdBean;
import com.drabera.event.AllExchangeEvent;
import com.drabera.fragment.headline.ExchangeFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用积分兑换
 */
public class ExchangeIntegralActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_already_exchange)
    TextView mTvAlreadyExchange;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_exchange)
    MyViewPager mVpExchange;
    /**
     * 修改定位城市名称
     */
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    /**
     * Used both as the Intent extra key in start and as the argument key for each fragment.
     */
    public static final String USER_POINT = "USER_POINT";
    /**
     * Argument key for the list state: 0 for the first tab and 1 for the second.
     */
    public static final String EXCHANGE_LIST_STATE = "EXCHANGE_STATE";
    /**
     * Tab titles in the same order as the fragments added to mFragments.
     */
    private String[] mTitles = {"全部兑换", "我能兑换"};
    private String mPoint;
    /**
     * Read from SPUtils once in initView. getCityId does not update it; a new id reaches the pages
     * only through AllExchangeEvent.
     */
    private String mCityId;
    /**
     * Changed as soon as the location picker returns, before the server confirms the city, so for
     * a while it can differ from mListCityName.
     */
    private String mCityName;
    /**
     * Name of the city whose data both lists currently show.
     */
    private String mListCityName;
    /**
     * Request code passed to LocationActivity and matched in onActivityResult.
     */
    private static final int SWITCH_CITY = 102;
    private List<BaseRxFragment> mFragments;

    @Override
    public int initLayoutId() {
        return R.layout.activity_exchange_integral;
    }

    @Override
    public void initView() {

        //修改状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack, mIvSearch);
        mCityName = SPUtils.getInstance().getString("cityName");
        mCityId = SPUtils.getInstance().getString("cityId");
        mTvTitleName.setText(mCityName);
        // At start the title and both lists refer to the same saved city.
        mListCityName = mCityName;
    }

    @Override
    public void initData() {
        mPoint = getIntent().getStringExtra(USER_POINT);
        mFragments = new ArrayList<>();
        ExchangeFragment allFragment = new ExchangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_POINT, mPoint);
        bundle.putInt(EXCHANGE_LIST_STATE, 0);
        bundle.putString("cityId", mCityId);
        allFragment.setArguments(bundle);
        ExchangeFragment canFragment = new ExchangeFragment();
        Bundle canBundle = new Bundle();
        canBundle.putString(USER_POINT, mPoint);
        canBundle.putInt(EXCHANGE_LIST_STATE, 1);
        canBundle.putString("cityId", mCityId);
        canFragment.setArguments(canBundle);
        mFragments.add(allFragment);
        mFragments.add(canFragment);
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpExchange.setAdapter(adapter);
        mStlTab.setViewPager(mVpExchange);
        // With two pages the limit is 2 - 1 = 1, which keeps the page that is not on screen alive
        // beside the one that is.
        mVpExchange.setOffscreenPageLimit(mFragments.size() - 1);
    }

    /**
     * 用积分兑换
     */
    public static void start(Activity activity, String point) {
        Intent intent = new Intent(activity, ExchangeIntegralActivity.class);
        intent.putExtra(USER_POINT, point);
        activity.startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_already_exchange, R.id.tv_title_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                SearchExchangeActivity.start(mActivity, mPoint);
                break;
            case R.id.tv_already_exchange:
                //已兑换
                AlreadyExchangeActivity.start(mActivity);
                break;
            case R.id.tv_title_name:
                //修改定位的位置
                LocationActivity.start(mActivity, mCityName, SWITCH_CITY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves the title and lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SWITCH_CITY:
                    mCityName = data.getStringExtra("cityName");
                    mTvTitleName.setText(mCityName);
                    getCityId();
                    break;
            }
        }
    }

    /**
     * 获取城市id
     */
    private void getCityId() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // Captures the name this request is for, so the success handler records that name even if
        // mCityName changes before the response arrives.
        final String requestedCityName = mCityName;
        map.put("areaName", mCityName);
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getCityId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CityIdBean cityIdBean) {
                        // Only code 1 updates mListCityName and posts the refresh. Any other code
                        // does neither, and the new name stays in the title.
                        if (cityIdBean.getCode() == 1) {
                            mListCityName = requestedCityName;
                            //发送eventbus  刷新全部兑换、和我能兑换两个页面
                            EventBus.getDefault().post(new AllExchangeEvent(cityIdBean.getData()));
                        }
                    }

                    // Example: the lists show city A and the user picks B, so the title shows B.
                    // If the request fails, mCityName and the title go back to A.
                    @Override
                    public void onError(Throwable e) {
                        // Show again the city that both lists still hold.
                        mCityName = mListCityName;
                        mTvTitleName.setText(mCityName);
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
