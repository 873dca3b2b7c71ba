/*
 * Shows a product detail web page and acts on messages the page sends back. The start method puts
 * the id and share fields into the intent. initView takes the id, lets h5open replace it from a
 * launching URI, then builds baseUrl from the user, location and token. While started, the
 * activity is registered on EventBus, and handleMessage branches on the event type: 1 stores a
 * number and goes through the permission dispatcher to callPhone, 2 opens a share panel, 3 asks
 * PDImManagerClient for an online consultation. The permission callbacks at the end are called by
 * that dispatcher.
 */
package com.drabera.activity.beautyshop;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.api.Constant;
import com.drabera.base.DsWebViewActivity;
import com.drabera.bean.beautyshop.ProjectDetailBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.UIUtils;
import com.drabera.utils.Utils;
import com.drabera.utils.messageevent.H5MessageEvent;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.helper.PDImManagerClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ProjectDetailActivity extends DsWebViewActivity {

    /**
     * Product id, taken from the intent extra and overwritten by the URI query in h5open when the
     * activity was opened from a link.
     */
    private String id;
    /**
     * Phone number from the last type-1 event, kept in a field because callPhone may run later,
     * after the permission result arrives.
     */
    private String number;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so a Context that is not an activity, such as the application,
     * can start this screen.
     */
    public static void start(Context activity, String id, String imgUrl, String titleName, String description) {
        Intent intent = new Intent(activity, ProjectDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("titleName", titleName);
        intent.putExtra("description", description);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        // Must run after the extra is read and before baseUrl is built, so that an id from the URI
        // wins over the extra.
        h5open();
        // Fills six placeholders in order: with id 12, user 5, lat 30.1, lng 120.2 and token t,
        // the result is project_detail_url?id=12&userId=5&lat=30.1&lng=120.2&token=t, and any null
        // value becomes the text null.
        baseUrl = String.format("%s?id=%s&userId=%s&lat=%s&lng=%s&token=%s", Constant.project_detail_url, id, AppGetSp.getUserId(), AppUtils.getLatitude(), AppUtils.getLongitude(), AppGetSp.getToken());
        title.setText("商品详情");
    }

    /**
     * With no URI data nothing changes. A present URI replaces all four fields, and a query
     * parameter missing from it sets its field to null.
     */
    public void h5open() {
        Uri uri = getIntent().getData();
        if (null != uri) {
            id = uri.getQueryParameter("id");
            imgUrl = uri.getQueryParameter("imgUrl");
            titleName = uri.getQueryParameter("titleName");
            description = uri.getQueryParameter("description");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means page messages are handled only
        // while the activity is visible, and it pairs each register with one unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 接收H5传回的值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5MessageEvent event) {
        // Any other type value is ignored.
        switch (event.getType()) {
            case 1:  //打电话
                number = event.getValue();
                // The number must be stored before this call, because the dispatcher may call
                // callPhone at once or only after the user answers the permission dialog.
                ProjectDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);
                break;
            case 2:  //分享

                UMImage image = new UMImage(ProjectDetailActivity.this, event.getShareBean().getImageUrl());//网络图片

                // The shared link is the superclass field shareUrl, not baseUrl; the title,
                // thumbnail and description come from the event's share bean.
                UMWeb web = new UMWeb(shareUrl); //链接
                web.setTitle(event.getShareBean().getName()); //标题
                web.setThumb(image); //缩略图
                web.setDescription(event.getShareBean().getDescription());//描述
                // Offers only the two WEIXIN targets and passes no result callback.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null).open();
                break;
            case 3:  //私信聊天
                // The dialog is dismissed only in the consultation callback, so it stays up until
                // PDImManagerClient answers.
                final ProgressDialog progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage("加载中...");
                progressDialog.show();
                ProjectDetailBean.ServiceBean serviceBean = event.getServiceBean();
                Log.i("orgId", "" + serviceBean.getOrganId());
                TotalReqEntity.ConsultingOnlineReqEntity consultingOnlineReqEntity = new TotalReqEntity.ConsultingOnlineReqEntity();
                // Concatenating with an empty string turns the organ id into text whatever its
                // type; the price is converted the same way below.
                consultingOnlineReqEntity.orgId = "" + serviceBean.getOrganId();
                consultingOnlineReqEntity.consultingType = 1;
                TotalReqEntity.GetHxAccount mGetHxAccount = new TotalReqEntity.GetHxAccount();
                // A logged-in user is identified by an MD5 of the mobile number plus the user id
                // and name. A guest gets the device IMEI and a fixed guest nickname, and no
                // custId.
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    mGetHxAccount.customerAccount = AppUtils.getMd5Encode(AppGetSp.getMobile());
                    mGetHxAccount.custId = AppGetSp.getUserId();
                    mGetHxAccount.nickName = AppGetSp.getUsername();
                } else {
                    mGetHxAccount.customerAccount = Utils.getIMEI(mActivity);
                    mGetHxAccount.nickName = "游客";
                }
                mGetHxAccount.customerPortrait = AppGetSp.getUserPhoto();

                TotalReqEntity.ProductDetailEntity mProductDetailEntity = new TotalReqEntity.ProductDetailEntity();
                mProductDetailEntity.productDescription = serviceBean.getDescription();
                mProductDetailEntity.productPrice = "" + serviceBean.getPrice();
                Log.i("mUrl", mUrl);
                // mUrl, the page URL held by the superclass, is sent as the product detail link.
                mProductDetailEntity.productDetailUrl = mUrl;
                mProductDetailEntity.productImageUrl = serviceBean.getImageUrl();

                consultingOnlineReqEntity.mGetHxAccount = mGetHxAccount;
                consultingOnlineReqEntity.mProductDetailEntity = mProductDetailEntity;
                PDImManagerClient.getInstance().onlineConsultative(mActivity, consultingOnlineReqEntity, new PDImManagerClient.ConsultativeCallback() {
                    @Override
                    public void onConsultativerResult(Boolean aBoolean, String message) {
                        Log.i("message", message);
                        progressDialog.dismiss();
                        // A false result shows a toast saying no agent is available; a true result
                        // only closes the dialog.
                        if (!aBoolean) {
                            ToastUtils.textToast(mActivity, "暂无客服！");
                        }
                    }
                });


                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which acts only on its own request code.
        ProjectDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        // Builds a tel URI from the stored number and opens the dialer only if CALL_PHONE is
        // granted at that moment; otherwise it does nothing.
        Uri uri = Uri.fromParts("tel", number, null);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRotaional(PermissionRequest request) {
        // Asks for the permission again right away instead of first showing an explanation.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDenied() {
        toast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showNeverAsk() {
        // Reached when the user has blocked further prompts; the message asks whether to open
        // settings to enable the call permission.
        UIUtils.setPermission(mActivity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }

}
