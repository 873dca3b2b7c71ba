/*
 * Lists refund reasons in a RecyclerView, one row per entity showing its reason text. setDatas
 * copies the given list into the adapter's own list and redraws every row, and until the first
 * call getItemCount reports zero.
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

public class RefundReasonAdapter extends RecyclerView.Adapter<RefundReasonAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<TotalEntity.RefundReasonEntity> mDatas;


    public RefundReasonAdapter(Context ctx) {
        this.mContext = ctx;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the contents rather than appending; datas must be non-null, since addAll would
     * throw on null.
     */
    public void setDatas(List<TotalEntity.RefundReasonEntity> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = mInflater.inflate(R.layout.item_refund_reason_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Only the reason text is bound; the divider, image and container found in the holder are
        // not changed here.
        TotalEntity.RefundReasonEntity entity = mDatas.get(position);
        holder.mTvReasonDesc.setText(entity.reason);
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setDatas and then counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Looks up each row view once, when the holder is created, so binding needs no further
     * searches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public View mRefundReasonDivideLine;
        public TextView mTvReasonDesc;
        public ImageView mIvReason;
        public ConstraintLayout mClRefundReason;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRefundReasonDivideLine = itemView.findViewById(R.id.refund_reason_divide_line);
            mTvReasonDesc = itemView.findViewById(R.id.tv_reason_desc);
            mIvReason = itemView.findViewById(R.id.iv_reason);
            mClRefundReason = itemView.findViewById(R.id.cl_refund_reason);
        }
    }



}
