/*
 * Shows an information headline list filled from local data. initView sizes the title-bar spacer
 * to the status bar height and shows the back arrow and the title. initData sets up a vertical
 * RecyclerView whose adapter receives AppUtils.getData() once, and no network request is made
 * here. Tapping the back arrow finishes the activity.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.adapter.headline.inforHeadLineAdapter;
import com.drabera.base.BaseActivity;
import com.drabera.utils.AppUtils;

public class NewsHeadLineActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv_information)
    RecyclerView mRvInformation;


    @Override
    public int initLayoutId() {
        return R.layout.activity_infor_headline;
    }

    @Override
    public void initView() {
        // The cast requires the spacer's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);

        visible(mIvBack);
        mTvTitleName.setText("资讯头条");

    }

    @Override
    public void initData() {
        mRvInformation.setLayoutManager(new LinearLayoutManager(mActivity));
        inforHeadLineAdapter adapter = new inforHeadLineAdapter();
        mRvInformation.setAdapter(adapter);

        adapter.setNewData(AppUtils.getData());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Plain intent with no extras, so the screen needs nothing from the caller.
     */
    public static void start(Activity contxt) {
        Intent intent = new Intent(contxt, NewsHeadLineActivity.class);
        contxt.startActivity(intent);
    }
}
