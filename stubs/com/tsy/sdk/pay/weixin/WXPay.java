/*
 * Stand-in for tsy PayAndroid's WXPay (not served): WeChat pay through the served WeChat OpenSDK
 * (com.tencent.mm.opensdk 6.8.0). init() creates and registers the IWXAPI; doPay() turns the
 * server's pay JSON into a PayReq and hands it to WeChat with IWXAPI.sendReq. Nothing is paid here:
 * the outcome comes back only from WeChat, through the app's callback activity, which passes the
 * errCode to onResp(). Without WeChat installed doPay answers onError(1) at once.
 *
 * Pay JSON (WeChat's APP-pay parameters, as the server signs them): {"appid", "partnerid",
 * "prepayid", "noncestr", "timestamp", "package", "sign"}; a missing or empty value answers
 * onError(2).
 *
 * Error codes given to WXPayResultCallBack.onError: 1 WeChat not installed, 2 bad pay parameters,
 * 3 payment failed (WeChat's ERR_COMM or any other non-success, non-cancel code, or the request
 * could not be sent).
 */
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {
    private static final int NO_OR_LOW_WX = 1;
    private static final int ERROR_PAY_PARAM = 2;
    private static final int ERROR_PAY = 3;

    private static WXPay sInstance;

    private final IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new WXPay(context, appId);
        }
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        mCallback = callback;
        if (!mWXApi.isWXAppInstalled()) {
            finish(NO_OR_LOW_WX);
            return;
        }
        if (TextUtils.isEmpty(payParam)) {
            finish(ERROR_PAY_PARAM);
            return;
        }
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(payParam);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.packageValue = json.optString("package");
            req.sign = json.optString("sign");
        } catch (JSONException e) {
            finish(ERROR_PAY_PARAM);
            return;
        }
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.partnerId)
                || TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.nonceStr)
                || TextUtils.isEmpty(req.timeStamp) || TextUtils.isEmpty(req.packageValue)
                || TextUtils.isEmpty(req.sign)) {
            finish(ERROR_PAY_PARAM);
            return;
        }
        if (!mWXApi.sendReq(req)) {
            finish(ERROR_PAY);
        }
    }

    /** WeChat's answer (BaseResp.errCode), handed on by the app's callback activity. */
    public void onResp(int errorCode) {
        if (errorCode == BaseResp.ErrCode.ERR_OK) {
            if (mCallback != null) {
                mCallback.onSuccess();
            }
        } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            if (mCallback != null) {
                mCallback.onCancel();
            }
        } else {
            finish(ERROR_PAY);
            return;
        }
        mCallback = null;
    }

    private void finish(int errorCode) {
        if (mCallback != null) {
            mCallback.onError(errorCode);
        }
        mCallback = null;
    }
}
