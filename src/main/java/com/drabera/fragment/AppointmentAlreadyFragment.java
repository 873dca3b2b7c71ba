/*
 * Sets up a vertical list: initViews supplies the my_recyclerview layout, and initData gives the
 * bound mRecyclerView a linear layout manager and a new AppointmentAlreadyAdapter built from the
 * activity.
 */
package com.drabera.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.AppointmentAlreadyAdapter;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.ManageAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAlreadyFragment extends BaseRxFragment {


    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    private List<String> mlist;
    private AppointmentAlreadyAdapter appointmentAlreadyAdapter;
    private List<ManageAddressBean> list = new ArrayList<>();

    public AppointmentAlreadyFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initViews() {
        return R.layout.my_recyclerview;
    }

    /**
     * Reads mRecyclerView directly, so view binding must finish before this runs, or the
     * setLayoutManager call throws on null.
     */
    @Override
    public void initData() {
        super.initData();

        appointmentAlreadyAdapter = new AppointmentAlreadyAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(appointmentAlreadyAdapter);

    }

}
