/*
 * Shows a fixed list of 50 placeholder strings, "number0" to "number49", in a vertical
 * RecyclerView through DepthContestantAdapter, with no network loading.
 */
package com.drabera.fragment.me;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.DepthContestantAdapter;
import com.drabera.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DepthContestantAllFragment extends BaseFragment {
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    private DepthContestantAdapter mDepthContestantAdapter;
    private List<String> mlist;
    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview;
    }
    @Override
    protected void initView(View v) {
        // Must run first: it creates mlist, which the adapter takes in its constructor.
        initData();
        mDepthContestantAdapter = new DepthContestantAdapter(getActivity(), mlist);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Vertical and not reversed, so "number0" is at the top.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDepthContestantAdapter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void initData() {
        mlist = new ArrayList<>();
        // Adds entries for i from 0 to 49, 50 in total.
        for (int i = 0; i < 50; i++)
            mlist.add("number" + i);

    }
}
