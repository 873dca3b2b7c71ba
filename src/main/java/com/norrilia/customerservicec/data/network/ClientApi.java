/*
 * Retrofit service interface for the customer service backend. Most endpoints sit under the API
 * prefix and return BaseResponse wrappers that NetworkHelper unwraps. Token, follow and download
 * endpoints use other paths and return bare bodies or Calls. Each method only declares an HTTP
 * request; NetworkHelper builds the arguments and adds mapping and scheduling. Paths without a
 * leading slash are resolved against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.norrilia.customerservicec.data.network;

import com.norrilia.common.base.BaseResponse;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.data.entity.TotalResEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * http service
 */
public interface ClientApi {

    /**
     * Relative prefix joined to endpoint paths at compile time. For example, API +
     * "customer/evaluate" becomes "api/v1/customer/evaluate".
     */
    final String API = "api/v1/";
    /**
     * 获取环信账号和密码
     * @param mGetHxAccount
     * @return
     */
    @POST(API + "users/actions/customerGetHxAccount")
    Observable<BaseResponse<TotalResEntity.GetHxAccount>> getHxAccount(@Body TotalReqEntity.GetHxAccount mGetHxAccount);

    /**
     * 在线咨询
     * @param mConsultingOnlineReqEntity 咨询数据
     * @return
     */
    @POST(API + "users/actions/consultingOnline")
    Observable<BaseResponse<TotalResEntity.ConsultingOnlineResEntity>> onlineConsulte(@Body TotalReqEntity.ConsultingOnlineReqEntity mConsultingOnlineReqEntity);

    /**
     * 提交服务评价
     * @param mServiceComment
     * @return
     */
    @POST(API + "customer/evaluate")
    Observable<BaseResponse> serviceComment(@Body TotalReqEntity.ServiceComment mServiceComment);

    /**
    *
    * 查看历史消息
    */
    @FormUrlEncoded
    @POST(API + "messages/actions/viewHistory")
    Observable<BaseResponse<TotalResEntity.MessageHistorResEntity>> getHistoryMsg(@Field("userId") String userId,
            @Field("tenantId") String tenantId,
            @Field("pageSize") int pageSize,
            @Field("pageNumber") int pageNumber);

    /**
     * Not under API, because the token endpoint sits at the base URL root. The credentials travel
     * in a form-encoded body through FieldMap.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<TotalResEntity.TokenResult> getToken(@FieldMap Map<String, String> map);

    /**
     * Same token endpoint as getToken, but it returns a Call. TokenInterceptor can then execute it
     * synchronously inside an interceptor, where no Observable subscription is available.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<TotalResEntity.TokenResult> refreshToken(@FieldMap Map<String, String> map);

    /**
     * Form fields are organId then custId. NetworkHelper.queryAttention swaps its own argument
     * order to match this.
     */
    @FormUrlEncoded
    @POST("shop4/focusRecord/organIsFoucs")
    Observable<TotalResEntity.InquiryAttentionRes> queryAttenrionRes(@Field("organId") String organId,
                                                                     @Field("custId") String custId);


    /**
     * Follow or unfollow an organisation, with state sent as a form int. Like the query above, the
     * path has no API prefix.
     */
    @FormUrlEncoded
    @POST("shop4/focusRecord/saveFoucsOrgan")
    Observable<TotalResEntity.AttentionRes> attention(@Field("custId") String custId,
                                                      @Field("recordId") String recordId,
                                                      @Field("state") int state);
    /**
     * 获取路由
     * @param onlineRouteInfo
     * @return
     */
    @POST(API + "users/actions/customerOnlineAsk")
    Observable<BaseResponse<TotalResEntity.ConsultingOnlineResEntity>> getOnlineRouteInfo(@Body TotalReqEntity.OnlineRouteInfo onlineRouteInfo);

    /**
     * 下载文件
     * @param fileUrl
     * @return
     */
    @Streaming
    @GET
    Call<ResponseBody> downLoadFile(@Url String fileUrl);

    /**
     * 查询敏感字
     * @param map
     * @return
     */
    @POST(API + "sensitiveWord/querySensitiveWordList")
    Observable<BaseResponse<List<TotalResEntity.SensitiveWord>>> querySensitiveWordList(@Body Map map);

    /**
     * 查询租户id
     * @param orgId
     * @return
     */
    @GET(API + "users/actions/getTenantIdByOrgId")
    Observable<BaseResponse<TotalResEntity.GetTenantIdByOrgIdRes>> getTenantIdByOrgIdRes(@Query("orgId") String orgId);

    /**
     * 更改登录状态
     * @param hxAccount
     * @param loginStatus
     * @return
     */
    @FormUrlEncoded
    @POST(API + "edit/hxLoginStatus")
    Observable<BaseResponse> postHxLoginStatus(@Field("hxAccount") String hxAccount, @Field("loginStatus") String loginStatus);
}
