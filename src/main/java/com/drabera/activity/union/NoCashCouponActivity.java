/*
 * Shows one coupon's details and lets the user claim it or view its QR code. It is opened either
 * with a whole MyCouponBean, plus an issave flag, or with just a coupon id, which it then fetches
 * from the server. mCouponBean, couponId and issave are shared between initData, the network
 * callbacks and the click handler. A successful claim sets couponId and fetches the coupon again,
 * so the views and mCouponBean take the server's copy. After a claim, a CouponEvent is posted on
 * the default EventBus.
 */
package com.drabera.activity.union;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.event.CouponEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.EncodingUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.TimeUtils;
import com.drabera.widget.dialog.CouponQRCodeDialogFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券详情
 */
public class NoCashCouponActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_amount_money)
    TextView mTvAmountMoney;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.couponOrganName)
    TextView couponOrganName;
    @BindView(R.id.limitime)
    TextView limitime;
    @BindView(R.id.couponDesc)
    TextView couponDesc;
    @BindView(R.id.isReceivedState)
    TextView isReceivedState;
    @BindView(R.id.tv_receive)
    TextView mTvReceive;
    private MyCouponBean mCouponBean;
    /**
     * Set from the "couponId" extra, or from mCouponBean after a claim;
     * customerCouponCustQueryCoupon reads it as the id to query.
     */
    private int couponId;
    /**
     * Intent extra key, written by the bean variant of start and read back in initData.
     */
    private static final String CASH_COUPON_BEAN = "CASH_COUPON_BEAN";
    /**
     * Stays false unless the bean variant of start passed true. When false, tapping tv_receive
     * shows the QR code instead of claiming.
     */
    private boolean issave;

    @Override
    public int initLayoutId() {
        return R.layout.activity_no_cash_coupon_details;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height; the cast requires the spacer's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("优惠券详情");
    }

    @Override
    public void initData() {
        // The bean extra decides the mode: if it is present the coupon is shown at once, otherwise
        // it is loaded by id.
        if (getIntent().getParcelableExtra(CASH_COUPON_BEAN) != null) {
            mCouponBean = getIntent().getParcelableExtra(CASH_COUPON_BEAN);
            mTvAmountMoney.setText(mCouponBean.getReductionPrice() + "");
            issave = getIntent().getBooleanExtra("issave", false);
            mTvName.setText(mCouponBean.getCouponName());
            couponOrganName.setText(mCouponBean.getCouponOrganName());
            // Each time string is parsed with strToDateLong and reformatted with dateToStr; the
            // two results are joined with "-".
            limitime.setText(TimeUtils.dateToStr(TimeUtils.strToDateLong(mCouponBean.getStartTime())) + "-" + TimeUtils.dateToStr(TimeUtils.strToDateLong(mCouponBean.getEndTime())));
            couponDesc.setText(mCouponBean.getCouponDesc());
            // An empty or null isReceived is treated the same as "1"; any other value, such as
            // "0", leaves both labels as the layout set them.
            if (TextUtils.isEmpty(mCouponBean.getIsReceived())) {
                isReceivedState.setText("已领取");
                mTvReceive.setText("去使用");
            } else if (mCouponBean.getIsReceived().equals("1")) {
                isReceivedState.setText("已领取");
                mTvReceive.setText("去使用");
            }
        } else {
            // If the extra is missing, -1 is used and is still sent to the server as "-1"; issave
            // keeps its false default on this path.
            couponId = getIntent().getIntExtra("couponId", -1);
            customerCouponCustQueryCoupon();
        }

    }

    /**
     * Claims the coupon for the current user. Every field goes through String.valueOf, so a null
     * getter value is sent as the text "null". A code other than 1 only shows the server message,
     * and a transport error shows "领取失败".
     */
    private void customerCouponSave(MyCouponBean couponBean) {
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("custId", AppGetSp.getUserId());
        params.put("couponId", String.valueOf(couponBean.getCouponId()));
        params.put("couponName", String.valueOf(couponBean.getCouponName()));
        params.put("couponOrganId", String.valueOf(couponBean.getCouponOrganId()));
        params.put("recommendPrice", String.valueOf(couponBean.getRecommendPrice()));
        params.put("reductionPrice", String.valueOf(couponBean.getReductionPrice()));
        params.put("cooperateOrganId", String.valueOf(couponBean.getCooperateOrganId()));
        params.put("couponCode", String.valueOf(couponBean.getCouponCode()));
        mApiService.customerCouponSave(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            toast("领取成功");
                            isReceivedState.setText("已领取");
                            mTvReceive.setText("去使用");
                            // The server makes the code, so the coupon is read again to show it.
                            couponId = mCouponBean.getCouponId();
                            // In the bean path initData never sets couponId, so it must be
                            // assigned just above before this query runs.
                            customerCouponCustQueryCoupon();
                            // Posted only on code 1; failures and transport errors post nothing.
                            EventBus.getDefault().post(new CouponEvent());
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("领取失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the coupon for couponId and the current user. On code 1 it replaces mCouponBean and
     * refills every view; other codes are ignored silently, and transport errors toast "加载失败".
     */
    private void customerCouponCustQueryCoupon() {
        HashMap<String, String> params = NetWorkUtils.getMap();
        params.put("couponId", String.valueOf(couponId));
        params.put("custId", AppGetSp.getUserId());
        mApiService.customerCouponCustQueryCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<MyCouponBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<MyCouponBean> bean) {
                        if (bean.getCode() == 1) {
                            // Replacing the bean means later taps use the server's fields,
                            // including its couponCode for the QR image.
                            mCouponBean=bean.getData();
                            mTvAmountMoney.setText(bean.getData().getReductionPrice()+"");
                            mTvName.setText(bean.getData().getCouponName());
                            couponOrganName.setText(bean.getData().getCouponOrganName());
                            limitime.setText(TimeUtils.dateToStr(TimeUtils.strToDateLong(bean.getData().getStartTime())) + "-" + TimeUtils.dateToStr(TimeUtils.strToDateLong(bean.getData().getEndTime())));
                            couponDesc.setText(bean.getData().getCouponDesc());
                            // Unlike initData, an empty or null isReceived does not mark the
                            // coupon as received here; only "1" does.
                            if ("1".equals(bean.getData().getIsReceived())) {
                                isReceivedState.setText("已领取");
                                mTvReceive.setText("去使用");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opened for a result with request code 1; issave decides whether tapping tv_receive may claim
     * the coupon.
     */
    public static void start(Activity activity, MyCouponBean mCouponBean, boolean issave) {
        Intent intent = new Intent(activity, NoCashCouponActivity.class);
        intent.putExtra(CASH_COUPON_BEAN, mCouponBean);
        intent.putExtra("issave", issave);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Id-only entry; it is started without a result and with no issave extra.
     */
    public static void start(Activity activity, int couponId) {
        Intent intent = new Intent(activity, NoCashCouponActivity.class);
        intent.putExtra("couponId", couponId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.rl_receive, R.id.tv_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Trace of the test below, where && binds before ||: with issave true, isReceived "0"
            // or empty leads to a claim and "1" shows the QR code; with issave false, the QR code
            // is shown whatever isReceived holds.
            case R.id.tv_receive:
                // Null while an id-based load has not yet succeeded; the tap is then ignored.
                if (mCouponBean == null) {
                    break;
                }
                // Received coupons, or ones opened without the save option, show their QR code
                if (!TextUtils.isEmpty(mCouponBean.getIsReceived()) && !mCouponBean.getIsReceived().equals("0")
                        || !issave) {
                    // Draws a 220 by 220 bitmap from the coupon code. The dialog receives both the
                    // bitmap and the raw code string through its arguments.
                    Bitmap bitmap = EncodingUtils.createQRCode(mCouponBean.getCouponCode(), 220, 220, null);
                    CouponQRCodeDialogFragment couponQRCodeDialogFragment = new CouponQRCodeDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("IvCouponQrCode", bitmap);
                    bundle.putString("QrCode", mCouponBean.getCouponCode());
                    couponQRCodeDialogFragment.setArguments(bundle);
                    couponQRCodeDialogFragment.show(getFragmentManager(), "couponQRCodeDialogFragment");
                    break;
                }
                customerCouponSave(mCouponBean);
                break;
        }
    }
}
