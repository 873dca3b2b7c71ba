/*
 * Shows the outcome of a credit-limit application, loaded through ApplyCashResultViewModel, as a
 * waiting, success or failure layout chosen by the returned status. The static starters pass the
 * user id and order id, and optionally a forced result type that overrides the status from the
 * server. onCreate reads the extras, binds the views before observing the view model so the
 * observer can fill them, and then requests the result. While the status is waiting, a 10-second
 * timer requests it again with the "refresh" tag, which hides any loading UI; onDestroy disposes
 * that timer. On success with an order id the button opens CashPayActivity; in every case it
 * closes this screen.
 */
package com.norrilia.yongma.ui.step;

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
import com.norrilia.yongma.common.util.ViewGuard;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.CashPayActivity;
import com.norrilia.yongma.ui.cash.viewmodel.ApplyCashResultViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ApplyResultActivity extends ToolBarActivity implements View.OnClickListener, StateLayout.OnRefreshListener {
    private ImageView ivResult;
    private TextView tvMainText;
    private TextView tvSummaryText;
    private LinearLayout llQa;
    private TextView btnFun1;
    private StateLayout stateLayout;
    private ApplyCashResultViewModel viewModel;
    private RelativeLayout rlAmount;
    private TextView tvAmount;
    private TextView tvLoanName;
    private TextView tvItemName;
    private TextView tvOrgName;
    private TextView tvLending;
    /**
     * Last response from the view model; onClick reads its status to decide whether to open
     * payment.
     */
    private TotalResEntity.ApplyCashResultRes result;
    private LinearLayout llInfo;
    /**
     * Falls back to the id kept in YongMaManager when the intent carries none.
     */
    private long yongMaUserId;
    /**
     * Holds only the most recently scheduled poll timer, so onDestroy can cancel it.
     */
    private Disposable subscribe;
    /**
     * 0 shows the server status as returned; 1 forces success and 2 forces failure (set by
     * startSuccess and startFail).
     */
    private int applyType = 0;
    private String qrCodeOrderId;

    /**
     * No "type" extra is sent, so applyType stays 0 and the real server status decides the layout.
     */
    public static void startWaiting(Context context, long yongMaUserId,String qrCodeOrderId) {
        Intent starter = new Intent(context, ApplyResultActivity.class);
        starter.putExtra("yongMaUserId", yongMaUserId);
        starter.putExtra("qrCodeOrderId",qrCodeOrderId);
        context.startActivity(starter);
    }

    public static void startSuccess(Context context, long yongMaUserId,String qrCodeOrderId) {
        Intent starter = new Intent(context, ApplyResultActivity.class);
        starter.putExtra("yongMaUserId", yongMaUserId);
        starter.putExtra("qrCodeOrderId",qrCodeOrderId);
        starter.putExtra("type", 1);
        context.startActivity(starter);
    }

    public static void startFail(Context context, long yongMaUserId,String qrCodeOrderId) {
        Intent starter = new Intent(context, ApplyResultActivity.class);
        starter.putExtra("yongMaUserId", yongMaUserId);
        starter.putExtra("qrCodeOrderId",qrCodeOrderId);
        starter.putExtra("type", 2);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redStyle();
        // -1 is the default for a missing extra and triggers the fallback below.
        yongMaUserId = getIntent().getLongExtra("yongMaUserId", -1);
        if (yongMaUserId == -1) {
            yongMaUserId = YongMaManager.getInstance().getYongMaUserId();
        }
        qrCodeOrderId = getIntent().getStringExtra("qrCodeOrderId");
        setDefaultBar("获取额度");
        // Views are bound before the observer is registered because every callback writes to them.
        initView();
        initViewModel();
        applyType = getIntent().getIntExtra("type", 0);
        // The empty tag makes onLoading show the full-page loading view rather than a dialog.
        viewModel.getApplyAmount("",qrCodeOrderId,yongMaUserId);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ApplyCashResultViewModel.class);
        viewModel.getApplyCashResultLiveData().observe(this, new ApiObserver<TotalResEntity.ApplyCashResultRes>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                // A non-empty tag other than "refresh" shows a progress dialog; "refresh" (the
                // timed polls) shows nothing, so polling does not flash the screen; an empty tag
                // shows the StateLayout loading view.
                if (!TextUtils.isEmpty(msg)) {
                    if (!TextUtils.equals("refresh", msg))
                        showProgressDialog(msg);
                } else {
                    stateLayout.showLoadingView();
                }
            }

            @Override
            public void onSuccess(TotalResEntity.ApplyCashResultRes res) {
                super.onSuccess(res);
                dismissProgressDialog();
                stateLayout.showContentView();
                result = res;
                tvLoanName.setText(res.loanUserName);
                tvItemName.setText(res.itemName);
                tvOrgName.setText(res.organizationName);

                //启动时指定的结果类型覆盖返回的状态
                if (applyType == 2) {
                    result.status = 2;
                } else if (applyType == 1) {
                    result.status = 1;
                }


                // res and result are the same object, so the override above is what this check
                // sees.
                if (res.status == 0) {//等待审核中
                    ivResult.setImageResource(R.mipmap.ic_apply_result_wait);
                    tvMainText.setText("等待审核中");
                    tvSummaryText.setText("预计30分钟内告知审核结果，稍后将在短信信息中告知。");
                    llQa.setVisibility(View.VISIBLE);
                    rlAmount.setVisibility(View.GONE);
                    btnFun1.setVisibility(View.GONE);
                    // Each waiting response schedules exactly one new request 10 s later, so
                    // polling repeats about every 10 s until the status leaves 0 or the screen is
                    // destroyed.
                    subscribe = Observable.timer(10, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            viewModel.getApplyAmount("refresh",qrCodeOrderId,yongMaUserId);
                        }
                    });
                } else if (res.status == 1) {//申请成功
                    ivResult.setImageResource(R.mipmap.ic_apply_result_success);
                    tvMainText.setText("恭喜，你的额度获取成功");
                    tvSummaryText.setText("已为您定制专属额度");

                    // A null limit is stored as 0 so the amount text and the value saved in
                    // YongMaManager read "0" rather than "null".
                    if (res.loanLimit == null) {
                        res.loanLimit = 0;
                    }
                    tvAmount.setText(String.valueOf(res.loanLimit));
                    rlAmount.setVisibility(View.VISIBLE);
                    tvLending.setVisibility(View.VISIBLE);
                    tvLending.setText("资金提供方：" + res.lenderName);
                    YongMaManager.getInstance().setQrCodeWantMoneyNum(String.valueOf(res.loanLimit));
                    YongMaManager.getInstance().setQrCodeWantStageNum(res.hopeStageNumber);
                    llQa.setVisibility(View.GONE);
                    llInfo.setVisibility(View.VISIBLE);
                    // The pay button is offered only when an order id came with the intent;
                    // without one the success screen has no action.
                    if (TextUtils.isEmpty(qrCodeOrderId)){
                        btnFun1.setVisibility(View.GONE);
                    }else {
                        btnFun1.setText("去付款");
                        btnFun1.setVisibility(View.VISIBLE);
                    }
                } else if (res.status == 2) {//申请失败
                    // Failure hides the summary line and the amount block and turns the button
                    // into a return action.
                    ivResult.setImageResource(R.mipmap.ic_apply_result_fail);
                    tvMainText.setText("啊哦，额度申请失败了");
                    llQa.setVisibility(View.GONE);
                    llInfo.setVisibility(View.VISIBLE);
                    tvSummaryText.setVisibility(View.GONE);
                    rlAmount.setVisibility(View.GONE);
                    btnFun1.setText("返回首页");
                    btnFun1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                // Any error replaces the content with the StateLayout error view, whose refresh
                // action calls refreshClick.
                super.onError(msg);
                dismissProgressDialog();
                stateLayout.showErrorView(msg);
            }
        });
    }

    private void initView() {
        ivResult = findViewById(R.id.iv_result);
        tvMainText = findViewById(R.id.tv_main_text);
        tvSummaryText = findViewById(R.id.tv_summary_text);
        llQa = findViewById(R.id.ll_qa);
        btnFun1 = findViewById(R.id.btn_fun_1);
        btnFun1.setOnClickListener(this);
        stateLayout = findViewById(R.id.state_layout);
        stateLayout.setRefreshListener(this);
        tvAmount = findViewById(R.id.tv_amount);
        rlAmount = findViewById(R.id.rl_amount);
        tvLoanName = findViewById(R.id.tv_loan_name);
        tvItemName = findViewById(R.id.tv_item_name);
        tvOrgName = findViewById(R.id.tv_org_name);
        tvLending = findViewById(R.id.tv_lending);
        llInfo = findViewById(R.id.ll_info);
        ViewGuard.guard(btnFun1);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_fun_1) {
            // Only a successful result stores the order id and opens CashPayActivity; for any
            // other status the click just closes the screen.
            if (result.status == 1) {
                YongMaManager.getInstance().setQrCodeOrderId(qrCodeOrderId);
                startActivity(new Intent(this, CashPayActivity.class));
            }
            finish();
        } else if (id == R.id.btn_fun_2) {
        } else if (id == R.id.btn_fun_3) {
        }
    }

    @Override
    public void refreshClick() {
        viewModel.getApplyAmount("",qrCodeOrderId,yongMaUserId);


    }

    @Override
    protected void onDestroy() {
        // Cancels a pending poll so it does not fire a request after the screen is gone.
        if (subscribe != null) {
            subscribe.dispose();
        }
        super.onDestroy();
    }
}
