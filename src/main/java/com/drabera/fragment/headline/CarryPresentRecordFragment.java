/*
 * Shows the current user's application records in a single list. One request is made when the data
 * is initialised, using the inherited page number and page size.
 */
package com.drabera.fragment.headline;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.headline.CarryPresentRecordAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

public class CarryPresentRecordFragment extends BaseRxFragment {
    @BindView(R.id.rv_detailed)
    RecyclerView mRvDetailed;
    private CarryPresentRecordAdapter mAdapter;

    @Override
    public int initViews() {
        return R.layout.fragment_obtain_integral;
    }

    @Override
    public void initData() {
        mRvDetailed.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CarryPresentRecordAdapter();
        mRvDetailed.setAdapter(mAdapter);

        // Only one request is made: no load-more or refresh listener is registered, and pageNum is
        // never changed here.
        getApplicationList4Page();
    }

    /**
     * PAGE 获取申请列表
     */
    private void getApplicationList4Page() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("proposer", AppGetSp.getUserId());
        // The proposer type is fixed at "2", with the logged-in user id as proposer.
        map.put("proposerType", "2");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getApplicationList4Page(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }
}
