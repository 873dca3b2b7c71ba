/*
 * Lists the periods already repaid for one bill, with the period number, repayment date and amount
 * paid on each row, and shows a placeholder row when the list is empty. getItemCount chooses
 * between no rows, one placeholder, or one row per period, and records the placeholder case in
 * showEmpty. getItemViewType then reads showEmpty to pick the layout.
 */
package com.norrilia.yongma.ui.repayment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.util.DateUtils;
import com.norrilia.yongma.data.entity.TotalResEntity;

import java.util.ArrayList;
import java.util.List;

public class RepayedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TotalResEntity.RepaymentDetailRes.DetailsBean> mDatas;
    private LayoutInflater mInflater;

    /**
     * Chosen to differ from the default view type 0, which super.getItemViewType returns for
     * period rows.
     */
    private static final int EMPTY_TYPE = 3;
    private String mBillNo;
    /**
     * Only getItemCount writes this flag, and getItemViewType depends on its latest value.
     */
    private boolean showEmpty = false;

    public RepayedAdapter(Context context, String billNo) {
        mContext = context;
        mBillNo = billNo;
        mInflater = LayoutInflater.from(mContext);
    }


    public void setDatas(List<TotalResEntity.RepaymentDetailRes.DetailsBean> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case EMPTY_TYPE:
                View emptyView = mInflater.inflate(R.layout.no_repayment_record, parent, false);
                holder = new RepayEmptyHolder(emptyView);
                break;
            default:
                View view = mInflater.inflate(R.layout.item_repayed_layout, parent, false);
                holder = new MyViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has nothing to bind, so only period rows are filled in.
        if (holder instanceof MyViewHolder) {
            TotalResEntity.RepaymentDetailRes.DetailsBean detailsBean = mDatas.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Holders are reused, so the divider is both hidden and shown explicitly. Only the
            // last period has none, for example position 2 of 3.
            if (position == mDatas.size() - 1) {
                viewHolder.mRepayedDivide.setVisibility(View.GONE);
            } else {
                viewHolder.mRepayedDivide.setVisibility(View.VISIBLE);
            }
            viewHolder.mTvPhase.setText("第" + detailsBean.nper + "期");
            // payedTime is in seconds
            viewHolder.mTvLastRepayDate.setText("还款日 " + DateUtils.format(detailsBean.payedTime * 1000L, "yyyy/MM/dd"));
            viewHolder.mTvRepayNum.setText("已还款" + detailsBean.shouldPaytotal + "元");
        }
    }

    @Override
    public int getItemCount() {
        int size;
        // A null list, before setDatas is ever called, gives no rows at all. An empty list set
        // through setDatas gives one placeholder row: the count is 1 with showEmpty true.
        if (mDatas == null) {
            size = 0;
            showEmpty = false;
        } else if (mDatas.isEmpty()) {
            size = 1;
            showEmpty = true;
        } else {
            size = mDatas.size();
            showEmpty = false;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (showEmpty && position == 0) {
            viewType = EMPTY_TYPE;
        } else {
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvPhase;
        public TextView mTvLastRepayDate;
        public TextView mTvRepayNum;
        public View mRepayedDivide;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvPhase = itemView.findViewById(R.id.tv_phase);
            mTvLastRepayDate = itemView.findViewById(R.id.tv_last_repay_date);
            mTvRepayNum = itemView.findViewById(R.id.tv_repay_num);
            mRepayedDivide = itemView.findViewById(R.id.repayed_divide);
        }
    }

    class RepayEmptyHolder extends RecyclerView.ViewHolder {
        public RepayEmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
