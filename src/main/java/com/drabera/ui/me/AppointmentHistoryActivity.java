/*
 * Shows a list of past appointments in a RecyclerView through AppointmentHistoryAdapter. The list
 * is filled with two ManageAddressBean entries built in code, and no request is made.
 */
package com.drabera.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.AppointmentHistoryAdapter;
import com.drabera.base.BaseActivity;
import com.drabera.bean.ManageAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentHistoryActivity extends BaseActivity {
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    private AppointmentHistoryAdapter appointmentHistoryAdapter;
    private List<String> mlist;
    private List<ManageAddressBean> list = new ArrayList<>();
    @Override
    public int initLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void initView() {
        super.initView();
        appointmentHistoryAdapter=new AppointmentHistoryAdapter(this);
        // Both entries are added and given to the adapter before it is attached, so the first
        // layout already shows them.
        list.add(new ManageAddressBean("11"));
        list.add(new ManageAddressBean("22"));
        appointmentHistoryAdapter.setNewData(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(appointmentHistoryAdapter);
    }
}
