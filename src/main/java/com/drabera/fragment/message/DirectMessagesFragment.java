/*
 * Shows ten placeholder strings, "number0" to "number9", in a vertical list. initView fills mlist
 * first and then builds the adapter from it and attaches the adapter to the bound recycler view.
 */
package com.drabera.fragment.message;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.DirectMessagesAdapter;
import com.drabera.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DirectMessagesFragment extends BaseFragment {
    private DirectMessagesAdapter directMessagesAdapter;
    private List<String> mlist;


    @BindView(R.id.recyclervie)
    RecyclerView recyclervie;


    @Override
    protected int getLayoutResId() {
        return R.layout.layout_direct_messages;
    }

    @Override
    protected void initView(View v) {
        // Must come before the adapter is built, because mlist is null until initData assigns it.
        initData();
        directMessagesAdapter = new DirectMessagesAdapter(getActivity(), mlist);
        recyclervie.setItemAnimator(new DefaultItemAnimator());
        recyclervie.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclervie.setAdapter(directMessagesAdapter);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        mlist = new ArrayList<>();
        // The loop runs for i = 0 to 9, adding "number0" to "number9", ten rows in all.
        for (int i = 0; i < 10; i++) {
            mlist.add("number" + i);
        }
    }
}
