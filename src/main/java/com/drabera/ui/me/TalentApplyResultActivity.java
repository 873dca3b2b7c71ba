/*
 * Shows a static screen whose layout is set by initLayoutId. initData titles the bar with the
 * talent-application text and makes its back button finish this activity. initView resizes the top
 * spacer view to the status bar height so the content sits below the status bar.
 */
package com.drabera.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.base.ActivityFinish;
import com.drabera.utils.AppUtils;

public class TalentApplyResultActivity extends ActivityFinish {


    @BindView(R.id.v_title_bar)
    View mVTitleBar;


    @Override
    public int initLayoutId() {
        return R.layout.layout_talent_apply_result_activity;
    }


    @Override
    public void initData() {
        super.initData();
        TextView title_textview = findViewById(R.id.title_textview);
        title_textview.setText("达人申请");
        LinearLayout title_back_btn = findViewById(R.id.title_back_btn);
        title_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The cast assumes the spacer's parent is a LinearLayout; any other parent makes this line
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams((layoutParams));
        super.initView();
    }
}
