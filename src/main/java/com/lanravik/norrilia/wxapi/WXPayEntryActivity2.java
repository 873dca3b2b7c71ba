/*
 * Shows the result of a payment and offers coupons and an advert afterwards. initView reads an
 * error code and organ ids from the launching intent, and onResume uses them to either load the
 * coupon list with a success image or hide the discount title and show a failure image. initData
 * requests the adverts and wires the coupon grid and the advert image: tapping the first advert
 * records a click and opens a screen chosen by the type in its JSON skip parameter. Claiming a
 * coupon posts it to the server and, on code 1, reloads the list. Any CouponEvent received between
 * onCreate and onDestroy also reloads the list.
 */
package com.lanravik.norrilia.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.DoctorH5Activity;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.activity.headline.ActivityHomepageActivity;
import com.drabera.activity.headline.InformationAndArticleActivity2;
import com.drabera.activity.union.NoCashCouponActivity;
import com.drabera.adapter.MyCouponAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.RecommendBannerBean;
import com.drabera.bean.headline.AdvertInfoVo1;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.event.CouponEvent;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.ui.me.order.MyOrderActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.EncodingUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.GridSpacingItemDecoration;
import com.drabera.widget.dialog.CouponQRCodeDialogFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity2 extends BaseActivity {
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

    private static final String TAG = "WXPayEntryActivity2";
    /**
     * Result code from the wxpay_error_code extra; only 0 counts as success in onResume.
     */
    private int mErrCode;
    /**
     * Organ ids from the intent, passed unchanged to every coupon list request; null if the extra
     * is missing.
     */
    private String organIds;
    private MyCouponAdapter mAdapter;
    /**
     * Filled by the getAdvertRecord callback and null until then, which is why the banner click
     * handler checks it before reading index 0.
     */
    private ArrayList<AdvertInfoVo1> mAdvertisingPositionBeans;

    private IWXAPI api;

    @Override
    public void initView() {
        super.initView();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //初始化沉浸式状态bar
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sets the spacer's height to the status bar height so the title sits below the status
        // bar. The cast requires the spacer's layout params to be LinearLayout ones.
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        visible(mIvBack);
        mTvTitleName.setText("支付订单");
        // A missing extra gives -1, which onResume treats as a failed payment.
        mErrCode = getIntent().getIntExtra("wxpay_error_code", -1);
        organIds = getIntent().getStringExtra("wxpay_organIds");
    }

    @Override
    public void initData() {

        // The advert request starts before the adapter exists; its callback only touches the
        // banner image and mAdvertisingPositionBeans, never mAdapter.
        getAdvertRecord();
        // Two-column grid, with the 15dp spacing converted to pixels for the decoration.
        mRvCoupon.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvCoupon.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(mActivity, 15), false));
        mAdapter = new MyCouponAdapter();
        mRvCoupon.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter's own click callback, so it indexes the
                // adapter's current data list.
                MyCouponBean couponBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.check://点击了查看优惠券界面
                        NoCashCouponActivity.start(mActivity, couponBean, true);
                        break;
                    case R.id.tv_use:
                        // A null or empty isReceived, or the value "0", both lead to claiming the
                        // coupon. Any other value means the coupon is already held, so its code is
                        // shown as a QR code instead.
                        if (!TextUtils.isEmpty(couponBean.getIsReceived())) {
                            if (couponBean.getIsReceived().equals("0")) {
                                //点击领取逻辑
                                customerCouponSave(couponBean);
                            } else {//点击使用逻辑
                                // Builds a 220 by 220 bitmap from the coupon code and hands it,
                                // with the raw code, to the dialog through its arguments bundle.
                                Bitmap QRCodeBitmap = EncodingUtils.createQRCode(couponBean.getCouponCode(), 220, 220, null);
                                CouponQRCodeDialogFragment couponQRCodeDialogFragment = new CouponQRCodeDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("IvCouponQrCode", QRCodeBitmap);
                                bundle.putString("QrCode", couponBean.getCouponCode());
                                couponQRCodeDialogFragment.setArguments(bundle);
                                couponQRCodeDialogFragment.show(getFragmentManager(), "couponQRCodeDialogFragment");
                            }
                        } else {
                            //点击领取逻辑
                            customerCouponSave(couponBean);
                        }
                        break;
                }
            }
        });
        pay_sucess_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 广告尚未加载或为空时不处理点击
                if (mAdvertisingPositionBeans == null || mAdvertisingPositionBeans.isEmpty()) {
                    return;
                }
                // Only the first advert is used, both for the click count and for the navigation
                // target.
                updateAdvertClickNumber(mAdvertisingPositionBeans.get(0).getAdvertId() + "");
                String skipParam = mAdvertisingPositionBeans.get(0).getSkipParam();
                if (!TextUtils.isEmpty(skipParam)) {
                    Gson gson = new Gson();
                    // The skip parameter is JSON parsed into a RecommendBannerBean, and its type
                    // picks the screen. For example, type 3 opens project detail with the id,
                    // cover, title and remark. Types outside 0 to 6 do nothing.
                    RecommendBannerBean recommendBannerBean = gson.fromJson(skipParam, RecommendBannerBean.class);
                    switch (recommendBannerBean.getType()) {
                        case 0:
                            ActivityHomepageActivity.start(mActivity,
                                    String.valueOf(recommendBannerBean.getId()), recommendBannerBean.getCover(),
                                    recommendBannerBean.getTitle(), recommendBannerBean.getRemark(), recommendBannerBean.getUrl());
                            break;
                        case 1://机构
                            OrganizationH5Activity.start(mActivity, String.valueOf(recommendBannerBean.getId()));
                            break;
                        case 2://医生
                            DoctorH5Activity.start(mActivity, String.valueOf(recommendBannerBean.getId()));
                            break;
                        case 3://项目
                            ProjectDetailActivity.start(mActivity, String.valueOf(recommendBannerBean.getId()), recommendBannerBean.getCover()
                                    , recommendBannerBean.getTitle(), recommendBannerBean.getRemark());
                            break;
                        case 4://头条文章列表
                            // Types 4 and 5 open the same article list and differ only in the
                            // category string passed, "10" versus "4".
                            InformationAndArticleActivity2.start(mActivity, 0, String.valueOf(recommendBannerBean.getId()), String.valueOf(10), recommendBannerBean.getCover(),
                                    recommendBannerBean.getTitle(), recommendBannerBean.getRemark());
                            break;
                        case 5://头条文章列表
                            InformationAndArticleActivity2.start(mActivity, 0, String.valueOf(recommendBannerBean.getId()), String.valueOf(4), recommendBannerBean.getCover(),
                                    recommendBannerBean.getTitle(), recommendBannerBean.getRemark());
                            break;
                        case 6:
                            // Type 6 opens the account info screen with the id as a string extra.
                            ActivityUtils.from(mActivity)
                                    .to(AccountInfoActivity.class)
                                    .defaultAnimate()
                                    .extra("id", String.valueOf(recommendBannerBean.getId()))
                                    .go();
                            break;
                    }
                }
            }
        });

    }

    /**
     * Sends the coupon's fields together with the user id, each turned to text with
     * String.valueOf, so a null object field is sent as the text "null". The reply is handled in
     * the observer below.
     */
    private void customerCouponSave(MyCouponBean couponBean) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("couponId", String.valueOf(couponBean.getCouponId()));
        map.put("couponName", String.valueOf(couponBean.getCouponName()));
        map.put("couponOrganId", String.valueOf(couponBean.getCouponOrganId()));
        map.put("recommendPrice", String.valueOf(couponBean.getRecommendPrice()));
        map.put("reductionPrice", String.valueOf(couponBean.getReductionPrice()));
        map.put("cooperateOrganId", String.valueOf(couponBean.getCooperateOrganId()));
        map.put("couponCode", String.valueOf(couponBean.getCouponCode()));
        // Works on the IO scheduler and delivers on the main thread, so the toasts and the reload
        // run on the UI thread.
        mApiService.customerCouponSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            toast("领取成功");
                            // Reloads with the intent's organ ids so the claimed coupon's new
                            // state appears in the grid.
                            couponPaySuccessShowCoupon(organIds);
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error gives the same fixed message; the server's
                        // text is shown only for a reply with a code other than 1.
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
     * Requests one page of coupons using the inherited pageNum and pageSize. The adapter and
     * pageNum are handed to RxPageTransformer, and onNext only calls through, so nothing here
     * writes to the adapter directly.
     */
    private void couponPaySuccessShowCoupon(String organIds) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("organIds", organIds);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        mApiService.couponPaySuccessShowCoupon(map).compose(new RxPageTransformer<PagesBean<MyCouponBean>, MyCouponBean>(mAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<MyCouponBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<MyCouponBean> myCouponBeanPagesBean) {
                        super.onNext(myCouponBeanPagesBean);
                    }
                });
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_pay_sucess;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; mErrCode and organIds keep the values read in initView.
        setIntent(intent);
    }

    /**
     * Reached through the generated binding for both the back arrow and the order button.
     */
    @OnClick({R.id.check_order,R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.check_order:
                ActivityUtils.from(this)
                        .to(MyOrderActivity.class)
                        .defaultAnimate()
                        .extra("position", "0")
                        .go();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the coupon list is requested again each time the screen returns
        // to the front, for example after the coupon detail screen closes.
        if (mErrCode == 0) {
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
        //将当前对象注册为订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将当前对象从订阅中移除
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; any CouponEvent reloads the list, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCouponState(CouponEvent event) {
        couponPaySuccessShowCoupon(organIds);
    }

    /**
     * Asks for adverts of one placement code in the user's city. The secret is computed from the
     * map after the placement and area keys are put into it.
     */
    private void getAdvertRecord() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("placeCode", "1PMZ0");//广告位编码
        map.put("areaId", AppGetSp.getCityId());
        map.put("secret", NetWorkUtils.getSecret(map));

        mApiService.findAdvertByPlaceCode(map)
                .compose(new RxListTransformer<ArrayList<AdvertInfoVo1>, AdvertInfoVo1>())
                .subscribe(new SimpleObserver<ArrayList<AdvertInfoVo1>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<AdvertInfoVo1> beanPagesBean) {
                        super.onNext(beanPagesBean);
                        // Stored before the size check, so the click handler also sees an empty
                        // list and returns early.
                        mAdvertisingPositionBeans = beanPagesBean;
                        if (beanPagesBean.size() > 0 && beanPagesBean != null) {
                            // Loads the first advert's picture into the banner with a corner
                            // radius of 6.
                            GlideUtils.loadAllRoundImage(beanPagesBean.get(0).getPictureUrl(), pay_sucess_bg, 6);
                        }
                    }
                });
    }

    /**
     * Reports one click for the given advert id; the observer ignores the result and any error.
     */
    private void updateAdvertClickNumber(String advertId) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("advertId", advertId);
        mApiService.updateAdvertClickNumber(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
