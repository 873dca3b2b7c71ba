/*
 * Shows the service staff of one organization as a clickable list. initArguments reads organId and
 * channelCode from the fragment arguments, and initData then uses organId, so arguments must be
 * read first. initData attaches a DoctorAdapter, requests the staff list for that organ together
 * with the device latitude and longitude, and puts the result into the adapter. Tapping a row
 * opens DoctorH5Activity with that row's id.
 */
package com.drabera.fragment.beautyshop.organization;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.activity.beautyshop.DoctorH5Activity;
import com.drabera.adapter.beautyshop.organization.DoctorAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.beautyshop.DoctorServicePersonal;
import com.drabera.bean.beautyshop.OrganizationBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.LinearLayoutManagerScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务人员实体弃用 @Deprecated
 */
@Deprecated
public class DoctorFragment extends BaseRxFragment {

    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    private int organId;
    private String channelCode;
    private List<OrganizationBean.ServicePersonalListBean> servicePersonalList;
    private DoctorAdapter adapter;

    @Override
    protected TimePickerView getGeneralPvTime() {
        return super.getGeneralPvTime();
    }

    @Override
    public int initViews() {
        return R.layout.fragment_doctor_layout;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Bundle.getInt returns 0 when the key is absent, so a missing organId requests the list
        // for organ 0.
        organId = arguments.getInt("organId");
        channelCode = arguments.getString("channelCode");
    }


    @Override
    public void initData() {
        mRvProject.setLayoutManager(new LinearLayoutManagerScrollView(mActivity));
        adapter = new DoctorAdapter();
        mRvProject.setAdapter(adapter);
        getServicePersonalList(organId);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data only ever comes from
                // getServicePersonalList, which supplies DoctorServicePersonal items.
                DoctorServicePersonal doctor = (DoctorServicePersonal) adapter.getData().get(position);

                // The numeric id is sent as a string, for example id 42 becomes "42".
                DoctorH5Activity.start(mActivity,String.valueOf(doctor.getId()));
            }
        });
    }

    /**
     * 服务人员列表
     */
    private void getServicePersonalList(int organId) {
        // Location values are read when the request is built, so the list reflects the position
        // known at that moment.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("organId", String.valueOf(organId));
        map.put("lat", AppUtils.getLatitude());
        map.put("lng", AppUtils.getLongitude());
        mApiService.getServicePersonalList(map)
                .compose(new RxListTransformer<>())
                .subscribe(new SimpleNoDialogObserver<ArrayList<DoctorServicePersonal>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<DoctorServicePersonal> doctorServicePersonals) {
                        // setNewData replaces the whole list rather than appending, so each
                        // response shows only the latest result.
                        adapter.setNewData(doctorServicePersonals);
                    }
                });
    }
}
