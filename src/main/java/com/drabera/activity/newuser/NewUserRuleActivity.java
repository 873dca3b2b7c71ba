/*
 * Shows a campaign's rule text under a title bar. start passes the text in the activityDesc extra,
 * and initView sizes the bar to the status bar and sets the title. initData then puts the text
 * into its view, and the back button finishes the screen.
 */
package com.drabera.activity.newuser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.utils.AppUtils;

public class NewUserRuleActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.activityDesc)
    TextView activityDesc;

    @Override
    public int initLayoutId() {
        return R.layout.activity_newuser_rule_layout;
    }


    /**
     * Uses startActivity rather than startActivityForResult, so the caller gets no result back
     * from this screen.
     */
    public static void start(Activity mActivity, String s) {
        Intent starter = new Intent(mActivity, NewUserRuleActivity.class);
        starter.putExtra("activityDesc", s);
        mActivity.startActivity(starter);
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("规则说明");
    }

    @Override
    public void initData() {
        super.initData();
        // The key must match the one start writes. Without that extra, getStringExtra returns null
        // and the view shows no text.
        activityDesc.setText(getIntent().getStringExtra("activityDesc"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
