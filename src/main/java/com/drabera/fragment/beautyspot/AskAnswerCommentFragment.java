/*
 * Inflates the comment layout and gives its list a vertical LinearLayoutManager, but attaches no
 * adapter and reads no arguments, so the list stays empty.
 */
package com.drabera.fragment.beautyspot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseRxFragment;

public class AskAnswerCommentFragment extends BaseRxFragment {

    @BindView(R.id.rv_project)
    RecyclerView mRvProject;

    @Override
    public int initViews() {
        return R.layout.fragment_service_personal_comment;
    }

    @Override
    public void initData() {
        mRvProject.setLayoutManager(new LinearLayoutManager(mActivity));

    }

    /**
     * Unlike the other fragments here, this override does not call super.initArguments, so the
     * base class's argument handling is skipped.
     */
    @Override
    public void initArguments(Bundle arguments) {

    }
}
