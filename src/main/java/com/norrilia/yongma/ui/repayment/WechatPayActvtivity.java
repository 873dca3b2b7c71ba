/*
 * Places a WeChat Pay order as soon as the screen is created. It fills a fixed order request,
 * initialises WXPay with an app id, sends the request through the network helper, and hands the
 * data field of the server's JSON reply to WXPay to open the payment.
 */
package com.norrilia.yongma.ui.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.helper.AppConfig;
import com.norrilia.yongma.helper.YongMaManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tsy.sdk.pay.weixin.WXPay;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class WechatPayActvtivity extends ToolBarActivity {
  private IWXAPI api;
  public static void start(Context context) {
    Intent starter = new Intent(context, WechatPayActvtivity.class);
    context.startActivity(starter);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_wechat_pay;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
   TotalReqEntity.WechatPayReq wechatPayReq=new TotalReqEntity.WechatPayReq();
    wechatPayReq.body="买买买";
    wechatPayReq.notifyUrl=AppConfig.getWXNotifyUrl();
    wechatPayReq.outTradeNo="1123123123125553";
    wechatPayReq.totalFee="1";
    wechatPayReq.tradeType= "APP";

    // WXPay must be initialised here, before the response handler below reaches
    // getInstance().doPay.
    WXPay.init(getApplicationContext(),"YOUR_WECHAT_APP_ID");

    YongMaManager.getInstance().getNetworkHelper().wechatPay(wechatPayReq)
        .subscribe(new Consumer<ResponseBody>() {
          @Override public void accept(ResponseBody responseBody) throws Exception {
            /*
             * 下单成功后，用服务端返回的数据调起微信支付
             */

            String data=new JSONObject(responseBody.string()).getString("data");
            // data comes from the reply body, which can be read only once. A JSONException from a
            // missing data field is thrown out of accept, and RxJava passes it to the second
            // consumer.
            WXPay.getInstance().doPay(data, new WXPay.WXPayResultCallBack() {
              @Override public void onSuccess() {

              }

              @Override public void onError(int error_code) {

              }

              @Override public void onCancel() {

              }
            });

          }
        }, new ErrorConsumer() {
          @Override public void onErrorMsg(String errorMsg) {

          }
        });

  }
}
