/*
 * Shows a mixed list of loan records in a RecyclerView: an optional header row reporting how many
 * repayments are pending, and one card per staged bill. Each Item reports its own layout id, which
 * getItemViewType passes straight to onCreateViewHolder to choose the tip holder or the record
 * holder, and onBindViewHolder then casts the item to the matching entity. Callers fill the shared
 * list through setDatas, addDatas or swapDatas, and swapDatas uses DiffUtil so only changed rows
 * are updated. Binding a bill maps its status codes to a label, a colour and a page code, and
 * tapping the card's button passes that code to toPage, which opens the matching screen.
 */
package com.norrilia.yongma.ui.repayment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.util.DateUtils;
import com.norrilia.yongma.data.entity.TotalEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.cash.LendCashResultActivity;
import com.norrilia.yongma.ui.repayment.BillDetailActivity1;
import com.norrilia.yongma.ui.repayment.interfaces.Item;
import com.norrilia.yongma.ui.step.ApplyResultActivity;

import java.util.ArrayList;
import java.util.List;

public class LoanRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Shared by every method and null until the first data call, so getItemCount treats null as
     * empty; getItemViewType and onBindViewHolder are only reached once the count is above zero,
     * which requires a non-null list.
     */
    private List<Item> mDatas;

    /**
     * The inflater is built once and reused for every row; the context is also used for colours,
     * the screen width and starting screens in toPage.
     */
    public LoanRecordAdapter(Context ctx) {
        this.mContext = ctx;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * the next call; datas must be non-null, since addAll would throw on null.
     */
    public void setDatas(List<Item> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, but notifyDataSetChanged still redraws every row, not only
     * the appended ones.
     */
    public void addDatas(List<Item> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * diff
     */
    public void swapDatas(@NonNull List<Item> datas) {
        // The first call adopts the caller's list itself, without copying, and redraws everything,
        // because there is no old list to diff against.
        if (mDatas == null) {
            mDatas = datas;
            notifyDataSetChanged();
        } else {
            // calculateDiff runs these callbacks synchronously while mDatas still holds the old
            // list, so old positions index mDatas and new positions index datas.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mDatas.size();
                }

                @Override
                public int getNewListSize() {
                    return datas.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Item oldItem = mDatas.get(oldItemPosition);
                    Item newItem = datas.get(newItemPosition);
                    // Two rows count as the same item when their layout ids match and, if both are
                    // bill beans, their ids also match; any other pair with equal layout ids, such
                    // as two headers, is the same item. Example: bill id 7 at old position 2 and
                    // bill id 7 at new position 0 is reported as a move, not a removal plus an
                    // insert.
                    return oldItem.getLayoutId() == newItem.getLayoutId() && ((oldItem instanceof TotalResEntity.QueryStageBillsRes.StageBillsListBean
                            && newItem instanceof TotalResEntity.QueryStageBillsRes.StageBillsListBean) ? ((TotalResEntity.QueryStageBillsRes.StageBillsListBean) oldItem).id == ((TotalResEntity.QueryStageBillsRes.StageBillsListBean) newItem).id : true);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Item oldItem = mDatas.get(oldItemPosition);
                    Item newItem = datas.get(newItemPosition);
                    // Headers hold the same content when their pending-record counts match, so a
                    // change from 2 to 3 rebinds the header text.
                    if (oldItem instanceof TotalEntity.LoanHeaderEntity && newItem instanceof TotalEntity.LoanHeaderEntity) {
                        return ((TotalEntity.LoanHeaderEntity) oldItem).records == ((TotalEntity.LoanHeaderEntity) newItem).records;
                    } else if (oldItem instanceof TotalResEntity.QueryStageBillsRes.StageBillsListBean && newItem instanceof TotalResEntity.QueryStageBillsRes.StageBillsListBean) {
                        TotalResEntity.QueryStageBillsRes.StageBillsListBean oldItern = (TotalResEntity.QueryStageBillsRes.StageBillsListBean) oldItem;
                        TotalResEntity.QueryStageBillsRes.StageBillsListBean newItern = (TotalResEntity.QueryStageBillsRes.StageBillsListBean) newItem;

                        // Compares this fixed set of bill fields one by one, primitives with ==
                        // and billNo with equals, so billNo must be non-null in the old item.
                        return oldItern.status == newItern.status && oldItern.isExpired == newItern.isExpired &&
                                oldItern.auditStatus == newItern.auditStatus &&
                                oldItern.loanStatus == newItern.loanStatus &&
                                oldItern.applyTime == newItern.applyTime &&
                                oldItern.auditTime == newItern.auditTime &&
                                oldItern.billNo.equals(newItern.billNo) &&
                                oldItern.expiredAmount == newItern.expiredAmount &&
                                oldItern.expiredStageNumber == newItern.expiredStageNumber &&
                                oldItern.id == newItern.id &&
                                oldItern.lastRepayTime == newItern.lastRepayTime;
                    }
                    // A mixed pair, or any other item type, is reported as changed, so such rows
                    // are rebound on every swap.
                    return false;
                }
            });
            // mDatas must be replaced before dispatchUpdatesTo, because the notify calls it issues
            // lead to rebinds that read mDatas at the new positions.
            mDatas = datas;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is the item's layout id from getItemViewType; only the tip layout is inflated
        // from viewType itself, and every other id gets the record card, so any non-tip item must
        // be a bill bean for the cast in onBindViewHolder to succeed.
        if (viewType == R.layout.item_loan_repayment_record_layout) {
            View tipView = mInflater.inflate(viewType, parent, false);
            holder = new TipHolder(tipView);
        } else {
            View itemView = mInflater.inflate(R.layout.item_loan_record_layout, parent, false);
            holder = new MyViewHolder(itemView);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {

            MyViewHolder myHolder = (MyViewHolder) holder;

            TotalResEntity.QueryStageBillsRes.StageBillsListBean stageBillsListBean = (TotalResEntity.QueryStageBillsRes.StageBillsListBean) mDatas.get(position);

            // These defaults stay on the card when no branch below matches the item's status
            // codes.
            String stateStr = "未知";
            String btnStr = "查看详情";
            String loanDateValue = "未知";
            String loanDateTitle = "审核通过日期：";
            String amount = "未知";
            String stageNumber = "未知";
            String repayDataValue = "未知";
            // Page code handed to toPage; it stays 0, which opens the waiting screen, unless a
            // branch sets another one.
            int toWherePage = 0;
            int stateColor = ContextCompat.getColor(mContext, R.color.color_3478F6);
            // Holders are reused and the status 9 branch hides this button, so it is made visible
            // again before this item's branch runs.
            myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);

            // A status of 999 defers to loanStatus in the else branch; every other status is
            // matched against the fixed codes here.
            if (stageBillsListBean.status != 999) {
                if (stageBillsListBean.status == 3) {//3：待还款
                    // isExpired 0 gives the pending label in blue and 1 the overdue label in red;
                    // any other value keeps the default label and colour.
                    if (stageBillsListBean.isExpired == 0) {
                        stateStr = "待还款";
                        stateColor = ContextCompat.getColor(mContext, R.color.color_3478F6);
                    } else if (stageBillsListBean.isExpired == 1) {
                        stateStr = "已逾期";
                        stateColor = ContextCompat.getColor(mContext, R.color.color_ff0000);
                    }
                    myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);
                    toWherePage = 3;
                    myHolder.mTvRepaymentDateValue.setVisibility(View.VISIBLE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.VISIBLE);
                    // Stored times are scaled by 1000 in long arithmetic before formatting, so
                    // 1,600,000,000 becomes 1,600,000,000,000 with no int overflow.
                    loanDateValue = DateUtils.format(stageBillsListBean.auditTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                    loanDateTitle = "审核通过日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    repayDataValue = DateUtils.format(stageBillsListBean.lastRepayTime * 1000L, "yyyy-MM-dd");
                } else if (stageBillsListBean.status == 4 || stageBillsListBean.status == 11) {
                    //放款失败
                    stateStr = "放款失败";
                    // Page code 4 reaches the same lend-cash result screen as -1 in toPage.
                    toWherePage = 4;
                    myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);
                    stateColor = ContextCompat.getColor(mContext, R.color.color_ff0000);
                    myHolder.mTvRepaymentDateValue.setVisibility(View.GONE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.GONE);
                    loanDateValue = DateUtils.format(stageBillsListBean.applyTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                    loanDateTitle = "申请日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    repayDataValue = DateUtils.format(stageBillsListBean.lastRepayTime * 1000L, "yyyy-MM-dd");
                } else if (stageBillsListBean.status == 5) {
                    //5：已还款
                    stateStr = "已还款";
                    toWherePage = 3;
                    stateColor = ContextCompat.getColor(mContext, R.color.color_1BC81F);
                    myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);
                    myHolder.mTvRepaymentDateValue.setVisibility(View.VISIBLE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.VISIBLE);
                    loanDateValue = DateUtils.format(stageBillsListBean.auditTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                    loanDateTitle = "审核通过日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    // isRepay of 1 shows repayTime as the repayment date; any other value falls
                    // back to payedTime.
                    if (stageBillsListBean.isRepay == 1) {
                        repayDataValue = DateUtils.format(stageBillsListBean.repayTime * 1000L, "yyyy-MM-dd");
                    } else {
                        repayDataValue = DateUtils.format(stageBillsListBean.payedTime * 1000L, "yyyy-MM-dd");
                    }
                } else if (stageBillsListBean.status == 9) {
                    //已撤销
                    stateStr = "已撤销";
                    stateColor = ContextCompat.getColor(mContext, R.color.color_B9BEC6);
                    myHolder.mTvRepaymentDateValue.setVisibility(View.GONE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.GONE);
                    // This branch shows the ready-made applyTime4String as given instead of
                    // formatting applyTime, and it hides the button, so its default page code of 0
                    // is never used.
                    loanDateValue = stageBillsListBean.applyTime4String;
                    loanDateTitle = "申请日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    repayDataValue = DateUtils.format(stageBillsListBean.payedTime * 1000L, "yyyy-MM-dd");
                    myHolder.mBtnGoRepayment.setVisibility(View.GONE);
                } else if (stageBillsListBean.status == -1 || stageBillsListBean.status == 0 || stageBillsListBean.status == 1) {
                    //待放款
                    stateColor = ContextCompat.getColor(mContext, R.color.color_1BC81F);
                    myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);
                    stateStr = "待放款";
                    // -1 shares the lend-cash case with 4 in toPage.
                    toWherePage = -1;
                    myHolder.mTvRepaymentDateValue.setVisibility(View.GONE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.GONE);
                    loanDateValue = DateUtils.format(stageBillsListBean.applyTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                    loanDateTitle = "申请日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    repayDataValue = DateUtils.format(stageBillsListBean.lastRepayTime * 1000L, "yyyy-MM-dd");
                } else if (stageBillsListBean.status == 2) {
                    //额度审核失败
                    stateStr = "额度审核失败";
                    stateColor = ContextCompat.getColor(mContext, R.color.color_ff0000);
                    myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);
                    toWherePage = 2;
                    myHolder.mTvRepaymentDateValue.setVisibility(View.GONE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.GONE);
                    loanDateValue = DateUtils.format(stageBillsListBean.applyTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                    loanDateTitle = "申请日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    repayDataValue = DateUtils.format(stageBillsListBean.lastRepayTime * 1000L, "yyyy-MM-dd");
                }
            } else {
                // With status 999, loanStatus 0, 1 and 2 map to page codes 0, 1 and 2, which open
                // the waiting, success and failure result screens.
                if (stageBillsListBean.loanStatus == 0) {
                    //审核中
                    stateStr = "额度审核中";
                    stateColor = ContextCompat.getColor(mContext, R.color.color_3478F6);
                    myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);
                    toWherePage = 0;
                    myHolder.mTvRepaymentDateValue.setVisibility(View.GONE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.GONE);
                    loanDateValue = DateUtils.format(stageBillsListBean.applyTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                    loanDateTitle = "申请日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    repayDataValue = DateUtils.format(stageBillsListBean.lastRepayTime * 1000L, "yyyy-MM-dd");
                } else if (stageBillsListBean.loanStatus == 1) {
                    //通过
                    stateStr = "待付款";
                    stateColor = ContextCompat.getColor(mContext, R.color.color_1BC81F);
                    myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);
                    toWherePage = 1;
                    myHolder.mTvRepaymentDateValue.setVisibility(View.GONE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.GONE);
                    loanDateValue = DateUtils.format(stageBillsListBean.applyTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                    loanDateTitle = "申请日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    repayDataValue = DateUtils.format(stageBillsListBean.lastRepayTime * 1000L, "yyyy-MM-dd");
                } else if (stageBillsListBean.loanStatus == 2) {
                    //失败
                    stateStr = "额度审核失败";
                    stateColor = ContextCompat.getColor(mContext, R.color.color_ff0000);
                    myHolder.mBtnGoRepayment.setVisibility(View.VISIBLE);
                    toWherePage = 2;
                    myHolder.mTvRepaymentDateValue.setVisibility(View.GONE);
                    myHolder.mTvRepaymentDateTitle.setVisibility(View.GONE);
                    loanDateValue = DateUtils.format(stageBillsListBean.applyTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                    loanDateTitle = "申请日期：";
                    amount = stageBillsListBean.loanAmount + "元";
                    stageNumber = stageBillsListBean.stageNumber + "期";
                    repayDataValue = DateUtils.format(stageBillsListBean.lastRepayTime * 1000L, "yyyy-MM-dd");
                }
            }
            // btnStr has the same label for every status; only the click target differs, through
            // toWherePage.
            myHolder.mBtnGoRepayment.setText(btnStr);
            myHolder.mTvStateValue.setText(stateStr);
            myHolder.mTvStateValue.setTextColor(stateColor);
            myHolder.mTvSumValue.setText(amount);
            myHolder.mTvProjectName.setText(stageBillsListBean.projectName);
            myHolder.mTvRepaymentDateValue.setText(repayDataValue);
            myHolder.mTvLoanDateValue.setText(loanDateValue);
            myHolder.mTvLoanDateTitle.setText(loanDateTitle);
            myHolder.mTvCycleValue.setText(stageNumber);


            myHolder.mItemView.setOnClickListener(view -> {
            });
            myHolder.mBtnApplyDelay.setOnClickListener(view -> {

            });

            // The lambda can capture only an effectively final local, and toWherePage is
            // reassigned above, so its final value is copied here.
            int finalToWherePage = toWherePage;
            myHolder.mBtnGoRepayment.setOnClickListener(view -> toPage(finalToWherePage, stageBillsListBean));
        } else if (holder instanceof TipHolder) {
            // Any item with the tip layout id must be a LoanHeaderEntity, or this cast throws.
            TotalEntity.LoanHeaderEntity loanHeaderEntity = (TotalEntity.LoanHeaderEntity) mDatas.get(position);
            TipHolder tipHolder = (TipHolder) holder;
            // records fills the count in the tip text, so 2 yields a sentence stating 2 pending
            // repayments.
            tipHolder.mTvLoanTip.setText("温馨提示：当前有" + loanHeaderEntity.records + "笔待还款项");
        }
    }

    /**
     * Maps a page code from onBindViewHolder to a screen, turning orderId into a string by
     * concatenating it with an empty string; a code with no case does nothing.
     */
    private void toPage(int toWherePage,TotalResEntity.QueryStageBillsRes.StageBillsListBean stageBillsListBean){
        switch (toWherePage) {


            case 0://待审核

                ApplyResultActivity.startWaiting(mContext, YongMaManager.getInstance().getYongMaUserId(), stageBillsListBean.orderId+"");

                break;
            case 1://审核成功

                // The merchant id is stored on the shared manager before the success screen is
                // started.
                YongMaManager.getInstance().setQrCodeMerchantId(stageBillsListBean.merchantId);
                ApplyResultActivity.startSuccess(mContext, YongMaManager.getInstance().getYongMaUserId(), stageBillsListBean.orderId+"");
                break;
            case 2://审核失败

                ApplyResultActivity.startFail(mContext, YongMaManager.getInstance().getYongMaUserId(), stageBillsListBean.orderId+"");
                break;
            case 3://查看详情
                // The detail screen receives the bill id, status and bill number, rather than the
                // order id the other cases pass.
                BillDetailActivity1.start(mContext, stageBillsListBean.id, stageBillsListBean.status, stageBillsListBean.billNo);

                break;
            case -1:
            case 4://去放款
                LendCashResultActivity.startLendCashResultActivityForResult(mContext, stageBillsListBean.orderId + "");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout resource id, not a small index; onCreateViewHolder relies on this to
        // tell tip rows from bill rows.
        return mDatas.get(position).getLayoutId();
    }


    /**
     * Holder for the header row; the tip text view is forced to the full display width in pixels,
     * whatever width the layout gives it.
     */
    class TipHolder extends RecyclerView.ViewHolder {
        public TextView mTvLoanTip;

        public TipHolder(View itemView) {
            super(itemView);
            mTvLoanTip = itemView.findViewById(R.id.tv_loan_tip);
            ViewGroup.LayoutParams layoutParams = mTvLoanTip.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            mTvLoanTip.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holder for a bill card; it looks up each view once, so onBindViewHolder does not search the
     * view tree on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View mDivideBlock;
        private TextView mTvProjectName;
        private LinearLayout mClState;
        private TextView mTvStateTitle;
        private TextView mTvStateValue;
        private View mDivideLine1;
        private TextView mTvCycleTitle;
        private TextView mTvCycleValue;
        private View mDivideLine2;
        private TextView mTvSumTitle;
        private TextView mTvSumValue;
        private TextView mTvRepaymentDateTitle;
        private TextView mTvRepaymentDateValue;
        private LinearLayout mClSum;
        private LinearLayout mClCenter;
        private TextView mTvLoanDateTitle;
        private TextView mTvLoanDateValue;
        private LinearLayout mClCycle;
        private Button mBtnApplyDelay;
        private Button mBtnGoRepayment;
        private View mItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mBtnApplyDelay = itemView.findViewById(R.id.btn_apply_delay);
            mBtnGoRepayment = itemView.findViewById(R.id.btn_go_repayment);
            mTvSumValue = itemView.findViewById(R.id.tv_sum_value);
            mTvRepaymentDateValue = itemView.findViewById(R.id.tv_repayment_date_value);
            mClState = itemView.findViewById(R.id.cl_state);
            mClCycle = itemView.findViewById(R.id.cl_cycle);
            mTvSumTitle = itemView.findViewById(R.id.tv_sum_title);
            mTvStateValue = itemView.findViewById(R.id.tv_state_value);
            mDivideLine2 = itemView.findViewById(R.id.divide_line2);
            mTvLoanDateTitle = itemView.findViewById(R.id.tv_loan_date_title);
            mTvLoanDateValue = itemView.findViewById(R.id.tv_loan_date_value);
            mClCenter = itemView.findViewById(R.id.cl_center);
            mTvCycleTitle = itemView.findViewById(R.id.tv_cycle_title);
            mTvCycleValue = itemView.findViewById(R.id.tv_cycle_value);
            mClSum = itemView.findViewById(R.id.cl_sum);
            mDivideBlock = itemView.findViewById(R.id.divide_block);
            mTvStateTitle = itemView.findViewById(R.id.tv_state_title);
            mTvProjectName = itemView.findViewById(R.id.tv_project_name);
            mDivideLine1 = itemView.findViewById(R.id.divide_line1);
            mTvRepaymentDateTitle = itemView.findViewById(R.id.tv_repayment_date_title);

            // Forces the centre block to the full display width, so on a screen 1080 pixels wide
            // it becomes 1080 pixels, whatever the parent's width.
            ViewGroup.LayoutParams layoutParams = mClCenter.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            mClCenter.setLayoutParams(layoutParams);

        }
    }
}
