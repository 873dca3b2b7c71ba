/*
 * Shows an early-repayment quote for one installment bill and pays it through WeChat Pay. onCreate
 * reads the Intent, binds views, observes the view model's LiveData streams and requests the
 * quote; handleData fills the screen and caches the order fields. A button tap requests a pay
 * order, whose returned string goes to WXPay. On payment success, the bill number drives a result
 * query, after which RepayResultActivity opens and this screen finishes. The preference
 * EmptyTransActivity.KEY_FROM holds LIB while a payment runs and is set back to APP when it ends.
 */
package com.norrilia.yongma.ui.repayment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.uikit.yongma.statelayout.bean.EmptyItem;
import com.norrilia.yongma.EmptyTransActivity;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.DateUtils;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.AppConfig;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.protocol.CommonProtocolActivity;
import com.norrilia.yongma.ui.repayment.viewmodel.AdavanceRepayActivityViewModel;
import com.tsy.sdk.pay.weixin.WXPay;

/**
 * 提前还款页面
 */
public class AdavanceRepayActivity1 extends ToolBarActivity implements View.OnClickListener, StateLayout.OnRefreshListener {

    /**
     * Request code passed by start, so the caller can recognise this screen in onActivityResult;
     * RESULT_OK is set when WeChat Pay returns success or an error.
     */
    public static final int ADVANCE_REQUEST_CODE = 2;
    private static final String KEY_BILL_NO = "BILL_NO";
    private static final String KEY_STAGE_BILL_ID = "STAGE_BILL_ID";
    private TextView mTvProjectNameValue;
    private TextView mTvRemainingPrincipalValue;
    private TextView mTvDateApplyValue;
    private TextView mTvBorrowingServiceFeeValue;
    private TextView mTvOverdueFeeValue;
    private TextView mTvEarlyRepayFeeValue;
    private TextView mTvNumOfStageValue;
    private TextView mTvInterestValue;
    private TextView mTvEarlyRepayTotalValue;
    private Button mBtnApplyForEarlyRepayment;
    private WebView mWvEarlyRepayProtocol;
    private TextView mTvOverdueFeeTitle;
    private TextView mTvOverdueInterestTitle;
    private TextView mTvOverdueInterestValue;
    private TextView mTvAdvanceProtocol;
    private AdavanceRepayActivityViewModel mViewModel;
    private StateLayout mAdvanceStateLayout;
    private ConstraintLayout mClRepayResult;
    private ImageView mIvRepayState;
    private TextView mTvRepayTitle;
    private TextView mTvAutoRepayDesc;
    private Button mBtnGoAhead;
    private String mBillNo; // 为获取微信支付结果 的参数 还款流水号-billno
    private String mPayTotal; // 为换算后的微信支付金额  单位:分 = 元 * 100
    private String mRepayTitle; // 微信支付参数body

    /**
     * context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public static void start(Context context, String billNo, int stageBillId) {
        Intent starter = new Intent(context, AdavanceRepayActivity1.class);
        starter.putExtra(KEY_BILL_NO, billNo);
        starter.putExtra(KEY_STAGE_BILL_ID, stageBillId);
        ((AppCompatActivity) context).startActivityForResult(starter, ADVANCE_REQUEST_CODE);
    }

    /**
     * Stage bill id from the Intent, defaulting to 0. It is used to fetch the quote, as the suffix
     * of the protocol path, and as the argument of getObjectData.
     */
    private int mBillId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_repay1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. initView must bind mAdvanceStateLayout before initViewModel hands it
        // to the quote observer, and the view model must exist before doHttp uses it.
        super.onCreate(savedInstanceState);
        initBundle();
        initView();
        initViewModel();
        doHttp();
    }

    private void initBundle() {
        Intent intent = getIntent();
        // Only a starting value: handleData replaces it with the billNo of the loaded record,
        // which then becomes outTradeNo and the key of the pay-result query.
        mBillNo = intent.getStringExtra(KEY_BILL_NO);
        mBillId = intent.getIntExtra(KEY_STAGE_BILL_ID, 0);
    }

    private void initView() {
        setDefaultBar("提前还款");

        mAdvanceStateLayout = findViewById(R.id.advance_state_layout);

        mTvProjectNameValue = findViewById(R.id.tv_project_name_value);
        mTvRemainingPrincipalValue = findViewById(R.id.tv_remaining_principal_value);
        mTvDateApplyValue = findViewById(R.id.tv_early_date_of_apply_value);
        mTvBorrowingServiceFeeValue = findViewById(R.id.tv_borrowing_service_fee_value);
        mTvOverdueFeeValue = findViewById(R.id.tv_overdue_fee_value);
        mTvOverdueFeeTitle = findViewById(R.id.tv_overdue_fee_title);
        mTvEarlyRepayFeeValue = findViewById(R.id.tv_early_repay_fee_value);
        mTvNumOfStageValue = findViewById(R.id.tv_num_of_stage_value);
        mTvInterestValue = findViewById(R.id.tv_interest_value);
        mTvEarlyRepayTotalValue = findViewById(R.id.tv_early_repay_total_value);
        mBtnApplyForEarlyRepayment = findViewById(R.id.btn_apply_for_early_repayment);
        mWvEarlyRepayProtocol = findViewById(R.id.wv_early_repay_protocol);
        mTvOverdueInterestTitle = findViewById(R.id.tv_overdue_interest_title);
        mTvOverdueInterestValue = findViewById(R.id.tv_overdue_interest_value);
        mTvAdvanceProtocol = findViewById(R.id.tv_advance_protocol);
        // The tip text is parsed as HTML so the agreement title after it shows in blue; the whole
        // TextView is the click target that opens the agreement.
        mTvAdvanceProtocol.setText(Html.fromHtml(getString(R.string.advance_repay_protocol_tip) + "<font color=\"#3478F6\">《提前还款协议》</font>"));

        mBtnApplyForEarlyRepayment.setOnClickListener(this);
        mTvAdvanceProtocol.setOnClickListener(this);
        mAdvanceStateLayout.setRefreshListener(this);
        // The empty state shows the no_data image with blank text.
        mAdvanceStateLayout.setEmptyItem(new EmptyItem(R.mipmap.no_data, "  "));

        mWvEarlyRepayProtocol.getSettings().setJavaScriptEnabled(true);
        mClRepayResult = findViewById(R.id.cl_repay_result);
        mIvRepayState = findViewById(R.id.iv_repay_state);
        mTvRepayTitle = findViewById(R.id.tv_repay_title);
        mTvAutoRepayDesc = findViewById(R.id.tv_auto_repay_desc);
        mBtnGoAhead = findViewById(R.id.btn_go_ahead);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(AdavanceRepayActivityViewModel.class);

        // A null response, or one without showStageBillRecords, switches the state layout to its
        // empty view instead of filling the fields.
        mViewModel.getAdvanceRepayLiveData().observe(this, new ApiObserver<TotalResEntity.AdvanceRepayRes>(mAdvanceStateLayout) {
            @Override
            public void onSuccess(TotalResEntity.AdvanceRepayRes advanceRepayRes) {
                super.onSuccess(advanceRepayRes);
                if (advanceRepayRes != null && advanceRepayRes.showStageBillRecords != null) {
                    handleData(advanceRepayRes.showStageBillRecords);
                } else {
                    mAdvanceStateLayout.showEmptyView();
                }
            }
        });

        // Pay-order step: data is the parameter string that WXPay.doPay consumes. On error the
        // flag is reset here, since no WXPay callback will run.
        mViewModel.getWechatPayLiveData().observe(this, new ApiObserver<String>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                dismissProgressDialog();
                WXPay.getInstance().doPay(data, mWXPayResultCallBack);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtil.showMessage(msg);
                dismissProgressDialog();
                resetPay();
            }
        });

        // Last step after WeChat reports success. Only the exact text SUCCESS opens the result
        // screen in state 0. Any other payResult, or a request error, opens state 1 with that
        // text. The screen finishes in every case.
        mViewModel.getPayResultLiveData().observe(this, new ApiObserver<TotalResEntity.GetPayResultRes>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(TotalResEntity.GetPayResultRes getPayResultRes) {
                super.onSuccess(getPayResultRes);
                dismissProgressDialog();
                if ("SUCCESS".equals(getPayResultRes.payResult)) {
                    RepayResultActivity.start(AdavanceRepayActivity1.this, 0, "");
                } else {
                    RepayResultActivity.start(AdavanceRepayActivity1.this, 1, getPayResultRes.payResult);
                }
                finish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                RepayResultActivity.start(AdavanceRepayActivity1.this, 1, msg);
                finish();
            }
        });

        // These handlers only call through to ApiObserver, so the getObjectData response changes
        // nothing on this screen.
        mViewModel.getObjectLiveData().observe(this, new ApiObserver<Object>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }
        });
    }

    private void doHttp() {
        mViewModel.getAdvanceRepayData(mBillId);
    }

    private void handleData(TotalResEntity.AdvanceRepayRes.ShowStageBillRecordsBean showStageBillRecordsBean) {
        String shopName = showStageBillRecordsBean.projectName;
        mTvProjectNameValue.setText(shopName);
        mTvRemainingPrincipalValue.setText("￥" + showStageBillRecordsBean.aheadPayBasicAmount);
        // applyTime is scaled from seconds to milliseconds in long arithmetic, e.g. 1700000000
        // becomes 1700000000000 before DateUtils formats it.
        mTvDateApplyValue.setText(DateUtils.format(1000L * showStageBillRecordsBean.applyTime, "yyyy-MM-dd"));
        mTvEarlyRepayFeeValue.setText("￥" + showStageBillRecordsBean.aHeadPayCharge);
        // A null list leaves the stage count blank; an empty list shows 共0期.
        if (showStageBillRecordsBean.notPayTimes != null) {
            mTvNumOfStageValue.setText("共" + showStageBillRecordsBean.notPayTimes.size() + "期");
        } else {
            mTvNumOfStageValue.setText("");
        }
        // isExpired of 0 hides both overdue rows and any other value shows them; their amounts are
        // filled either way.
        mTvOverdueFeeTitle.setVisibility(showStageBillRecordsBean.isExpired == 0 ? View.GONE : View.VISIBLE);
        mTvOverdueFeeValue.setVisibility(showStageBillRecordsBean.isExpired == 0 ? View.GONE : View.VISIBLE);
        mTvOverdueFeeValue.setText("￥" + showStageBillRecordsBean.aheadPayExpiredCharge);
        mTvOverdueInterestTitle.setVisibility(showStageBillRecordsBean.isExpired == 0 ? View.GONE : View.VISIBLE);
        mTvOverdueInterestValue.setVisibility(showStageBillRecordsBean.isExpired == 0 ? View.GONE : View.VISIBLE);
        mTvOverdueInterestValue.setText("￥" + showStageBillRecordsBean.aheadPayExpiredTotalInsterest);
        mTvInterestValue.setText("￥" + showStageBillRecordsBean.totalInserest);
        // A decimal yuan string, used for the total, the button label and, converted below, the
        // order amount.
        String payTotal = showStageBillRecordsBean.aheadPayTotalAmount;
        mTvEarlyRepayTotalValue.setText("￥" + payTotal);

        mBtnApplyForEarlyRepayment.setText("提前还款" + payTotal + "元");
        mBillNo = showStageBillRecordsBean.billNo;
        float payFee = 0;
        // A null or non-numeric payTotal throws inside the try, leaving payFee at 0, so the order
        // amount becomes "0"; "12.5" gives 1250.
        try {
            payFee = Float.parseFloat(payTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 元换算为分，四舍五入避免浮点误差少算一分
        mPayTotal = "" + Math.round(100.0F * payFee);
        mRepayTitle = showStageBillRecordsBean.projectName;
    }

    /**
     * Every path first resets the flag to APP. On success, RESULT_OK is set and the server is
     * asked for the payment result by mBillNo; the pay-result observer opens the result screen.
     */
    WXPay.WXPayResultCallBack mWXPayResultCallBack = new WXPay.WXPayResultCallBack() {
        @Override
        public void onSuccess() {
            resetPay();
            setResult(RESULT_OK, new Intent());
            mViewModel.payResultData(mBillNo);
        }

        @Override
        public void onError(int error_code) {
            // Errors also report RESULT_OK. Code 1 opens the result screen in state 2, while code
            // 2 and every other code open state 1 with the matching message; then this screen
            // finishes.
            resetPay();
            setResult(RESULT_OK, new Intent());
            String desc;
            if (error_code == 1) {
                desc = "未安装微信";
                Toast.makeText(AdavanceRepayActivity1.this, desc, Toast.LENGTH_SHORT).show();
                RepayResultActivity.start(AdavanceRepayActivity1.this, 2, desc);
            } else if (error_code == 2) {
                desc = "支付参数错误";
                Toast.makeText(AdavanceRepayActivity1.this, desc, Toast.LENGTH_SHORT).show();
                RepayResultActivity.start(AdavanceRepayActivity1.this, 1, desc);
            } else {
                desc = "支付失败";
                Toast.makeText(AdavanceRepayActivity1.this, desc, Toast.LENGTH_SHORT).show();
                RepayResultActivity.start(AdavanceRepayActivity1.this, 1, desc);
            }
            finish();
        }

        @Override
        public void onCancel() {
            // Cancelling only resets the flag and shows a toast. The screen stays open and no
            // result is set, so the user can tap pay again.
            resetPay();
            String desc = "取消支付";
            Toast.makeText(AdavanceRepayActivity1.this, desc, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Puts KEY_FROM back to APP, undoing the LIB value written in advancePay.
     */
    private void resetPay() {
        YongMaManager.getInstance().getSharedPreferenceHelper().putInt(EmptyTransActivity.KEY_FROM, EmptyTransActivity.APP);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_apply_for_early_repayment) {
            // Each tap fires both requests: the pay order, and getObjectData with the stage bill
            // id as text.
            advancePay();
            mViewModel.getObjectData(mBillId + "");
        } else if (id == R.id.tv_advance_protocol) {
            // The path is a string resource with the stage bill id appended, e.g. id 57 adds "57"
            // to its end. CommonProtocolActivity prefixes the H5 host and hides its header because
            // hideTitle is true.
            CommonProtocolActivity.startProtocolActivity(this, "提前还款协议", "", "", getString(R.string.advance_repay_protocol) + mBillId, true);
        }
    }

    private void advancePay() {
        // Set to LIB before the order request. Every callback path and order error resets it to APP.
        YongMaManager.getInstance().getSharedPreferenceHelper().putInt(EmptyTransActivity.KEY_FROM, EmptyTransActivity.LIB);
        TotalReqEntity.WechatPayReq wechatPayReq = new TotalReqEntity.WechatPayReq();
        // body, outTradeNo and totalFee come from fields set in handleData, so the quote must have
        // loaded first; totalFee is in fen, e.g. "1250" for 12.50 yuan.
        wechatPayReq.body = mRepayTitle;
        wechatPayReq.notifyUrl = AppConfig.getWXNotifyUrl();
        wechatPayReq.outTradeNo = mBillNo;
        wechatPayReq.totalFee = mPayTotal + "";
        wechatPayReq.tradeType = "APP";
        mViewModel.getWechatPayData(wechatPayReq);
    }

    @Override
    public void refreshClick() {
        // Retry from the state layout re-requests the quote with the same stage bill id.
        doHttp();
    }
}
