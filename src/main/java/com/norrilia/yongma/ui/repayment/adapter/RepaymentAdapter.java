/*
 * Lists the outstanding repayment periods of one bill, then a divider, an advance-repayment row
 * and another divider, or a single placeholder row when there are no periods. setDatas copies the
 * periods and records the last one's stageBillId. getItemCount adds the three trailing rows and
 * sets showEmpty, and getItemViewType uses that count and flag to map each position to one of four
 * layouts. A period row's button opens the repay screen for that period, and the advance row opens
 * the advance-repay screen with the bill number and the stored stageBillId.
 */
package com.norrilia.yongma.ui.repayment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.ui.repayment.AdavanceRepayActivity1;
import com.norrilia.yongma.ui.repayment.RepaymentActivity1;

import java.util.ArrayList;
import java.util.List;

public class RepaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TotalResEntity.RepaymentDetailRes.DetailsBean> mDatas;
    private LayoutInflater mInflater;

    private GoRepayClickListener mGoRepayClickListener;
    /**
     * Row types 1 to 3 are kept apart from 0, the default type that super.getItemViewType returns
     * for period rows.
     */
    private static final int DIVEID_TYPE = 1;
    private static final int ADVANCE_TYPE = 2;
    private static final int EMPTY_TYPE = 3;
    /**
     * Holds the stageBillId of the last period in the current list, set in setDatas. The
     * advance-repay row reads it when clicked, not when bound.
     */
    private int mStageBillId;
    private String mBillNo;
    private boolean showEmpty = false;

    public RepaymentAdapter(Context context, String billNo) {
        mContext = context;
        mBillNo = billNo;
        mInflater = LayoutInflater.from(mContext);
    }


    public void setGoRepayClickListener(GoRepayClickListener goRepayClickListener) {
        mGoRepayClickListener = goRepayClickListener;
    }

    public interface GoRepayClickListener {
        void onItemClick(TotalResEntity.RepaymentDetailRes.DetailsBean detailsBean);
    }

    public void setDatas(List<TotalResEntity.RepaymentDetailRes.DetailsBean> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        // When the list is empty, mStageBillId keeps the value from the previous non-empty list,
        // if there was one.
        if (!mDatas.isEmpty()) {
            mStageBillId = mDatas.get(mDatas.size() - 1).stageBillId;
        }
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case DIVEID_TYPE:

                View divideView = mInflater.inflate(R.layout.item_bill_divide_layout, parent, false);
                holder = new DivideRepayHolder(divideView);
                break;

            case ADVANCE_TYPE:
                View advanceRepayView = mInflater.inflate(R.layout.item_advance_repay_layout, parent, false);
                holder = new AdvanceRepayHolder(advanceRepayView);
                break;
            case EMPTY_TYPE:
                View emptyView = mInflater.inflate(R.layout.no_repayment, parent, false);
                holder = new RepayEmptyHolder(emptyView);
                break;

            default:
                View view = mInflater.inflate(R.layout.item_repayment_layout, parent, false);
                holder = new MyViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so every branch below sets both states of the divider, the button
        // and the overdue views instead of relying on the layout defaults.
        if (holder instanceof MyViewHolder) {
            TotalResEntity.RepaymentDetailRes.DetailsBean detailsBean = mDatas.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Only the last period hides its divider, and the divider row at position
            // getItemCount() - 3 comes right after it.
            if (position == mDatas.size() - 1) {
                viewHolder.mRepayDivide.setVisibility(View.GONE);
            } else {
                viewHolder.mRepayDivide.setVisibility(View.VISIBLE);
            }
            // Only canPayStatus 1 enables the button and labels it as ready to pay. Any other
            // value disables it and shows it as awaiting repayment in a different text colour.
            if (detailsBean.canPayStatus == 1) {
                viewHolder.mBtnRepayState.setEnabled(true);
                viewHolder.mBtnRepayState.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                viewHolder.mBtnRepayState.setText("去还款");
            } else {
                viewHolder.mBtnRepayState.setEnabled(false);
                viewHolder.mBtnRepayState.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE4791));
                viewHolder.mBtnRepayState.setText("待还款");
            }
            // The listener is attached in both states and passes the period's id and detailsNo to
            // the repay screen.
            viewHolder.mBtnRepayState.setOnClickListener(v -> {
                RepaymentActivity1.start(mContext, detailsBean.id, detailsBean.detailsNo);
            });
            viewHolder.mTvPhase.setText("第" + detailsBean.nper + "期");
            viewHolder.mTvLastRepayDate.setText("最后还款日" + detailsBean.lastRepayTime4String);
            StringBuilder leftDaySb = new StringBuilder();
            // A positive leftPayDays is shown as days remaining, and anything else as overdue with
            // the raw number: 5 gives "剩余5天", 0 gives "逾期0天" and -3 gives "逾期-3天".
            if (detailsBean.leftPayDays > 0) {
                leftDaySb.append("剩余");
            } else {
                leftDaySb.append("逾期");
            }
            leftDaySb.append(detailsBean.leftPayDays).append("天");
            viewHolder.mTvRemainderDays.setText(leftDaySb.toString());
            // The first period also carries the service fee
            if (detailsBean.nper == 1) {
                viewHolder.mTvRepayDetail.setText("包含本金" + detailsBean.amount + "元+利息" + detailsBean.interest + "元+服务费" + detailsBean.charges + "元");
            } else {
                viewHolder.mTvRepayDetail.setText("包含本金" + detailsBean.amount + "元+利息" + detailsBean.interest + "元");
            }
            viewHolder.mTvRepayNum.setText("应还款" + detailsBean.shouldPaytotal + "元");
            // An isExpired of 0 hides both overdue views. Any other value shows them and fills in
            // the overdue fee from expiredCharges.
            if (detailsBean.isExpired == 0) {
                viewHolder.mTvOverduePenalty.setVisibility(View.GONE);
                viewHolder.mTvOverdue.setVisibility(View.GONE);
            } else {
                viewHolder.mTvOverduePenalty.setVisibility(View.VISIBLE);
                viewHolder.mTvOverdue.setVisibility(View.VISIBLE);
                viewHolder.mTvOverduePenalty.setText("逾期手续费" + detailsBean.expiredCharges + "元");
            }
        } else if (holder instanceof AdvanceRepayHolder) {
            AdvanceRepayHolder advanceRepayHolder = (AdvanceRepayHolder) holder;
            // mStageBillId is read at click time, so it reflects the latest list set.
            advanceRepayHolder.itemView.setOnClickListener(v -> AdavanceRepayActivity1.start(mContext, mBillNo, mStageBillId));
        }
    }

    // Non-empty lists get two divider rows and one advance-repay row appended
    @Override
    public int getItemCount() {
        int size;
        // For N periods the count is N+3, so 2 periods give 5 rows. An empty list gives the single
        // placeholder, and a null list, before setDatas is called, gives none.
        if (mDatas == null) {
            size = 0;
            showEmpty = false;
        } else if (mDatas.isEmpty()) {
            size = 1;
            showEmpty = true;
        } else {
            size = mDatas.size() + 3;
            showEmpty = false;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The placeholder check must come first. With a count of 1, position 0 also equals
        // getItemCount() - 1 and would otherwise become a divider.
        if (showEmpty && position == 0) {
            viewType = EMPTY_TYPE;
        } else if (position == getItemCount() - 1 || position == getItemCount() - 3) {
            viewType = DIVEID_TYPE;
        } else if (position == getItemCount() - 2) {
            viewType = ADVANCE_TYPE;
        } else {
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    /**
     * Holds every view that a period row updates, all looked up in the item_repayment_layout view
     * that onCreateViewHolder inflates.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvPhase;
        public TextView mTvLastRepayDate;
        public TextView mTvRemainderDays;
        public TextView mTvRepayDetail;
        public TextView mTvRepayNum;
        public TextView mTvOverduePenalty;
        public TextView mTvOverdue;
        public Button mBtnRepayState;
        public View mRepayDivide;

        public MyViewHolder(View itemView) {
            super(itemView);
            mBtnRepayState = itemView.findViewById(R.id.btn_repay_state);
            mTvPhase = itemView.findViewById(R.id.tv_phase);
            mTvLastRepayDate = itemView.findViewById(R.id.tv_last_repay_date);
            mTvRemainderDays = itemView.findViewById(R.id.tv_remainder_days);
            mTvRepayDetail = itemView.findViewById(R.id.tv_repay_detail);
            mTvRepayNum = itemView.findViewById(R.id.tv_repay_num);
            mTvOverdue = itemView.findViewById(R.id.tv_overdue);
            mTvOverduePenalty = itemView.findViewById(R.id.tv_overdue_penalty);
            mRepayDivide = itemView.findViewById(R.id.repay_divide);
        }
    }

    class RepayEmptyHolder extends RecyclerView.ViewHolder {
        public RepayEmptyHolder(View itemView) {
            super(itemView);
        }
    }

    class DivideRepayHolder extends RecyclerView.ViewHolder {
        public DivideRepayHolder(View itemView) {
            super(itemView);
        }
    }

    class AdvanceRepayHolder extends RecyclerView.ViewHolder {
        public AdvanceRepayHolder(View itemView) {
            super(itemView);
        }
    }
}
