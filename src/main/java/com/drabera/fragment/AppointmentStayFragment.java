/*
 * Loads one page of preregistration records for the stored user and shows them in a vertical list.
 * initData attaches an AppointmentStayAdapter to mRecyclerView and then calls initRequest.
 * initRequest sends peopleId, pageNum and pageSize to preregistrationList and passes a non-empty
 * result to the adapter.
 */
package com.drabera.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.AppointmentStayAdapter;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.AppointmentBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的预约待审核
 */
public class AppointmentStayFragment extends BaseRxFragment {

    private AppointmentStayAdapter appointmentStayAdapter;

    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private List<String> mlist;

    @Override
    public int initViews() {
        return R.layout.fragment_appointment_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter has to exist before initRequest, because onNext writes the response into it.
        appointmentStayAdapter = new AppointmentStayAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(appointmentStayAdapter);
        initRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * pageNum and pageSize are taken from the base fragment and sent as strings alongside the
     * stored customer id.
     */
    protected void initRequest() {
        HashMap<String, String> parameterPack = NetWorkUtils.getMap();
        parameterPack.put("peopleId", AppGetSp.getUserCustId());
        parameterPack.put("pageNum", String.valueOf(pageNum));
        parameterPack.put("pageSize", String.valueOf(pageSize));
        mApiService.preregistrationList(parameterPack)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<ArrayList<AppointmentBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<AppointmentBean> list) {
                        // setNewData replaces the adapter's items, so skipping it for a null or
                        // empty page keeps whatever rows were shown before.
                        if (list != null && list.size() != 0) {
                            appointmentStayAdapter.setNewData(list);
                        }
                    }
                });
    }


}
