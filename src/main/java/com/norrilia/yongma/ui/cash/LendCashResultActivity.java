/*
 * Shows the outcome of one payment application, identified by the "orderId" extra, and lets the
 * user leave or cancel it. onCreate binds the views, registers observers on two LiveData streams
 * of LendCashResultViewModel, then requests the lend status. The status observer switches the
 * screen between waiting, success and failure layouts by billStatus and keeps re-querying every 10
 * seconds while the order is still waiting. The failure layout's button sends a cancel request,
 * and the cancel observer closes this screen and ApplyCashActivity when that succeeds.
 */
package com.norrilia.yongma.ui.cash;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.ActivityStack;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.viewmodel.LendCashResultViewModel;
import com.norrilia.yongma.ui.repayment.LoanRecordActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 *
 * 借款申请结果界面
 */

public class LendCashResultActivity extends ToolBarActivity implements View.OnClickListener, StateLayout.OnRefreshListener {

    /**
     * Request code used by startLendCashResultActivityForResult. The cancel flow returns RESULT_OK
     * under this code.
     */
    public static final int REQUEST_CODE = 1;

    LendCashResultViewModel viewModel;

    private ImageView ivResult;
    private TextView tvMainText;
    private TextView tvSummaryText;
    private TextView tvAmount;
    private TextView tvLoanName;
    private TextView tvOrgName;
    private TextView tvItemName;
    private TextView btnFun1;
    private TextView btnFun2;
    private TextView btnFun3;

    private RelativeLayout rlAmount;
    private TextView tvOrderNo;
    private TextView tvOrderFee;
    private LinearLayout llOrder;
    private TextView btnProtocol;
    private ImageView btnService;

    private StateLayout stateLayout;
    private String orderId;
    private Disposable subscribe;
    /**
     * Latest status row from the server. It stays null until the first successful query, and
     * onClick reads billStatus from it.
     */
    private TotalResEntity.QueryLendStatusRes.Rows result;

    /**
     * Starts the screen without expecting a result. The order id goes in the "orderId" extra that
     * onCreate reads.
     */
    public static void startLendCashResultActivity(Context context, String orderId) {
        Intent intent = new Intent(context, LendCashResultActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity, so it must be one, or the cast throws ClassCastException.
     * The caller receives RESULT_OK in onActivityResult only after a successful cancel.
     */
    public static void startLendCashResultActivityForResult(Context context, String orderId) {
        Intent intent = new Intent(context, LendCashResultActivity.class);
        intent.putExtra("orderId", orderId);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lend_cash_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        redStyle();
        setDefaultBar("付款申请");

        // Views must be bound before the observers are registered, and the observers before the
        // first query, because the callbacks write straight into the views.
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initViewModel();

        viewModel.queryLendStatus("", YongMaManager.getInstance().getYongMaUserId(), orderId);
    }

    private void initViewModel() {

        viewModel = ViewModelProviders.of(this).get(LendCashResultViewModel.class);

        // Every status query, whether initial, from the retry button or from the timer, reports
        // through this observer.
        viewModel.getLendCashResultLiveData().observe(this, new ApiObserver<TotalResEntity.QueryLendStatusRes>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);

                // The timer passes "refresh" as the message so the periodic re-query runs silently
                // without covering the content with the loading view. The initial query and
                // refreshClick pass "" and do show it.
                if (!TextUtils.equals("refresh", msg)) {
                    stateLayout.showLoadingView(msg);
                }
            }

            @Override
            public void onSuccess(TotalResEntity.QueryLendStatusRes res) {
                super.onSuccess(res);

                stateLayout.showContentView();

                result = res.rows;

                tvLoanName.setText(result.loanUserName);
                tvOrgName.setText(result.organizationName);
                tvItemName.setText(result.itemName);

                // billStatus below 3 means still waiting, exactly 3 means success, and anything
                // above 3 is treated as failure.
                if (result.billStatus < 3) {
                    tvOrderNo.setText(result.orderNo);
                    tvOrderFee.setText(result.orderAmount);

                    ivResult.setImageResource(R.mipmap.ic_apply_result_wait);
                    tvMainText.setText("等待放款中...");
                    tvSummaryText.setText("预计2小时内告知分期结果，稍后将在短信信息中告知。");

                    rlAmount.setVisibility(View.GONE);
                    btnFun1.setVisibility(View.GONE);
                    // Each waiting response schedules one more query 10 seconds later, whose
                    // response schedules the next. This gives repeated polling until billStatus
                    // reaches 3 or more. The field keeps only the newest Disposable, and onDestroy
                    // disposes it.
                    btnProtocol.setVisibility(View.GONE);

                    //10s 请求一次
                    subscribe = Observable.timer(10, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            viewModel.queryLendStatus("refresh", YongMaManager.getInstance().getYongMaUserId(), orderId);
                        }
                    });

                } else if (result.billStatus == 3) {
                    //成功
                    setTitle("付款结果");
                    // On success and failure the order block is hidden and the amount row is
                    // shown, for example "1000元" for an orderAmount of "1000".
                    llOrder.setVisibility(View.GONE);
                    rlAmount.setVisibility(View.VISIBLE);
                    btnFun1.setVisibility(View.VISIBLE);

                    ivResult.setImageResource(R.mipmap.ic_apply_result_success);
                    tvMainText.setText("申请成功");
                    tvSummaryText.setText("您已经完成付款申请，请您按时还款");

                    tvAmount.setText(result.orderAmount + "元");

                    btnFun1.setText("我的账款");
                } else {
                    //失败
                    setTitle("付款结果");
                    llOrder.setVisibility(View.GONE);
                    rlAmount.setVisibility(View.VISIBLE);
                    btnFun1.setVisibility(View.VISIBLE);

                    ivResult.setImageResource(R.mipmap.ic_apply_result_fail);

                    tvAmount.setText(result.orderAmount + "元");
                    tvMainText.setText("抱歉，您的付款申请失败");
                    tvSummaryText.setText("您的付款申请失败，请联系客服或在撤销申请之后重新申请");
                    // btnFun1 becomes the cancel button here, and onClick routes it to
                    // cancelLendApply for billStatus above 3.
                    btnFun1.setText("撤销分期");
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);

                stateLayout.showErrorView(msg);
            }
        });

        // Reports the outcome of cancelLendApply. A blocking progress dialog is shown while it
        // runs, and it is dismissed on both success and error.
        viewModel.getCancelLendApplyLiveData().observe(this, new ApiObserver<Object>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                dismissProgressDialog();
                ToastUtil.showMessage("撤销成功");
                // On a successful cancel the ApplyCashActivity instance is closed and RESULT_OK is
                // set before finishing, so a caller that used the for-result starter sees the
                // cancel.
                ActivityStack.getInstance().finishActivity(ApplyCashActivity.class);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });
    }

    private void initView() {
        ivResult = (ImageView) findViewById(R.id.iv_result);
        tvMainText = (TextView) findViewById(R.id.tv_main_text);
        tvSummaryText = (TextView) findViewById(R.id.tv_summary_text);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvLoanName = (TextView) findViewById(R.id.tv_loan_name);
        tvOrgName = (TextView) findViewById(R.id.tv_org_name);
        tvItemName = (TextView) findViewById(R.id.tv_item_name);
        btnFun1 = (TextView) findViewById(R.id.btn_fun_1);
        btnFun1.setOnClickListener(this);
        btnFun2 = (TextView) findViewById(R.id.btn_fun_2);
        btnFun2.setOnClickListener(this);
        btnFun3 = (TextView) findViewById(R.id.btn_fun_3);
        btnFun3.setOnClickListener(this);

        stateLayout = (StateLayout) findViewById(R.id.state_layout);
        stateLayout.setRefreshListener(this);

        rlAmount = (RelativeLayout) findViewById(R.id.rl_amount);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        tvOrderFee = (TextView) findViewById(R.id.tv_order_fee);

        llOrder = (LinearLayout) findViewById(R.id.ll_order);
        btnProtocol = (TextView) findViewById(R.id.btn_protocol);
        btnService = (ImageView) findViewById(R.id.btn_service);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_fun_1) {
            // The action depends on the last loaded billStatus, matching the button text set in
            // onSuccess: leave while waiting, open the loan records on success, cancel on failure.
            if (result.billStatus < 3) {
                ActivityStack.getInstance().finishActivity(ApplyCashActivity.class);
                finish();
            } else if(result.billStatus == 3){
                LoanRecordActivity.start(this, YongMaManager.getInstance().getUserId());
                finish();
            } else {
                //撤销放款
                viewModel.cancelLendApply(orderId);
            }

        } else if (i == R.id.btn_fun_2) {
            // Leaves the whole application flow by closing ApplyCashActivity as well as this
            // screen.
            ActivityStack.getInstance().finishActivity(ApplyCashActivity.class);
            finish();

        } else if (i == R.id.btn_fun_3) {
        }
    }

    @Override
    public void refreshClick() {
        // Retry from the error view. It uses an empty message so the loading view is shown again.
        viewModel.queryLendStatus("", YongMaManager.getInstance().getYongMaUserId(), orderId);
    }

    @Override
    public void onBackPressed() {
        // super is not called. Back closes ApplyCashActivity and this screen instead of returning
        // to the application form.
        ActivityStack.getInstance().finishActivity(ApplyCashActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending 10-second re-query so it cannot fire after the screen is gone.
        if (subscribe != null) {
            subscribe.dispose();
        }
        super.onDestroy();
    }
}
