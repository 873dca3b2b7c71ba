/*
 * Shows one page of records for the current user in a list. initData sets up the adapter and
 * requests the page at the inherited pageNum and pageSize. No load-more listener is set, so later
 * pages are never requested. The secret is added after the other parameters so it is computed over
 * them.
 */
package com.drabera.fragment.headline;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.headline.InvitationDetailedAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

public class ObtainIntegralFragment extends BaseRxFragment {

    @BindView(R.id.rv_detailed)
    RecyclerView mRvDetailed;

    private InvitationDetailedAdapter mAdapter;

    @Override
    public int initViews() {
        return R.layout.fragment_obtain_integral;
    }

    @Override
    public void initData() {
        mRvDetailed.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InvitationDetailedAdapter();
        mRvDetailed.setAdapter(mAdapter);
        // Called only once, when the views are ready; nothing here requests the list again.
        getAccountDetailedList4Page();
    }

    /**
     * 邀请明细
     */
    private void getAccountDetailedList4Page() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Computed from the map as filled so far, so it has to remain the last parameter put.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getAccountDetailedList4Page(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }
}
