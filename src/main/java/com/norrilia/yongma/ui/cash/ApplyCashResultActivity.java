/*
 * Shows the outcome of a credit-limit application. It requests the result on creation and again on
 * each StateLayout refresh. It then fills in the borrower, item and organization names and, by
 * status, switches the icon, the texts, the amount row and the first button. The order id and user
 * id come from the extras written by startApplyCashResult. The loaded result is kept in a field,
 * so the first button's click handler branches on the same status that drew the screen.
 */
package com.norrilia.yongma.ui.cash;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.viewmodel.ApplyCashResultViewModel;

import java.text.DecimalFormat;

/**
 * StateLayout.OnRefreshListener lets the state layout's refresh action repeat the result request.
 */
public class ApplyCashResultActivity extends ToolBarActivity implements View.OnClickListener, StateLayout.OnRefreshListener {
    private TextView btnFun1;
    private TextView btnFun2;
    private TextView btnFun3;
    private ImageView ivResult;
    private TextView tvMainText;
    private TextView tvSummaryText;
    private RelativeLayout rlAmount;
    private TextView tvAmount;
    private TextView tvLoanName;
    private TextView tvItemName;
    private TextView tvOrgName;
    private TextView tvLending;
    private ImageView btnService;
    private StateLayout stateLayout;
    /**
     * Null until the first successful load; onClick reads its status.
     */
    private TotalResEntity.ApplyCashResultRes result;
    ApplyCashResultViewModel viewModel;
    private String qrCodeOrderId;
    private long yongMaUserId;

    /**
     * Writes both values under the same keys that onCreate reads back.
     */
    public static void startApplyCashResult(Context context, long yongMaUserId, String qrCodeOrderId) {
        Intent intent = new Intent(context, ApplyCashResultActivity.class);
        intent.putExtra("yongMaUserId", yongMaUserId);
        intent.putExtra("qrCodeOrderId", qrCodeOrderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cash_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redStyle();
        setDefaultBar("额度获取");

        // A missing extra yields -1, which is replaced by the id YongMaManager holds. A caller
        // that passes -1 explicitly gets the same fallback.
        yongMaUserId = getIntent().getLongExtra("yongMaUserId", -1);
        if (yongMaUserId == -1)
            yongMaUserId = YongMaManager.getInstance().getYongMaUserId();
        qrCodeOrderId = getIntent().getStringExtra("qrCodeOrderId");
        initView();
        // This runs after initView because the observer is constructed with stateLayout, which
        // initView assigns; in the other order it would receive null.
        initViewModel();
        viewModel.getApplyAmount("", qrCodeOrderId, yongMaUserId);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ApplyCashResultViewModel.class);
        viewModel.getApplyCashResultLiveData().observe(this, new ApiObserver<TotalResEntity.ApplyCashResultRes>(stateLayout) {
            @Override
            public void onSuccess(TotalResEntity.ApplyCashResultRes res) {
                super.onSuccess(res);
                result = res;
                tvLoanName.setText(res.loanUserName);
                tvItemName.setText(res.itemName);
                tvOrgName.setText(res.organizationName);

                // Status 0 is pending review, 1 approved, 2 rejected. Other values leave the
                // layout's initial texts and visibility untouched.
                if (res.status == 0) {//等待审核
                    ivResult.setImageResource(R.mipmap.ic_apply_result_wait);
                    tvMainText.setText("等待审核中...");
                    tvSummaryText.setText("预计30分钟内告知审核结果，稍后将在短信息中告知。");
                    rlAmount.setVisibility(View.GONE);
                    btnFun1.setVisibility(View.GONE);
                } else if (res.status == 1) {//通过
                    ivResult.setImageResource(R.mipmap.ic_apply_result_success);
                    tvMainText.setText("恭喜，你的额度获取成功");
                    tvSummaryText.setText("已为您定制专属额度");
                    // A null limit is set to 0 before formatting, so the row shows 0.00元 instead
                    // of DecimalFormat rejecting null. The pattern always gives two decimals and
                    // no grouping: a limit of 1500 is shown as 1500.00元.
                    if (res.loanLimit == null) {
                        res.loanLimit = 0;
                    }
                    tvAmount.setText(new DecimalFormat("0.00").format(res.loanLimit) + "元");
                    // With no order id the first button is hidden. Otherwise it is relabelled as
                    // the pay action that onClick opens for status 1.
                    if (TextUtils.isEmpty(qrCodeOrderId)) {
                        btnFun1.setVisibility(View.GONE);
                    } else
                    btnFun1.setText("去付款");
                } else if (res.status == 2) {//未通过
                    ivResult.setImageResource(R.mipmap.ic_apply_result_fail);
                    tvMainText.setText("啊哦，额度申请失败了");
                    // On rejection both the summary and the amount row are hidden. The first
                    // button becomes "return home", which onClick maps to finish().
                    tvSummaryText.setVisibility(View.GONE);
                    rlAmount.setVisibility(View.GONE);
                    btnFun1.setText("返回首页");
                }
            }
        });
    }

    private void initView() {
        ivResult = (ImageView) findViewById(R.id.iv_result);
        tvMainText = (TextView) findViewById(R.id.tv_main_text);
        tvSummaryText = (TextView) findViewById(R.id.tv_summary_text);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvLoanName = (TextView) findViewById(R.id.tv_loan_name);
        tvItemName = (TextView) findViewById(R.id.tv_item_name);
        tvOrgName = (TextView) findViewById(R.id.tv_org_name);
        tvLending = (TextView) findViewById(R.id.tv_lending);
        btnFun1 = (TextView) findViewById(R.id.btn_fun_1);
        btnFun1.setOnClickListener(this);
        btnFun2 = (TextView) findViewById(R.id.btn_fun_2);
        btnFun2.setOnClickListener(this);
        btnFun3 = (TextView) findViewById(R.id.btn_fun_3);
        btnFun3.setOnClickListener(this);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
        stateLayout.setRefreshListener(this);
        rlAmount = (RelativeLayout) findViewById(R.id.rl_amount);
        btnService = (ImageView) findViewById(R.id.btn_service);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_fun_1) {
            // For status 0 or 2 the button closes the screen, and for status 1 it goes to payment.
            // Status 0 already hides the button, so in practice only status 2 reaches the first
            // branch.
            if (result.status == 0 || result.status == 2) {//点击的是返回首页
                finish();
            } else if (result.status == 1) {//点击的是去付款
                // finish() after starting payment means back from the payment screen skips this
                // result page.
                startActivity(new Intent(this, CashPayActivity.class));
                finish();
            }
        } else if (id == R.id.btn_fun_2) {

        } else if (id == R.id.btn_fun_3) {

        }
    }

    @Override
    public void refreshClick() {
        // Repeats the onCreate request with the same arguments.
        viewModel.getApplyAmount("", qrCodeOrderId, yongMaUserId);
    }
}
