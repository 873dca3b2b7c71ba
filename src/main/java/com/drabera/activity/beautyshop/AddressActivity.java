package com.drabera.activity.beautyshop;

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
 * An organisation's address. The launching intent supplies "title" (the organisation's name,
 * empty from the H5 pages), "lat" and "lng". No map renderer is available, so the name and the
 * coordinates are shown as text.
 */
public class AddressActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_organ_name)
    TextView mTvOrganName;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    @Override
    public int initLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("机构地址");

        mTvOrganName.setText(getIntent().getStringExtra("title"));
        mTvLocation.setText("纬度：" + getIntent().getStringExtra("lat") + "\n经度：" + getIntent().getStringExtra("lng"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
