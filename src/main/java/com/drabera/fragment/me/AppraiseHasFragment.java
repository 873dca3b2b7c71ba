/*
 * Shows the signed-in user's evaluations with evaluationState "1" in a RecyclerView, fetching them
 * page by page from basicServiceEvaluation. initData builds the adapter and attaches three
 * handlers: load-more, the state layout's retry button and the expand icon. It then requests the
 * first page. Every request goes through initRequest, which reads the page counter pageNum; the
 * handlers change that counter before calling it. RxPageTransformer is given the adapter, the
 * current page number and the state layout for each response.
 */
package com.drabera.fragment.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.AppraiseAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.ManageAddressBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.widget.StateLayout;

import java.util.HashMap;
import java.util.List;

public class AppraiseHasFragment extends BaseRxFragment {
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private AppraiseAdapter appraiseAdapter;
    private List<ManageAddressBean> list;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public int initViews() {
        return R.layout.recyclerview_appraise;
    }
    @Override
    public void initData() {
        // The adapter must exist before the handlers below attach to it and before initRequest
        // passes it to RxPageTransformer.
        appraiseAdapter = new AppraiseAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(appraiseAdapter);
        appraiseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting. For example, once page 1 is shown,
                // reaching the end of the list asks for page 2.
                pageNum++;
                initRequest();
            }
        }, mRecyclerView);

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry always starts over at page 1, whatever page was loaded last.
                pageNum = 1;
                initRequest();
            }
            @Override
            public void loginClick() {

            }
        });
        appraiseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_expand:
                        // Only the expand icon is handled; changeSwitch receives the tapped row's
                        // adapter position.
                        appraiseAdapter.changeSwitch(position);
                        break;
                    default:
                        break;
                }
            }
        });
        // Loads the first page only after the adapter and all handlers are in place.
        initRequest();
    }
    private void initRequest() {
        // Starts from the common parameter map and adds paging and filter fields, all as strings.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("isShop","1");
        map.put("peopleId", AppGetSp.getUserCustId());
        map.put("projectName","");
        // The value "1" is what separates this list from AppraiseWaitFragment, which sends "0" and
        // is otherwise the same request.
        map.put("evaluationState","1");
        // pageNum is an int passed by value here. The transformer therefore keeps the page this
        // request asked for, even if a handler changes pageNum before the response arrives.
        mApiService.basicServiceEvaluation(map).compose(new RxPageTransformer<>(appraiseAdapter, pageNum, mStateLayout)).subscribe(new SimpleObserver(mActivity, mStateLayout));
    }
}
