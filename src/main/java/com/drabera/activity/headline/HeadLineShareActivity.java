/*
 * Shows a share screen with a banner image and a tab strip of SharePublicFragment pages, one page
 * per share channel. initData seeds a fixed first "推荐" tab whose channel is an empty string.
 * initRequest then fetches the channel dictionary (masterCode "channel_type") and appends one
 * title and one fragment per returned entry. The pager adapter is attached only inside that
 * response, so the tabs stay empty until the request delivers a result. An optional organId from
 * the launching intent is copied into every fragment's arguments.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.TopNavigationBean;
import com.drabera.fragment.beautyspot.SharePublicFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.threeparty.MyTopPageAdapter;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：头条分享tab
 */
public class HeadLineShareActivity extends BaseActivity {
    /**
     * Argument key under which each SharePublicFragment receives its channel code; the first tab
     * always gets an empty string here.
     */
    public final static String SHARE_CHANNEL = "SHARE_CHANNEL";
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_share_pic)
    ImageView mIvSharePic;
    @BindView(R.id.stl_share_tab)
    SlidingTabLayout mStlShareTab;
    @BindView(R.id.vp_share)
    MyViewPager mVpShare;

    /**
     * Tab titles in display order; index i always matches mFragments index i, because both lists
     * get the fixed first entry and then one entry per channel in the same loop order.
     */
    private List<String> mTitles = new ArrayList<>();
    private String organId;
    private List<BaseRxFragment> mFragments = new ArrayList<>();
    /**
     * Holds only channel codes from the response, so channel i belongs to tab i + 1; created in
     * initData, which must have run before the response arrives.
     */
    private List<String> mChannels;

    @Override
    public int initLayoutId() {
        return R.layout.activity_headline_share;
    }

    @Override
    public void initView() {
        // Sizes the placeholder bar to the status bar height; the cast requires the bar's parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        linearParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(linearParams);

        visible(mIvBack);
        mTvTitleName.setText("全民分享");

    }

    @Override
    public void initData() {
        GlideUtils.loadImageViewLoading("http://img.example/images/index/banner.png", mIvSharePic);
        if (getIntent() != null) {
            // Stays null when the extra is absent; the empty check below then leaves "organId" out
            // of the fragment arguments.
            organId = getIntent().getStringExtra("organId");
        }
        mChannels = new ArrayList<>();
        mTitles.add("推荐");
        SharePublicFragment sharePublicFragment = new SharePublicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SHARE_CHANNEL, "");
        if (!TextUtils.isEmpty(organId)) {
            bundle.putString("organId", organId);
        }
        sharePublicFragment.setArguments(bundle);
        mFragments.add(sharePublicFragment);
    }


    /**
     * Puts no "organId" extra, so screens opened this way give their fragments no organId.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HeadLineShareActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("masterCode", "channel_type");
        mApiService.dictList(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<ArrayList<TopNavigationBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<TopNavigationBean> bean) {
                        super.onNext(bean);
                        // A null response still builds the pager, with only the fixed first tab.
                        if (bean != null) {
                            for (TopNavigationBean topNavigationBean : bean) {
                                mTitles.add(topNavigationBean.getDetailName());
                                mChannels.add(topNavigationBean.getDetailCode());
                            }
                        }
                        // Example: a response with 2 entries gives mTitles and mFragments 3 items
                        // each, channels "" followed by the two codes.
                        for (int i = 0; i < mChannels.size(); i++) {
                            SharePublicFragment sharePublicFragment = new SharePublicFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString(SHARE_CHANNEL, mChannels.get(i));
                            if (!TextUtils.isEmpty(organId)) {
                                bundle.putString("organId", organId);
                            }
                            sharePublicFragment.setArguments(bundle);
                            mFragments.add(sharePublicFragment);
                        }

                        MyTopPageAdapter topPageAdapter = new MyTopPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
                        mVpShare.setAdapter(topPageAdapter);
                        mStlShareTab.setViewPager(mVpShare);
                        // Keeps up to three pages on each side of the current one alive, so
                        // switching between nearby tabs does not recreate them.
                        mVpShare.setOffscreenPageLimit(3);
                    }
                });

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
