/*
 * Binds the views of an early-repayment layout to public fields, with no data loading and no
 * Intent extras. start launches it with a plain startActivity, and the toolbar's left action
 * finishes it. The apply button is wired to onClick, but the branch for its id holds no
 * statements, so tapping it changes nothing.
 */
package com.norrilia.yongma.ui.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;

//提前还款
public class AdvanceRepayActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * Within this class none of these fields is written after binding, so what they show comes
     * from the layout itself.
     */
    public ConstraintLayout mClEarlyRepayProtocol;
    public Button mBtnApplyForEarlyRepayment;
    public ConstraintLayout mClApplyForEarlyRepayment;
    public View mDivideLine;
    public View mdivide1;
    public TextView mTvEarlyRepayProtocolTitle;
    public WebView mWvEarlyRepayProtocol;
    public TextView mTvRemainingPrincipalTitle;
    public TextView mTvRemainingPrincipalValue;
    public TextView mTvOverdueFeeTitle;
    public TextView mTvOverdueFeeValue;
    public TextView mTvEarlyRepayTotalTitle;
    public TextView mTvEarlyRepayTotalValue;
    public TextView mTvEarlyRepaymentFeeTitle;
    public TextView mTvEarlyRepaymentFeeValue;
    public TextView mTvRepayingTitle;
    public TextView mTvRepayingValue;
    public TextView mTvShopName;
    public TextView mTvCommodityName;

    /**
     * Carries no extras and requests no result, unlike AdavanceRepayActivity1.start.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AdvanceRepayActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_repay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setDefaultBar("提前还款");
        // Makes the toolbar's left action close this screen.
        setLeftClickListener(v -> finish());
        mWvEarlyRepayProtocol = (WebView) findViewById(R.id.wv_early_repay_protocol);
        mDivideLine = findViewById(R.id.divide_line);
        mClEarlyRepayProtocol = (ConstraintLayout) findViewById(R.id.cl_early_repay_protocol);
        mClApplyForEarlyRepayment = (ConstraintLayout) findViewById(R.id.cl_apply_for_early_repayment);
        mTvRemainingPrincipalTitle = (TextView) findViewById(R.id.tv_remaining_principal_title);
        mTvOverdueFeeValue = (TextView) findViewById(R.id.tv_overdue_fee_value);
        mTvRepayingTitle = (TextView) findViewById(R.id.tv_repaying_title);
        mTvRemainingPrincipalValue = (TextView) findViewById(R.id.tv_remaining_principal_value);
        mTvEarlyRepayProtocolTitle = (TextView) findViewById(R.id.tv_early_repay_protocol_title);
        // Several fields are bound to ids that differ from their names. mTvShopName takes the
        // project-name view. The two repayment-fee fields take the apply-date title and value
        // views.
        mTvShopName = (TextView) findViewById(R.id.tv_project_name_value);
        mdivide1 = findViewById(R.id.divide1);
        mTvEarlyRepayTotalTitle = (TextView) findViewById(R.id.tv_early_repay_total_title);
        mTvEarlyRepaymentFeeValue = (TextView) findViewById(R.id.tv_early_date_of_apply_value);
        mTvRepayingValue = (TextView) findViewById(R.id.tv_repaying_value);
        mTvOverdueFeeTitle = (TextView) findViewById(R.id.tv_overdue_fee_title);
        mTvEarlyRepaymentFeeTitle = (TextView) findViewById(R.id.tv_early_date_of_apply_title);
        mTvCommodityName = (TextView) findViewById(R.id.tv_commodity_name);
        mTvEarlyRepayTotalValue = (TextView) findViewById(R.id.tv_early_repay_total_value);
        mBtnApplyForEarlyRepayment = (Button) findViewById(R.id.btn_apply_for_early_repayment);
        // onClick checks the view id, so this one listener could serve more views.
        mBtnApplyForEarlyRepayment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The matching branch is empty, so a tap on the button has no effect.
        if (id == R.id.btn_apply_for_early_repayment) {
        }
    }

}
