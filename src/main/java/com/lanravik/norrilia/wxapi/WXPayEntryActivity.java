/*
 * Shows the outcome of a WeChat payment and the coupons offered after it. initView builds the
 * WeChat API object and passes it the launching intent, which leads to a call to onResp. onResp
 * stores the result code and extData in fields that onResume reads. onResume uses them to pick the
 * success or failure image and, on success, to load coupons for the stores named in extData.
 * onNewIntent repeats that path for a later intent. Tapping a coupon either claims it and then
 * reloads the list, or shows its code in a QR dialog; a CouponEvent also reloads the list.
 */
package com.lanravik.norrilia.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.union.NoCashCouponActivity;
import com.drabera.adapter.MyCouponAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.event.CouponEvent;
import com.drabera.ui.me.order.MyOrderActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.EncodingUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.GridSpacingItemDecoration;
import com.drabera.widget.dialog.CouponQRCodeDialogFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    @BindView(R.id.tv_discount_title)
    TextView mTvDiscountTitle;

    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;

    @BindView(R.id.payresult)
    ImageView payresult;

    @BindView(R.id.pay_sucess_bg)
    ImageView pay_sucess_bg;

    /**
     * Created in initView; onNewIntent reuses it to parse later intents, so it must exist before
     * any new intent is handled.
     */
    private IWXAPI api;

    /**
     * 支付结果
     * 0 支付成功
     */
    private int mErrCode = BaseResp.ErrCode.ERR_COMM;

    private MyCouponAdapter mAdapter;

    /**
     * Set from the pay response's extData in onResp and sent unchanged as the organIds parameter
     * on every coupon list load; it stays null if no pay response was parsed.
     */
    private String organIds;//各个店铺的id

    @Override
    public void initView() {
        super.initView();
        // handleIntent reads the WeChat response carried by the intent and calls back onResp on
        // this activity, which sets mErrCode and organIds before onResume uses them.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        // The spacer view is given the status bar's height so the title bar sits below it; the
        // cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("支付订单");
    }

    @Override
    public void initData() {
        Glide.with(this).load("http://img.example/images/shop/order.png").into(pay_sucess_bg);
        // Coupons are laid out in two columns, with 15dp converted to pixels for the gap between
        // cells.
        mRvCoupon.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvCoupon.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(mActivity, 15.0F), false));
        mAdapter = new MyCouponAdapter();
        mRvCoupon.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so the coupon is the one whose child view
                // was tapped.
                MyCouponBean couponBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    //查看优惠券
                    case R.id.check:
                        NoCashCouponActivity.start(mActivity, couponBean, true);
                        break;
                    //领取或查看券码
                    case R.id.tv_use:
                        // An empty isReceived value or "0" means the coupon is not yet claimed,
                        // and both lead to customerCouponSave. Any other value, e.g. "1", turns
                        // the coupon code into a 220x220 QR bitmap and shows it in a dialog.
                        if (!TextUtils.isEmpty(couponBean.getIsReceived())) {
                            if (couponBean.getIsReceived().equals("0")) {
                                //立即领取
                                customerCouponSave(couponBean);
                            } else {
                                //查看券码
                                Bitmap QRCodeBitmap = EncodingUtils.createQRCode(couponBean.getCouponCode(), 220, 220, null);
                                CouponQRCodeDialogFragment couponQRCodeDialogFragment = new CouponQRCodeDialogFragment();
                                Bundle bundle = new Bundle();
                                //把二维码图片传给对话框显示
                                bundle.putParcelable("IvCouponQrCode", QRCodeBitmap);
                                //二维码下方显示的券码
                                bundle.putString("QrCode", couponBean.getCouponCode());
                                couponQRCodeDialogFragment.setArguments(bundle);
                                couponQRCodeDialogFragment.show(getFragmentManager(), "couponQRCodeDialogFragment");
                            }
                        } else {
                            customerCouponSave(couponBean);
                        }
                        break;
                }

            }
        });
    }

    /**
     * 立即领取优惠券
     *
     * @param couponBean
     */
    private void customerCouponSave(MyCouponBean couponBean) {
        // Every coupon field is sent as text via String.valueOf, together with the user id from
        // AppGetSp, on top of the base map from NetWorkUtils.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("couponId", String.valueOf(couponBean.getCouponId()));
        map.put("couponName", String.valueOf(couponBean.getCouponName()));
        map.put("couponOrganId", String.valueOf(couponBean.getCouponOrganId()));
        map.put("recommendPrice", String.valueOf(couponBean.getRecommendPrice()));
        map.put("reductionPrice", String.valueOf(couponBean.getReductionPrice()));
        map.put("cooperateOrganId", String.valueOf(couponBean.getCooperateOrganId()));
        map.put("couponCode", String.valueOf(couponBean.getCouponCode()));
        // The request runs on an IO thread and its result is handled on the main thread, so the
        // toasts and list reload below run where views may be touched.
        mApiService.customerCouponSave(map)
                .subscribeOn(Schedulers.io())//被观察者在哪个线程
                .observeOn(AndroidSchedulers.mainThread())//观察者在哪个线程处理
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Code 1 is the success value, and the list is then fetched again with the
                        // stored organIds so it reflects the claim as the server returns it. Any
                        // other code shows the server's message instead.
                        if (bean.getCode() == 1) {
                            toast("领取成功");
                            couponPaySuccessShowCoupon(organIds);
                        } else {
                            toast(bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures only produce a toast; the list is left as it
                        // was.
                        toast("领取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 各个店铺的id
     *
     * @param organIds
     */
    private void couponPaySuccessShowCoupon(String organIds) {
        // Requests one page of coupons for the given stores. pageNum and pageSize are not declared
        // in this class and come from BaseActivity. RxPageTransformer receives the adapter and the
        // same pageNum, so it is RxPageTransformer that puts the results into the list; onNext
        // only defers to SimpleObserver.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("organIds", organIds);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        mApiService.couponPaySuccessShowCoupon(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<MyCouponBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<MyCouponBean> myCouponBeanPagesBean) {
                        super.onNext(myCouponBeanPagesBean);
                    }
                });
    }

    @Override
    public int initLayoutId() {

        // The layout whose ids the view binding looks up.
        return R.layout.activity_pay_sucess;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent. handleIntent then updates mErrCode
        // and organIds, and Android calls onResume after onNewIntent, which turns them into the
        // result image.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are only logged; nothing on the screen depends on them.
        Log.e(TAG, "onReq");
    }

    @OnClick({R.id.check_order, R.id.iv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.check_order:
                // 前往我的订单
                ActivityUtils.from(this)
                        .to(MyOrderActivity.class)
                        .defaultAnimate()
                        .extra("position", "0")
                        .go();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        // extData echoes what was attached when the payment was launched and is kept as the store
        // id list for coupon requests.
        PayResp payResp = (PayResp) baseResp;
        organIds = payResp.extData;
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode + payResp.extData);
        // This replaces the default ERR_COMM, so onResume shows success only when WeChat reported
        // ERR_OK (0).
        mErrCode = baseResp.errCode;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so returning from the coupon detail or order screen
        // reloads the coupon list while the result stays ERR_OK. On failure the discount title is
        // hidden and no coupons are requested.
        if (mErrCode == BaseResp.ErrCode.ERR_OK) {
            couponPaySuccessShowCoupon(organIds);
            payresult.setImageResource(R.mipmap.business_paysucceed);
        } else {
            gone(mTvDiscountTitle);
            payresult.setImageResource(R.mipmap.business_payfailed);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, so CouponEvent posts reach onEventCouponState
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCouponState(CouponEvent event) {
        // Any coupon change posted elsewhere reloads the list on the main thread with the stored
        // store ids.
        couponPaySuccessShowCoupon(organIds);
    }


}
