/*
 * Searches doctors by keyword and lists the results; tapping any row opens the doctor page for
 * that row's id. After initData sets up the list and adapter, searchKeywordList reads the keyword
 * from the fragment arguments and resets to page 1. It then calls findByConditionDoctor, which
 * builds a request map with type "doctor", signs it, and composes the call with an
 * RxPageTransformer tied to the adapter.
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
import com.drabera.activity.beautyshop.DoctorH5Activity;
import com.drabera.adapter.headline.SearchDoctorAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.DoctorSearchBean;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

/**
 * 搜索医生页面
 */
public class SearchDoctorFragment extends BaseRxFragment {


    @BindView(R.id.rv_doctor)
    RecyclerView mRvDoctor;
    private SearchDoctorAdapter mAdapter;
    private String mKeyword;
    private DoctorSearchBean mDoctorSearchBean;

    @Override
    public int initViews() {
        return R.layout.fragment_search_doctor;
    }

    @Override
    public void initData() {
        mRvDoctor.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchDoctorAdapter();
        mRvDoctor.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list directly, and the numeric id is
                // turned into a String for the start call.
                mDoctorSearchBean = mAdapter.getData().get(position);
                DoctorH5Activity.start(mActivity, String.valueOf(mDoctorSearchBean.getId()));
            }
        });
    }

    /**
     * 模糊查询医生
     */
    private void findByConditionDoctor() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // custId is included only when the user is logged in.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            map.put("custId", AppGetSp.getUserId());
        }
        map.put("type", "doctor");
        map.put("param", mKeyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret must be put last, because it is derived from the entries already in the map.
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService()
                .findByConditionDoctor(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }

    public void searchKeywordList() {
        // Needs a "Keyword" argument and the adapter from initData; the page is reset to 1 before
        // each new search.
        mKeyword = getArguments().getString("Keyword");
        pageNum = 1;
        findByConditionDoctor();
    }
}
