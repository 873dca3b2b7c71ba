/*
 * Shows the detail of one instalment bill. start passes the order id, status and bill number, and
 * onCreate runs initBundle, initView, initViewModel and doHttp in that order. The extras are read
 * first, the views bound, the LiveData observer registered, and only then is the request sent, so
 * the response always finds an observer. The success callback fills the header and splits the
 * bill's entries into pending ones (status 0) and all others. The first response builds the two
 * RepaymentFragment tabs; later responses only push fresh lists into them. A retry from the
 * StateLayout, or RESULT_OK from the repay or advance-repay screens, reloads the detail. The
 * latter also sets RESULT_OK for the screen that opened this one with BILL_REQUEST_CODE.
 */
package com.norrilia.yongma.ui.repayment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kyleduo.switchbutton.SwitchButton;
import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.uikit.yongma.tab.SlidingTabLayout;
import com.norrilia.uikit.yongma.tab.TabPagerAdapter;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.DateUtils;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.ui.repayment.viewmodel.BillDetailActivityViewModel1;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期账单详情
 */
public class BillDetailActivity1 extends ToolBarActivity implements View.OnClickListener, StateLayout.OnRefreshListener {
    /**
     * The same keys are used by start to write the extras and by initBundle to read them. Changing
     * one side only leaves the value at its default.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private static final String KEY_STATUS = "STATUS";
    private static final String KEY_BILL_NO = "BILL_NO";
    /**
     * The request code start uses with startActivityForResult. The caller gets RESULT_OK back from
     * here once a repayment screen has reported success.
     */
    public static final int BILL_REQUEST_CODE = 3;

    private String[] titles = new String[]{"待还款", "已还款"};
    /**
     * Both fragments stay null until the first successful response. The observer uses that null
     * check to choose between building the pager and refreshing the existing tabs.
     */
    private RepaymentFragment mRepaymentFragment1;
    private RepaymentFragment mRepaymentFragment2;

    private BillDetailActivityViewModel1 mViewModel;
    public ViewPager mBillDetailViewPager;
    public SlidingTabLayout mBillDetailTabLayout;
    public StateLayout mBillDetailStateLayout;
    private TextView mTvCommodityName;
    private TextView mTvProjectName;
    private TextView mTvRepayingValue;
    private ConstraintLayout mClAutoRepay;
    private AppBarLayout mAppbarBillDetail;
    private FloatingActionButton mFabCustomerService;

    /**
     * The key sent to getBillDetail on every load, whether from doHttp or refreshClick. It is 0
     * when the extra is missing.
     */
    private long mBillOrderId;
    private int mBillStatus;
    private String mBillNo;

    private TextView mTvHandlingFeeValue;
    private TextView mTvLoanServiceFeeValue;
    private TextView mTvInterestValue;
    private TextView mTvOverdueFeeTitle;
    private TextView mTvOverdueFeeValue;
    private TextView mTvRemainingPrincipalValue;
    private TextView mTvNumStagesValue;
    private TextView mTvEarlyRepaymentFeeValue;
    private SwitchButton mSbAutoRepay;
    private ConstraintLayout mClStartAutoRepay;
    private ImageView mIvStartAutoRepay;
    private TextView mTvStartAutoRepay;

    public String getBillNo() {
        // Returns the bill number from the starting intent. It is null if the caller passed none.
        return mBillNo;
    }

    public AppBarLayout getAppbarBillDetail() {
        return mAppbarBillDetail;
    }

    /**
     * 页面启动
     */
    public static void start(Context context, long billOrderId, int billStatus, String billNo) {
        Intent starter = new Intent(context, BillDetailActivity1.class);
        starter.putExtra(KEY_ORDER_ID, billOrderId);
        starter.putExtra(KEY_STATUS, billStatus);
        starter.putExtra(KEY_BILL_NO, billNo);
        ((AppCompatActivity) context).startActivityForResult(starter, BILL_REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle();
        initView();
        initViewModel();
        doHttp();
    }

    private void initBundle() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the status and 0L for the order id.
        mBillStatus = intent.getIntExtra(KEY_STATUS, 0);
        mBillOrderId = intent.getLongExtra(KEY_ORDER_ID, 0L);
        mBillNo = intent.getStringExtra(KEY_BILL_NO);
    }

    private void initView() {
        setDefaultBar("分期账单");

        mBillDetailViewPager = (ViewPager) findViewById(R.id.bill_detail_view_pager);
        mBillDetailTabLayout = (SlidingTabLayout) findViewById(R.id.bill_detail_tab_layout);
        mBillDetailStateLayout = (StateLayout) findViewById(R.id.bill_detail_state_layout);
        mTvCommodityName = (TextView) findViewById(R.id.tv_commodity_name);
        mTvProjectName = (TextView) findViewById(R.id.tv_project_name_value);
        mTvRemainingPrincipalValue = (TextView) findViewById(R.id.tv_remaining_principal_value);
        mTvNumStagesValue = (TextView) findViewById(R.id.tv_number_of_stages_value);
        mTvEarlyRepaymentFeeValue = (TextView) findViewById(R.id.tv_early_date_of_apply_value);
        mTvRepayingValue = (TextView) findViewById(R.id.tv_repaying_value);
        mTvLoanServiceFeeValue = (TextView) findViewById(R.id.tv_borrowing_service_fee_value);
        mTvInterestValue = (TextView) findViewById(R.id.tv_interest_value);
        mClAutoRepay = (ConstraintLayout) findViewById(R.id.cl_auto_repay);
        mSbAutoRepay = (SwitchButton) findViewById(R.id.sb_auto_repay);
        mClStartAutoRepay = (ConstraintLayout) findViewById(R.id.cl_start_auto_repay);
        mIvStartAutoRepay = (ImageView) findViewById(R.id.iv_start_auto_repay);
        mTvStartAutoRepay = (TextView) findViewById(R.id.tv_start_auto_repay);
        mFabCustomerService = (FloatingActionButton) findViewById(R.id.fab_customer_service);
        mAppbarBillDetail = (AppBarLayout) findViewById(R.id.appbar_bill_detail);
        //手续费
        mTvHandlingFeeValue = (TextView) findViewById(R.id.tv_handling_fee_value);
        //逾期费标题
        mTvOverdueFeeTitle = (TextView) findViewById(R.id.tv_overdue_fee_title);
        //逾期费金额
        mTvOverdueFeeValue = (TextView) findViewById(R.id.tv_overdue_fee_value);

        mFabCustomerService.setOnClickListener(this);

        // Checked once, against the visibility the layout gives the switch. The row only opens
        // AutoRepayActivity when the switch is hidden.
        if (mSbAutoRepay.getVisibility() == View.GONE) {
            //开关隐藏时，跳转自动还款界面
            mClAutoRepay.setOnClickListener(v -> AutoRepayActivity.start(BillDetailActivity1.this));
        }

        // Retry taps on the state layout come back to refreshClick, which repeats the same
        // request.
        mBillDetailStateLayout.setRefreshListener(this);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(BillDetailActivityViewModel1.class);
        // The observer is tied to this activity's lifecycle, so responses reach onSuccess only
        // while the activity is active, and observation stops when it is destroyed.
        mViewModel.getBillDetailLiveData().observe(this, new ApiObserver<TotalResEntity.RepaymentDetailRes>(mBillDetailStateLayout) {
            @Override
            public void onSuccess(TotalResEntity.RepaymentDetailRes entity) {
                // The header shows shouldPayBasicAmount both as remaining principal and as the
                // amount to repay. applyTime is multiplied by 1000L, treating it as seconds and
                // converting it to milliseconds in long arithmetic before it is formatted as
                // yyyy-MM-dd; for example 1500000000 becomes 1500000000000.
                super.onSuccess(entity);

                //商品
                mTvProjectName.setText(entity.itemName);
                //剩余本金
                mTvRemainingPrincipalValue.setText("￥" + entity.shouldPayBasicAmount);
                //分期期数
                mTvNumStagesValue.setText(entity.stageNumber + "期");
                //申请日期
                mTvEarlyRepaymentFeeValue.setText(DateUtils.format(entity.applyTime * 1000L, "yyyy-MM-dd"));
                //待还款
                mTvRepayingValue.setText("￥" + entity.shouldPayBasicAmount);
                //利息
                mTvInterestValue.setText("￥" + entity.totalInsterest);
                //手续费
                mTvHandlingFeeValue.setText("￥" + entity.charges);


                // Splits the entries while keeping their order. With statuses [0, 2, 0, 1], the
                // pending list gets the first and third entries and the other list the second and
                // fourth. An empty list gives two empty tabs; details must not be null, since the
                // loop reads it directly.
                final List<TotalResEntity.RepaymentDetailRes.DetailsBean> details = entity.details;
                List<TotalResEntity.RepaymentDetailRes.DetailsBean> details1 = new ArrayList<>();
                List<TotalResEntity.RepaymentDetailRes.DetailsBean> details2 = new ArrayList<>();
                for (TotalResEntity.RepaymentDetailRes.DetailsBean detail : details) {
                    //0:待还款，其余归入已还款
                    if (detail.status == 0) {
                        details1.add(detail);
                    } else {
                        details2.add(detail);
                    }
                }

                // Both fragments are created together in initFragment, so either being null means
                // this is the first response. Later responses reuse the same fragments instead of
                // installing a new adapter.
                if (mRepaymentFragment1 == null || mRepaymentFragment2 == null) {
                    initFragment(details1, details2);
                } else {
                    //通知fragment更新
                    mRepaymentFragment1.notifyData(details1);
                    mRepaymentFragment2.notifyData(details2);
                }
            }
        });
    }

    //请求账单详情
    void doHttp() {
        // The result is not returned here. It arrives through the LiveData observed in
        // initViewModel, so this must only be called after initViewModel has run.
        mViewModel.getBillDetail(mBillOrderId);
    }

    /**
     * 分期账单类型init fragment
     *
     * @param details1 待还款
     * @param details2 已还款
     */
    private void initFragment(List<TotalResEntity.RepaymentDetailRes.DetailsBean> details1, List<TotalResEntity.RepaymentDetailRes.DetailsBean> details2) {
        List<Fragment> fragmentList = new ArrayList<>();
        // The REPAYMENT_TYPE fragment gets the pending list and is added first, matching
        // titles[0]. The order of the adds below must follow the order of titles.
        mRepaymentFragment1 = RepaymentFragment.newInstance(RepaymentFragment.REPAYMENT_TYPE, details1);
        mRepaymentFragment2 = RepaymentFragment.newInstance(RepaymentFragment.REPAYED_TYPE, details2);
        fragmentList.add(mRepaymentFragment1);
        fragmentList.add(mRepaymentFragment2);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(titles, fragmentList, getSupportFragmentManager());
        mBillDetailViewPager.setAdapter(tabPagerAdapter);
        // With two pages the limit is 2, so both tabs stay created while the user switches between
        // them. notifyData can therefore reach either one.
        mBillDetailViewPager.setOffscreenPageLimit(fragmentList.size());
        mBillDetailTabLayout.setViewPager(mBillDetailViewPager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //联系客服
        if (id == R.id.fab_customer_service) {
            // Tapping the customer-service button only shows a short toast.
            Toast.makeText(this, "请联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络状态布局刷新
     */
    @Override
    public void refreshClick() {
        // Reloads with the same order id and goes through the same observer as doHttp. A
        // successful retry therefore updates the header and the tabs in the same way.
        mViewModel.getBillDetail(mBillOrderId);
    }

    /**
     * 子界面返回后刷新
     *
     * @param requestCode 请求码
     * @param resultCode  -1：成功
     * @param data        intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two codes are treated the same. Any other code, or a result other than RESULT_OK, is
        // ignored.
        switch (requestCode) {
            // Both case labels must be compile-time constants with different values. A duplicate
            // value would be a duplicate case label and would not compile.
            case RepaymentActivity1.REPAY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    //通知上级界面，更新该界面
                    setResult(RESULT_OK, new Intent());
                    // setResult only records the result; the caller receives it when this screen
                    // finishes. The reload shows the updated bill in the meantime.
                    doHttp();
                }
                break;
            case AdavanceRepayActivity1.ADVANCE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    //通知上级界面，更新该界面
                    setResult(RESULT_OK, new Intent());
                    doHttp();
                }
                break;
            default:
                break;
        }
    }
}
