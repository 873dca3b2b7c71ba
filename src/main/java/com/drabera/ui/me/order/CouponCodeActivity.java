/*
 * Shows a coupon-code screen for one order: the title and image passed in the intent, plus a QR
 * code that encodes the current user's id, not anything taken from the order. Tapping the order
 * row opens MyOrderDetailActivity with the same OrderBean this screen received.
 */
package com.drabera.ui.me.order;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.base.BaseActivity;
import com.drabera.bean.order.OrderBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.EncodingUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.launcher.ActivityUtils;

public class CouponCodeActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.my_project_image)
    ImageView mIvProjectImage;
    @BindView(R.id.tv_message1)
    TextView mTvMessage;
    @BindView(R.id.rl_order)
    RelativeLayout mRlorder;

    private OrderBean orderBean;
    private String title;
    private String image;

    @Override
    public int initLayoutId() {
        return R.layout.activity_coupon_code;
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the spacer to the status-bar height; the cast requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParam.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParam);
        visible(mIvBack);
        mTvTitleName.setText("查看券码");
        // The order is not displayed here; it is only held so it can be passed on when the order
        // row is tapped.
        orderBean = getIntent().getParcelableExtra("orderBean");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        mTvMessage.setText(title);
        GlideUtils.loadImageViewLoading(image, mIvProjectImage);
        //创建250dp*250dp的二维码
        int WIDTH = DensityUtils.dp2px(mActivity, 250);
        Bitmap qrCode = EncodingUtils.createQRCode(AppGetSp.getUserId(), WIDTH, WIDTH, null);
        mIvCode.setImageBitmap(qrCode);
    }

    @OnClick({R.id.iv_back, R.id.rl_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_order:
                ActivityUtils.from(mActivity)
                        .to(MyOrderDetailActivity.class)
                        .defaultAnimate()
                        .extra("orderBean", orderBean)
                        .go();
                break;
        }
    }
}
