/*
 * Adapter that fills a RecyclerView with rows inflated from item_bill_layout and wires their click
 * handlers. Each row's repay button opens the repayment screen through RepaymentActivity.start
 * with the context given to the constructor. Tapping the row itself reports to the listener passed
 * in at construction. setDatas copies the given strings into an internal list and asks the view to
 * redraw; binding sets only click handlers and writes no text into the row.
 */
package com.norrilia.yongma.ui.repayment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.ui.repayment.RepaymentActivity;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<String> mDatas;
    private Context mContext;


    /**
     * The inflater is built once from this context and reused by every onCreateViewHolder call;
     * the same context is later handed to RepaymentActivity.start.
     */
    public BillAdapter(Context context, BillItemClickListener billItemClickListener) {
        mContext = context;
        mBillItemClickListener = billItemClickListener;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * May be null; the row click checks for null before calling it.
     */
    private final BillItemClickListener mBillItemClickListener;

    /**
     * Copies the items into a list created on the first call, so later changes to the caller's
     * list do not reach the adapter; a null argument throws at addAll.
     */
    public void setDatas(List<String> datas) {

        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once per holder so binding does not search the tree again; field
     * names do not follow the ids, e.g. mTvLastRepayDateValue holds tv_overdue_fee_value.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public TextView mTvMonthlySupplyValue;
        public Button mBtnRepay;
        public TextView mTvMonthlySupplyTitle;
        public TextView mTvStagingSumValue;
        public TextView mTvLastRepayDateValue;
        public TextView mTvRepayingTitle;
        public TextView mTvLastRepayDateTitle;
        public TextView mTvShopName;
        public View mdivide1;
        public View mdivide2;
        public TextView mTvRepayingValue;
        public TextView mTvRepayState;
        public TextView mTvCommodityName;
        public TextView mTvStagingSumTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            mTvMonthlySupplyValue = itemView.findViewById(R.id.tv_remaining_principal_value);
            mBtnRepay = itemView.findViewById(R.id.btn_repay);

            mTvMonthlySupplyTitle = itemView.findViewById(R.id.tv_remaining_principal_title);
            mTvStagingSumValue = itemView.findViewById(R.id.tv_early_date_of_apply_value);

            mTvLastRepayDateValue = itemView.findViewById(R.id.tv_overdue_fee_value);

            mTvRepayingTitle = itemView.findViewById(R.id.tv_repaying_title);

            mTvLastRepayDateTitle = itemView.findViewById(R.id.tv_overdue_fee_title);

            mTvShopName = itemView.findViewById(R.id.tv_project_name_value);

            mdivide1 = itemView.findViewById(R.id.divide1);
            mdivide2 = itemView.findViewById(R.id.divide2);
            mTvRepayingValue = itemView.findViewById(R.id.tv_repaying_value);

            mTvRepayState = itemView.findViewById(R.id.tv_repay_state);

            mTvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            mTvStagingSumTitle = itemView.findViewById(R.id.tv_early_date_of_apply_title);

        }

    }

    @Override
    @NonNull
    public BillAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself, while parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.item_bill_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillAdapter.MyViewHolder holder, int position) {

        // Handlers are set on every bind because holders are reused across positions.
        holder.mBtnRepay.setOnClickListener(view -> {
            RepaymentActivity.start(mContext);
        });

        holder.mTvRepayState.setOnClickListener(view -> {
        });


        // 监听
        holder.mItemView.setOnClickListener(v -> {
            // Always passes an empty string as the item id, whatever the position.
            if (mBillItemClickListener != null) mBillItemClickListener.itemClick("");
        });


    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public interface BillItemClickListener {
        void itemClick(String itemId);
    }
}
