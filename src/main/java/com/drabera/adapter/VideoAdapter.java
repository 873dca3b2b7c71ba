/*
 * Binds a list of strings to a RecyclerView, one item_text_row per entry; several list adapters
 * inherit it unchanged.
 */
package com.drabera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravik.norrilia.R;

import java.util.List;

/**
 * 一行一条文字的列表（页面的本地示例数据）
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mList;

    public VideoAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough when
        // binding looks the text view up itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false)) {
        };
    }

    /**
     * The text view is found again on every bind, since the holder keeps no reference to it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_row_text)).setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
