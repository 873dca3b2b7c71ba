/*
 * Shows a details page in a web view and carries out requests that the page sends back as EventBus
 * events. start packs the launch values into Intent extras, initView reads them, lets a launch URI
 * override them through h5open, and builds baseUrl as the page address. While the activity is
 * started, handleMessage receives H5MessageEvent objects and places a phone call, opens a share
 * panel or starts an online consultation. Phone calls go through
 * AssembleDetailsActivityPermissionsDispatcher, which checks CALL_PHONE and then calls back into
 * callPhone or one of the denial handlers, with the number kept in a field between the two steps.
 */
package com.drabera.activity.headline;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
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
public class AssembleDetailsActivity extends DsWebViewActivity {
    /**
     * Query values for the page address, filled from extras in initView and possibly replaced by
     * h5open before baseUrl is built.
     */
    private String mClusterNo;
    private String id;
    private String mGroupState;
    /**
     * Phone number from the latest type-1 event; callPhone reads it later, possibly after a
     * permission prompt, so it has to be set before the dispatcher is called.
     */
    private String number;

    /**
     * The extra keys used here must match the keys initView reads back, or those fields arrive as
     * null.
     */
    public static void start(Activity activity,
                             String mClusterNo, String mGroupState, String id, String mGroupCommId, String mCommId, String imgUrl, String titleName, String description, String cover) {
        Intent intent = new Intent(activity, AssembleDetailsActivity.class);
        intent.putExtra("clusterNo", mClusterNo);
        intent.putExtra("groupState", mGroupState);
        intent.putExtra("id", id);
        intent.putExtra("groupCommId", mGroupCommId);
        intent.putExtra("commId", mCommId);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("titleName", titleName);
        intent.putExtra("description", description);
        intent.putExtra("cover", cover);
        activity.startActivity(intent);
    }

    private String mGroupCommId;
    private String mCommId;
    private String mCover;

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        mClusterNo = getIntent().getStringExtra("clusterNo");
        mGroupState = getIntent().getStringExtra("groupState");
        mGroupCommId = getIntent().getStringExtra("groupCommId");
        mCommId = getIntent().getStringExtra("commId");
        mCover = getIntent().getStringExtra("cover");
        // Runs after the extras are read, so a launch URI wins over them, and before baseUrl is
        // built, so the address uses the final values.
        h5open();
        // Each value except userId is URL-encoded, and a null field appears as the literal text "null".
        baseUrl = String.format("%s?clusterNo=%s&groupState=%s&userId=%s&id=%s&groupCommId=%s&commId=%s&cover=%s", Constant.assemble_details_url, Uri.encode(mClusterNo), Uri.encode(mGroupState), AppGetSp.getUserId(), Uri.encode(id), Uri.encode(mGroupCommId), Uri.encode(mCommId), Uri.encode(mCover));
        Log.e("拼团url：", baseUrl);
    }

    /**
     * When the activity was opened with a data URI, replaces the fields with its query parameters;
     * a parameter missing from the URI sets its field to null even when an extra supplied it,
     * while mCover is not taken from the URI and keeps the extra's value.
     */
    public void h5open() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            //打开特定的页面,具体看业务中传递的值
            id = uri.getQueryParameter("id");
            mClusterNo = uri.getQueryParameter("clusterNo");
            mGroupState = uri.getQueryParameter("groupState");
            mGroupCommId = uri.getQueryParameter("groupCommId");
            mCommId = uri.getQueryParameter("commId");
            imgUrl = uri.getQueryParameter("imgUrl");
            titleName = uri.getQueryParameter("titleName");
            description = uri.getQueryParameter("description");
        }
    }

    /**
     * Runs on the main thread, so the dialog, toasts and share panel below can touch the UI; type
     * 1 dials, type 2 shares, type 3 opens a consultation, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 1:
                //拨打电话
                number = messageEvent.getValue();
                // The number is stored first because the call may only happen later, once the user
                // answers the permission prompt.
                AssembleDetailsActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);
                break;
            case 2:
                UMImage thumb = new UMImage(this, messageEvent.getShareBean().getImageUrl());
                // The shared link is shareUrl, not an address from the event; the event supplies
                // only the title, thumbnail and description.
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(messageEvent.getShareBean().getName());//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(messageEvent.getShareBean().getDescription());//描述
                // Offers only the two WeChat targets, and with no callback set, share success or
                // failure is not reported here.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null)
                        .open();
                break;
            case 3:
                // The dialog stays up until the consultation callback dismisses it.
                final ProgressDialog progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage("加载中...");
                progressDialog.show();
                final ProjectDetailBean.ServiceBean serviceBean = messageEvent.getServiceBean();
                Log.i("orgId", serviceBean.getOrganId() + "");
                TotalReqEntity.GetHxAccount mGetHxAccount;
                TotalReqEntity.ProductDetailEntity mProductDetailEntity;
                TotalReqEntity.ConsultingOnlineReqEntity entity = new TotalReqEntity.ConsultingOnlineReqEntity();
                entity.orgId = serviceBean.getOrganId() + "";
                entity.consultingType = 1;  //咨询类型
                mGetHxAccount = new TotalReqEntity.GetHxAccount();
                // Logged-in users are identified by an MD5 of their mobile number plus their user
                // id and name; guests fall back to the device IMEI and a fixed visitor nickname,
                // and both get the stored portrait.
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    mGetHxAccount.customerAccount = AppUtils.getMd5Encode(AppGetSp.getMobile());
                    mGetHxAccount.custId = AppGetSp.getUserId();
                    mGetHxAccount.nickName = AppGetSp.getUsername();
                } else {
                    mGetHxAccount.customerAccount = Utils.getIMEI(mActivity);
                    mGetHxAccount.nickName = "游客";
                }
                mGetHxAccount.customerPortrait = AppGetSp.getUserPhoto();

                //产品详情链接
                mProductDetailEntity = new TotalReqEntity.ProductDetailEntity();
                mProductDetailEntity.productDescription = serviceBean.getDescription();
                mProductDetailEntity.productPrice = serviceBean.getPrice() + "";
                Log.i("mUrl", mUrl);
                // The product link sent with the consultation is the mUrl field, not baseUrl.
                mProductDetailEntity.productDetailUrl = mUrl;
                mProductDetailEntity.productImageUrl = serviceBean.getImageUrl();


                entity.mGetHxAccount = mGetHxAccount;
                entity.mProductDetailEntity = mProductDetailEntity;

                // The callback receives a success flag and a message; on false the user is told
                // that no agent is available.
                PDImManagerClient.getInstance().onlineConsultative(mActivity, entity, new PDImManagerClient.ConsultativeCallback() {
                    @Override
                    public void onConsultativerResult(Boolean aBoolean, String message) {
                        Log.i("message", message);
                        progressDialog.dismiss();
                        if (!aBoolean)
                            ToastUtils.textToast(mActivity, "暂无客服！");
                    }
                });
                break;


        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // activity is visible; the two calls must stay paired, since EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can choose callPhone or a denial handler.
        AssembleDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        Uri data = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_CALL, data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }

    }

    /**
     * Called when the system says an explanation is due; none is shown, and proceed asks for the
     * permission again at once.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRotaional(PermissionRequest permissionRequest) {
        permissionRequest.proceed();

    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDenied() {
        toast("您拒绝了打电话权限，无法拨打电话");
    }

    /**
     * Reached when the user has blocked further prompts, so only the app settings can grant the
     * permission; UIUtils.setPermission gets a message offering to go there.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showNeverAsk() {
        UIUtils.setPermission(mActivity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");

    }
}
