/*
 * Declares the server endpoints as Retrofit methods, in the same groups NetworkHelper uses:
 * opening status, application steps, QR application, payment and repayment. Each annotation gives
 * a path relative to the Retrofit base URL. The return type tells Retrofit's RxJava adapter
 * whether to emit an Observable or a Flowable. Request data is either a typed request object or a
 * free-form Map, and both are serialized as the body. Most paths sit under app/yongma, and the two
 * payment-gateway calls sit under app/pay.
 */
package com.norrilia.yongma.data.network;

import com.norrilia.yongma.common.base.BaseResponse;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 永码接口。Every call is a POST with a JSON body and answers the BaseResponse envelope
 * {result, desc, data}; the two uploads are multipart.
 */
public interface YongMaApi {

    /*************** 开通状态 ***************/
    @POST("app/yongma/queryOpenYongMa")
    Observable<BaseResponse<TotalResEntity.QueryOpenYongMaRes>> queryOpenYongMa(@Body Map<String, Object> map);

    /**
     * NetworkHelper sends the body {"userId": ...} here.
     */
    @POST("app/yongma/queryUserStep")
    Observable<BaseResponse<TotalResEntity.UserStepInfo>> queryUserStep(@Body Map<String, Object> map);

    /**
     * Expects the key "id", not "userId".
     */
    @POST("app/yongma/queryUserInfo")
    Observable<BaseResponse<TotalResEntity.UserInfo>> queryUserInfo(@Body Map<String, Object> map);

    /*************** 申请步骤 ***************/
    @POST("app/yongma/sendSms")
    Observable<BaseResponse<Object>> sendSms(@Body Map<String, Object> map);

    /**
     * Steps 1, 2 and 3 all answer SaveStepRes, whose id the step screens report after saving.
     */
    @POST("app/yongma/saveStep1Data")
    Observable<BaseResponse<TotalResEntity.SaveStepRes>> saveStep1Data(@Body TotalReqEntity.SaveStep1Req req);

    @POST("app/yongma/sendEmailSms")
    Observable<BaseResponse<Object>> sendEmailSms(@Body Map<String, Object> map);

    @POST("app/yongma/validEmailSms")
    Observable<BaseResponse<TotalResEntity.ValidCodeRes>> validEmailSms(@Body Map<String, Object> map);

    @POST("app/yongma/saveStep2Data")
    Observable<BaseResponse<TotalResEntity.SaveStepRes>> saveStep2Data(@Body TotalReqEntity.SaveStep2Req req);

    @POST("app/yongma/saveStep3Data")
    Observable<BaseResponse<TotalResEntity.SaveStepRes>> saveStep3Data(@Body TotalReqEntity.SaveStep3Req req);

    @Multipart
    @POST("app/yongma/saveStep5Data")
    Observable<BaseResponse<Object>> saveStep5Data(@Part("id") RequestBody id, @Part MultipartBody.Part file);

    /**
     * Returns the token for the liveness face check, and notifyFaceResult below reports its
     * outcome.
     */
    @POST("app/yongma/getLivenessFaceToken")
    Observable<BaseResponse<TotalResEntity.LivenessFaceRes>> getLivenessFaceToken(@Body TotalReqEntity.LivenessFaceReq req);

    @POST("app/yongma/notifyFaceResult")
    Observable<BaseResponse<TotalResEntity.NotifyLivenessFaceRes>> notifyFaceResult(@Body TotalReqEntity.VerifyLivenessFaceReq req);

    /*************** 扫码申请 ***************/
    @POST("app/yongma/getQrCodeInfo")
    Observable<BaseResponse<TotalResEntity.GetQrCodeInfoRes>> getQrCodeInfo(@Body TotalReqEntity.GetQrCodeInfoReq req);

    @POST("app/yongma/getMerchatProductList")
    Observable<BaseResponse<TotalResEntity.GetMerchantProductListRes>> getMerchatProductList(@Body TotalReqEntity.GetMerchatProductListReq req);

    /**
     * Map body with the key "userId".
     */
    @POST("app/yongma/isWaitAudit")
    Observable<BaseResponse<TotalResEntity.IsWaitingAuditRes>> isWaitAudit(@Body Map<String, Object> map);

    @POST("app/yongma/confirmQrCodeInfo")
    Observable<BaseResponse<TotalResEntity.ApplyCashRes>> confirmQrCodeInfo(@Body TotalReqEntity.ConfirmQrCodeInfoReq req);

    /**
     * Retrofit adds a List of Part one part at a time. NetworkHelper names each of them "files".
     */
    @Multipart
    @POST("app/yongma/uploadApplyCashFile")
    Observable<BaseResponse<TotalResEntity.UploadApplyCashPicRes>> uploadApplyCashFile(@Part List<MultipartBody.Part> files);

    /**
     * Answers only an envelope whose payload is not read, hence BaseResponse<Object>.
     */
    @POST("app/yongma/hopeApplyCash")
    Observable<BaseResponse<Object>> hopeApplyCash(@Body TotalReqEntity.ApplyCashReq req);

    @POST("app/yongma/submitCashProtocol")
    Observable<BaseResponse<Object>> submitCashProtocol(@Body TotalReqEntity.SubmitCashProtocolReq req);

    /**
     * getLoanLimit and getApplyCashResultStatus share the request type ApplyCashResultAmountReq
     * and differ only in path and reply.
     */
    @POST("app/yongma/getLoanLimit")
    Observable<BaseResponse<TotalResEntity.ApplyCashLimitRes>> getLoanLimit(@Body TotalReqEntity.ApplyCashResultAmountReq req);

    @POST("app/yongma/getApplyCashResultStatus")
    Observable<BaseResponse<TotalResEntity.ApplyCashResultRes>> getApplyCashResultStatus(@Body TotalReqEntity.ApplyCashResultAmountReq req);

    /*************** 支付 ***************/
    @POST("app/yongma/getStageInterest")
    Observable<BaseResponse<TotalResEntity.ApplyAmountRes>> getStageInterest(@Body TotalReqEntity.ApplyAmountReq req);

    /**
     * The payment group uses typed request objects throughout, with no Map bodies.
     */
    @POST("app/yongma/queryReturnStagePlan")
    Observable<BaseResponse<TotalResEntity.QueryReturnStagePlanRes>> queryReturnStagePlan(@Body TotalReqEntity.QueryReturnStagePlanReq req);

    @POST("app/yongma/queryHasPayPassword")
    Observable<BaseResponse<TotalResEntity.QueryHasPayPasswordRes>> queryHasPayPassword(@Body TotalReqEntity.QueryHasPayPasswordReq req);

    @POST("app/yongma/setPayPassword")
    Observable<BaseResponse<Object>> setPayPassword(@Body TotalReqEntity.SetPwdReq req);

    @POST("app/yongma/payOrder")
    Observable<BaseResponse<TotalResEntity.GoPayRes>> payOrder(@Body TotalReqEntity.GoPayReq req);

    @POST("app/yongma/queryLendStatus")
    Observable<BaseResponse<TotalResEntity.QueryLendStatusRes>> queryLendStatus(@Body TotalReqEntity.QueryLendStatusReq req);

    /**
     * Keeps the path segment cacelLendApply exactly as the server names it.
     */
    @POST("app/yongma/cacelLendApply")
    Observable<BaseResponse<Object>> cacelLendApply(@Body TotalReqEntity.CancelLendApplyReq req);

    /*************** 还款 ***************/
    @POST("app/yongma/queryStageBills")
    Observable<BaseResponse<TotalResEntity.QueryStageBillsRes>> queryStageBills(@Body Map<String, Object> map);

    /**
     * This call and the two after it are Flowable, and NetworkHelper pairs them with io_main1.
     */
    @POST("app/yongma/repayDetail")
    Flowable<BaseResponse<TotalResEntity.RepaymentDetailRes>> repayDetail(@Body Map<String, Object> map);

    @POST("app/yongma/repayment")
    Flowable<BaseResponse<TotalResEntity.RepaymentRes>> repayment(@Body Map<String, Object> map);

    @POST("app/yongma/advanceRepay")
    Flowable<BaseResponse<TotalResEntity.AdvanceRepayRes>> advanceRepay(@Body Map<String, Object> map);

    /**
     * Returns Observable even though it sits among the Flowable repayment calls.
     */
    @POST("app/yongma/saveRepayContact")
    Observable<BaseResponse<Object>> saveRepayContact(@Body Map<String, Object> map);

    /**
     * Answered raw: the callers read the envelope's "data" themselves.
     */
    @POST("app/pay/wechatPay")
    Flowable<ResponseBody> wechatPay(@Body TotalReqEntity.WechatPayReq req);

    /**
     * Under app/pay like wechatPay, but this reply is parsed into the envelope.
     */
    @POST("app/pay/getPayResult")
    Flowable<BaseResponse<TotalResEntity.GetPayResultRes>> getPayResult(@Body TotalReqEntity.GetPayResultReq req);
}
