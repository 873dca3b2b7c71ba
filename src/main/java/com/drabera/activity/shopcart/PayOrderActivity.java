/*
 * Shows an order's number and amount and starts a WeChat payment for it. initData reads id,
 * orderType, isCart and organIds from the launch intent. It then fetches the order either as a
 * cart payment order (isCart equal to "1") or as a single order, storing the result in
 * payOrderBean or ptBean respectively. When pay is pressed, WxPayGoPay checks the WeChat checkbox
 * and that the fetched order has arrived, then posts the payment request to the server. It hands
 * the returned signing fields to the WeChat SDK through wxPrepay, which uses the msgApi handle
 * created in initData.
 */
package com.drabera.activity.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.order.OrderBean;
import com.drabera.bean.order.PayOrderBean;
import com.drabera.bean.shopcart.WpayGoPayBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.payPrice)
    TextView payPrice;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.select_wechat)
    CheckBox wechat_check;

    /**
     * WeChat API handle, created and registered in initData and used by wxPrepay to send the
     * payment request.
     */
    private IWXAPI msgApi;

    private String id;
    private String orderType;
    private String isCart;//是否为购物车 1=购物车
    /**
     * Comma-joined organ ids from the caller; forwarded unchanged as the payment request's
     * extData.
     */
    private String organIds;
    @Override
    public int initLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the title-bar spacer to the status bar height; the cast assumes the spacer sits
        // inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        visible(mIvBack);
        mTvTitleName.setText("支付订单");
    }


    /**
     * All four values travel as string extras. isCart "1" selects the cart-order lookup in
     * initData, and orderType "2" adds the extra commodity fields in WxPayGoPay.
     */
    public static void start(Activity mActivity, String id, String orderType, String isCart, String organIds){
        Intent intent = new Intent(mActivity,PayOrderActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("orderType",orderType);
        intent.putExtra("isCart",isCart);
        intent.putExtra("organIds",organIds);
        mActivity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.pay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.pay:
                WxPayGoPay();
                break;
        }
    }

    private void WxPayGoPay() {
        if(!wechat_check.isChecked()){
            AppUtils.showToast("请选择支付方式");
            return;
        }
        // Picks the bean that matches the lookup initData started. If that request has not
        // returned yet, the bean is still null and payment is refused with a toast.
        if((isCart.equals("1") ? payOrderBean : ptBean) == null){
            AppUtils.showToast("订单信息获取中，请稍后重试");
            return;
        }
        HashMap<String, String> map = NetWorkUtils.getMap();

        // The id sent is the server id read from the fetched order, not the id taken from the
        // intent.
        if(isCart.equals("1")){
            map.put("id", String.valueOf(payOrderBean.getId()));
        }else{
            map.put("id", String.valueOf(ptBean.getId()));
        }
        map.put("payType", "1");
        map.put("openid", AppGetSp.getUserId());
        map.put("orderType",orderType);
        map.put("isCart",isCart);
        // Order type "2" adds fields read from ptBean, the single-order lookup result.
        if(orderType.equals("2")){
            map.put("isOwner",String.valueOf(ptBean.getIsOwner()));
            map.put("commodityVersion",String.valueOf(ptBean.getCommodityVersion()));
            map.put("groupCommId",String.valueOf(ptBean.getGroupCommId()));
            map.put("goId",String.valueOf(ptBean.getGoId()));
            map.put("commodityId",String.valueOf(ptBean.getCommodityId()));
            map.put("commName",ptBean.getCommodityName());
            map.put("version",String.valueOf(ptBean.getVersion()));
        }
        map.put("originType","app");
        // The response carries the values WeChat needs to open its payment screen, and onNext
        // passes them straight to wxPrepay.
        mApiService.wPayGoPay(map)
                .compose(new RxSimpleTransformer<WpayGoPayBean>())
                .subscribe(new SimpleObserver<WpayGoPayBean>(mActivity) {
                    @Override
                    public void onNext(WpayGoPayBean wpayGoPayBean) {
                        super.onNext(wpayGoPayBean);


                        wxPrepay(wpayGoPayBean);
                    }
                });





    }

    /**
     * Copies the server's signed prepay fields one to one into a PayReq and attaches organIds as
     * extData before sending it through msgApi.
     */
    private void wxPrepay(WpayGoPayBean wpayGoPayBean) {
        PayReq request = new PayReq();
        request.appId = wpayGoPayBean.getAppid();
        request.partnerId = wpayGoPayBean.getPartnerid();
        request.prepayId= wpayGoPayBean.getPrepayid();
        request.packageValue = wpayGoPayBean.getPackageX();
        request.nonceStr = wpayGoPayBean.getNoncestr();
        request.timeStamp = wpayGoPayBean.getTimestamp();
        request.sign = wpayGoPayBean.getSign();
        request.extData = organIds;
        msgApi.sendReq(request);
    }

    /**
     * Single-order lookup result; stays null when isCart is "1".
     */
    private OrderBean ptBean;
    /**
     * Cart payment order lookup result; stays null unless isCart is "1".
     */
    private PayOrderBean payOrderBean;
    @Override
    public void initData() {
        super.initData();
        if(getIntent()!=null){
            id = getIntent().getStringExtra("id");
            orderType = getIntent().getStringExtra("orderType");
            isCart = getIntent().getStringExtra("isCart");
            organIds = getIntent().getStringExtra("organIds");
        }
        // Only one of the two lookups runs, so only one of ptBean and payOrderBean is ever filled.
        if(isCart.equals("1")){
            payOrderQueryOneByPk();
        }else{
            orderQueryOneByPk();
        }

        // Registers the app with the WeChat SDK so that later PayReq sends go through this handle.
        msgApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        msgApi.registerApp("WECHAT_APP_ID");
    }

    /**
     * Fetches the single order by the intent id with the stored token, keeps it in ptBean, and
     * fills the order number and amount texts.
     */
    private void orderQueryOneByPk() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("token", AppGetSp.getToken());
        map.put("clientType", "安卓");
        mApiService.orderQueryOneByPk(map)
                .compose(new RxSimpleTransformer<OrderBean>())
            .subscribe(new SimpleObserver<OrderBean>(mActivity) {
                @Override
                public void onNext(OrderBean orderBean) {
                    super.onNext(orderBean);
                    ptBean = orderBean;
                    orderNo.setText(orderBean.getOrderNo());
                    payPrice.setText(String.valueOf(orderBean.getPayPrice()));
                }
            });
    }


    /**
     * Same flow as orderQueryOneByPk but for a cart payment order, whose number comes from
     * getPayOrderNo.
     */
    private void payOrderQueryOneByPk() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("token", AppGetSp.getToken());
        map.put("clientType", "安卓");
        mApiService.payOrderQueryOneByPk(map)
                .compose(new RxSimpleTransformer<PayOrderBean>())
                .subscribe(new SimpleObserver<PayOrderBean>(mActivity) {
                    @Override
                    public void onNext(PayOrderBean bean) {
                        super.onNext(bean);
                        payOrderBean = bean;
                        orderNo.setText(bean.getPayOrderNo());
                        payPrice.setText(String.valueOf(bean.getPayPrice()));
                    }
                });
    }

}
