/*
 * Feeds a ListView with one text row per string and paints the row at the selected index pink,
 * every other row white. The caller picks a row through setSelectedPosition, and getView reads
 * that index on each bind.
 */
package com.drabera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanravik.norrilia.R;

import java.util.List;

/**
 * 支付方式列表，选中的一行高亮
 */
public class PaymentOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * -1 matches no position, so no row is highlighted until a row is chosen.
     */
    private int selectedPosition = -1;

    public PaymentOrderAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Only stores the index; a row shows the new colour once getView runs for it again, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when the list has none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_row_text);
        textView.setText(mList.get(position));
        // The colour is set on every bind, both ways, so a recycled row never keeps the highlight
        // of the position it showed before.
        textView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFE4EC") : Color.WHITE);
        return convertView;
    }
}
