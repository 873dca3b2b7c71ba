/*
 * A pass-through activity that receives WeChat Pay results and forwards them. An int stored in
 * shared preferences under KEY_FROM selects the route. With APP it creates its own WeChat API and,
 * on a response, starts the activity whose class name is stored under KEY_APP_WEIXIN_PAY, passing
 * the error code and extData. With any other value it hands the intent to the WXPay singleton and
 * reports the code to it. After a WXPay result the route is reset to APP, so the library route
 * must set KEY_FROM again before each payment.
 */
package com.norrilia.yongma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.norrilia.yongma.helper.YongMaManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.pay.weixin.WXPay;

/**
 * 空白中转Activity，用于接受用于微信支付的回调
 *
 */
public class EmptyTransActivity extends Activity implements IWXAPIEventHandler {
    public static final String KEY_APP_WEIXIN_PAY = "app_weixin_pay";
    public static final String KEY_FROM = "wechat_pay_from";
    public static final int APP = 0;
    public static final int LIB = 1;
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int from = YongMaManager.getInstance().getSharedPreferenceHelper().getInt(KEY_FROM);
        if (from == APP) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.handleIntent(getIntent(), this);
        } else {
            // With no library singleton there is nothing to deliver to, so the activity closes at
            // once.
            if (WXPay.getInstance() != null) {
                WXPay.getInstance().getWXApi().handleIntent(getIntent(), this);
            } else {
                finish();
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return this payment result and not the
        // launching one.
        setIntent(intent);
        int from = YongMaManager.getInstance().getSharedPreferenceHelper().getInt(KEY_FROM);
        if (from == APP) {
            if (api != null) {
                api.handleIntent(intent, this);
            } else {
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // getIntent returns the intent just stored by setIntent, so this handles the new
                // result.
                api.handleIntent(getIntent(), this);
            }
        } else {
            if (WXPay.getInstance() != null) {
                WXPay.getInstance().getWXApi().handleIntent(intent, this);
            }
        }
    }

    /**
     * Requests from WeChat are ignored; only responses are routed.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int from = YongMaManager.getInstance().getSharedPreferenceHelper().getInt(KEY_FROM);
        if (from == APP) {
            // The cast requires a PayResp, so any other response type throws ClassCastException
            // here.
            PayResp payResp = (PayResp) baseResp;
            String payClassName = YongMaManager.getInstance().getSharedPreferenceHelper().getString(KEY_APP_WEIXIN_PAY);
            try {
                // Resolves the stored fully qualified class name; if it fails, the error is only
                // printed and no screen is started.
                Class<?> aClass = Class.forName(payClassName);
                Intent intent = new Intent(this, aClass);
                intent.putExtra("wxpay_error_code", baseResp.errCode);
                intent.putExtra("wxpay_organIds", payResp.extData);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Runs after both a successful forward and a failed class lookup.
            finish();
        } else {
            // Responses that are not pay results, or that arrive after the singleton is gone, are
            // dropped and leave the activity open.
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WXPay.getInstance() != null) {
                if (baseResp.errStr != null) {
                    Log.e("wxpay", "errstr=" + baseResp.errStr);
                }
                WXPay.getInstance().onResp(baseResp.errCode);
                // Resets the route so the library path covers only this one payment.
                YongMaManager.getInstance().getSharedPreferenceHelper().putInt(KEY_FROM, APP);
                finish();
            }
        }

    }
}
