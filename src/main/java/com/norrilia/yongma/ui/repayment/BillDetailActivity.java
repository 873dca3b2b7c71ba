/*
 * Shows an instalment-bill screen with a summary header, an auto-repay row and a pager with two
 * tabs titled 待还款 and 已还款. start opens it with a plain Intent and no extras. onCreate calls
 * initView, which binds the views and makes the back arrow finish the screen. If the auto-repay
 * switch is hidden, initView also makes the auto-repay row open AutoRepayActivity. It then calls
 * initFragment, which attaches a TabPagerAdapter to the ViewPager and links the SlidingTabLayout
 * to that pager.
 */
package com.norrilia.yongma.ui.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.uikit.yongma.tab.SlidingTabLayout;
import com.norrilia.uikit.yongma.tab.TabPagerAdapter;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期订单账单界面
 */

public class BillDetailActivity extends ToolBarActivity {
    private TextView mTvCommodityName;
    private TextView mTvShopName;
    private TextView mTvMonthlySupplyValue;
    private TextView mTvLastRepayDateValue;
    private TextView mTvStagingSumValue;
    private TextView mTvRepayingValue;
    private SwitchButton mSbAutoRepay;
    private SlidingTabLayout mBillDetailTabLayout;
    private ViewPager mBillDetailViewPager;
    private StateLayout mBillDetailStateLayout;
    private ConstraintLayout mClAutoRepay;
    private View mDivide1;
    /**
     * Tab titles in display order: index 0 is the to-be-repaid tab and index 1 the repaid tab.
     * They are handed to TabPagerAdapter together with the fragment list in initFragment.
     */
    private String[] titles = new String[]{"待还款", "已还款"};

    /**
     * 页面启动
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BillDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs the layout from getLayoutId to be in place, so it runs only after
        // super.onCreate.
        initView();
    }

    private void initView() {
        setDefaultBar("分期账单");
        setLeftClickListener(v -> finish());
        mBillDetailStateLayout = (StateLayout) findViewById(R.id.bill_detail_state_layout);
        mTvCommodityName = (TextView) findViewById(R.id.tv_commodity_name);
        mTvShopName = (TextView) findViewById(R.id.tv_project_name_value);
        mDivide1 = findViewById(R.id.divide1);
        mTvMonthlySupplyValue = (TextView) findViewById(R.id.tv_remaining_principal_value);
        mTvLastRepayDateValue = (TextView) findViewById(R.id.tv_overdue_fee_value);
        mTvStagingSumValue = (TextView) findViewById(R.id.tv_early_date_of_apply_value);
        mTvRepayingValue = (TextView) findViewById(R.id.tv_repaying_value);
        mSbAutoRepay = (SwitchButton) findViewById(R.id.sb_auto_repay);
        mBillDetailTabLayout = (SlidingTabLayout) findViewById(R.id.bill_detail_tab_layout);
        mBillDetailViewPager = (ViewPager) findViewById(R.id.bill_detail_view_pager);
        // The summary text fields are only bound here. Nothing in this class writes text into them
        // afterwards.
        mClAutoRepay = (ConstraintLayout) findViewById(R.id.cl_auto_repay);
        //跳转自动还款界面
        if (mSbAutoRepay.getVisibility() == View.GONE) {
            mClAutoRepay.setOnClickListener(v -> AutoRepayActivity.start(BillDetailActivity.this));
        }
        // initFragment runs last because it uses mBillDetailViewPager and mBillDetailTabLayout,
        // which are assigned above.
        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(titles, fragmentList, getSupportFragmentManager());
        mBillDetailViewPager.setAdapter(tabPagerAdapter);
        // The limit is taken from the list size, so it follows however many fragments the list
        // holds when the adapter is built.
        mBillDetailViewPager.setOffscreenPageLimit(fragmentList.size());
        // Linked only after setAdapter, so the pager the tab strip reads from already has its
        // adapter and titles.
        mBillDetailTabLayout.setViewPager(mBillDetailViewPager);
    }
}
