/*
 * Renders each ManageAddressBean as a titled card with a nested vertical list. The list is built
 * from fixed rows, a header entry followed by entries named 11 and 22, not from the item's own
 * data. Each bind creates a new child adapter and layout manager and overwrites the shared list
 * field.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.ManageAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentHistoryAdapter extends BaseQuickAdapter<ManageAddressBean, BaseViewHolder> {

    private Context mContext;
    private List<ManageAddressBean> list;

    public AppointmentHistoryAdapter(Activity mActivity) {
        super(R.layout.item_appointment_history);
        this.mContext = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageAddressBean item) {
        helper.setText(R.id.iv_title, item.getName());

        RecyclerView mRecyclerView = helper.getView(R.id.rv);
        AppointmentItemListAdapter mAdapter = new AppointmentItemListAdapter();
        // The field is replaced on every convert call, so it holds only the list of the most
        // recently bound row.
        list = new ArrayList<>();
        list.add(new ManageAddressBean("服务项目"));
        list.add(new ManageAddressBean("11"));
        list.add(new ManageAddressBean("22"));
        mAdapter.setNewData(list);
        // A RecyclerView lays out no children without a layout manager; setting both again on
        // rebind replaces the previous ones.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.getChildAt(0);

    }
}
