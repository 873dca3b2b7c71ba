/*
 * Screen that reports an abnormal identity-verification case. It sizes a top bar to the status bar
 * height and shows the back arrow and title. It then replaces the layout's default message with
 * one passed in the Intent. Both the back arrow and the bottom button only close the screen, so
 * the caller gets no result code from here.
 */
package com.drabera.activity.headline;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.utils.AppUtils;

/**
 * 功能描述：身份认证异常情况
 */

public class IdentityAuthenticationActivityAbnormal extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.tv_02)
    TextView tv_02;

    @Override
    public int initLayoutId() {
        return R.layout.activity_identity_authentication_abnormal;
    }

    @Override
    public void initView() {

        // The cast requires the title bar's parent to be a LinearLayout, and matching the bar's
        // height to the status bar keeps the title row below the system icons.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("身份认证");

        String AbnormalMsg = getIntent().getStringExtra("AbnormalMsg");

        // A missing or empty "AbnormalMsg" extra leaves the text from the layout in place, so the
        // screen still shows a generic message.
        if (!TextUtils.isEmpty(AbnormalMsg)) {
            tv_02.setText(AbnormalMsg);
        }


    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.bt_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_button:
                finish();
                break;
            default:
                break;
        }
    }
}
