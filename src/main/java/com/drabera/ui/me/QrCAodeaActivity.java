/*
 * Shows the signed-in user's own QR code screen: username, city, avatar, and a QR code built from
 * the stored user id. When nobody is signed in it starts LoginActivity instead and fills in none
 * of these views. The back icon closes the screen.
 */
package com.drabera.ui.me;

import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.base.BaseActivity;
import com.drabera.ui.account.LoginActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.EncodingUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.launcher.ActivityUtils;

public class QrCAodeaActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.user_address)
    TextView mTvUserAddress;
    @Override
    public int initLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("我的二维码");
        // All user data, including the QR code, is shown only for a signed-in user.
        if (LoginSharedPreferences.getInstance().getLoginStatus()){
            mTvUserName.setText(AppGetSp.getUsername());
            mTvUserAddress.setText(AppGetSp.getCityName());
            // An empty stored photo shows the default icon; any other value is loaded through
            // GlideUtils as a rounded image with the value 100.
            if (AppGetSp.getUserPhoto().equals("")){
                mHeadImage.setBackgroundResource(R.drawable.icon_my);
            }else {
                GlideUtils.loadAllRoundImage(AppGetSp.getUserPhoto(),mHeadImage,100);
            }
            Display display = getWindowManager().getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            // 300 dp converted to pixels by DensityUtils and used for both width and height, so
            // the code is square.
            int dpi = DensityUtils.dp2px(mActivity,300);
            // The code carries only the user id returned by AppGetSp.getUserId.
            Bitmap bitmap = EncodingUtils.createQRCode(AppGetSp.getUserId(), dpi, dpi,null);
            mIvCode.setImageBitmap(bitmap);
        }else {
            // This screen is not finished here, so it stays underneath the login screen and comes
            // back with empty views if the user returns.
            ActivityUtils.from(mActivity).to(LoginActivity.class).defaultAnimate().extra("", "").go();
        }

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
