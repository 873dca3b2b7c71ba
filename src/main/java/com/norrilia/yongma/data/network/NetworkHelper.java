/*
 * Gives screens ready-made streams for each server call. Each method packs its arguments into a
 * request object or a key/value map, calls the matching YongMaApi method, and maps the reply
 * through HttpResultFunc. Methods typed Object build HttpResultFunc with true; every other method
 * except wechatPay uses the no-argument form. Observable results use RxSchedulers.io_main and
 * Flowable results use io_main1. wechatPay alone skips the mapping. The only state is the API
 * instance from the constructor, and the class holds no subscriptions, so disposing them is up to
 * the caller.
 */
package com.norrilia.yongma.data.network;

import com.norrilia.yongma.common.network.transform.HttpResultFunc;
import com.norrilia.yongma.common.network.transform.RxSchedulers;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Wraps YongMaApi: each reply envelope is mapped through HttpResultFunc to its payload (calls
 * without a payload emit a bare Object), and every stream subscribes on io and is observed on the
 * main thread.
 */
public class NetworkHelper {

    /**
     * Set once by the constructor. Every method delegates to it, and none checks it for null.
     */
    private YongMaApi mApi;

    public NetworkHelper(YongMaApi api) {
        this.mApi = api;
    }

    /**
     * Builds a JSON body from alternating key and value arguments: map("email", e, "verifyCode",
     * c) gives {email=e, verifyCode=c}. Each key must be a String or the cast throws. A trailing
     * key without a value is dropped, because the loop needs i + 1 in range. A repeated key keeps
     * its last value. Values keep their boxed type.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /*************** 开通状态 ***************/

    public Observable<TotalResEntity.QueryOpenYongMaRes> queryOpenYongMa(String userId) {
        // The body key is "userId" here, as in queryUserStep and isWaitAudit. queryUserInfo sends
        // its argument under "id" instead.
        return mApi.queryOpenYongMa(map("userId", userId))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 扫码结果查询二维码信息
     */
    public Observable<TotalResEntity.GetQrCodeInfoRes> getQrCodeInfo(TotalReqEntity.GetQrCodeInfoReq req) {
        // Takes a ready request object, unlike the userId lookups nearby, so callers fill the
        // request fields themselves.
        return mApi.getQrCodeInfo(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.UserStepInfo> queryUserStep(String userId) {
        return mApi.queryUserStep(map("userId", userId))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.UserInfo> queryUserInfo(String id) {
        // The key is "id", not "userId", even though the value is also a single identifier string.
        return mApi.queryUserInfo(map("id", id))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /*************** 申请步骤 ***************/

    public Observable<Object> sendSms(String phone) {
        // The Object-typed calls build HttpResultFunc with true, while the typed payload calls use
        // the no-argument form.
        return mApi.sendSms(map("phone", phone))
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.SaveStepRes> saveStep1Data(TotalReqEntity.SaveStep1Req req) {
        // The step saves return SaveStepRes. Step3Fragment reads its id and passes it on to the
        // step flow.
        return mApi.saveStep1Data(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<Object> sendEmailSms(String email) {
        return mApi.sendEmailSms(map("email", email))
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.ValidCodeRes> validEmailSms(String email, String verifyCode) {
        // Email and code go together in one map, under the keys "email" and "verifyCode".
        return mApi.validEmailSms(map("email", email, "verifyCode", verifyCode))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.SaveStepRes> saveStep2Data(TotalReqEntity.SaveStep2Req req) {
        return mApi.saveStep2Data(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.SaveStepRes> saveStep3Data(TotalReqEntity.SaveStep3Req req) {
        return mApi.saveStep3Data(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 上传人脸照片：multipart with the record id and the image as part "file".
     */
    public Observable<Object> saveStep5Data(long id, File faceFile) {
        // The id goes as a text/plain part, so 42 is sent as the string "42". The API's
        // @Part("id") annotation names that part.
        RequestBody idBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
        // OkHttp reads the file when the request body is written, not here, so the file must still
        // exist when the call runs.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", faceFile.getName(),
                RequestBody.create(MediaType.parse("image/*"), faceFile));
        return mApi.saveStep5Data(idBody, filePart)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.LivenessFaceRes> getLivenessFaceToken(TotalReqEntity.LivenessFaceReq req) {
        // The request object is passed through as it is. The token call and the face result notice
        // (notifyFaceResult) are separate calls with their own request types.
        return mApi.getLivenessFaceToken(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.NotifyLivenessFaceRes> notifyFaceResult(TotalReqEntity.VerifyLivenessFaceReq req) {
        return mApi.notifyFaceResult(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /*************** 扫码申请 ***************/

    public Observable<TotalResEntity.GetMerchantProductListRes> getMerchatProductList(TotalReqEntity.GetMerchatProductListReq req) {
        return mApi.getMerchatProductList(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.IsWaitingAuditRes> isWaitAudit(String userId) {
        // Same userId-only map as queryOpenYongMa, sent to the waiting-audit endpoint.
        return mApi.isWaitAudit(map("userId", userId))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.ApplyCashRes> confirmQrCodeInfo(TotalReqEntity.ConfirmQrCodeInfoReq req) {
        return mApi.confirmQrCodeInfo(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 上传合同、发票图片：one multipart call, each local path as a part "files".
     */
    public Observable<TotalResEntity.UploadApplyCashPicRes> uploadApplyCashFile(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return mApi.uploadApplyCashFile(parts)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<Object> hopeApplyCash(TotalReqEntity.ApplyCashReq req) {
        // Like submitCashProtocol and setPayPassword, this call has no payload, so the caller gets
        // only an Object.
        return mApi.hopeApplyCash(req)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.io_main());
    }

    public Observable<Object> submitCashProtocol(TotalReqEntity.SubmitCashProtocolReq req) {
        return mApi.submitCashProtocol(req)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.ApplyCashLimitRes> getLoanLimit(TotalReqEntity.ApplyCashResultAmountReq req) {
        return mApi.getLoanLimit(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.ApplyCashResultRes> getApplyCashResultStatus(TotalReqEntity.ApplyCashResultAmountReq req) {
        return mApi.getApplyCashResultStatus(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /*************** 支付 ***************/

    public Observable<TotalResEntity.ApplyAmountRes> getStageInterest(TotalReqEntity.ApplyAmountReq req) {
        // The payment calls below all take request objects and are Observable-based, so they use
        // io_main.
        return mApi.getStageInterest(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.QueryReturnStagePlanRes> queryReturnStagePlan(TotalReqEntity.QueryReturnStagePlanReq req) {
        return mApi.queryReturnStagePlan(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.QueryHasPayPasswordRes> queryHasPayPassword(TotalReqEntity.QueryHasPayPasswordReq req) {
        return mApi.queryHasPayPassword(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<Object> setPayPassword(TotalReqEntity.SetPwdReq req) {
        return mApi.setPayPassword(req)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.GoPayRes> payOrder(TotalReqEntity.GoPayReq req) {
        return mApi.payOrder(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.QueryLendStatusRes> queryLendStatus(TotalReqEntity.QueryLendStatusReq req) {
        return mApi.queryLendStatus(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    public Observable<Object> cacelLendApply(TotalReqEntity.CancelLendApplyReq req) {
        // Passes its request object on, and its empty reply goes through HttpResultFunc(true) like
        // the other Object calls.
        return mApi.cacelLendApply(req)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.io_main());
    }

    /*************** 还款 ***************/

    public Observable<TotalResEntity.QueryStageBillsRes> queryStageBills(long loanUserId, int pageNo) {
        // Both values are boxed, as Long and Integer, so the body carries numbers, not strings.
        return mApi.queryStageBills(map("loanUserId", loanUserId, "pageNo", pageNo))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * The repayment calls here return Flowable, so they use io_main1 instead of io_main.
     */
    public Flowable<TotalResEntity.RepaymentDetailRes> repayDetail(long stageBillId) {
        return mApi.repayDetail(map("stageBillId", stageBillId))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main1());
    }

    public Flowable<TotalResEntity.RepaymentRes> repayment(String openId) {
        // The openId argument is sent under the key "id".
        return mApi.repayment(map("id", openId))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main1());
    }

    public Flowable<TotalResEntity.AdvanceRepayRes> advanceRepay(int bstageBillId) {
        // The key is spelled "bstageBillId" here, while repayDetail uses "stageBillId". This
        // method sends an int value.
        return mApi.advanceRepay(map("bstageBillId", bstageBillId))
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main1());
    }

    public Observable<Object> saveRepayContact(String bstageBillId) {
        // Uses the same "bstageBillId" key as advanceRepay, but this one sends a String value and
        // returns an Observable.
        return mApi.saveRepayContact(map("bstageBillId", bstageBillId))
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 微信下单：the raw reply, whose "data" the caller reads.
     */
    public Flowable<ResponseBody> wechatPay(TotalReqEntity.WechatPayReq req) {
        // Only the scheduler transformer is applied. The whole ResponseBody reaches the
        // subscriber, and the envelope is not unpacked here.
        return mApi.wechatPay(req)
                .compose(RxSchedulers.io_main1());
    }

    public Flowable<TotalResEntity.GetPayResultRes> getPayResult(String billNo) {
        // Unlike the other calls, this method builds its request object itself, from the bill
        // number alone.
        TotalReqEntity.GetPayResultReq req = new TotalReqEntity.GetPayResultReq();
        req.billNo = billNo;
        return mApi.getPayResult(req)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main1());
    }
}
