/*
 * Shows fifty placeholder strings in a two-column, vertically scrolling staggered grid. initView
 * first fills the list, then hands it to a VideoAdapter and installs the animator, layout manager
 * and adapter on the bound RecyclerView.
 */
package com.drabera.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.recyclerview_vertical)
    RecyclerView mRecyclerView;
    private VideoAdapter videoAdapter;

    private List<String> mlist;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View v) {

        // Must run before the adapter is built, because the constructor below receives mlist and
        // would otherwise get null.
        initData();
        videoAdapter = new VideoAdapter(getActivity(), mlist);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(videoAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initData() {
        // Builds a fresh list on each call, holding number0 through number49.
        mlist = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            mlist.add("number" + i);
        }
    }

}
