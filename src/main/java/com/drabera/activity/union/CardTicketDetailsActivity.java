/*
 * Shows one coupon passed in through the intent: its name, merchant, reduction amount, validity
 * range and usage rules, plus a used or invalid stamp. start puts the MyCouponBean under
 * COUPON_BEAN and initData reads it back. The screen therefore expects to be opened through start,
 * since every field shown is read from that parcel.
 */
package com.drabera.activity.union;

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
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.TimeUtils;

public class CardTicketDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_amount_money)
    TextView mTvAmountMoney;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.couponOrganName)
    TextView couponOrganName;
    @BindView(R.id.limitime)
    TextView limitime;
    @BindView(R.id.couponDesc)
    TextView couponDesc;

    private MyCouponBean mCouponBean;
    /**
     * Intent extra key shared by start and initData; both sides must use this same string for the
     * coupon to arrive.
     */
    private static final String COUPON_BEAN = "COUPON_BEAN";

    @Override
    public int initLayoutId() {
        return R.layout.activity_card_ticket_details;
    }

    @Override
    public void initView() {
        // title_bar自适应
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        // 标题
        visible(mIvBack);
        mTvTitleName.setText("代金券详情");
    }

    @Override
    public void initData() {
        mCouponBean = getIntent().getParcelableExtra(COUPON_BEAN);
        mTvName.setText(mCouponBean.getCouponOrganName());
        // Concatenating with an empty string hands the amount to setText as text rather than as a
        // number.
        mTvAmountMoney.setText(mCouponBean.getReductionPrice() + "");
        // State 1 shows the used stamp; every other state value, including the "-2" expired tab's
        // coupons, shows the invalid stamp.
        if (mCouponBean.getState() == 1) {//已使用
            mIvState.setImageResource(R.mipmap.ic_already_use);
        } else {
            mIvState.setImageResource(R.mipmap.ic_invalid);
        }
        mTvName.setText(mCouponBean.getCouponName());//代金券名称
        couponOrganName.setText(mCouponBean.getCouponOrganName());//代金券所属商家
        // Each time string is parsed with strToDateLong, reformatted with dateToStr, and the two
        // are joined with a hyphen to read start-end.
        limitime.setText(TimeUtils.dateToStr(TimeUtils.strToDateLong(mCouponBean.getStartTime())) + "-" + TimeUtils.dateToStr(TimeUtils.strToDateLong(mCouponBean.getEndTime())));//代金券有效期
        couponDesc.setText(mCouponBean.getCouponDesc());//代金券使用规则
    }


    public static void start(Activity activity, MyCouponBean myCouponBean) {
        Intent intent = new Intent(activity, CardTicketDetailsActivity.class);
        // The coupon travels as a Parcelable extra, so MyCouponBean must stay Parcelable for this
        // screen to open.
        intent.putExtra(COUPON_BEAN, myCouponBean);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
