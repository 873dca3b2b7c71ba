/*
 * Screen shown when identity verification fails, with the same status-bar-sized title bar, back
 * arrow and title as the other identity screens. Its two exits differ: back finishes without
 * setting a result, while the bottom button sets result code 1 first. A caller that started this
 * screen for a result can therefore tell which of the two was used.
 */
package com.drabera.activity.headline;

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
 * 功能描述：身份验证错误
 */

public class IdentityAuthenticationActivityError extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @Override
    public int initLayoutId() {
        return R.layout.activity_identity_authentication_error;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("身份认证");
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
                // Result code 1 is set only on this path, and it must come before finish() so the
                // caller receives it.
                setResult(1);
                finish();
                break;
            default:
                break;
        }
    }


}
