/*
 * Shows ten placeholder strings in a vertical list under the notice layout. initView fills mlist
 * first, then builds the notice adapter from it and attaches it with a default item animator.
 */
package com.drabera.fragment.message;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.NoticeAdapter;
import com.drabera.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment {
private NoticeAdapter noticeAdapter;
private List<String> mlist;


    @BindView(R.id.recyclervie)
    RecyclerView recyclervie;



    @Override
    protected int getLayoutResId() {
        return R.layout.layout_notice;
    }

    @Override
    protected void initView(View v) {
        // Runs first so that mlist is set before the adapter is built, because the list is null
        // until then.
        initData();

        noticeAdapter = new NoticeAdapter(getActivity(),mlist);
        recyclervie.setItemAnimator(new DefaultItemAnimator());
        recyclervie.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclervie.setAdapter(noticeAdapter);



    }

    private void initData() {
        mlist = new ArrayList<>();
        // Ten passes, i from 0 to 9, add "number0" to "number9".
        for (int i = 0; i < 10; i++){
            mlist.add("number"+i);
        }
    }
}
