/*
 * Shows the user's exchanged goods in four tabs, each an AlreadyExchangeGoodFragment filtered by a
 * state code. initView sizes the status bar spacer and sets the title. initData then builds one
 * fragment per title, passes each its code under EXCHANGE_STATE, and binds the fragments to the
 * pager and the tab strip.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.fragment.headline.AlreadyExchangeGoodFragment;
import com.drabera.utils.AppUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class AlreadyExchangeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_exchange)
    MyViewPager mVpExchange;

    /**
     * Bundle key under which each fragment receives its state code.
     */
    public final static String EXCHANGE_STATE = "EXCHANGE_STATE";
    private List<BaseRxFragment> mFragments;
    /**
     * mTitles and mState are parallel: index i pairs a tab title with its code, so the first tab
     * sends an empty code and the others send 1, 3 and 2.
     */
    private String[] mTitles = {"全部", "已兑换", "已过期", "已核销"};
    private String[] mState = {"","1","3","2"};

    @Override
    public int initLayoutId() {
        return R.layout.activity_already_exchange_commodity;
    }

    @Override
    public void initView() {
        // Sets the spacer to the status bar height so the title row starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        mTvTitleName.setText("已兑换商品");

        visible(mIvBack);
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        // The loop runs over mTitles but reads mState by the same index, so both arrays must keep
        // the same length.
        for (int i = 0; i < mTitles.length; i++) {
            AlreadyExchangeGoodFragment alreadyExchangeGoodFragment = new AlreadyExchangeGoodFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXCHANGE_STATE,mState[i]);
            alreadyExchangeGoodFragment.setArguments(bundle);
            mFragments.add(alreadyExchangeGoodFragment);
        }
        MyPageAdapter pageAdapter = new MyPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpExchange.setAdapter(pageAdapter);
        mStlTab.setViewPager(mVpExchange);
        // A limit of size minus one, here 3, keeps all four pages alive while switching tabs, so
        // none is rebuilt.
        mVpExchange.setOffscreenPageLimit(mFragments.size() - 1);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AlreadyExchangeActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
