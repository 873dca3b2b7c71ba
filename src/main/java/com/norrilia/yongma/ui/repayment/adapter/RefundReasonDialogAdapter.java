/*
 * Shows a list of refund reasons, each with a text and a check icon, and lets the user turn any
 * number of them on and off. setDatas fills the adapter's own list with the caller's entities. A
 * tap flips isSelected on that shared entity and redraws every row. getDatas hands the same list
 * back, so a caller can read which reasons are selected.
 */
package com.norrilia.yongma.ui.repayment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.yongma.R;
import com.norrilia.yongma.data.entity.TotalEntity;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonDialogAdapter extends RecyclerView.Adapter<RefundReasonDialogAdapter.MyViewHolder> {
    private Context mContext;
    private List<TotalEntity.RefundReasonEntity> mDatas;
    private LayoutInflater mInflater;


    public RefundReasonDialogAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * One list is reused across calls. Clearing it and adding copies the references into mDatas,
     * so later edits to the caller's list are not seen here, but changes to isSelected on the
     * entities are. A null argument makes addAll throw.
     */
    public void setDatas(List<TotalEntity.RefundReasonEntity> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dialog_refund_reason_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TotalEntity.RefundReasonEntity entity = mDatas.get(position);
        holder.mTvReasonDesc.setText(entity.reason);
        holder.mIvReason.setImageResource(entity.isSelected ? R.mipmap.select_yes : R.mipmap.select_no);
        // The bound position is captured here. It stays valid because every toggle calls
        // notifyDataSetChanged, which rebinds all rows.
        holder.mClRefundReason.setOnClickListener(v-> refreshData(position));

    }

    // Toggles the selection state of the clicked reason
    private void refreshData(int position) {
        TotalEntity.RefundReasonEntity refundReasonEntity = mDatas.get(position);
        // Other entries are left as they are, so several reasons can be selected at once.
        refundReasonEntity.isSelected = !refundReasonEntity.isSelected;
        mDatas.set(position,refundReasonEntity);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There are no rows until setDatas has been called once.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<TotalEntity.RefundReasonEntity> getDatas() {
        return mDatas;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvReasonDesc;
        public ImageView mIvReason;
        public ConstraintLayout mClRefundReason;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvReasonDesc = itemView.findViewById(R.id.tv_reason_desc);
            mIvReason = itemView.findViewById(R.id.iv_reason);
            mClRefundReason = itemView.findViewById(R.id.cl_refund_reason);
        }
    }
}
