/*
 * Shows the user's coupons in two swipeable tabs, used and expired, each backed by its own
 * CouponFragment. initData pairs mTitles and mStates by index and hands each state to its fragment
 * as the COUPON_STATE argument. It then links the pager to the sliding tab bar, which takes its
 * tab titles from the pager adapter.
 */
package com.drabera.activity.union;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.fragment.headline.CouponFragment;
import com.drabera.utils.AppUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCardTicketActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_card_ticket)
    MyViewPager mVpCardTicket;

    /**
     * Argument key under which each CouponFragment receives its coupon state string.
     */
    public static final String COUPON_STATE = "COUPON_STATE";
    private String[] mTitles = {"已使用", "已失效"};
    /**
     * Parallel to mTitles: index 0 pairs the used tab with state "1", and index 1 pairs the
     * expired tab with "-2". The loop reads mStates using mTitles' length, so both arrays must
     * stay the same size.
     */
    private String[] mStates = {"1", "-2"};

    private List<BaseRxFragment> mFragments;

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_card_ticket;
    }

    @Override
    public void initView() {
        // title_bar自适应
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        // 标题
        visible(mIvBack);
        mTvTitleName.setText("我的卡券");
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            CouponFragment couponFragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putString(COUPON_STATE,mStates[i]);
            couponFragment.setArguments(bundle);
            mFragments.add(couponFragment);
        }
        // The adapter must be on the pager before setViewPager, which reads the pager's adapter
        // for its tabs.
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpCardTicket.setAdapter(adapter);
        mStlTab.setViewPager(mVpCardTicket);
        // 避免preFragment被销毁
        mVpCardTicket.setOffscreenPageLimit(mFragments.size() - 1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyCardTicketActivity.class);
        activity.startActivity(intent);
    }


}
