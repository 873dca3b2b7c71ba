/*
 * Builds a form for requesting either a refund or the cancellation of an instalment plan. An
 * integer intent extra picks the form and also sets the toolbar and label texts. Reasons are
 * picked in a bottom-sheet dialog: Confirm keeps the dialog's list in mSelectDatas, while Cancel
 * restores the list saved as JSON in shared preferences when the dialog opened. Selected reasons
 * appear in an inline list whose height is animated: it collapses each time the dialog opens and
 * expands to one 44 dp row per selected reason after either button. The submit button opens the
 * result screen with the same page type.
 */
package com.norrilia.yongma.ui.repayment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.data.entity.TotalEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.repayment.adapter.RefundReasonAdapter;
import com.norrilia.yongma.ui.repayment.adapter.RefundReasonDialogAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RequestRefundActivity extends ToolBarActivity implements View.OnClickListener {
    /**
     * Intent extra key that carries the page type; initView reads it with REFUND_TYPE as the
     * default.
     */
    private static final String KEY_TYPE = "TYPE";

    /**
     * Page types passed to start and forwarded to RefundResultActivity; any other value leaves the
     * layout's own texts in place.
     */
    public static final int REFUND_TYPE = 0;
    public static final int WITHDRAWAL_OF_STAGING_TYPE = 1;
    private static final String TAG = "RequestRefundActivity";
    public ConstraintLayout mClFundRefund;
    public TextView mTvOrderStateTitle;
    public TextView mTvOrderStateValue;
    public TextView mTvReasonForReturnTitle;
    public TextView mTvOrderNumberValue;
    public View mDivideLineRefundReason;
    public TextView mTvOrderNumberTitle;
    public RecyclerView mRvRefundReason;
    public TextView mTvRefundTitle;
    public TextView mTvFundRefundMethod;
    public TextView mTvFeedbackMerchantTitle;
    public Button mBtnRequestRefund;
    public ConstraintLayout mClReasonForReturn;
    public TextView mTvSelectReason;
    public ConstraintLayout mClRefundContent;
    public View mDivideBlock1;
    public View mDivideBlock2;
    public ImageView mIvReasonForReturn;
    public TextView mTvRefundValue;
    public ConstraintLayout mClRefundList;
    public TextView mTvFundRefundValue;
    public ConstraintLayout mClOrder;
    public ConstraintLayout mClFeedback;
    public TextView mTvFundRefundDesc;
    private int mPageType;

    /**
     * Default reasons offered in the dialog until a list has been stored; generateEntityList turns
     * each one into an unselected entry.
     */
    private String[] reasons = new String[]{"商家服务态度不好", "朋友/网友网络评价不好", "临时改变主意", "店里活动更优惠", "联系不上商家"};
    private RefundReasonAdapter mReasonAdapter;
    /**
     * Layout params of the inline reason list, captured once in initRv and changed by both
     * animations, which write the height back through setLayoutParams on every frame.
     */
    private ViewGroup.LayoutParams mLayoutParams;
    /**
     * Number of reasons shown inline; animRvHide uses it as its starting height multiplier, so it
     * must match what the last animRvShow displayed.
     */
    private int mReasonSize;
    /**
     * Full list of dialog entries, selected or not, from the last Confirm or successful Cancel;
     * while it is null the dialog starts from the default reasons.
     */
    private List<TotalEntity.RefundReasonEntity> mSelectDatas;

    /**
     * Opens the screen; type should be REFUND_TYPE or WITHDRAWAL_OF_STAGING_TYPE.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, RequestRefundActivity.class);
        starter.putExtra(KEY_TYPE, type);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_refund;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Overwrites the saved reasons snapshot so that a snapshot left by an earlier visit is not
        // restored when Cancel is tapped on this one.
        YongMaManager.getInstance().getSharedPreferenceHelper().putString("reasons", "");
        mClFundRefund = (ConstraintLayout) findViewById(R.id.cl_fund_refund);
        mTvOrderStateTitle = (TextView) findViewById(R.id.tv_order_state_title);
        mTvOrderStateValue = (TextView) findViewById(R.id.tv_order_state_value);
        mTvReasonForReturnTitle = (TextView) findViewById(R.id.tv_reason_for_return_title);
        mTvOrderNumberValue = (TextView) findViewById(R.id.tv_order_number_value);
        mDivideLineRefundReason = findViewById(R.id.divide_line_refund_reason);
        mTvOrderNumberTitle = (TextView) findViewById(R.id.tv_order_number_title);
        mRvRefundReason = (RecyclerView) findViewById(R.id.rv_refund_reason);
        mTvRefundTitle = (TextView) findViewById(R.id.tv_refund_title);
        mTvFundRefundMethod = (TextView) findViewById(R.id.tv_fund_refund_method);
        mTvFeedbackMerchantTitle = (TextView) findViewById(R.id.tv_feedback_merchant_title);
        mBtnRequestRefund = (Button) findViewById(R.id.btn_request_refund);
        mClReasonForReturn = (ConstraintLayout) findViewById(R.id.cl_reason_for_return);
        mTvSelectReason = (TextView) findViewById(R.id.tv_select_reason);
        mClRefundContent = (ConstraintLayout) findViewById(R.id.cl_refund_content);
        mDivideBlock1 = findViewById(R.id.divide_block1);
        mDivideBlock2 = findViewById(R.id.divide_block2);
        mIvReasonForReturn = (ImageView) findViewById(R.id.iv_reason_for_return);
        mTvRefundValue = (TextView) findViewById(R.id.tv_refund_value);
        mClRefundList = (ConstraintLayout) findViewById(R.id.cl_refund_list);
        mTvFundRefundValue = (TextView) findViewById(R.id.tv_fund_refund_value);
        mClOrder = (ConstraintLayout) findViewById(R.id.cl_order);
        mClFeedback = (ConstraintLayout) findViewById(R.id.cl_feedback);
        mTvFundRefundDesc = (TextView) findViewById(R.id.tv_fund_refund_desc);
        // initRv must run after the RecyclerView is looked up, because it reads that view's layout
        // params.
        initRv();
        mBtnRequestRefund.setOnClickListener(this);
        mClReasonForReturn.setOnClickListener(this);

        // A missing extra falls back to the refund form.
        mPageType = getIntent().getIntExtra(KEY_TYPE, REFUND_TYPE);

        if (mPageType == REFUND_TYPE) {
            setDefaultBar("申请退款");
            mTvFundRefundMethod.setText("资金退还方式");
            mTvFundRefundValue.setText("原路返回");
            mTvReasonForReturnTitle.setText("退款原因");
            mTvFeedbackMerchantTitle.setText("吐槽商家");
            mBtnRequestRefund.setText("申请退款");
        } else if (mPageType == WITHDRAWAL_OF_STAGING_TYPE) {
            setDefaultBar("申请撤消分期");
            mTvFundRefundMethod.setText("申请类型");
            mTvFundRefundValue.setText("撤销分期");
            // The fund-return description applies only to refunds, so it is hidden for instalment
            // cancellation.
            mTvFundRefundDesc.setVisibility(View.GONE);
            mTvReasonForReturnTitle.setText("撤销原因");
            mTvFeedbackMerchantTitle.setText("备注");
            mBtnRequestRefund.setText("申请撤消分期");
        }
    }

    private void initRv() {
        mReasonAdapter = new RefundReasonAdapter(this);
        mRvRefundReason.setAdapter(mReasonAdapter);
        // Keeps the same params object that both animations resize; after each dialog closes, the
        // adapter is refilled with only the selected reasons.
        mLayoutParams = mRvRefundReason.getLayoutParams();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_request_refund) {
            // Forwards the page type so the result screen matches the kind of request.
            RefundResultActivity.start(this, mPageType);
        } else if (id == R.id.cl_reason_for_return) {
            showReasonsDialog();
        }
    }

    private void showReasonsDialog() {
        // A new dialog and adapter are built on every opening; the only state carried between
        // openings is mSelectDatas and the preference snapshot.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bot_dialog_refund_reason_layout, null, false);

        TextView tvRefundCancel = (TextView) view.findViewById(R.id.tv_refund_cancel);
        TextView tvRefundConfirm = (TextView) view.findViewById(R.id.tv_refund_confirm);
        RecyclerView rvRefundReasonDialog = (RecyclerView) view.findViewById(R.id.rv_refund_reason_dialog);
        RefundReasonDialogAdapter adapter = new RefundReasonDialogAdapter(this);
        rvRefundReasonDialog.setAdapter(adapter);

        // On the first opening, or with no stored list, the dialog starts from the five default
        // reasons with none selected, and no snapshot is saved.
        if (mSelectDatas == null || mSelectDatas.isEmpty()) {
            List<TotalEntity.RefundReasonEntity> entities = generateEntityList();
            adapter.setDatas(entities);
        } else {
            adapter.setDatas(mSelectDatas);
            // Saves the list as it is before the user edits it in the dialog, so Cancel can bring
            // that state back.
            String json = new Gson().toJson(mSelectDatas);
            YongMaManager.getInstance().getSharedPreferenceHelper().putString("reasons", json);
        }

        // Cancel restores the snapshot instead of reading the adapter, which discards changes made
        // in this dialog. If parsing yields null or an empty list, nothing is restored and the
        // inline list stays collapsed by animRvHide.
        tvRefundCancel.setOnClickListener(v -> {
            dialog.dismiss();
            String reasons = YongMaManager.getInstance().getSharedPreferenceHelper().getString("reasons");
            Type type = new TypeToken<ArrayList<TotalEntity.RefundReasonEntity>>() {
            }.getType();
            List<TotalEntity.RefundReasonEntity> reasonEntities = new Gson().fromJson(reasons, type);
            if (reasonEntities != null && !reasonEntities.isEmpty()) {
                mSelectDatas = reasonEntities;
                List<TotalEntity.RefundReasonEntity> filterData = filterData(reasonEntities);
                mReasonAdapter.setDatas(filterData);
                mReasonSize = filterData.size();
                animRvShow(mReasonSize);
            }

        });

        // Confirm keeps the adapter's current list, selected flags included, as the starting state
        // for the next opening.
        tvRefundConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            mSelectDatas = adapter.getDatas();
            if (mSelectDatas == null || mSelectDatas.isEmpty()) {
                return;
            }
            // Only selected entries are shown inline; with none selected the size is 0, and
            // animRvShow then disables the submit button.
            List<TotalEntity.RefundReasonEntity> filterData = filterData(mSelectDatas);
            mReasonAdapter.setDatas(filterData);
            mReasonSize = filterData.size();
            animRvShow(mReasonSize);
        });

        dialog.setContentView(view);
        // With both outside touch and the back key turned off, the dialog closes only through
        // Cancel or Confirm, so one of the handlers above always decides what is shown again.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // Collapses the inline list from its current height while the dialog is up; at this point
        // mReasonSize still holds the count that was last shown.
        animRvHide(mReasonSize);

    }


    /**
     * 过滤在dialog里不需要的选项
     */
    private List<TotalEntity.RefundReasonEntity> filterData(List<TotalEntity.RefundReasonEntity> datas) {
        // Returns a new list holding only the entries flagged selected, in their original order;
        // an empty input or no selection gives an empty list.
        List<TotalEntity.RefundReasonEntity> entities = new ArrayList<>();
        for (TotalEntity.RefundReasonEntity data : datas) {
            if (data.isSelected) {
                entities.add(data);
            }
        }
        return entities;
    }

    private void animRvShow(int size) {

        // Stretches the list to the full screen width before it expands.
        mLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // One 44 dp row per reason: for example, if dp2px(44) returns 132 pixels, three reasons
        // give a target height of 396 pixels, and zero reasons give 0.
        int height = DensityUtil.dp2px(44) * size;

        // Waits 100 ms, then resets the height to 0 and makes the container visible, so the 200 ms
        // animation grows the list from nothing to the target height.
        mRvRefundReason.postDelayed(() -> {
            mLayoutParams.height = 0;
            mRvRefundReason.setLayoutParams(mLayoutParams);
            mClRefundList.setVisibility(View.VISIBLE);

            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, height);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(animation -> {
                int heightValue = (int) animation.getAnimatedValue();
                mLayoutParams.height = heightValue;
                mRvRefundReason.setLayoutParams(mLayoutParams);
            });
            valueAnimator.start();
        }, 100);
        // The label and button change at once, not after the delay; the submit button is enabled
        // only when at least one reason is selected.
        if (size > 0) {
            mTvSelectReason.setText("重新选择");
            mBtnRequestRefund.setEnabled(true);
        } else {
            mTvSelectReason.setText("至少选择一项");
            mBtnRequestRefund.setEnabled(false);

        }
    }

    private void animRvHide(int size) {
        // Uses the same per-row formula as animRvShow, so the collapse starts at the height the
        // list last expanded to.
        int height = DensityUtil.dp2px(44) * size;

        // Posted to the view's queue; when the 100 ms collapse ends, the container is made
        // invisible, which keeps its space in the layout instead of removing it.
        mRvRefundReason.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(height, 0);
                valueAnimator.setDuration(100);
                valueAnimator.addUpdateListener(animation -> {
                    int heightValue = (int) animation.getAnimatedValue();
                    mLayoutParams.height = heightValue;
                    mRvRefundReason.setLayoutParams(mLayoutParams);
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mClRefundList.setVisibility(View.INVISIBLE);
                    }
                });
                valueAnimator.start();
            }
        });
    }

    private List<TotalEntity.RefundReasonEntity> generateEntityList() {
        // Builds fresh entries on each call, so a dialog opened without a stored list never
        // carries earlier selections.
        List<TotalEntity.RefundReasonEntity> entities = new ArrayList<>();
        for (String reason : reasons) {
            TotalEntity.RefundReasonEntity entity = new TotalEntity.RefundReasonEntity();
            entity.reason = reason;
            entity.isSelected = false;
            entities.add(entity);
        }
        return entities;
    }
}
