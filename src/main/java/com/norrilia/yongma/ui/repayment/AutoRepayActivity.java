/*
 * Shows the automatic-repayment screen under a toolbar titled 自动还款. Any Context can open it
 * through start, which passes no extras, so the screen needs no input data. onCreate binds the
 * views, wires the back arrow to finish, and registers the activity itself as the click listener
 * for the next button, the bank-card row and the deduction-order row. onClick then tells those
 * three apart by view id.
 */
package com.norrilia.yongma.ui.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;

public class AutoRepayActivity extends ToolBarActivity implements View.OnClickListener {
    public TextView     mTvDeductionOrder;
    public TextView     mTvMyBankCard;
    public Button       mBtnAutoRepayNext;
    public TextView     mTvAutoRepayDesc;
    public ImageView    mIvAutoRepayPrompt;
    public ConstraintLayout mClDeductionOrder;
    public TextView mTvAutoRepayStateTitle;
    public ConstraintLayout mClMyBackCard;

    /**
     * 页面启动
     */
    public static void start(Context context) {
        // A plain Intent with no extras, so nothing has to be read back in onCreate.
        Intent starter = new Intent(context, AutoRepayActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        // Every id looked up in initView must exist in this layout. A missing id makes
        // findViewById return null, and the later setOnClickListener calls would then throw a
        // NullPointerException.
        return R.layout.activity_auto_repay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the lookups in initView can only find views once a
        // layout has been set on the activity.
        initView();
    }

    private void initView(){
        setDefaultBar("自动还款");
        // The toolbar's back arrow closes this screen and returns to whichever activity started
        // it.
        setLeftClickListener(v -> finish());

        mTvDeductionOrder = (TextView) findViewById(R.id.tv_deduction_order);
        mTvMyBankCard = (TextView) findViewById(R.id.tv_my_bank_card);
        mBtnAutoRepayNext = (Button) findViewById(R.id.btn_auto_repay_next);
        mTvAutoRepayDesc = (TextView) findViewById(R.id.tv_auto_repay_desc);
        mIvAutoRepayPrompt = (ImageView) findViewById(R.id.iv_auto_repay_prompt);
        mClDeductionOrder = (ConstraintLayout) findViewById(R.id.cl_deduction_order);
        mTvAutoRepayStateTitle = (TextView) findViewById(R.id.tv_auto_repay_state_title);
        mClMyBackCard = (ConstraintLayout) findViewById(R.id.cl_my_back_card);

        // All three clickable views share one listener, this activity, so one onClick method
        // handles every tap.
        mBtnAutoRepayNext.setOnClickListener(this);
        mClMyBackCard.setOnClickListener(this);
        mClDeductionOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id decides the branch. A click from any view other than the three registered here
        // matches no branch and has no effect.
        int id = v.getId();
        if (id == R.id.btn_auto_repay_next) {
            //下一步
        } else if (id == R.id.cl_my_back_card) {
            //我的银行卡
        } else if (id == R.id.cl_deduction_order) {
            //选择扣款顺序
        }
    }
}
