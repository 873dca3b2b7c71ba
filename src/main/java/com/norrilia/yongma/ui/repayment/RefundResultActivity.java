/*
 * Shows the result page for a refund or a staging cancellation. The int page type passed through
 * start() chooses the toolbar title, and initView then binds every view of activity_refund_result
 * to a public field. The views are only looked up here; no text, image or visibility is set on
 * them.
 */
package com.norrilia.yongma.ui.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;

public class RefundResultActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * These public view fields are assigned in initView. This class writes no content into them.
     */
    public ImageView mIvRefundState;
    public TextView mTvRefundState;
    public ConstraintLayout mClRefundState;
    public TextView mTvRefundProcess;
    public ConstraintLayout mClCheckInfo;
    public ImageView mIvCheckState;
    public TextView mTvCheckDesc;
    public TextView mTvCheckTime;
    public TextView mTvCheckValue;
    public ImageView mIvPaymentPlatformState;
    public TextView mTvPaymentPlatformDesc;
    public TextView mTvPaymentPlatformTime;
    public TextView mTvPaymentPlatformValue;
    public ConstraintLayout mClPaymentPlatform;
    public ConstraintLayout mClRefundComplete;
    public ImageView mIvRefundCompleteState;
    public TextView mTvRefundCompleteDesc;
    public TextView mTvRefundCompleteValue;
    public ConstraintLayout mClRefundProcess;

    /**
     * The Intent extra key shared by start() and initView. It carries the int page type, which is
     * one of RequestRefundActivity's type constants.
     */
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";

    /**
     * No NEW_TASK flag is added here, unlike LoanRecordActivity.start, so the Intent is started
     * exactly as built.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, RefundResultActivity.class);
        starter.putExtra(KEY_PAGE_TYPE, type);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        redStyle();
        // A missing extra reads as REFUND_TYPE, the refund title. WITHDRAWAL_OF_STAGING_TYPE shows
        // the cancellation title. For
        // any other value setDefaultBar is never called.
        int pageType = getIntent().getIntExtra(KEY_PAGE_TYPE, RequestRefundActivity.REFUND_TYPE);
        if (pageType == RequestRefundActivity.REFUND_TYPE) {
            setDefaultBar("退款结果");
        } else if (pageType == RequestRefundActivity.WITHDRAWAL_OF_STAGING_TYPE) {
            setDefaultBar("撤销分期结果");
        }

        // Each lookup fills one public field. The order of the lookups has no effect, because none
        // of them depends on another.
        mClRefundState = (ConstraintLayout) findViewById(R.id.cl_refund_state);
        mTvPaymentPlatformValue = (TextView) findViewById(R.id.tv_payment_platform_value);
        mClRefundComplete = (ConstraintLayout) findViewById(R.id.cl_refund_complete);
        mClCheckInfo = (ConstraintLayout) findViewById(R.id.cl_check_info);
        mIvRefundState = (ImageView) findViewById(R.id.iv_refund_state);
        mTvPaymentPlatformDesc = (TextView) findViewById(R.id.tv_payment_platform_desc);
        mClPaymentPlatform = (ConstraintLayout) findViewById(R.id.cl_payment_platform);
        mClRefundProcess = (ConstraintLayout) findViewById(R.id.cl_refund_process);
        mIvCheckState = (ImageView) findViewById(R.id.iv_check_state);
        mTvRefundProcess = (TextView) findViewById(R.id.tv_refund_process);
        mTvRefundCompleteDesc = (TextView) findViewById(R.id.tv_refund_complete_desc);
        mTvPaymentPlatformTime = (TextView) findViewById(R.id.tv_payment_platform_time);
        mIvRefundCompleteState = (ImageView) findViewById(R.id.iv_refund_complete_state);
        mTvRefundCompleteValue = (TextView) findViewById(R.id.tv_refund_complete_value);
        mTvCheckValue = (TextView) findViewById(R.id.tv_check_value);
        mIvPaymentPlatformState = (ImageView) findViewById(R.id.iv_payment_platform_state);
        mTvCheckDesc = (TextView) findViewById(R.id.tv_check_desc);
        mTvRefundState = (TextView) findViewById(R.id.tv_refund_state);
        mTvCheckTime = (TextView) findViewById(R.id.tv_check_time);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
