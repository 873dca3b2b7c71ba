/*
 * Shows a single list that holds two fixed entries, built in initData without any network request.
 * Only the recycler view is bound, and there is no paging, refresh or click handling.
 */
package com.drabera.fragment.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.MyCollectionDiaryAdapter;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.ManageAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 我的日志
 */

public class MyCollectionDiaryFragment extends BaseRxFragment {
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    /**
     * Created in initData together with list, which holds the two ManageAddressBean entries handed
     * to setNewData.
     */
    private MyCollectionDiaryAdapter diaryAdapter;
    private List<ManageAddressBean> list;

    public MyCollectionDiaryFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initViews() {
        return R.layout.collection_recyclerview;
    }

    @Override
    public void initData() {
        diaryAdapter = new MyCollectionDiaryAdapter();
        list = new ArrayList<>();
        list.add(new ManageAddressBean("11"));
        list.add(new ManageAddressBean("22"));
        // The adapter gets its data before it is attached, so both rows appear on the first
        // layout.
        diaryAdapter.setNewData(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(diaryAdapter);
    }


}
