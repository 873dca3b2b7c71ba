/*
 * Searches medical organisations by keyword and lists them; tapping a row opens the organisation
 * page for that row's id. initData must run first to create the list and adapter.
 * searchKeywordList then reads the keyword from the fragment arguments, resets to page 1 and calls
 * findByConditionMechanism. That method sends a signed map with type "organ" and composes the
 * result with an RxPageTransformer built from the adapter and the page number.
 */
package com.drabera.fragment.headline;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.adapter.headline.SearchHospitalAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.MechanismSearchBean;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

/**
 * 搜索医院机构
 */
public class SearchHospitalFragment extends BaseRxFragment {

    @BindView(R.id.rv_hospital)
    RecyclerView mRvHospital;
    private SearchHospitalAdapter mAdapter;
    private String mKeyword;
    private MechanismSearchBean mMechanismSearchBean;

    @Override
    public int initViews() {
        return R.layout.fragment_hospital;
    }

    @Override
    public void initData() {
        mRvHospital.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchHospitalAdapter();
        mRvHospital.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean at the tapped position supplies the id, which is passed on as a String.
                mMechanismSearchBean = mAdapter.getData().get(position);
                OrganizationH5Activity.start(mActivity, String.valueOf(mMechanismSearchBean.getId()));
            }
        });
    }

    /**
     * 模糊查询医疗机构
     */
    private void findByConditionMechanism() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // custId is added only for a logged-in user; otherwise the request carries no user id.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            map.put("custId", AppGetSp.getUserId());
        }
        map.put("type", "organ");
        map.put("param", mKeyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The signature is computed over the map after every other parameter is in place, so new
        // parameters belong above this line.
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService()
                .findByConditionMechanism(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }

    public void searchKeywordList() {
        // Assumes arguments carrying "Keyword" and an adapter made by initData; a new keyword
        // always restarts at page 1.
        mKeyword = getArguments().getString("Keyword");
        pageNum = 1;
        findByConditionMechanism();
    }
}
