/*
 * Shows a repayment screen whose button opens an OK/Cancel dialog; confirming only dismisses the
 * dialog and shows a payment-success toast, and no request is sent. onCreate calls initView once
 * after super.onCreate to look up the views and register the button, and nothing in this class
 * fills those views with data.
 */
package com.norrilia.yongma.ui.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.util.DialogUtil;

public class RepaymentActivity extends ToolBarActivity implements View.OnClickListener {
    public TextView mTvRepaymentTitle;
    public TextView mTvOverdueFeeTitle;
    public ConstraintLayout mClOrderInfo;
    public TextView mTvOrderName;
    public TextView mTvLeftLoanPrincipalTitle;
    public TextView mTvLeftLoanPrincipalValue;
    public TextView mTvAdvanceFeeTitle;
    public TextView mTvAdvanceFeeValue;
    public ConstraintLayout mClAdvanceRepayTotal;
    public TextView mTvAdvanceRepayTitle;
    public TextView mTvAdvanceRepayValue;
    public ConstraintLayout mClRepayment;
    public TextView mTvShopName;
    public TextView mTvOverdueFeeValue;
    public TextView mTvRepaymentValue;
    public Button mBtnGoRepayment;

    /**
     * Uses a plain intent with no extras, so the activity has nothing to read back from getIntent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RepaymentActivity.class);

        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setDefaultBar("去还款");


        mBtnGoRepayment = (Button) findViewById(R.id.btn_go_repayment);
        // mTvAdvanceFeeTitle and mTvOverdueFeeTitle both look up tv_overdue_fee_title, so they
        // point to the same view. mTvAdvanceFeeValue and mTvOverdueFeeValue likewise both look up
        // tv_overdue_fee_value.
        mTvAdvanceFeeTitle = (TextView) findViewById(R.id.tv_overdue_fee_title);
        mClRepayment = (ConstraintLayout) findViewById(R.id.cl_repayment);
        mTvAdvanceFeeValue = (TextView) findViewById(R.id.tv_overdue_fee_value);
        mClAdvanceRepayTotal = (ConstraintLayout) findViewById(R.id.cl_advance_repay_total);
        mTvOrderName = (TextView) findViewById(R.id.tv_project_name_title);
        mTvRepaymentTitle = (TextView) findViewById(R.id.tv_num_of_stage_title);
        mTvLeftLoanPrincipalTitle = (TextView) findViewById(R.id.tv_pending_principal_title);
        mTvOverdueFeeValue = (TextView) findViewById(R.id.tv_overdue_fee_value);
        mTvAdvanceRepayTitle = (TextView) findViewById(R.id.tv_advance_repay_title);
        mTvRepaymentValue = (TextView) findViewById(R.id.tv_num_of_stage_value);
        mTvAdvanceRepayValue = (TextView) findViewById(R.id.tv_total_repayment_value);
        mTvShopName = (TextView) findViewById(R.id.tv_project_name_value);
        mTvOverdueFeeTitle = (TextView) findViewById(R.id.tv_overdue_fee_title);
        mClOrderInfo = (ConstraintLayout) findViewById(R.id.cl_order_info);
        mTvLeftLoanPrincipalValue = (TextView) findViewById(R.id.tv_pending_principal_value);

        // Only this button gets the activity as its click listener, so the only id onClick can see
        // is btn_go_repayment.
        mBtnGoRepayment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_go_repayment) {

            // The positive action receives the dialog itself and dismisses it before showing the
            // toast, so the dialog does not stay over the screen. Cancel handling is left to
            // DialogUtil.
            DialogUtil.showOKCancelDialog(this, "付款", "启动胚豆App付款", (inputDialog) -> {
                inputDialog.dismiss();

                Toast.makeText(this, "付款成功", Toast.LENGTH_SHORT).show();
            });
        }
    }
}
