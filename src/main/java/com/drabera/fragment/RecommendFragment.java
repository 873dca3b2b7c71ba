/*
 * Fills the list with fixed sample strings and shows the current city name on a button when that
 * button is tapped. BaseFragment binds the views before calling initView, so both views are
 * non-null there.
 */
package com.drabera.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.drabera.adapter.VideoAdapter;
import com.drabera.utils.AppUtils;
import com.lanravik.norrilia.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 旧版首页的推荐页：定位按钮显示当前城市，列表为本地示例数据
 */
public class RecommendFragment extends BaseFragment {
    @BindView(R.id.getLocation)
    Button mGetLocation;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView(View v) {
        List<String> list = new ArrayList<>();
        // Builds 50 items, "number0" through "number49".
        for (int i = 0; i < 50; i++) {
            list.add("number" + i);
        }
        // The layout manager is set before the adapter, because a RecyclerView without one lays
        // out nothing.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new VideoAdapter(getActivity(), list));
    }

    @OnClick(R.id.getLocation)
    void getLocation() {
        mGetLocation.setText(AppUtils.getCityName());
    }
}
