/*
 * Describes the app's remote calls as a Retrofit service interface: Retrofit generates the
 * implementation, and each method call builds one POST request against the relative path in its
 * annotation. Most methods send a form-encoded body built from the caller's map of fields, while
 * the upload methods send multipart parts instead. Each method also sends a static urlname header
 * whose value (auth, shop4, basics or his) sorts the endpoints into groups. Results come back as
 * RxJava 2 Observables, so Retrofit needs an RxJava 2 call adapter registered, and a request is
 * sent only when something subscribes. Several paths are declared more than once with different
 * response types, so callers can parse the same reply into whichever shape they need.
 */
package com.drabera.api;

import com.drabera.bean.AddShareBean;
import com.drabera.bean.AllReceiveMoneyListBean;
import com.drabera.bean.AppVersionBean;
import com.drabera.bean.AppointmentBean;
import com.drabera.bean.BaseBean;
import com.drabera.bean.DataBean;
import com.drabera.bean.DiaryTagsBean;
import com.drabera.bean.GetShareEnvelopeDetailsBean;
import com.drabera.bean.GetUploadVideoAuthBean;
import com.drabera.bean.InviteFriendRecordBean;
import com.drabera.bean.LoginRedPackBean;
import com.drabera.bean.OrganizationDictListBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.PlayInfoFromVODBean;
import com.drabera.bean.QueryActivityByCustIdBean;
import com.drabera.bean.QueryRealNameByCustIdBean;
import com.drabera.bean.QueryTaskMoneyHistoryBean;
import com.drabera.bean.SaveForShareIncomeBean;
import com.drabera.bean.account.ShopCustomerBean;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.bean.address.AddressMangeBean;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.bean.beautyshop.DoctorBean;
import com.drabera.bean.beautyshop.DoctorServicePersonal;
import com.drabera.bean.beautyshop.FilterOneLevelBean;
import com.drabera.bean.beautyshop.OrganizationBean;
import com.drabera.bean.beautyshop.ProductBean;
import com.drabera.bean.beautyshop.ServicePersonalCommentBean;
import com.drabera.bean.beautyspot.AskAnswerDetailsBean;
import com.drabera.bean.beautyspot.CommentBean;
import com.drabera.bean.beautyspot.DiariesListBean;
import com.drabera.bean.beautyspot.OrderDiaryChoose;
import com.drabera.bean.fightgroup.FightGroupInviteFriendBean;
import com.drabera.bean.focusRecordBean;
import com.drabera.bean.headline.AccountDetailedBean;
import com.drabera.bean.headline.AccountInformationBean;
import com.drabera.bean.headline.AdvertInfoVo1;
import com.drabera.bean.headline.AdvertisingPositionBean;
import com.drabera.bean.headline.AllCityBean;
import com.drabera.bean.headline.AreaListBean;
import com.drabera.bean.headline.AssembleBean;
import com.drabera.bean.headline.AssembleDetailsBean;
import com.drabera.bean.headline.AssembleSaveOrderBean;
import com.drabera.bean.headline.CityIdBean;
import com.drabera.bean.headline.CommoditySearchBean;
import com.drabera.bean.headline.ConvertibilityCommodityBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.bean.headline.DiarySearchBean;
import com.drabera.bean.headline.DoctorSearchBean;
import com.drabera.bean.headline.ExchangeCommodityBean;
import com.drabera.bean.headline.ExchangeDetailsBean;
import com.drabera.bean.headline.ExchangeSaveBean;
import com.drabera.bean.headline.ExchangeTimeBean;
import com.drabera.bean.headline.HomePageListBean;
import com.drabera.bean.headline.IntegralExchangeBean;
import com.drabera.bean.headline.IntegralRecordBean;
import com.drabera.bean.headline.LatelySearchBean;
import com.drabera.bean.headline.MechanismSearchBean;
import com.drabera.bean.headline.MyCouponBean;
import com.drabera.bean.headline.MyRecommendBean;
import com.drabera.bean.headline.ObtainApplicationBean;
import com.drabera.bean.headline.PopularSearchBean;
import com.drabera.bean.headline.SearchAskAnswerBean;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.bean.headline.SignInInItBean;
import com.drabera.bean.headline.TopNavigationBean;
import com.drabera.bean.headline.TopNavigationBean1;
import com.drabera.bean.headline.UnionGoodShopBean;
import com.drabera.bean.headline.UnionRecommendBean;
import com.drabera.bean.me.AppraiseBean;
import com.drabera.bean.me.CashierBean;
import com.drabera.bean.me.CashierBeanById;
import com.drabera.bean.me.CollectionBean;
import com.drabera.bean.me.CustomerComplaintList4PageBean;
import com.drabera.bean.me.JsonRootBean;
import com.drabera.bean.me.JsonRootBeanAppraise;
import com.drabera.bean.me.JsonRootBeanOrder;
import com.drabera.bean.me.ReadBean;
import com.drabera.bean.me.ReadIsTopBean;
import com.drabera.bean.me.SaveForReadShare;
import com.drabera.bean.me.ShareTaskBean;
import com.drabera.bean.me.ShopHasBean;
import com.drabera.bean.me.ShopHasDetailBean;
import com.drabera.bean.me.demoBean;
import com.drabera.bean.newuser.RedEnvelopeBean;
import com.drabera.bean.newuser.SelfRemoveRedEnvelopeBean;
import com.drabera.bean.order.OrderBean;
import com.drabera.bean.order.PayOrderBean;
import com.drabera.bean.order.reason;
import com.drabera.bean.shopcart.ShopCartListBean;
import com.drabera.bean.shopcart.WpayGoPayBean;
import com.drabera.bean.show.DiaryBean;
import com.drabera.bean.show.HeadDiaryDetailsBean;
import com.drabera.bean.show.QuestionsAnswersBean;
import com.drabera.bean.show.ShowGroundFollowBean;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.bean.show.ShowVideoDetailBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 所有接口请求服务器列表
 */

public interface MrApiService {

    /**
     * 文件上传
     */
    @Multipart
    @Headers("urlname:shop4")
    @POST("uploadImgs/upload")
    Observable<BaseBean<String>> uploadMultiImagesLife(@PartMap HashMap<String, RequestBody> images);

    /**
     * 多文件上传
     *
     *
     * @return
     */
    @Multipart
    @Headers("urlname:shop4")
    @POST("uploadImgs/uploadImg")
    Observable<BaseBean<ArrayList<String>>> uploadMultiImagesLifeMore(@PartMap HashMap<String,RequestBody> images, @Part List<MultipartBody.Part> files);



  /**
   * This is the only method here that takes a TreeMap rather than a HashMap. Retrofit's FieldMap
   * writes entries in the map's iteration order, and a TreeMap iterates keys in ascending order,
   * so the form body always lists fields sorted by key. For example, {"phone"=x, "act"=y} goes out
   * as act=y&phone=x, while the HashMap methods give no fixed order. A null key or null value in
   * the map makes Retrofit fail the request with an IllegalArgumentException, which arrives
   * through onError. The reply is read as BaseBean<DataBean>, and the call goes to the auth group.
   */
  @FormUrlEncoded
   @Headers("urlname:auth")
   @POST("activity/activityPhoneList")
    Observable<BaseBean<DataBean>> newRequest(@FieldMap TreeMap<String, String> fiels);


    /**
     * 获取版本信息
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("appVersion/appVersion")
    Observable<BaseBean<AppVersionBean>> getApkVersion(@FieldMap HashMap<String, String> files);

    /*******************************************二--------------------------------公共接口****************************************************/
    /**
     * 登录
     * <p>
     * auth
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("login")
    Observable<BaseBean<ShopUserBean>> login(@FieldMap HashMap<String,String> files);

    /**
     * 退出登录
     * <p>
     * auth
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("login/userLogout")
    Observable<BaseBean> userLogout(@FieldMap HashMap<String,String> files);


    /**
     * 上传文件
     *
     * @param body
     * @return
     */
    @Multipart
    @Headers("urlname:shop4")
    @POST("uploadImgs/upload")
    Observable<BaseBean> upload(@Part MultipartBody.Part body);


    /**
     * 获取验证码
     *  shopApi
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("register/getVerifyCode")
    Observable<BaseBean<ShopCustomerBean>> getVerifyCode(@FieldMap HashMap<String,String> files);
    /**
     * 发送短信
     *  shopApi
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("common/sendSms")
    Observable<BaseBean> sendSms(@FieldMap HashMap<String,String> files);


    /**
     * 注册
     *  shopApi
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("register/save")
    Observable<BaseBean> register(@FieldMap HashMap<String,String> files);

    /**
     * Posts the caller's customer fields to customer/save in the shop4 group. The reply is the raw
     * BaseBean with no type argument, so any payload stays untyped, and callers can rely only on
     * the wrapper's non-generic fields. Relation records (customerRelation/save) and profile edits
     * (customer/saveCustomerInfoFromWeixin) use their own paths further down. Passing this map to
     * one of those methods, or theirs to this one, targets a different resource even though all
     * three method signatures look the same.
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customer/save")
    Observable<BaseBean> customerSave(@FieldMap HashMap<String, String> files);

    /**
     * 保存客户关系
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerRelation/save")
    Observable<BaseBean> customerRelationSave(@FieldMap HashMap<String, String> files);

    /**
     * 忘记密码
     *  shopApi
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("register/updateLoginPwd")
    Observable<BaseBean> updateLoginPwd(@FieldMap HashMap<String,String>files);

    /*******************************************三------------公共接口********************************************************/
    /**
     * 字典列表
     * <p>
     * 键：字典类型（如钥匙类型字典key：'SIGN_KEY_TYPE'）
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("common/dictList")
    Observable<BaseBean<ArrayList<DiaryTagsBean>>> addTags(@FieldMap HashMap<String, String> files);

    /**
     * 通过id获取城市id  shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("common/getCityId")
    Observable<CityIdBean> getCityId(@FieldMap HashMap<String, String> files);

    /**
     * 获取所有城市  shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("common/getCityList")
    Observable<BaseBean<ArrayList<AllCityBean>>> getCityList(@FieldMap HashMap<String, String> files);

    /**
     * 获取省市区列表  shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("common/getAreaTree")
    Observable<BaseBean<ArrayList<AreaListBean>>> getAreaTree(@FieldMap HashMap<String, String> files);

    /**
     * 修改保存客户资料个人中心
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customer/saveCustomerInfoFromWeixin")
    Observable<BaseBean> saveCustomerInfoFromWeixin(@FieldMap HashMap<String, String> files);

    /**
     * 通过查询条件查询客户
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customer/queryOneByCondition")
    Observable<BaseBean<CustomerInforBean>> queryOneByCondition(@FieldMap HashMap<String, String> files);

    /**
     * 保存文章
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("article/save")
    Observable<BaseBean> articleSave(@FieldMap HashMap<String, String> files);

    /**
     * 编辑评论
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("comment/save")
    Observable<BaseBean> diaryCommentSave(@FieldMap HashMap<String, String> files);

    /**
     * Saves a single diary entry through diary/save in the shop4 group and returns an untyped
     * BaseBean. The entries of a book are read back page by page through diaryList4Page
     * (diary/list4Page), and one book's details through queryOneForDiaryBook. This path differs
     * from diaryBook/save on the next method. Because both take the same HashMap of strings, the
     * compiler cannot catch a call that sends entry fields to the book endpoint, or book fields to
     * the entry endpoint.
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("diary/save")
    Observable<BaseBean> diarySave(@FieldMap HashMap<String, String> files);

    /**
     * Saves a diary book through diaryBook/save in the shop4 group, again with an untyped BaseBean
     * reply. The choices a caller may need before saving come from other methods:
     * listByCustIdForDiaryBook returns a customer's orders usable for a diary book, and
     * diaryBooklist4Page pages the books offered for selection. Nothing in this interface enforces
     * calling those first. Any ordering between these requests is up to the caller's own
     * subscription chain.
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("diaryBook/save")
    Observable<BaseBean> diaryBookSave(@FieldMap HashMap<String, String> files);

    /**
     * 医生搜索
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("elasticSearch/findByCondition")
    Observable<BaseBean<PagesBean<DoctorSearchBean>>> findByConditionDoctor(@FieldMap HashMap<String, String> files);

    /**
     * 商品搜索
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("elasticSearch/findByCondition")
    Observable<BaseBean<PagesBean<CommoditySearchBean>>> findByConditionCommodity(@FieldMap HashMap<String, String> files);

    /**
     * 机构搜索
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("elasticSearch/findByCondition")
    Observable<BaseBean<PagesBean<MechanismSearchBean>>> findByConditionMechanism(@FieldMap HashMap<String, String> files);

    /**
     * 问答搜索
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("elasticSearch/findByCondition")
    Observable<BaseBean<PagesBean<SearchAskAnswerBean>>> findByConditionAskAnswer(@FieldMap HashMap<String, String> files);

    /**
     * 日记搜索
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("elasticSearch/findByCondition")
    Observable<BaseBean<PagesBean<DiarySearchBean>>> findByConditionDiary(@FieldMap HashMap<String, String> files);

    /**
     * 热门查询
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("searchHistory/listByConditionHotkeyword")
    Observable<BaseBean<ArrayList<PopularSearchBean>>> listByConditionHotkeyword(@FieldMap HashMap<String, String> files);
    /**
     * 最近浏览
     *
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("searchHistory/listByCondition")
    Observable<BaseBean<ArrayList<LatelySearchBean>>> listByCondition(@FieldMap HashMap<String, String> files);

    /**
     * 去说说日记本列表
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("diaryBook/list4PageForChooseDiaryBook")
    Observable<BaseBean<PagesBean<DiariesListBean>>> diaryBooklist4Page(@FieldMap HashMap<String, String> files);

    /**
     * 查询客户可用于写日记本的订单
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("order/listByCustIdForDiaryBook ")
    Observable<BaseBean<ArrayList<OrderDiaryChoose>>> listByCustIdForDiaryBook(@FieldMap HashMap<String, String> files);

    /**
     * 问答搜索列表
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("question/list4Page4App")
    Observable<BaseBean<PagesBean<QuestionsAnswersBean>>> list4Page4App(@FieldMap HashMap<String, String> files);

    /**
     * 添加保存问答迷妹区
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("question/saveOrEditOnApp")
    Observable<BaseBean> questionSave(@FieldMap HashMap<String, String> files);

    /**
     * 获取问答迷妹区问答详情
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("question/queryOneByPk")
    Observable<BaseBean<AskAnswerDetailsBean>> askAnswerDetails(@FieldMap HashMap<String, String> files);

    /**
     * 查询日记本对应的日记信息
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("diary/list4Page")
    Observable<BaseBean<PagesBean<DiaryBookDetailsBean.DiaryListBean>>> diaryList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 获取用户日志信息
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("diaryBook/queryOneForDiaryBook")
    Observable<BaseBean<DiaryBookDetailsBean>> queryOneForDiaryBook(@FieldMap HashMap<String, String> files);

    /**
     * 查询顶部导航
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("common/dictList")
    Observable<BaseBean<ArrayList<TopNavigationBean>>> dictList(@FieldMap HashMap<String, String> files);

    /**
     * 首页列表
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("wxIndex/list4Page")
    Observable<BaseBean<PagesBean<HomePageListBean>>> list4Page(@FieldMap HashMap<String, String> files);

    /**
     * 获取广告位
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("advertRecord/getAdvertRecord")
    Observable<BaseBean<PagesBean<AdvertisingPositionBean>>> getAdvertRecord(@FieldMap HashMap<String, String> files);

    /**
     * 按条件查询字典列表
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("common/getDictListByCondition")
    Observable<BaseBean<ArrayList<OrganizationDictListBean>>> commonGetDictListByCondition(@FieldMap HashMap<String, String> files);

    /**
     * 机构首页标签筛选列表
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("organ/list4PageWxMp")
    Observable<BaseBean<PagesBean<UnionGoodShopBean>>> list4PageWxMp(@FieldMap HashMap<String, String> files);

    /**
     * 查询机构详情
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("organ/queryOneByPk")
    Observable<BaseBean<OrganizationBean>> queryOneByPk(@FieldMap HashMap<String, String> files);

    /**
     * 联盟热销商品
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("organCooperate/queryHotCommodity")
    Observable<BaseBean<ArrayList<UnionRecommendBean>>> queryHotCommodity(@FieldMap HashMap<String, String> files);

    /**
     * 首页卡片列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("wxIndex/list4PageShow")
    Observable<BaseBean<PagesBean<HomePageListBean>>> list4PageShow(@FieldMap HashMap<String, String> files);

    /**
     * 购物车列表      shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("cart/list4Page")
    Observable<BaseBean<PagesBean<ShopCartListBean>>> list4PageCart(@FieldMap HashMap<String, String> files);


    /**
     * 购物车添加
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("cart/save")
    Observable<BaseBean<String>> cartSave(@FieldMap HashMap<String, String> files);

    /**
     * 购物车删除
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("cart/deleteBatch")
    Observable<BaseBean> cartDeleteBatch(@FieldMap HashMap<String, String> files);

    /**
     * 查询分享人信息
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customer/getSharePersonInfoById")
    Observable<BaseBean<ArrayList<MyRecommendBean>>> getSharePersonInfoById(@FieldMap HashMap<String, String> files);

    /**
     * 查询分享人信息及其所有邀请账户列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customer/getShareAccountInfoById")
    Observable<BaseBean<AccountInformationBean>> getShareAccountInfoById(@FieldMap HashMap<String, String> files);

    /**
     * 分页查询用户现金记录
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerAccountRecord/list4Page")
    Observable<BaseBean<PagesBean<AccountDetailedBean>>> getAccountDetailedList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 获取产品列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("commodity/commodityList")
    Observable<BaseBean<PagesBean<ShareCommodityListBean>>> commodityList(@FieldMap HashMap<String, String> files);

    /**
     * 新增分享任务表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("shareTask/save")
    Observable<ShareTaskBean> shareTask(@FieldMap HashMap<String, String> files);

    /**
     * 根据分享任务id获取分享收益
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("shareTask/saveForShareIncome")
    Observable<SaveForShareIncomeBean> saveForShareIncome(@FieldMap HashMap<String, String> files);

    /**
     * 手动除去红包的接口
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPacket/saveForClient")
    Observable<BaseBean<SelfRemoveRedEnvelopeBean>> customerPacketSaveForClient(@FieldMap HashMap<String, String> files);

    /**
     * 获取积分条件下的任务礼品信息列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerCoupon/custQueryCoupon")
    Observable<BaseBean<MyCouponBean>> customerCouponCustQueryCoupon(@FieldMap HashMap<String, String> files);

    /**
     * 分享者的邀请列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("packetInviteRecord/openedEnvelopeRecordList4Page")
    Observable<BaseBean<InviteFriendRecordBean>> packetInviteRecordOpenedEnvelopeRecordList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 客户领取礼品
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPacket/loginAndShareEnvelope")
    Observable<LoginRedPackBean> loginAndShareEnvelope(@FieldMap HashMap<String, String> files);

    /**
     * 红包分享详情
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPacket/getShareEnvelopeDetails")
    Observable<GetShareEnvelopeDetailsBean> getShareEnvelopeDetails(@FieldMap HashMap<String, String> files);

    /**
     * 获取优惠券列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerCoupon/list4Page")
    Observable<BaseBean<PagesBean<MyCouponBean>>> getCouponList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 新兑换优惠券
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerCoupon/save")
    Observable<BaseBean> customerCouponSave(@FieldMap HashMap<String, String> files);

    /**
     * 客户签到列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPointRecord/customerSignList")
    Observable<BaseBean<SignInInItBean>> customerSignList(@FieldMap HashMap<String, String> files);

    /**
     * Records a sign-in through customerPointRecord/customerSign. The same controller also serves
     * customerSignList, which returns the sign-in state as SignInInItBean, and
     * getIntegralRecordList4Page, which pages point records. This method's reply is a raw BaseBean
     * with no typed sign-in data. Updated state or point totals therefore have to come from one of
     * those other calls, subscribed after this one has completed.
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPointRecord/customerSign")
    Observable<BaseBean> customerSign(@FieldMap HashMap<String, String> files);

    /**
     * 积分记录列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPointRecord/list4Page")
    Observable<BaseBean<PagesBean<IntegralRecordBean>>> getIntegralRecordList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 查询所有积分商品
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("pointCommodity/queryAll")
    Observable<BaseBean<PagesBean<ExchangeCommodityBean>>> queryAll(@FieldMap HashMap<String, String> files);

    /**
     * 查询积分商品
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("pointCommodity/queryCommoidty")
    Observable<BaseBean<PagesBean<ExchangeCommodityBean>>> queryCommoidty(@FieldMap HashMap<String, String> files);

    /**
     * 查询积分兑换记录
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("pointCommodity/queryEveryConvert")
    Observable<BaseBean<ArrayList<IntegralExchangeBean>>> queryEveryConvert(@FieldMap HashMap<String, String> files);

    /**
     * 查询积分兑换时间
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("pointCommodity/queryTimePoint")
    Observable<BaseBean<ExchangeTimeBean>> queryTimePoint(@FieldMap HashMap<String, String> files);

    /**
     * 保存积分兑换订单
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("pointOrder/save")
    Observable<ExchangeSaveBean> exchangeOrderSave(@FieldMap HashMap<String, String> files);

    /**
     * 查询积分兑换订单详情
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("pointOrder/queryOneByPk")
    Observable<BaseBean<ExchangeDetailsBean>> exchangeQueryOneByPk(@FieldMap HashMap<String, String> files);

    /**
     * 已兑换商品列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("pointOrder/list4Page")
    Observable<BaseBean<PagesBean<ConvertibilityCommodityBean>>> getAlreadyExchangeCommodityList(@FieldMap HashMap<String, String> files);

    /**
     * 查询满足条件的产品信息
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("commodity/getCommodityInfo")
    Observable<BaseBean<ProductBean>> getCommodityInfo(@FieldMap HashMap<String, String> files);

    /**
     * 拼团商品列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("fightGroup/list4PageGroupVersion4")
    Observable<BaseBean<PagesBean<AssembleBean>>> list4PageGroupVersion4(@FieldMap HashMap<String, String> files);

    /**
     * 拼团商品详情
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("commodity/queryOneGroupCommidityByPk")
    Observable<BaseBean<AssembleDetailsBean>> queryOneGroupCommidityByPk(@FieldMap HashMap<String, String> files);

    /**
     * 保存拼团订单
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("groupOrder/saveGroupOrder")
    Observable<AssembleSaveOrderBean> saveGroupOrder(@FieldMap HashMap<String, String> files);

    /**
     * 拼团邀请好友
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("groupOrder/inviteJoin")
    Observable<BaseBean<FightGroupInviteFriendBean>> groupOrderInviteJoin(@FieldMap HashMap<String, String> files);


    /**
     * 查询服务人员详情
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("servicePersonal/queryOneByPk")
    Observable<BaseBean<DoctorBean>> servicePersonalQueryOneByPk(@FieldMap HashMap<String, String> files);

    /**
     * Fetches service personnel as a plain ArrayList of DoctorServicePersonal, with no PagesBean
     * wrapper, so the whole list arrives in one reply. The Observable emits that single BaseBean
     * and then completes. This differs from servicePersonalQueryOneByPk, which returns one
     * DoctorBean, and from getEvaluateInfo, which pages comments. Whether an empty result arrives
     * as an empty list or a null payload depends on the server's reply, so callers should handle
     * both.
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("servicePersonal/getServicePersonalList")
    Observable<BaseBean<ArrayList<DoctorServicePersonal>>> getServicePersonalList(@FieldMap HashMap<String, String> files);

    /**
     * 今日达人/项目评论详情
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("servicePersonal/getEvaluateInfo")
    Observable<BaseBean<PagesBean<ServicePersonalCommentBean>>> getEvaluateInfo(@FieldMap HashMap<String, String> files);

    /**
     * 查询所有项目一级标签
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("projectCate/listByCondition")
    Observable<BaseBean<ArrayList<FilterOneLevelBean>>> projectCateListByCondition(@FieldMap HashMap<String, String> files);

    /**
     * 保存原因记录
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("resonRecord/save")
    Observable<BaseBean> resonRecordSave(@FieldMap HashMap<String, String> files);

    /**
     * 分页查询客户线索返回原因列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("returnReson/list4Page")
    Observable<BaseBean<ArrayList<reason>>> returnResonList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 获取所有在用的客户线索返回原因列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("returnReson/listByCondition")
    Observable<BaseBean<ArrayList<reason>>> returnResonListByCondition(@FieldMap HashMap<String, String> files);

    /**
     * 订单列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("order/list4Page")
    Observable<BaseBean<PagesBean<OrderBean>>> orderlist4Page(@FieldMap HashMap<String, String> files);


    /**
     * Uses the same path and form encoding as orderlist4Page just above, but reads the whole
     * response body as JsonRootBeanOrder instead of BaseBean<PagesBean<OrderBean>>. Only the
     * response mapping differs between the two methods; the request is built the same way from the
     * field map. The path string is duplicated rather than shared, so moving the endpoint means
     * editing both annotations, or the two methods will silently call different URLs.
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("order/list4Page")
    Observable<JsonRootBeanOrder> orderlist4PageNo(@FieldMap HashMap<String, String> files);

    /**
     * 订单生成
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("order/save")
    Observable<BaseBean<String>> orderSave(@FieldMap HashMap<String, String> files);

    /**
     * 修改订单的对账资料
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("order/updateCheckStatu")
    Observable<BaseBean<PagesBean<OrderBean>>> orderUpdateCheckStatu(@FieldMap HashMap<String, String> files);

    /**
     * 查询订单
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("order/queryOneByPk")
    Observable<BaseBean<OrderBean>> orderQueryOneByPk(@FieldMap HashMap<String, String> files);

    /**
     * 保存客户评价
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("orderEvaluateRecord/save")
    Observable<BaseBean> orderEvaluateRecord(@FieldMap HashMap<String, String> files);

    /**
     * 用户取消订单
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("order/cancelOrder")
    Observable<BaseBean> orderCancelOrder(@FieldMap HashMap<String, String> files);

    /**
     * 查询关注列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("wxIndex/list4PageFocus")
    Observable<BaseBean<PagesBean<ShowGroundFollowBean>>> list4PageFocus(@FieldMap HashMap<String, String> files);

    /**
     * 查询日记拍客小视频列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("smallVideo/list4PageForApp")
    Observable<BaseBean<PagesBean<ShowVideoBean>>> list4PageForApp(@FieldMap HashMap<String, String> files);

    /**
     * 查询日记本列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("diaryBook/list4PageForDiaryBook")
    Observable<BaseBean<PagesBean<DiaryBean>>> list4PageForDiaryBook(@FieldMap HashMap<String, String> files);

    /**
     * 保存小视频
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("smallVideo/save")
    Observable<BaseBean> saveSmallVideo(@FieldMap HashMap<String, String> files);

    /**
     * 获取视频上传凭证
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("uploadVideo/getUploadVideoAuth")
    Observable<GetUploadVideoAuthBean> getUploadVideoAuth(@FieldMap HashMap<String, String> files);

    /**
     * 获取视频播放信息
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("uploadVideo/getPlayInfoFromVOD")
    Observable<BaseBean<PlayInfoFromVODBean>> getPlayInfoFromVOD(@FieldMap HashMap<String, String> files);

    /**
     * 上传视频流
     *
     * @param body
     * @return
     */
    @Multipart
    @Headers("urlname:shop4")
    @POST("uploadVideo/uploadStreamToVOD")
    Observable<BaseBean> uploadStreamToVOD(@Part MultipartBody.Part body);

    /**
     * 商品评论列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("comment/list4Page")
    Observable<BaseBean<PagesBean<CommentBean>>> getCommentList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 订单配置收货地址
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("address/save")
    Observable<BaseBean> addressSave(@FieldMap HashMap<String, String> files);

    /**
     * 客户收货地址
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("address/list4Page")
    Observable<BaseBean<PagesBean<AddressMangeBean>>> addressList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 删除收货地址
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("address/delete")
    Observable<BaseBean> addressDelete(@FieldMap HashMap<String, String> files);

    /**
     * 支付订单
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("wPay/goPay")
    Observable<BaseBean<WpayGoPayBean>> wPayGoPay(@FieldMap HashMap<String, String> files);

    /**
     * 根据支付订单id查询支付订单信息
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("payOrder/queryOneByPk")
    Observable<BaseBean<PayOrderBean>> payOrderQueryOneByPk(@FieldMap HashMap<String, String> files);

    /**
     * 通过订单id取消订单
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("order/cancelOrder")
    Observable<BaseBean> cancelOrder(@FieldMap HashMap<String, String> files);

    /**
     * 保存关注人记录 shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("focusRecord/save")
    Observable<BaseBean> focusRecordSave(@FieldMap HashMap<String, String> files);

    /**
     * 获取关注人列表  shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("focusRecord/list4Page")
    Observable<BaseBean<PagesBean<focusRecordBean>>> focusRecordList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 保存收藏记录  shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("storeRecord/save")
    Observable<BaseBean> collectionSave(@FieldMap HashMap<String, String> files);

    /**
     * 获取收藏列表  shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("storeRecord/list4Page")
    Observable<BaseBean<PagesBean<CollectionBean>>> storeRecordList(@FieldMap HashMap<String, String> files);

    /**
     * 查询视频
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("smallVideo/queryOneByPkAndUserId")
    Observable<BaseBean<ShowVideoDetailBean>> smallVideoQueryOne(@FieldMap HashMap<String, String> files);


    /**
     * 查询日记详情
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("diary/queryOneByPkAndUserId")
    Observable<BaseBean<HeadDiaryDetailsBean>> queryOneByPkAndUserId(@FieldMap HashMap<String, String> files);


    /**
     * 保存喜欢此人的记录
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerRecord/save")
    Observable<BaseBean> spotFabulousSave(@FieldMap HashMap<String, String> files);

    /**
     * 查询客户分享获取现金客户转发信息
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPacket/getTotalDrawAmountByCustId")
    Observable<BaseBean<ReadBean>> getTotalDrawAmountByCustId(@FieldMap HashMap<String, String> files);

    /**
     * 查询分享码    shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("redPacketActivity/queryActivityByCustId")
    Observable<QueryActivityByCustIdBean> queryActivityByCustId(@FieldMap HashMap<String, String> files);

    /**
     * 查询邀请记录    shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("packetInviteRecord/getListByCustIdAndActivityId")
    Observable<BaseBean<PagesBean<ReadBean.ReadList>>> getListByCustIdAndActivityId(@FieldMap HashMap<String, String> files);

    /**
     * 查询活动是否开启    shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("redPacketActivity/queryActivityIsEnabled")
    Observable<ReadIsTopBean> queryActivityIsEnabled(@FieldMap HashMap<String, String> files);

    /**
     * 保存客户分享获得红包的记录     shopApi
     *
     * @param files
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPacket/saveForReadCashBackWhenShare")
    Observable<SaveForReadShare> saveForReadCashBackWhenShare(@FieldMap HashMap<String, String> files);

    /**
     * 分页查询满足条件的提现申请
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("withdraw/list4Page")
    Observable<BaseBean<PagesBean<ObtainApplicationBean>>> getApplicationList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 保存提现申请
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("withdraw/save")
    Observable<BaseBean> carryPresentSave(@FieldMap HashMap<String, String> files);


    /**
     * 获取绑定的邀请码
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("redPacketActivity/queryActivityByCustId")
    Observable<BaseBean<RedEnvelopeBean>> redPacketActivityQueryActivityByCustId(@FieldMap HashMap<String, String> files);

    /**
     * 通过客户id查询未领取，领取了的红包信息
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPacket/allReceiveMoneyList")
    Observable<BaseBean<ArrayList<AllReceiveMoneyListBean>>> allReceiveMoneyList(@FieldMap HashMap<String, String> files);

    /**
     * 获取任务列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerPacket/queryTaskMoneyHistory")
    Observable<QueryTaskMoneyHistoryBean> queryTaskMoneyHistory(@FieldMap HashMap<String, String> files);

    /**
     * 客户确认投诉
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerComplaint/customerConfirm")
    Observable<BaseBean> customerComplaint(@FieldMap HashMap<String, String> files);

    /**
     * 客户投诉列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("customerComplaint/customerComplaintList4Page")
    Observable<BaseBean<PagesBean<CustomerComplaintList4PageBean>>> customerComplaintList4Page(@FieldMap HashMap<String, String> files);

    /**
     * 支付成功后展示的优惠券
     * <p>
     * shop
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("coupon/paySuccessShowCoupon")
    Observable<BaseBean<PagesBean<MyCouponBean>>> couponPaySuccessShowCoupon(@FieldMap HashMap<String, String> files);

    /**
     * 预约列表
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("preregistration/list")
    Observable<BaseBean<ArrayList<AppointmentBean>>> preregistrationList(@FieldMap HashMap<String, String> files);

    /**
     * 保存预约
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("preregistration/save")
    Observable<BaseBean> preregistrationSave(@FieldMap HashMap<String, String> files);

    /**
     * 删除预约
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("preregistration/delete")
    Observable<BaseBean> preregistrationDelete(@FieldMap HashMap<String, String> files);

    /**
     * 服务评价列表
     * <p>
     * basics
     */
    @FormUrlEncoded
    @Headers("urlname:basics")
    @POST("basicServiceEvaluation/list4Page")
    Observable<BaseBean<PagesBean<AppraiseBean>>> basicServiceEvaluation(@FieldMap HashMap<String, String> files);

    /**
     * Same request as basicServiceEvaluation just above, sent to basicServiceEvaluation/list4Page
     * in the basics group. The difference is that the full body is mapped onto
     * JsonRootBeanAppraise rather than BaseBean<PagesBean<AppraiseBean>>. Callers choose between
     * the two by the shape they want to read from the same reply. As with the order list pair, the
     * path appears twice, and both copies must change together.
     */
    @FormUrlEncoded
    @Headers("urlname:basics")
    @POST("basicServiceEvaluation/list4Page")
    Observable<JsonRootBeanAppraise> basicServiceEvaluationShowNo(@FieldMap HashMap<String, String> files);

    /**
     * 保存服务评价
     * <p>
     * basics
     */
    @FormUrlEncoded
    @Headers("urlname:basics")
    @POST("basicServiceEvaluation/save")
    Observable<BaseBean> basicServiceEvaluationSave(@FieldMap HashMap<String, String> files);

    /**
     * 签名列表
     * <p>
     * basics
     */
    @FormUrlEncoded
    @Headers("urlname:basics")
    @POST("basicSign/getSignList")
    Observable<BaseBean<PagesBean<demoBean>>> getSignList(@FieldMap HashMap<String, String> files);

    /**
     * Repeats getSignList's basicSign/getSignList request in the basics group, but maps the whole
     * reply onto JsonRootBean instead of BaseBean<PagesBean<demoBean>>. Both methods send
     * identical form fields for the same map. Any change to the path or the urlname header has to
     * be made on both declarations to keep them pointing at one endpoint.
     */
    @FormUrlEncoded
    @Headers("urlname:basics")
    @POST("basicSign/getSignList")
    Observable<JsonRootBean> getSignListNum(@FieldMap HashMap<String, String> files);

    /**
     * 保存签名
     * <p>
     * basics
     */
    @FormUrlEncoded
    @Headers("urlname:basics")
    @POST("basicSign/saveSign")
    Observable<BaseBean> saveSign(@FieldMap HashMap<String, String> files);

    /**
     * 搜索用户 通过手机号查询客户信息
     * <p>
     * 支付界面
     * <p>
     * his
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("chargeRecord/getCustomerList")
    Observable<BaseBean<PagesBean<CashierBean>>> chargeRecord(@FieldMap HashMap<String, String> files);

    /**
     * 收银确认
     * <p>
     * his
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("chargeRecord/saveConfirm")
    Observable<BaseBean> chargeRecordSaveConfirm(@FieldMap HashMap<String, String> files);

    /**
     * 收银查询订单列表
     * <p>
     * his
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("chargeRecord/selectDetailByChargeId")
    Observable<BaseBean<ArrayList<CashierBeanById>>> selectDetailByChargeId(@FieldMap HashMap<String, Object> files);

    /**
     * 到店记录列表
     * <p>
     * his
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("serviceEvaluation/getArrivedShop")
    Observable<BaseBean<PagesBean<ShopHasBean>>> getArrivedShop(@FieldMap HashMap<String, String> files);

    /**
     * 到店记录详情
     * <p>
     * his
     */
    @FormUrlEncoded
    @Headers("urlname:his")
    @POST("serviceEvaluation/getArrivedShopDetail")
    Observable<BaseBean<ShopHasDetailBean>> getArrivedShopDetail(@FieldMap HashMap<String, String> files);

    /**
     * 视频分享记录
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("share/addShare")
    Observable<AddShareBean> addShare(@FieldMap HashMap<String, String> files);

    /**
     * 保存外部链接打开记录
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("mobileOpt/save")
    Observable<BaseBean> mobileOptSave(@FieldMap HashMap<String, String> files);

    /**
     * 查询实名认证信息
     * <p>
     * auth
     */
    @FormUrlEncoded
    @Headers("urlname:auth")
    @POST("realName/queryRealNameByCustId")
    Observable<QueryRealNameByCustIdBean> queryRealNameByCustId(@FieldMap HashMap<String, String> files);

    /**
     * 达人申请
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("regDoyen/save")
    Observable<BaseBean> regDoyenSave(@FieldMap HashMap<String, String> files);

    /**
     * 查询字典(退款原因)
     * <p>
     * appAPI
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("common/dictList")
    Observable<BaseBean<ArrayList<TopNavigationBean1>>> dictList1(@FieldMap HashMap<String, String> files);

    /**
     * 举报
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("reportRecord/save")
    Observable<BaseBean> reportRecord(@FieldMap HashMap<String, String> files);

    /**
     * 按广告位编码查询广告
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("advertRecord/findAdvertByPlaceCode")
    Observable<BaseBean<ArrayList<AdvertInfoVo1>>> findAdvertByPlaceCode(@FieldMap HashMap<String, String> files);

    /**
     * 广告点击数
     * <p>
     * shopApi
     */
    @FormUrlEncoded
    @Headers("urlname:shop4")
    @POST("advertRecord/updateAdvertClickNumber")
    Observable<BaseBean> updateAdvertClickNumber(@FieldMap HashMap<String, String> files);


}
