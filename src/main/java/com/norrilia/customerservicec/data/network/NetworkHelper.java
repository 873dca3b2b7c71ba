/*
 * Wraps ClientApi so callers receive payloads instead of raw responses. When the API method
 * returns BaseResponse<T>, HttpResultFunc maps it to an Observable of T, as the return types show.
 * serviceComment and postHxLoginStatus use HttpResultFunc(true) and stay typed as BaseResponse.
 * Scheduling varies: some chains compose RxSchedulers.io_main(), querySensitiveWordList only
 * subscribes on Schedulers.io(), and the rest leave threads to the subscriber. getToken returns
 * its Observable unmapped, and refreshToken and downLoadFile return Retrofit Calls.
 */
package com.norrilia.customerservicec.data.network;

import com.norrilia.common.base.BaseResponse;
import com.norrilia.common.network.transform.HttpResultFunc;
import com.norrilia.common.network.transform.RxSchedulers;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.data.entity.TotalResEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class NetworkHelper {

    private ClientApi mClientApi;

    public NetworkHelper(ClientApi api) {
        this.mClientApi = api;
    }

    /***************** 在线客服 api ****************************************/

    /**
     * 在线咨询
     * @param consultingOnlineReqEntity
     * @return
     */
    public Observable<TotalResEntity.ConsultingOnlineResEntity> consultingOnline(TotalReqEntity.ConsultingOnlineReqEntity consultingOnlineReqEntity) {
        // Unwraps the BaseResponse payload, then applies the io_main transformer, so subscribers
        // receive the session entity directly.
        return mClientApi.onlineConsulte(consultingOnlineReqEntity)
                .map(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     *
     * 关注
     */

    public Observable<TotalResEntity.AttentionRes> attention(String userId, String recordId, int state) {
        return mClientApi.attention(userId, recordId, state)
                .compose(RxSchedulers.io_main());
    }
    /**
     * 检查关注
     */
    public Observable<TotalResEntity.InquiryAttentionRes> queryAttention(String userId, String orgId) {
        // Arguments are reordered because ClientApi expects organId first and custId second. For
        // example, queryAttention("u1", "o9") sends organId=o9 and custId=u1.
        return mClientApi.queryAttenrionRes(orgId, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 查看历史消息
     * @param userId 用户id
     * @param tenantId 租户id
     * @param pageSize 分页大小
     * @param pageNumber 页码
     * @return
     */
    public Observable<TotalResEntity.MessageHistorResEntity> getHistoryMsg(String userId,
                                                                        String tenantId,
                                                                        int pageSize,
                                                                        int pageNumber) {
        // This chain applies no scheduler transformer, so the subscriber decides which threads the
        // request and callbacks use.
        return mClientApi.getHistoryMsg(userId, tenantId, pageSize, pageNumber)
                .map(new HttpResultFunc<>());
    }

    /**
     *
     * @param mServiceComment
     * @return
     */
    public Observable<BaseResponse> serviceComment(TotalReqEntity.ServiceComment mServiceComment) {
        // The raw HttpResultFunc(true) result stays typed as BaseResponse, so callers get the
        // wrapper rather than a payload.
        return mClientApi.serviceComment(mServiceComment)
                .map(new HttpResultFunc(true))
                .compose(RxSchedulers.io_main());
    }

    public Observable<TotalResEntity.GetHxAccount> getHxAccount(TotalReqEntity.GetHxAccount mGetHxAccount) {
        return mClientApi.getHxAccount(mGetHxAccount)
                .map(new HttpResultFunc<>());
    }

    /**
     * The token response is returned unmapped and without a scheduler transformer, unlike the
     * BaseResponse-backed calls.
     */
    public Observable<TotalResEntity.TokenResult> getToken(String userName, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        // Password grant: the user name and password go in the form body of the token request.
        map.put("grant_type", "password");
        // The password grant carries the user's name and password in the form body of the token
        // request.
        map.put("username", userName);
        map.put("password", pwd);

        return mClientApi.getToken(map);
    }

    /**
     * Returns a Call rather than an Observable. TokenInterceptor executes it synchronously after a
     * 401, passing the stored refresh token.
     */
    public Call<TotalResEntity.TokenResult> refreshToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        map.put("grant_type", "refresh_token");
        map.put("refresh_token", token);
        return mClientApi.refreshToken(map);
    }


    public Observable<TotalResEntity.ConsultingOnlineResEntity> getOnlineRouteInfo(TotalReqEntity.OnlineRouteInfo onlineRouteInfo) {
        return mClientApi.getOnlineRouteInfo(onlineRouteInfo)
                .map(new HttpResultFunc<>());
    }

    public Observable<BaseResponse> postHxLoginStatus(String userId, String status) {
        return mClientApi.postHxLoginStatus(userId, status)
                .map(new HttpResultFunc(true))
                .compose(RxSchedulers.io_main());
    }

    /**
     * Returns the Call unexecuted, so the caller picks enqueue or execute.
     */
    public Call<ResponseBody> downLoadFile(String fileUrl) {
        return mClientApi.downLoadFile(fileUrl);
    }

    /**
     * Builds a one-entry request body {versionNo: versionCode}. Only the subscription runs on
     * Schedulers.io(), and no observeOn is applied here.
     */
    public Observable<List<TotalResEntity.SensitiveWord>> querySensitiveWordList(int versionCode) {
        Map map = new HashMap();
        map.put("versionNo", versionCode);
        return mClientApi.querySensitiveWordList(map)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io());
    }

    public Observable<TotalResEntity.GetTenantIdByOrgIdRes> getTenantIdByOrgIdRes(String orgId) {
        return mClientApi.getTenantIdByOrgIdRes(orgId)
                .map(new HttpResultFunc<>());
    }
}
