/*
 * Serves as the JavaScript bridge for an AgentWeb page. Most of its @JavascriptInterface methods
 * take a JSON string from the page and parse it with Gson into a bean. Each then either starts a
 * native screen from the held activity or posts an H5MessageEvent on the default EventBus for a
 * subscriber to handle. The activity given to the constructor is the context for every navigation,
 * and it is the activity that back finishes. The methods keep no state between calls, and only
 * getUserId returns a value to the page.
 */
package com.drabera.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.beautyshop.AddressActivity;
import com.drabera.activity.beautyshop.DiaryBookActivity;
import com.drabera.activity.beautyshop.DoctorCustomerMoreActivity;
import com.drabera.activity.beautyshop.DoctorH5Activity;
import com.drabera.activity.beautyshop.DoctorHotSellMoreActivity;
import com.drabera.activity.beautyshop.OrganizationH5Activity;
import com.drabera.activity.beautyshop.ProjectDetailActivity;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.activity.headline.AssembleActivity;
import com.drabera.activity.headline.EarnIntegralActivity;
import com.drabera.activity.headline.ExchangeDetailsActivity;
import com.drabera.activity.headline.HeadLineShareActivity;
import com.drabera.activity.headline.InformationAndArticleActivity;
import com.drabera.activity.headline.InvitationGoodFriendActivity;
import com.drabera.activity.shopcart.AssemblePurchaseActivity;
import com.drabera.activity.shopcart.BuyNowInfoActivity;
import com.drabera.activity.union.NoCashCouponActivity;
import com.drabera.bean.DoctorH5Bean;
import com.drabera.bean.H5RouterBean;
import com.drabera.bean.H5StatusBean;
import com.drabera.bean.beautyshop.ProjectDetailBean;
import com.drabera.bean.fightgroup.FightGroupH5;
import com.drabera.bean.headline.CheckDetailBean;
import com.drabera.bean.headline.LaunchAssembleBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.ui.me.MyAppointmentActivity;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.utils.messageevent.H5MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class JsToAndroid {

    private AgentWeb mAgentWeb;
    /**
     * Screen that launches every native activity opened from the page, and the one closed by back.
     */
    private Activity activity;

    private static String TAG = "JsToAndroid";

    public JsToAndroid(AgentWeb mAgentWeb, Activity activity) {
        this.mAgentWeb = mAgentWeb;
        this.activity = activity;
    }



    /**
     * Hands the page the user id stored in AppGetSp, read fresh on each call.
     */
    @JavascriptInterface
    public String getUserId() {
        return AppGetSp.getUserId();
    }


    /**
     * 返回按钮
     * @param param
     */
    @JavascriptInterface
    public void back(String param) {
        // The param is ignored; finishing the hosting activity closes the web page together with
        // its screen.
        activity.finish();
    }


    /**
     * @param param
     * 描述：分享
     */
    @JavascriptInterface
    public void share(String param) {
        Log.e(TAG, "share");
        ProjectDetailBean.ShareBean shareBean = new Gson().fromJson(param, ProjectDetailBean.ShareBean.class);
        // Sharing itself happens in whichever EventBus subscriber handles the Share type; this
        // method only forwards the parsed bean.
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.Share, shareBean));
    }



    /**
     * @param param
     * 描述：分享
     */
    @JavascriptInterface
    public void shareDetail(String param) {
        Log.e(TAG, "shareDetail");
        // Parses the same ShareBean shape as share and differs only in posting ShareDetail, so the
        // subscriber picks which sharing flow runs.
        ProjectDetailBean.ShareBean shareBean = new Gson().fromJson(param, ProjectDetailBean.ShareBean.class);
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.ShareDetail, shareBean));
    }


    /**
     * @param param
     * 描述：客服
     */
    @JavascriptInterface
    public void service(String param) {
        Log.e(TAG, "service");
        ProjectDetailBean.ServiceBean serviceBean = new Gson().fromJson(param, ProjectDetailBean.ServiceBean.class);
        // The customer-service request reaches the subscriber as the whole parsed ServiceBean
        // under the Customer type.
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.Customer, serviceBean));
    }


    /**
     * @param param
     * 描述：预约
     */
    @JavascriptInterface
    public void appointment(String param) {
        Log.e(TAG, "appointment");
        ProjectDetailBean.AppointmentBean appointmentBean = new Gson().fromJson(param, ProjectDetailBean.AppointmentBean.class);
        // Navigation needs a parsed bean with a non-empty project id. A null bean, which Gson
        // returns for null or empty JSON, falls to the toast saying the project cannot be booked,
        // and so does a missing or empty id. The bean travels as an intent extra, so its type must
        // be Serializable or Parcelable.
        if (appointmentBean != null && appointmentBean.getProjectId() != null && !TextUtils.isEmpty(appointmentBean.getProjectId()))
            activity.startActivity(new Intent(activity, MyAppointmentActivity.class).putExtra("AppointmentBean", appointmentBean));
        else
            ToastUtils.showToast(MeiduoApp.mContext, "该项目不能预约");
    }

    /**
     * @param param
     * 描述：立即购买
     */
    @JavascriptInterface
    public void buyNow(String param) {
        Log.e(TAG, "buyNow" + param);
        ProjectDetailBean.BuyNowBean buyNow = new Gson().fromJson(param, ProjectDetailBean.BuyNowBean.class);
        // The whole BuyNowBean is handed to BuyNowInfoActivity.start, which reads what it needs
        // from it.
        BuyNowInfoActivity.start(activity, buyNow);
    }


    /**
     * @param param
     * 描述：卡券详情
     */
    @JavascriptInterface
    public void couponDetail(String param) {
        Log.e(TAG, "couponDetail" + param);
        ProjectDetailBean.CouponDetail couponDetail = new Gson().fromJson(param, ProjectDetailBean.CouponDetail.class);
        // Only the coupon id from the parsed bean is passed on to the coupon screen.
        NoCashCouponActivity.start(activity, couponDetail.getCouponId());
    }

    /**
     * @param param
     * 描述：机构详情
     */
    @JavascriptInterface
    public void organDetail(String param) {
        Log.e(TAG, "organDetail" + param);
        ProjectDetailBean.OrganDetailBean organDetail = new Gson().fromJson(param, ProjectDetailBean.OrganDetailBean.class);
        // The organ id is turned into text before starting the organization page, for example 12
        // becomes "12".
        OrganizationH5Activity.start(activity, String.valueOf(organDetail.getOrganId()));
    }

    /**
     * @param param
     * 描述：医生详情
     */
    @JavascriptInterface
    public void doctorDetail(String param) {
        Log.e(TAG, "doctorDetail" + param);
        ProjectDetailBean.DoctorDetailBean doctorDetail = new Gson().fromJson(param, ProjectDetailBean.DoctorDetailBean.class);
        DoctorH5Activity.start(activity, String.valueOf(doctorDetail.getDoctorId()));
    }


    /**
     * @param param
     * 描述：打电话
     */
    @JavascriptInterface
    public void call(String param) {
        ProjectDetailBean.CallBean callBean = new Gson().fromJson(param, ProjectDetailBean.CallBean.class);
        Log.e(TAG, "call" + param);
        // Only the phone number leaves this method; dialing is left to the subscriber of the Call
        // event.
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.Call, callBean.getPhoneNumber()));
    }


    /**
     * @param param
     * 描述：跳转登录页
     */
    @JavascriptInterface
    public void toLogin(String param) {
        Log.e("toLogin", "toLogin");
        // The result only decides an early return, and the method ends either way, so the call
        // matters only for what isLoginToLogin does itself.
        if (AppGetSp.isLoginToLogin(activity)) return;
    }

    /**
     * @param param
     * 描述：开始拼团
     */
    @JavascriptInterface
    public void startGroup(String param) {
        Log.e(TAG, "toStartGroup");
        LaunchAssembleBean launchAssembleBean = new Gson().fromJson(param, LaunchAssembleBean.class);
        // Starting a group passes null as the group order id, while joinGroup passes an existing
        // order id; that second argument is what separates launching a group from joining one.
        AssemblePurchaseActivity.start(activity, String.valueOf(launchAssembleBean.getActivityId()), null);
    }

    /**
     * @param param
     * 描述：参加拼团
     */
    @JavascriptInterface
    public void joinGroup(String param) {
        Log.e(TAG, "toJoinGroup");
        LaunchAssembleBean launchAssembleBean = new Gson().fromJson(param, LaunchAssembleBean.class);
        AssemblePurchaseActivity.start(activity, String.valueOf(launchAssembleBean.getActivityId()), String.valueOf(launchAssembleBean.getGroupOrderId()));
    }

    /**
     * @param param
     * 描述：获取积分
     */
    @JavascriptInterface
    public void getIntegral(String param) {
        Log.e(TAG, "toIntegral：" + param);
        // The param is only logged; the points screen opens with null as its second argument.
        EarnIntegralActivity.start(activity,null);
    }


    /**
     * @param param
     * 描述：查看兑换详情
     */
    @JavascriptInterface
    public void checkDetail(String param) {
        Log.e(TAG, "toCheckDetail：" + param);
        CheckDetailBean checkDetailBean = new Gson().fromJson(param, CheckDetailBean.class);

        // The order id is turned into a string before the exchange-details screen opens.
        ExchangeDetailsActivity.start(activity,String.valueOf(checkDetailBean.getOrderId()));
    }

    /**
     * @param param
     * 描述：邀请好友参团
     */
    @JavascriptInterface
    public void invite(String param) {
        Log.e(TAG, "toInvite：" + param);
        FightGroupH5.Invite invite = new Gson().fromJson(param, FightGroupH5.Invite.class);
        // The group order id goes to the invitation screen under the key "groupOrderId", with the
        // default transition.
        ActivityUtils.from(activity).to(InvitationGoodFriendActivity.class).defaultAnimate().extra("groupOrderId", invite.getGroupOrderId()).go();
    }

    /**
     * @param param
     * 描述：资讯详情---机构页--地图
     */
    @JavascriptInterface
    public void organAddressMap(String param) {
        Log.e(TAG, "json=：" + param);

        // The parsed bean must carry non-null lat and lng strings, because isEmpty is called on
        // both before any fallback is chosen.
        DoctorH5Bean.organAddressMap organAddressMap = new Gson().fromJson(param,DoctorH5Bean.organAddressMap.class);
        organAddressMap.getLat().isEmpty();
        boolean useDeviceLocation = organAddressMap.getLat().isEmpty() || organAddressMap.getLng().isEmpty();
        // Both coordinates fall back together. If either lat or lng is empty, the device
        // location from AppUtils is sent for both. The title is always empty.
        ActivityUtils.from(activity).to(AddressActivity.class)
                .extra("title", "")
                .extra("lat", useDeviceLocation ? AppUtils.getLatitude() : organAddressMap.getLat())
                .extra("lng", useDeviceLocation ? AppUtils.getLongitude() : organAddressMap.getLng())
                .go();
    }


    /**
     * @param param
     * 描述：查看全部案例---机构页
     */
    @JavascriptInterface
    public void lookAllCase(String param) {
        Log.e(TAG, "json=：" + param);
        DoctorH5Bean.lookAllCase lookAllCase = new Gson().fromJson(param,DoctorH5Bean.lookAllCase.class);
        // The doctor id is passed on as parsed under "id", while lookAllDiscountProject converts
        // its id to an int first.
        ActivityUtils.from(activity).to(DoctorCustomerMoreActivity.class).defaultAnimate().extra("id", lookAllCase.getDoctorId()).go();
    }


    /**
     * @param param
     * 描述：热销项目详情---机构页
     */
    @JavascriptInterface
    public void hotProjectDetail(String param) {
        Log.e(TAG, "json=：" + param);
        DoctorH5Bean.hotProjectDetail hotProjectDetail = new Gson().fromJson(param,DoctorH5Bean.hotProjectDetail.class);
        // Id, image, name and remark are passed positionally, so their order must match
        // ProjectDetailActivity.start.
        ProjectDetailActivity.start(activity,  String.valueOf(hotProjectDetail.getCommId()),hotProjectDetail.getCommImg(),  hotProjectDetail.getCommName(),  hotProjectDetail.getRemak());
    }


    /**
     * @param param
     * 描述：查看全部限时折扣项目---机构页
     */
    @JavascriptInterface
    public void lookAllDiscountProject(String param) {
        Log.e(TAG, "json=：" + param);
        DoctorH5Bean.lookAllDiscountProject lookAllDiscountProject = new Gson().fromJson(param,DoctorH5Bean.lookAllDiscountProject.class);
        // Integer.parseInt needs a decimal id string: "15" becomes 15, while a null, blank or
        // non-numeric id throws NumberFormatException before the screen opens.
        ActivityUtils.from(activity).to(DoctorHotSellMoreActivity.class).defaultAnimate().extra("id", Integer.parseInt(lookAllDiscountProject.getDoctorId())).go();
    }


    /**
     * @param param
     * 描述：查看更多评论---机构页
     */
    @JavascriptInterface
    public void moreComment(String param) {
        Log.e(TAG, "json=：" + param);
    }


    /**
     * @param param
     * 描述：预约客服---机构页
     */
    @JavascriptInterface
    public void inlineService(String param) {
        DoctorH5Bean.inlineService inlineService = new Gson().fromJson(param,DoctorH5Bean.inlineService.class);
        // Only the organ id is posted, under the Organization type.
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.Organization, inlineService.getOrganId()));
    }



    /**
     * 查看状态
     * @param param
     */
    @JavascriptInterface
    public void lookStatus(String param) {
        Log.e(TAG, "lookStatus：" + param);
        H5StatusBean.lookStatus lookStatus = new Gson().fromJson(param,H5StatusBean.lookStatus.class) ;

        // The parsed status bean is posted as is under LookStatus.
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.LookStatus, lookStatus));
    }

    /**
     * 点赞状态
     * @param param
     */
    @JavascriptInterface
    public void likeStatus(String param) {
        Log.e(TAG, "likeStatus：" + param);
        H5StatusBean.likeStatus likeStatus = new Gson().fromJson(param,H5StatusBean.likeStatus.class) ;
        // Works like lookStatus but posts under the LikeStatus type.
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.LikeStatus, likeStatus));
    }


    /**
     * 跳转到用户详情
     * @param param
     */
    @JavascriptInterface
    public void userDetail(String param) {
        H5RouterBean.userDetail userDetail = new Gson().fromJson(param,H5RouterBean.userDetail.class) ;
        // A record type of "0" opens nothing; any other value opens the account screen with the
        // user id as a string. The parsed recordType must be non-null, because equals is called on
        // it.
        if (!userDetail.getRecordType().equals("0")){
            ActivityUtils.from(activity).to(AccountInfoActivity.class).defaultAnimate().extra("id", String.valueOf(userDetail.getUserId())).go();
        }
    }

    /**
     * 跳转到日记本详情
     * @param param
     */
    @JavascriptInterface
    public void diaryBookDetail(String param) {
        H5RouterBean.diaryBookDetail diaryBookDetail = new Gson().fromJson(param,H5RouterBean.diaryBookDetail.class) ;
        // The diary book id from the page is passed straight to DiaryBookActivity.start.
        DiaryBookActivity.start(activity,diaryBookDetail.getDiaryBookId());
    }

    /**
     * 机构的代言活动
     * @param param
     */
    @JavascriptInterface
    public void endorseWithOrgan(String param) {
        H5RouterBean.endorseWithOrgan endorseWithOrgan = new Gson().fromJson(param,H5RouterBean.endorseWithOrgan.class) ;
        // The organ id is passed under "organId" without the default transition, as in
        // groupBuyWithOrgan.
        ActivityUtils.from(activity).to(HeadLineShareActivity.class).extra("organId", endorseWithOrgan.getOrganId()).go();
    }


    /**
     * 机构拼团活动
     * @param param
     */
    @JavascriptInterface
    public void groupBuyWithOrgan(String param) {
        H5RouterBean.groupBuyWithOrgan groupBuyWithOrgan = new Gson().fromJson(param,H5RouterBean.groupBuyWithOrgan.class) ;
        // Opens the group-buy list for the organ under "organId".
        ActivityUtils.from(activity).to(AssembleActivity.class).extra("organId", groupBuyWithOrgan.getOrganId()).go();
    }


    /**
     * 视屏资讯详情
     * @param param
     */
    @JavascriptInterface
    public void videoDetail(String param) {
       H5RouterBean.videoDetail videoDetail = new Gson().fromJson(param,H5RouterBean.videoDetail.class) ;

        // The receiving screen must read these exact keys; note that the cover goes under "over".
        ActivityUtils.from(activity).to(ShowVideoDetailActivity.class).defaultAnimate()
                .extra("mId", videoDetail.getVideoId())
                .extra("over", videoDetail.getCover())
                .extra("url", videoDetail.getUrl()).go();
    }


    /**
     * 图文资讯详情
     * @param param
     */
    @JavascriptInterface
    public void newsDetail(String param) {
        H5RouterBean.newsDetail newsDetail = new Gson().fromJson(param,H5RouterBean.newsDetail.class) ;

        // The fixed 0 and "4" arguments are passed as they stand around the news id, followed by
        // the image, title and content in that order.
        InformationAndArticleActivity.start(activity, 0, newsDetail.getNewsId(),"4",newsDetail.getImage(),newsDetail.getTitle(),newsDetail.getContent());
    }



    /**
     * 点击播放按钮开始播放
     * @param param
     */
    @JavascriptInterface
    public void doctorTalksPush(String param) {
        // The param is ignored; the event carries no payload, so playback is started by its
        // subscriber.
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.doctorTalksPush));
    }


    /**
     * 点击暂停按钮暂停播放
     * @param param
     */
    @JavascriptInterface
    public void doctorTalksPop(String param) {
        // Mirrors doctorTalksPush with the doctorTalksPop type.
        EventBus.getDefault().post(new H5MessageEvent(H5MessageEvent.doctorTalksPop));
    }

}
