/*
 * Inflates one layout for every row, wraps it in a BaseViewHolder and passes each holder with its
 * item to the subclass's convert.
 */
package com.norrilia.yongma.common.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器：每个条目用同一个布局，子类在convert中绑定数据
 */
public abstract class CommonAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Set when the first row view is created, so it is null before then.
     */
    protected Context mContext;
    private int layoutResId;
    private List<T> data;

    /**
     * A null list is treated as empty. The list is kept, not copied, so changes to it show after
     * notifyDataSetChanged.
     */
    public CommonAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        // The created object is always exactly a BaseViewHolder, so K must be BaseViewHolder
        // itself for this cast to hold at use.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Position indexes the kept list directly, so the list must not shrink without a notify
        // call.
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void convert(K helper, T item);
}
