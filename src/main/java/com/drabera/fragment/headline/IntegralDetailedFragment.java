/*
 * Shows the current user's records as a paged list filtered by the isAdd value from the fragment
 * arguments. initData requests the first page at the inherited pageNum and pageSize, and each
 * load-more request raises pageNum before fetching the next page. RxPageTransformer receives the
 * adapter and the page number of each request. The secret is added last so it is computed over
 * every other parameter.
 */
package com.drabera.fragment.headline;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.headline.IntegralDetailedAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

public class IntegralDetailedFragment extends BaseRxFragment {

    @BindView(R.id.rv_detailed)
    RecyclerView mRvDetailed;
    /**
     * Read from the "INTEGRAL_IS_ADD" argument and sent unchanged as isAdd; null if the argument
     * was not set.
     */
    private String mIsAdd;
    private IntegralDetailedAdapter mAdapter;

    @Override
    public int initViews() {
        return R.layout.fragment_integral_detailed;
    }

    @Override
    public void initData() {
        mRvDetailed.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new IntegralDetailedAdapter();
        mRvDetailed.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is incremented before the request, so each load-more asks for the
                // following page.
                pageNum++;
                getIntegralRecordList4Page();
            }
        });
        // The first page uses pageNum as inherited, with no reset here.
        getIntegralRecordList4Page();
    }

    private void getIntegralRecordList4Page(){
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("isAdd",mIsAdd);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Computed from the map as filled so far, so it must stay after every other put.
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.getIntegralRecordList4Page(map)
                .compose(new RxPageTransformer<>(mAdapter,pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }

    @Override
    public void initArguments(Bundle arguments) {
        mIsAdd = arguments.getString("INTEGRAL_IS_ADD");
    }

}
