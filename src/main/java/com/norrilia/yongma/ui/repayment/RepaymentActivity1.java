/*
 * Loads the bill for one repayment stage, shows its amounts and pays it through WeChat Pay.
 * onCreate reads the stage id and bill number from the intent, binds the views, then observes
 * three LiveData streams on RepaymentActivityViewModel and requests the stage data. handleData
 * fills the screen and keeps the description and the amount in fen that wechatPay later sends.
 * Pressing the button requests pay parameters and hands them to WXPay. After SDK success, the
 * server is asked for the result by bill number before RepayResultActivity opens and this screen
 * finishes.
 */
package com.norrilia.yongma.ui.repayment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.yongma.EmptyTransActivity;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.AppConfig;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.repayment.viewmodel.RepaymentActivityViewModel;
import com.tsy.sdk.pay.weixin.WXPay;

public class RepaymentActivity1 extends ToolBarActivity implements StateLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Intent extra keys written by start and read back in initBundle.
     */
    public static final String KEY_STAGE_ID = "STAGE_ID";
    public static final String KEY_BILL_NO = "BILL_NO";
    private StateLayout mRepayStateLayout;
    public Button mBtnGoRepayment;
    private int mStageId;
    private String mBillNo = "";
    private RepaymentActivityViewModel mViewModel;

    public TextView mTvProjectNameValue;
    public TextView mTvNumOfStageValue;
    public TextView mTvInterestValue;
    public TextView mTvBorrowingServiceFeeValue;
    public TextView mTvPendingPrincipalValue;
    public TextView mTvOverdueFeeValue;
    public TextView mTotalRepaymentValue;
    public ConstraintLayout mClRepayment;
    public ConstraintLayout mClAdvanceRepayTotal;
    public ConstraintLayout mClOrderInfo;
    private ConstraintLayout mClRepayResult;
    private TextView mTvOverdueFeeTitle;
    private TextView mTvHandlingFeeTitle;
    private TextView mTvHandlingFeeValue;
    private ConstraintLayout mClRepaymentAll;
    private ImageView mIvRepayState;
    private TextView mTvRepayTitle;
    private TextView mTvAutoRepayDesc;
    private Button mBtnGoAhead;
    private String mPayTotal;
    private String mRepayTitle;

    /**
     * Request code under which the caller receives this screen's result; the WXPay callbacks set
     * RESULT_OK.
     */
    public static final int REPAY_REQUEST_CODE = 1;

    /**
     * The context is cast to AppCompatActivity to call startActivityForResult, so passing any
     * other context, such as the application, throws ClassCastException.
     */
    public static void start(Context context, int stageId, String detailsNo) {
        Intent starter = new Intent(context, RepaymentActivity1.class);
        starter.putExtra(KEY_STAGE_ID, stageId);
        starter.putExtra(KEY_BILL_NO, detailsNo);
        ((AppCompatActivity) context).startActivityForResult(starter, REPAY_REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters. getRepayData in initViewModel needs mStageId from initBundle, and the
        // first observer is given mRepayStateLayout, which is still null until initView runs.
        initBundle();
        initView();
        initViewModel();
    }

    private void initBundle() {
        Intent intent = getIntent();
        // A missing stage id becomes 0. A missing bill number sets mBillNo to null, replacing its
        // "" default.
        mStageId = intent.getIntExtra(KEY_STAGE_ID, 0);
        mBillNo = intent.getStringExtra(KEY_BILL_NO);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(RepaymentActivityViewModel.class);
        mViewModel.getRepaymentLiveData().observe(this, new ApiObserver<TotalResEntity.RepaymentRes>(mRepayStateLayout) {
            @Override
            public void onSuccess(TotalResEntity.RepaymentRes repaymentRes) {
                super.onSuccess(repaymentRes);

                handleData(repaymentRes);
            }
        });

        // The stage id goes out as text, e.g. 25 becomes "25"; refreshClick repeats exactly this
        // request.
        mViewModel.getRepayData(mStageId + "");

        // This stream carries the pay-parameter string. On success it is passed to WXPay with
        // mWXPayResultCallBack; on a request error the flag is reset so the next attempt starts
        // from APP.
        mViewModel.getWechatPayLiveData().observe(this, new ApiObserver<String>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);

                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(String wechatPayRes) {
                super.onSuccess(wechatPayRes);

                dismissProgressDialog();
                WXPay.getInstance().doPay(wechatPayRes, mWXPayResultCallBack);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);

                dismissProgressDialog();
                resetPay();
            }
        });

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
                // Only the exact string "SUCCESS" counts as paid, and writing the literal first
                // means a null payResult does not throw. Any other value, null included, opens the
                // result screen with state 1 and passes the raw value as its message.
                if ("SUCCESS".equals(getPayResultRes.payResult)) {
                    RepayResultActivity.start(RepaymentActivity1.this, 0, "");
                } else {
                    RepayResultActivity.start(RepaymentActivity1.this, 1, getPayResultRes.payResult);
                }
                // Finishing removes this screen from the back stack, so going back from the result
                // screen skips the paid bill.
                finish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);

                dismissProgressDialog();
                ToastUtil.showMessage(msg);
                // A failed result query is shown as a failed repayment with state 1 and the error
                // text, and this screen is finished as on success.
                RepayResultActivity.start(RepaymentActivity1.this, 1, msg);
                finish();
            }
        });
    }

    /**
     * WXPay reports here once the user leaves the payment app. Success does not open the result
     * screen itself; it waits for the pay-result stream.
     */
    WXPay.WXPayResultCallBack mWXPayResultCallBack = new WXPay.WXPayResultCallBack() {
        @Override
        public void onSuccess() {
            // RESULT_OK is set before the result query, so the caller gets it whatever the query
            // returns. onError sets it too, so RESULT_OK alone does not mean the bill was paid.
            setResult(RESULT_OK, new Intent());

            mViewModel.payResultData(mBillNo);
            resetPay();
        }

        @Override
        public void onError(int error_code) {
            resetPay();

            setResult(RESULT_OK, new Intent());
            String errorMsg;
            // Error code 1 opens the result screen with state 2, while code 2 and every other code
            // open it with state 1. Each branch first shows a toast with the same text it passes
            // on, and all of them then finish this screen.
            if (error_code == 1) {
                Toast.makeText(RepaymentActivity1.this, "未安装微信", Toast.LENGTH_SHORT).show();
                errorMsg = "未安装微信";
                RepayResultActivity.start(RepaymentActivity1.this, 2, errorMsg);
            } else if (error_code == 2) {
                Toast.makeText(RepaymentActivity1.this, "支付参数错误", Toast.LENGTH_SHORT).show();
                errorMsg = "支付参数错误";
                RepayResultActivity.start(RepaymentActivity1.this, 1, errorMsg);
            } else {
                Toast.makeText(RepaymentActivity1.this, "支付失败", Toast.LENGTH_SHORT).show();
                errorMsg = "支付失败";
                RepayResultActivity.start(RepaymentActivity1.this, 1, errorMsg);
            }

            finish();
        }

        @Override
        public void onCancel() {
            // Cancel neither sets a result nor finishes, so the user stays on the bill and can
            // press the button again.
            resetPay();

            Toast.makeText(RepaymentActivity1.this, "取消支付", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * wechatPay sets "wechat_pay_from" to LIB. Every way a payment ends (success, error, cancel,
     * request error) sets it back to APP here.
     */
    private void resetPay() {
        YongMaManager.getInstance().getSharedPreferenceHelper().putInt(EmptyTransActivity.KEY_FROM, EmptyTransActivity.APP);
    }

    private void initView() {
        setDefaultBar("去还款");

        mRepayStateLayout = (StateLayout) findViewById(R.id.repay_state_layout);

        mBtnGoRepayment = (Button) findViewById(R.id.btn_go_repayment);
        mClRepayment = (ConstraintLayout) findViewById(R.id.cl_repayment);
        mClAdvanceRepayTotal = (ConstraintLayout) findViewById(R.id.cl_advance_repay_total);
        mTvPendingPrincipalValue = (TextView) findViewById(R.id.tv_pending_principal_value);
        mTvNumOfStageValue = (TextView) findViewById(R.id.tv_num_of_stage_value);
        mTvInterestValue = (TextView) findViewById(R.id.tv_interest_value);
        mTvOverdueFeeValue = (TextView) findViewById(R.id.tv_overdue_fee_value);
        mTvOverdueFeeTitle = (TextView) findViewById(R.id.tv_overdue_fee_title);
        // This field looks up tv_overdue_fee_value, the same view as mTvOverdueFeeValue, so both
        // names refer to one TextView.
        mTvBorrowingServiceFeeValue = (TextView) findViewById(R.id.tv_overdue_fee_value);
        mTotalRepaymentValue = (TextView) findViewById(R.id.tv_total_repayment_value);
        mTvProjectNameValue = (TextView) findViewById(R.id.tv_project_name_value);
        mClOrderInfo = (ConstraintLayout) findViewById(R.id.cl_order_info);
        mClRepaymentAll = (ConstraintLayout) findViewById(R.id.cl_repayment_all);
        mTvHandlingFeeTitle = (TextView) findViewById(R.id.tv_handling_fee_title);
        mTvHandlingFeeValue = (TextView) findViewById(R.id.tv_handling_fee_value);

        mBtnGoRepayment.setOnClickListener(this);
        // Refresh requests from the state layout arrive in refreshClick.
        mRepayStateLayout.setRefreshListener(this);

        mClRepayResult = (ConstraintLayout) findViewById(R.id.cl_repay_result);
        mIvRepayState = (ImageView) findViewById(R.id.iv_repay_state);
        mTvRepayTitle = (TextView) findViewById(R.id.tv_repay_title);
        mTvAutoRepayDesc = (TextView) findViewById(R.id.tv_auto_repay_desc);
        mBtnGoAhead = (Button) findViewById(R.id.btn_go_ahead);
        mBtnGoAhead.setOnClickListener(this);
    }

    /**
     * Called for each successful stage response. It reads payInfo on every line, so the response
     * must carry one.
     */
    private void handleData(TotalResEntity.RepaymentRes repaymentRes) {
        // 手续费
        if (repaymentRes.payInfo.charges > 0) {
            mTvHandlingFeeTitle.setVisibility(View.VISIBLE);
            mTvHandlingFeeValue.setVisibility(View.VISIBLE);
            mTvHandlingFeeValue.setText("￥" + repaymentRes.payInfo.charges);
        } else {
            mTvHandlingFeeTitle.setVisibility(View.GONE);
            mTvHandlingFeeValue.setVisibility(View.GONE);
        }
        // 逾期费
        mTvOverdueFeeTitle.setVisibility(repaymentRes.payInfo.isExpired == 0 ? View.GONE : View.VISIBLE);
        mTvOverdueFeeValue.setVisibility(repaymentRes.payInfo.isExpired == 0 ? View.GONE : View.VISIBLE);

        mTvProjectNameValue.setText(repaymentRes.itemName);
        mTvPendingPrincipalValue.setText("￥" + repaymentRes.payInfo.amount);
        mTvOverdueFeeValue.setText("￥" + repaymentRes.payInfo.expiredCharges);
        mTvNumOfStageValue.setText("第" + repaymentRes.payInfo.nper + "期");
        mTvInterestValue.setText("￥" + repaymentRes.payInfo.interest);
        String advanceTotal = repaymentRes.payInfo.shouldPaytotal;
        mTotalRepaymentValue.setText("￥" + advanceTotal);
        mBtnGoRepayment.setText("还款" + advanceTotal + "元");

        // Converts the yuan string to fen for totalFee, e.g. "12.34" gives 1234.0, then 1234, then
        // "1234". If parsing fails, including on null, fee stays 0 and "0" is stored.
        double fee = 0d;
        try {
            fee = Double.parseDouble(advanceTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rounding matters because the product is a double. "0.29" gives 28.999999999999996, which
        // rounds to 29, whereas a cast would give 28.
        mPayTotal = Math.round(fee * 100) + "";

        // Used as the payment description, e.g. item name "A" and nper 3 give "A_第3期".
        mRepayTitle = repaymentRes.itemName + "_第" + repaymentRes.payInfo.nper + "期";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_go_repayment) {
            wechatPay();

        } else if (id == R.id.btn_go_ahead) {
            // mStatus 0 (success view) goes back and 1 (failure view) pays again. The initial -1
            // makes the button do nothing.
            if (mStatus == 0) {
                onBackPressed();

            } else if (mStatus == 1) {
                wechatPay();

            }
        }
    }

    /**
     * Marks the payment as started (LIB) before the request, and resetPay later restores APP.
     * mRepayTitle and mPayTotal stay null until handleData has run, so a press before the stage
     * data arrives sends a null body and fee.
     */
    private void wechatPay() {
        YongMaManager.getInstance().getSharedPreferenceHelper().putInt(EmptyTransActivity.KEY_FROM, EmptyTransActivity.LIB);
        TotalReqEntity.WechatPayReq wechatPayReq = new TotalReqEntity.WechatPayReq();
        wechatPayReq.body = mRepayTitle; // 对交易或商品的描述
        wechatPayReq.notifyUrl = AppConfig.getWXNotifyUrl(); // 微信异步回调地址
        wechatPayReq.outTradeNo = mBillNo; // 本系统对应的唯一订单号
        wechatPayReq.totalFee = mPayTotal; // 支付金额，单位为 分
        wechatPayReq.tradeType = "APP"; // 支付方式（固定值 APP）
        // The dialog shown here is closed by the wechat-pay observer's onSuccess or onError.
        showProgressDialog("支付加载中...");
        mViewModel.getWechatPayData(wechatPayReq);
    }

    /**
     * Stays -1 until updateRepayUI runs, then holds the last isSucc it was given, which onClick
     * reads for btn_go_ahead.
     */
    private int mStatus = -1;

    /**
     * Switches the toolbar title and fills the result views. A value other than 0 or 1 changes
     * only the title and mStatus.
     */
    private void updateRepayUI(int isSucc) {
        mStatus = isSucc;
        setDefaultBar("还款结果");

        if (isSucc == 0) { // 成功
            mIvRepayState.setImageResource(R.mipmap.succ);
            mTvRepayTitle.setText("还款成功");
            mTvAutoRepayDesc.setText("恭喜您，您已还款成功！");
            mBtnGoAhead.setText("返回商家");
        } else if (isSucc == 1) { // 失败
            mIvRepayState.setImageResource(R.mipmap.lost);
            mTvRepayTitle.setText("还款失败");
            mTvAutoRepayDesc.setText("很抱歉，您的还款未能成功，请重新还款！");
            mBtnGoAhead.setText("重新还款");
        }
    }

    @Override
    public void refreshClick() {
        // Re-sends the same stage request, and the response goes through the observer registered
        // in initViewModel.
        mViewModel.getRepayData(mStageId + "");
    }
}
