/*
 * Runs a cash payment screen: the user types an amount, the server returns installment options for
 * it, and the user picks one with mutually exclusive checkboxes, can preview its repayment plan in
 * a bottom sheet, and then pays. Paying first asks whether a pay password exists. If it does, a
 * keypad dialog collects it; if not, SetPasswordActivity returns one under request code 1000.
 * Either path ends in viewModel.goPay. The rows of checkBoxList and amountList are filled in the
 * same loop, so a checked box's index selects its Amount. Order id, user id, merchant id and the
 * preset amount and stage come from the YongMaManager singleton.
 */
package com.norrilia.yongma.ui.cash;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilia.uikit.yongma.edit.InputVerifyView;
import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.observer.ApiObserver;
import com.norrilia.yongma.common.util.DialogUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.TextWatcherHelper;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.viewmodel.CashPayViewModel;
import com.norrilia.yongma.ui.password.SetPasswordActivity;
import com.norrilia.yongma.ui.protocol.CommonProtocolActivity;
import com.norrilia.yongma.util.ProtocolNumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the cash payment screen; it also serves as the refresh listener of the main
 * StateLayout, so a retry there refetches the installment options.
 */
public class CashPayActivity extends ToolBarActivity implements View.OnClickListener, StateLayout.OnRefreshListener {
    private EditText mEtMoney;
    private TextView mTvCashPayProtocolTip;
    private TextView mBtnReturnMoneyPlan;
    private CashPayViewModel viewModel;
    private LinearLayout llReturnMoney;
    /**
     * Installment options from the last successful fetch, in the same order as checkBoxList and
     * the rows in llReturnMoney.
     */
    private List<TotalResEntity.ApplyAmountRes.Amount> amountList;
    private StateLayout stateLayout;
    private LayoutInflater inflater;
    /**
     * Built once in initInterestStageDialog and reused for every plan preview; its StateLayout is
     * wired to the plan LiveData observer.
     */
    private BottomSheetDialog returnStagePlanDialog;
    private ReturnStagePlanViewHolder returnStagePlanViewHolder;
    /**
     * Read once when the activity is constructed and passed as an argument when the
     * repayment-service protocol page is opened.
     */
    private String number = ProtocolNumberUtil.getCashNumber();
    /**
     * One CheckBox per option row, rebuilt on each options response; callers find the selection by
     * scanning this list for the first checked box.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();

    private TextView mBtnPay;

    /**
     * Launches the screen with the given product id stored under the "productId" extra.
     */
    public static void startCashPay(Context context, String productId) {
        Intent intent = new Intent(context, CashPayActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_pay;
    }

    /**
     * The init order matters. initView sets up views and the text watcher, and
     * initInterestStageDialog creates the holder whose StateLayout the plan observer needs.
     * initViewModel must run before the preset amount is written to the field. That setText fires
     * the watcher, which calls viewModel.queryApplyAmount, and the options observer must already
     * be registered to receive the result.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultBar("付款");
        inflater = LayoutInflater.from(this);
        initView();
        initInterestStageDialog();
        initViewModel();
        mEtMoney.setText(YongMaManager.getInstance().getQrCodeWantMoneyNum());
    }

    /**
     * Registers one observer per LiveData: installment options, repayment plan, pay-password check
     * and payment. Each is bound to this activity's lifecycle, so the callbacks run only while the
     * screen is active.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this)
                .get(CashPayViewModel.class);
        // Passing stateLayout to ApiObserver lets the main layout show the loading and error
        // states of the options request.
        viewModel.getQueryCashAmountLiveData().observe(this, new ApiObserver<TotalResEntity.ApplyAmountRes>(stateLayout) {

            @Override
            public void onSuccess(TotalResEntity.ApplyAmountRes applyAmountRes) {
                super.onSuccess(applyAmountRes);
                // Rebuilds the option rows from scratch: old rows and checkboxes are dropped first
                // so that indexes in checkBoxList keep matching amountList.
                if (applyAmountRes != null) {
                    amountList = applyAmountRes.rows;
                    llReturnMoney.removeAllViews();
                    checkBoxList.clear();
                    boolean needDefaultCheck = true;
                    for (TotalResEntity.ApplyAmountRes.Amount amount : amountList) {
                        View view = inflater.inflate(R.layout.item_return_money, null, false);
                        ReturnViewHolder holder = new ReturnViewHolder(view);
                        view.setTag(holder);
                        holder.tvMonthNum.setText("分" + amount.nper + "个月还");
                        holder.tvInterestFee.setText("总息费￥" + amount.interest);
                        // A row whose nper matches the stage preset in YongMaManager starts
                        // checked. Its colours are set by hand because its change listener is only
                        // attached below. When no row matches, the first row is checked after the
                        // loop.
                        if (YongMaManager.getInstance().getQrCodeWantStageNum() == amount.nper) {
                            needDefaultCheck = false;
                            holder.cbSelect.setChecked(true);
                            holder.tvMonthNum.setTextColor(getResources().getColor(R.color.primary_color));
                            holder.tvInterestFee.setTextColor(getResources().getColor(R.color.primary_color));
                        }
                        // The nper is kept as the checkbox tag; lookups elsewhere use the list
                        // index rather than this tag.
                        holder.cbSelect.setTag(amount.nper);
                        checkBoxList.add(holder.cbSelect);
                        // Only one stage option can be checked at a time
                        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                holder.tvMonthNum.setTextColor(getResources().getColor(R.color.primary_color));
                                holder.tvInterestFee.setTextColor(getResources().getColor(R.color.primary_color));
                                // Unchecking the other rows fires their own listeners, which take
                                // the else branch and grey their text. At most one row stays
                                // checked. The user can still uncheck the current row and leave
                                // none selected, and every caller handles that as index -1.
                                for (int i = 0; i < llReturnMoney.getChildCount(); i++) {
                                    View childAt = llReturnMoney.getChildAt(i);
                                    ReturnViewHolder childAtTag = (ReturnViewHolder) childAt.getTag();
                                    if (childAt != view) {
                                        childAtTag.cbSelect.setChecked(false);
                                        childAtTag.tvMonthNum.setTextColor(getResources().getColor(R.color.color_333333));
                                        childAtTag.tvInterestFee.setTextColor(getResources().getColor(R.color.color_333333));
                                    }
                                }
                            } else {
                                holder.tvMonthNum.setTextColor(getResources().getColor(R.color.color_333333));
                                holder.tvInterestFee.setTextColor(getResources().getColor(R.color.color_333333));
                            }
                        });
                        llReturnMoney.addView(view);
                    }
                    // The preset stage was not in the list, so the first row gets selected. Here
                    // setChecked does fire the listener attached above.
                    if (needDefaultCheck && llReturnMoney.getChildCount() > 0) {
                        View childAt = llReturnMoney.getChildAt(0);
                        ReturnViewHolder holder = (ReturnViewHolder) childAt.getTag();
                        holder.cbSelect.setChecked(true);
                        holder.tvMonthNum.setTextColor(getResources().getColor(R.color.primary_color));
                        holder.tvInterestFee.setTextColor(getResources().getColor(R.color.primary_color));
                    }
                }

            }
        });


        // The plan observer reports through the bottom sheet's StateLayout, so loading and errors
        // show inside the dialog instead of the main screen.
        viewModel.getQueryReturnStagePlanLiveData().observe(this, new ApiObserver<TotalResEntity.QueryReturnStagePlanRes>(returnStagePlanViewHolder.stateLayout) {
            @Override
            public void onSuccess(TotalResEntity.QueryReturnStagePlanRes returnStagePlanRes) {
                super.onSuccess(returnStagePlanRes);
                TotalResEntity.QueryReturnStagePlanRes.ReturnStagePlan res = returnStagePlanRes.rows;
                returnStagePlanViewHolder.tvTitle.setText(res.stageNumber + "期还款总额");
                returnStagePlanViewHolder.tvMoney.setText(res.totalFee() + "元");
                returnStagePlanViewHolder.tvLoanFee.setText("￥" + res.loanAmount);
                returnStagePlanViewHolder.tvTotalInterestFee.setText("￥" + res.allInterest);
                returnStagePlanViewHolder.tvTvServerFee.setText("￥" + res.allCharges);
                returnStagePlanViewHolder.tvReturnDateFee.setText("每月" + res.lastRepayTime + "日");
                returnStagePlanViewHolder.tvLenderName.setText(res.lenderName);
                // The stage rows are cleared before refilling, so repeated previews do not stack
                // old bills.
                returnStagePlanViewHolder.llStage.removeAllViews();

                // With no bills there is nothing to preview, and a dialog that must be confirmed
                // ends the whole screen when dismissed.
                if (res.billDetail != null && !res.billDetail.isEmpty()) {
                    returnStagePlanViewHolder.stateLayout.showContentView();
                    for (TotalResEntity.QueryReturnStagePlanRes.ReturnStagePlan.Bill bill : res.billDetail) {
                        View view = inflater.inflate(R.layout.item_return_money_plan_stage, null, false);
                        StagePlanItemViewHolder holder = new StagePlanItemViewHolder(view);
                        holder.tvStage.setText(bill.nper + "期");
                        holder.tvStageDate.setText(bill.lastRepayTime4String);
                        holder.tvTotalFee.setText("￥" + bill.totalFee());
                        String rootMoney = "本金￥" + bill.amount + " + 利息￥" + bill.interest;
                        // The service fee is charged with the first stage only
                        if (res.billDetail.indexOf(bill) == 0) {
                            rootMoney = rootMoney + " + 服务费￥" + bill.charges;
                        }
                        holder.tvRootMoney.setText(rootMoney);
                        returnStagePlanViewHolder.llStage.addView(view);
                        // The divider is hidden under the last bill, for example under the row at
                        // index 2 of a three-bill list.
                        if (res.billDetail.indexOf(bill) == res.billDetail.size() - 1) {
                            holder.line.setVisibility(View.GONE);
                        }
                    }
                } else {
                    DialogUtil.showMustConfirmDialog(CashPayActivity.this, "温馨提示", "暂时没有分期数据，请联系工作人员", "我知道了", dialog -> {
                        dialog.dismiss();
                        CashPayActivity.this.finish();
                    });
                }

            }
        });


        // This observer has no StateLayout, so it shows its own progress dialog on loading and
        // hides it on success or error.
        viewModel.getQueryHasPayPasswordLiveData().observe(this, new ApiObserver<TotalResEntity.QueryHasPayPasswordRes>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(TotalResEntity.QueryHasPayPasswordRes res) {
                super.onSuccess(res);
                dismissProgressDialog();
                // Result 1 means a password exists, so the keypad dialog opens. Result 2 starts
                // SetPasswordActivity, whose answer is handled in onActivityResult under request
                // code 1000. Any other value only closes the progress dialog.
                if (res.result == 1) {
                    showPayPasswordDialog();
                } else if (res.result == 2) {
                    startActivityForResult(new Intent(CashPayActivity.this, SetPasswordActivity.class), 1000);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });
        viewModel.getPayLiveData().observe(this, new ApiObserver<TotalResEntity.GoPayRes>() {
            @Override
            public void onLoading(String msg) {
                super.onLoading(msg);
                showProgressDialog(msg);
            }

            @Override
            public void onSuccess(TotalResEntity.GoPayRes goPayRes) {
                super.onSuccess(goPayRes);
                dismissProgressDialog();
                ToastUtil.showMessage(goPayRes.result);
                if (goPayRes.status == 1) {
                    LendCashResultActivity.startLendCashResultActivity(CashPayActivity.this, goPayRes.id);
                    CashPayActivity.this.finish();
                }

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });
    }

    /**
     * Binds the views and builds the agreement tip. The tip is a plain prefix followed by two
     * clickable protocol titles, the installment agreement first and then the transfer notice.
     */
    public void initView() {
        mEtMoney = (EditText) findViewById(R.id.et_money);
        mEtMoney.addTextChangedListener(textWatcherHelper);
        mBtnPay = (TextView) findViewById(R.id.btn_pay);
        mBtnPay.setOnClickListener(this);
        mBtnReturnMoneyPlan = (TextView) findViewById(R.id.btn_return_money_plan);
        mBtnReturnMoneyPlan.setOnClickListener(this);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
        stateLayout.setRefreshListener(this);
        llReturnMoney = (LinearLayout) findViewById(R.id.ll_return_money);
        mTvCashPayProtocolTip = (TextView) findViewById(R.id.tv_cash_pay_protocol_tip);
        // The transfer-notice link builds its page URL from a string resource followed by the
        // order id and the user id as query values.
        SpannableString hezuo = new SpannableString("《应收账款转让通知书》");
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                CommonProtocolActivity.startProtocolActivity(CashPayActivity.this, "应收账款转让通知书",
                        "",
                        "",
                        getString(R.string.personal_p5_protocol) + YongMaManager.getInstance().getQrCodeOrderId() + "&loanUserId=" + YongMaManager.getInstance().getYongMaUserId(), true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3478F6"));
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole bracketed title, whose length is measured from the same
        // literal.
        hezuo.setSpan(span, 0, "《应收账款转让通知书》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString fenqi = new SpannableString("《用嘛分期还款服务协议》、");
        ClickableSpan span1 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // This link uses the unvalidated amount, so only an empty field (0) is refused.
                // Any typed value, even 500, reaches the protocol URL as orderAmount, together
                // with the id of the selected option.
                int orderAmount = getOrderAmount();
                if (orderAmount != 0) {
                    int index = -1;
                    for (CheckBox checkBox : checkBoxList) {
                        if (checkBox.isChecked()) {
                            index = checkBoxList.indexOf(checkBox);
                            break;
                        }
                    }
                    if (index == -1) {
                        DialogUtil.showMustConfirmDialog(CashPayActivity.this, "温馨提示", "请选择分期数", "我知道了", Dialog::dismiss);
                    } else {
                        TotalResEntity.ApplyAmountRes.Amount amount = amountList.get(index);
                        CommonProtocolActivity.startProtocolActivity(CashPayActivity.this, "用嘛分期还款服务协议",
                                "用嘛分期还款服务合同",
                                number,
                                getString(R.string.staging_repay_protocol) + YongMaManager.getInstance().getQrCodeOrderId() + "&orderAmount=" + orderAmount + "&stageId=" + amount.id, true);
                    }
                } else {
                    DialogUtil.showMustConfirmDialog(CashPayActivity.this, "温馨提示", "请输入付款金额", "我知道了", Dialog::dismiss);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3478F6"));
                ds.setUnderlineText(false);
            }
        };
        // The span length comes from the title without its trailing separator, so the separator
        // stays plain text.
        fenqi.setSpan(span1, 0, "《用嘛分期还款服务协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        Spanned richText = (Spanned) TextUtils.concat("点击[去付款]即表示您承诺有固定收入，并同意", fenqi, hezuo);

        mTvCashPayProtocolTip.setText(richText);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the titles
        // would not respond.
        mTvCashPayProtocolTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The plan preview checks the amount first (-1 means invalid, with a toast) and then the
        // selection. The dialog is shown before the request so that its StateLayout can display
        // loading.
        if (id == R.id.btn_return_money_plan) {
            int orderAmount = getOrderAmount(true);
            if (orderAmount != -1) {
                int index = -1;
                for (CheckBox checkBox : checkBoxList) {
                    if (checkBox.isChecked()) {
                        index = checkBoxList.indexOf(checkBox);
                        break;
                    }
                }
                if (index == -1) {
                    DialogUtil.showMustConfirmDialog(CashPayActivity.this, "温馨提示", "请选择分期数", "我知道了", Dialog::dismiss);
                } else {
                    TotalResEntity.ApplyAmountRes.Amount amount = amountList.get(index);
                    returnStagePlanDialog.show();
                    viewModel.queryReturnStagePlan(orderAmount, amount.id, amount.nper);
                }
            }
        } else if (id == R.id.btn_pay) {
            int index = -1;
            for (CheckBox checkBox : checkBoxList) {
                if (checkBox.isChecked()) {
                    index = checkBoxList.indexOf(checkBox);
                    break;
                }
            }
            if (index == -1) {
                ToastUtil.showMessage("必须选择分期数");
            } else {
                int orderAmount = getOrderAmount(true);
                if (orderAmount != -1) {
                    viewModel.queryHasPayPassword(YongMaManager.getInstance().getYongMaUserId());
                }
            }
        }
    }

    /**
     * Negative amounts become 0 before the request. For example, refreshClick with the field at
     * 500 gets -1 from the validating getOrderAmount and so asks for options at amount 0.
     */
    private void loadAmountFee(int amount) {
        if (amount < 0) {
            amount = 0;
        }
        viewModel.queryApplyAmount(YongMaManager.getInstance().getQrCodeMerchantId(), amount);
    }

    /**
     * A retry on the main StateLayout refetches options for the current field value without
     * showing toasts.
     */
    @Override
    public void refreshClick() {
        int amount = getOrderAmount(false);
        loadAmountFee(amount);
    }

    /**
     * Holds the views of one option row; it is stored as the row's tag so that the check listener
     * can reach its siblings.
     */
    private class ReturnViewHolder {
        View view;
        CheckBox cbSelect;
        TextView tvMonthNum;
        TextView tvInterestFee;

        ReturnViewHolder(View view) {
            this.view = view;
            cbSelect = view.findViewById(R.id.cb_select);
            tvMonthNum = view.findViewById(R.id.tv_month_num);
            tvInterestFee = view.findViewById(R.id.tv_interest_fee);
        }
    }

    /**
     * Holds the views of one bill row in the repayment plan sheet.
     */
    private class StagePlanItemViewHolder {
        View view;
        TextView tvStage;
        TextView tvStageDate;
        View line;
        TextView tvTotalFee;
        TextView tvRootMoney;

        StagePlanItemViewHolder(View view) {
            this.view = view;
            tvStage = view.findViewById(R.id.tv_stage);
            tvStageDate = view.findViewById(R.id.tv_stage_date);
            line = view.findViewById(R.id.line);
            tvTotalFee = view.findViewById(R.id.tv_total_fee);
            tvRootMoney = view.findViewById(R.id.tv_root_money);
        }
    }

    /**
     * Runs on every edit, including the setText in onCreate. Pay is enabled only for 1000 to 30000
     * inclusive, so 999 disables it and 1000 enables it. Options are requested for every value, so
     * typing 1500 one key at a time sends requests for 1, 15, 150 and 1500.
     */
    public TextWatcherHelper textWatcherHelper = new TextWatcherHelper() {
        @Override
        public void afterTextChanged(Editable s) {


            super.afterTextChanged(s);
            int amount = getOrderAmount();
            if (amount >= 1000 && amount <= 30000) {
                mBtnPay.setEnabled(true);
            } else {
                mBtnPay.setEnabled(false);
            }
            loadAmountFee(amount);
        }
    };

    /**
     * The sheet's retry clicks the plan button again, so validation, the selection lookup and the
     * query all run again with the current field and selection.
     */
    private void initInterestStageDialog() {
        returnStagePlanDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_return_money_plan, null, false);
        returnStagePlanViewHolder = new ReturnStagePlanViewHolder(view);
        returnStagePlanViewHolder.stateLayout.setRefreshListener(new StateLayout.OnRefreshListener() {
            @Override
            public void refreshClick() {
                mBtnReturnMoneyPlan.performClick();
            }
        });
        returnStagePlanViewHolder.btnClose.setOnClickListener(v -> {
            returnStagePlanDialog.dismiss();
        });
        returnStagePlanDialog.setContentView(view);
    }

    /**
     * Holds the views of the repayment plan sheet, including a collapsible interest section.
     */
    private class ReturnStagePlanViewHolder {
        View view;
        StateLayout stateLayout;
        TextView tvTitle;
        ImageView btnClose;
        TextView tvMoney;
        TextView tvLoanFeeTip;
        TextView tvLoanFee;
        TextView tvTotalInterestTip;
        TextView tvTotalInterestFee;
        TextView tvServerFeeTip;
        TextView tvTvServerFee;
        TextView tvReturnDateTip;
        TextView tvReturnDateFee;
        TextView tvLenderTip;
        TextView tvLenderName;
        TextView ivJie;
        TextView tvArrowTip;
        ImageView ivArrow;
        LinearLayout llInterestInfo;
        ConstraintLayout clTip;
        LinearLayout llStage;

        ReturnStagePlanViewHolder(View view) {
            this.view = view;
            stateLayout = view.findViewById(R.id.state_layout);
            tvTitle = view.findViewById(R.id.tv_title);
            btnClose = view.findViewById(R.id.btn_close);
            tvMoney = view.findViewById(R.id.tv_money);
            tvLoanFeeTip = view.findViewById(R.id.tv_loan_fee_tip);
            tvLoanFee = view.findViewById(R.id.tv_loan_fee);
            tvTotalInterestTip = view.findViewById(R.id.tv_total_interest_tip);
            tvTotalInterestFee = view.findViewById(R.id.tv_total_interest_fee);
            tvServerFeeTip = view.findViewById(R.id.tv_server_fee_tip);
            tvTvServerFee = view.findViewById(R.id.tv_tv_server_fee);
            tvReturnDateTip = view.findViewById(R.id.tv_return_date_tip);
            tvReturnDateFee = view.findViewById(R.id.tv_return_date_fee);
            tvLenderTip = view.findViewById(R.id.tv_lender_tip);
            tvLenderName = view.findViewById(R.id.tv_lender_name);
            ivJie = view.findViewById(R.id.iv_jie);
            tvArrowTip = view.findViewById(R.id.tv_arrow_tip);
            ivArrow = view.findViewById(R.id.iv_arrow);
            // Toggles the interest details, the arrow rotation holds the expanded state
            tvArrowTip.setOnClickListener(v -> {
                // The arrow's rotation stores the state: 0 means collapsed, so a tap rotates it to
                // 180 and shows the interest details, and a second tap reverses both.
                if (ivArrow.getRotation() == 0) {
                    ivArrow.setRotation(180);
                    tvArrowTip.setText("收起");
                    llInterestInfo.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setRotation(0);
                    tvArrowTip.setText("展开");
                    llInterestInfo.setVisibility(View.GONE);
                }
            });
            // A tap on the arrow is forwarded to the text so that both targets share one toggle.
            ivArrow.setOnClickListener(v -> tvArrowTip.performClick());
            llInterestInfo = view.findViewById(R.id.ll_interst_info);
            clTip = view.findViewById(R.id.cl_tip);
            llStage = view.findViewById(R.id.ll_stage);
        }
    }

    /**
     * Builds a new keypad sheet on every call. It cannot be cancelled by back or an outside tap;
     * it closes only through its back button or when the password is complete.
     */
    private void showPayPasswordDialog() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_pay_password, null, false);
        InputPasswordViewHolder holder = new InputPasswordViewHolder(view);
        // The callback runs once the keypad view reports the input complete. The sheet closes
        // before the selection and the amount are read again, and the payment is sent only if both
        // are still valid.
        holder.inputPassword.setInputCompleteListener(text -> {
            sheetDialog.dismiss();
            int index = -1;
            for (CheckBox checkBox : checkBoxList) {
                if (checkBox.isChecked()) {
                    index = checkBoxList.indexOf(checkBox);
                    break;
                }
            }
            if (index == -1) {
                DialogUtil.showMustConfirmDialog(this, "温馨提示", "请选择分期数", "我知道了", Dialog::dismiss);
            } else {
                int orderAmount = getOrderAmount(true);
                if (orderAmount != -1) {
                    TotalResEntity.ApplyAmountRes.Amount amount = amountList.get(index);
                    // The payment carries the order id, the option's id, nper and interest, the
                    // validated amount, the user id and the typed password.
                    viewModel.goPay(YongMaManager.getInstance().getQrCodeOrderId(), amount.id, orderAmount, YongMaManager.getInstance().getYongMaUserId(),
                            amount.nper, amount.interest, text);
                }
            }
        });
        holder.btnDialogBack.setOnClickListener(v -> sheetDialog.dismiss());
        sheetDialog.setContentView(view);
        sheetDialog.setCancelable(false);
        sheetDialog.show();
    }

    /**
     * Holds the keypad views; each digit button appends its digit to the input view and delete
     * calls its delete().
     */
    private class InputPasswordViewHolder {
        View view;
        ImageButton btnDialogBack;
        InputVerifyView inputPassword;
        TextView btn1;
        TextView btn2;
        TextView btn3;
        TextView btn4;
        TextView btn5;
        TextView btn6;
        TextView btn7;
        TextView btn8;
        TextView btn9;
        TextView btnSpace;
        TextView btn0;
        ImageView btnDelete;

        InputPasswordViewHolder(View view) {
            this.view = view;
            btnDialogBack = view.findViewById(R.id.btn_dialog_back);
            inputPassword = view.findViewById(R.id.input_password);
            btn1 = view.findViewById(R.id.btn_1);
            btn2 = view.findViewById(R.id.btn_2);
            btn3 = view.findViewById(R.id.btn_3);
            btn4 = view.findViewById(R.id.btn_4);
            btn5 = view.findViewById(R.id.btn_5);
            btn6 = view.findViewById(R.id.btn_6);
            btn7 = view.findViewById(R.id.btn_7);
            btn8 = view.findViewById(R.id.btn_8);
            btn9 = view.findViewById(R.id.btn_9);
            btnSpace = view.findViewById(R.id.btn_space);
            btn0 = view.findViewById(R.id.btn_0);
            btnDelete = view.findViewById(R.id.btn_delete);
            btn0.setOnClickListener(v -> {
                inputPassword.addCodeText("0");
            });
            btn1.setOnClickListener(v -> {
                inputPassword.addCodeText("1");
            });
            btn2.setOnClickListener(v -> {
                inputPassword.addCodeText("2");
            });
            btn3.setOnClickListener(v -> {
                inputPassword.addCodeText("3");
            });
            btn4.setOnClickListener(v -> {
                inputPassword.addCodeText("4");
            });
            btn5.setOnClickListener(v -> {
                inputPassword.addCodeText("5");
            });
            btn6.setOnClickListener(v -> {
                inputPassword.addCodeText("6");
            });
            btn7.setOnClickListener(v -> {
                inputPassword.addCodeText("7");
            });
            btn8.setOnClickListener(v -> {
                inputPassword.addCodeText("8");
            });
            btn9.setOnClickListener(v -> {
                inputPassword.addCodeText("9");
            });
            btn0.setOnClickListener(v -> {
                inputPassword.addCodeText("0");
            });
            btnDelete.setOnClickListener(v -> {
                inputPassword.delete();
            });
        }
    }

    /**
     * Validating read of the amount field, with -1 meaning unusable. Empty gives -1, values below
     * 1000 or above 30000 give -1, and the bounds themselves pass. With tip true each rejection
     * also shows a toast. For example 500 gives -1 with the minimum-amount toast, and 30000 is
     * returned as is.
     */
    private int getOrderAmount(boolean tip) {
        int moneyFee;
        String money = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            moneyFee = -1;
            if (tip) {
                ToastUtil.showMessage("金额不能为0");
            }
        } else {
            moneyFee = Integer.parseInt(money);
            if (moneyFee < 1000) {
                if (tip) {
                    ToastUtil.showMessage("单笔1000起");
                }
                moneyFee = -1;
            } else if (moneyFee > 30000) {
                if (tip) {
                    ToastUtil.showMessage("最多可申请30000");
                }
                moneyFee = -1;
            }
        }
        return moneyFee;
    }

    /**
     * Raw read of the amount field with no range check: empty gives 0, otherwise the parsed value,
     * so 500 comes back as 500.
     */
    private int getOrderAmount() {
        int moneyFee = 0;
        String money = mEtMoney.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            moneyFee = Integer.parseInt(money);
        }
        return moneyFee;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return is handled. Request 1000 comes back from SetPasswordActivity
        // with the new password under "password". The same selection and amount checks as the
        // keypad path run before that password is used for goPay.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    String password = data.getStringExtra("password");
                    int index = -1;
                    for (CheckBox checkBox : checkBoxList) {
                        if (checkBox.isChecked()) {
                            index = checkBoxList.indexOf(checkBox);
                            break;
                        }
                    }
                    if (index == -1) {
                        DialogUtil.showMustConfirmDialog(this, "温馨提示", "请选择分期数", "我知道了", Dialog::dismiss);
                    } else {
                        int orderAmount = getOrderAmount(true);
                        if (orderAmount != -1) {
                            TotalResEntity.ApplyAmountRes.Amount amount = amountList.get(index);
                            viewModel.goPay(YongMaManager.getInstance().getQrCodeOrderId(), amount.id, orderAmount, YongMaManager.getInstance().getYongMaUserId(),
                                    amount.nper, amount.interest, password);
                        }
                    }
                    break;
            }
        }
    }

}
