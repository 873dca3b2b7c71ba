/*
 * Shows a vertical RecyclerView list filled with two fixed ManageAddressBean entries. initView
 * builds the adapter and hands it the list, then attaches a linear layout manager and the adapter.
 * mRv must already be bound when this runs.
 */
package com.drabera.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.ManageAddressAdapter;
import com.drabera.base.BaseActivity;
import com.drabera.bean.ManageAddressBean;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    private ManageAddressAdapter manageAddressAdapter;
    /**
     * Created at declaration, so every initView call appends two more entries to this same list.
     */
    private List<ManageAddressBean> list = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initView() {
        super.initView();

        manageAddressAdapter = new ManageAddressAdapter();

        list.add(new ManageAddressBean("11"));
        list.add(new ManageAddressBean("22"));
        manageAddressAdapter.setNewData(list);

        mRv.setLayoutManager(new LinearLayoutManager(mActivity));

        mRv.setAdapter(manageAddressAdapter);
    }
}
