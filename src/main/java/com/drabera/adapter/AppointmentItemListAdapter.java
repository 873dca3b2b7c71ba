/*
 * Puts each ManageAddressBean's name into the single text view of a nested appointment row; the
 * history and stay adapters create one of these per bound row.
 */
package com.drabera.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.ManageAddressBean;

public class AppointmentItemListAdapter extends BaseQuickAdapter<ManageAddressBean, BaseViewHolder> {
    private Context mContext;

    public AppointmentItemListAdapter() {
        super(R.layout.item_appointment_stay_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageAddressBean item) {
            helper.setText(R.id.suject,item.getName());
    }
}
