/*
 * Searches projects by keyword and lists them; tapping a row opens the project detail with that
 * row's id, image, name and remark. initData has to run first to create the list and adapter.
 * searchKeywordList then takes the keyword from the fragment arguments, resets to page 1 and calls
 * findByConditionCommodity. That method sends a signed map with type "commodity" and composes the
 * response with an RxPageTransformer holding the adapter and the current page.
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
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.adapter.headline.SearchProjectAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.headline.CommoditySearchBean;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

/**
 * 搜索项目
 */
public class SearchProjectFragment extends BaseRxFragment {


    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    private SearchProjectAdapter mAdapter;
    private String mKeyword;
    private CommoditySearchBean mCommoditySearchBean;

    @Override
    public int initViews() {
        return R.layout.fragment_search_project;
    }

    @Override
    public void initData() {
        mRvProject.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchProjectAdapter();
        mRvProject.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the other search lists, this one passes the row's image, name and remark
                // along with its id, and it uses getActivity() as the context.
                mCommoditySearchBean = mAdapter.getData().get(position);
                ProjectDetailActivity.start(getActivity(),
                        String.valueOf(mCommoditySearchBean.getId()),
                        mCommoditySearchBean.getCommImg(), mCommoditySearchBean.getCommName(),
                        mCommoditySearchBean.getRemark());
            }
        });
    }

    /**
     * 项目条件查询
     */
    private void findByConditionCommodity() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        // custId is sent only when the user is logged in.
        if (LoginSharedPreferences.getInstance().getLoginStatus()) {
            map.put("custId", AppGetSp.getUserId());
        }
        map.put("param", mKeyword);
        map.put("type", "commodity");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is derived from the map contents at this point, so it has to come after every
        // other put.
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService()
                .findByConditionCommodity(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver(mActivity));
    }

    public void searchKeywordList() {
        // Requires a "Keyword" argument and the adapter from initData; pageNum returns to 1 so
        // results start from the first page.
        mKeyword = getArguments().getString("Keyword");
        pageNum = 1;
        findByConditionCommodity();
    }
}
