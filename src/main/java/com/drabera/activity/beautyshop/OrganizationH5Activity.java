/*
 * Hosts the organization home page as a web page inside the shared web view activity and reacts to
 * events the page posts over EventBus. initView resolves the organization id, taking a deep link's
 * "id" query parameter over the intent extra. It then builds baseUrl from that id, the user id,
 * the device coordinates and the token. While the activity is started it receives H5MessageEvent,
 * and by event type it offers to dial a number, opens an online customer-service consultation,
 * hides or shows the native title, or stores share data. Dialing goes through the permissions
 * dispatcher, which ends in callPhone.
 */
package com.drabera.activity.beautyshop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.api.Constant;
import com.drabera.base.DsWebViewActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.UIUtils;
import com.drabera.utils.Utils;
import com.drabera.utils.messageevent.H5MessageEvent;
import com.drabera.views.MyDialog;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.helper.PDImManagerClient;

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
public class OrganizationH5Activity extends DsWebViewActivity {
    private String id;
    /**
     * Phone number from the latest type 1 event; callPhone reads it only after the dialog and any
     * permission request, so it must be set before the dialog is shown.
     */
    private String number;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, OrganizationH5Activity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        // Runs after the extra is read, so a deep-link id overrides it, and before baseUrl is
        // formatted, so the link's id goes into the URL.
        h5open();
        // Each value is inserted by %s without escaping; a null value is written as the text null
        // in the query string.
        baseUrl = String.format("%s?organId=%s&userId=%s&lat=%s&lng=%s&token=%s", Constant.organization_h5_url,
                id, AppGetSp.getUserId(), AppUtils.getLatitude(), AppUtils.getLongitude(), AppGetSp.getToken());
        title.setText("机构主页");
    }

    public void h5open() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            id = uri.getQueryParameter("id");
        }
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Reloads the id from the extra; baseUrl has already been built by now, so this changes
        // only the field.
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //将当前Activity(订阅者)注册到EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so every branch may touch views and show dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5MessageEvent event) {
        switch (event.getType()) {
            case 1:
                number = event.getValue();
                dialog(event.getValue());
                break;
            case 6:
                final ProgressDialog progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage("加载中...");
                progressDialog.show();
                TotalReqEntity.ConsultingOnlineReqEntity mConsultingOnlineReqEntity = new TotalReqEntity.ConsultingOnlineReqEntity();
                mConsultingOnlineReqEntity.orgId = event.getValue();
                mConsultingOnlineReqEntity.consultingType = 2;
                TotalReqEntity.GetHxAccount mGetHxAccount = new TotalReqEntity.GetHxAccount();
                // Logged-in users are identified to the consultation service by an MD5 of their
                // mobile number and their user name; guests by the device IMEI and a fixed guest
                // nickname.
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    mGetHxAccount.customerAccount = AppUtils.getMd5Encode(AppGetSp.getMobile());
                    mGetHxAccount.nickName = AppGetSp.getUsername();
                } else {
                    mGetHxAccount.customerAccount = Utils.getIMEI(mActivity);
                    mGetHxAccount.nickName = "游客";
                }
                mGetHxAccount.customerPortrait = AppGetSp.getUserPhoto();
                TotalReqEntity.ProductDetailEntity mProductDetailEntity = new TotalReqEntity.ProductDetailEntity();
                mConsultingOnlineReqEntity.mGetHxAccount = mGetHxAccount;
                mConsultingOnlineReqEntity.mProductDetailEntity = mProductDetailEntity;
                // The progress dialog stays up until this callback runs; a false result shows a
                // toast saying no customer service is available.
                PDImManagerClient.getInstance().onlineConsultative(mActivity, mConsultingOnlineReqEntity,
                        new PDImManagerClient.ConsultativeCallback() {
                            @Override
                            public void onConsultativerResult(Boolean aBoolean, String message) {
                                Log.i("message", message);
                                progressDialog.dismiss();
                                if (!aBoolean)
                                    ToastUtils.textToast(mActivity, "暂无客服！");

                            }
                        });
                break;
            case 10:
                // Hides the native title and status bar spacer together; the next case shows both
                // again.
                gone(orginal_title, mVTitleBar);
                break;
            case 11:
                visible(orginal_title, mVTitleBar);
                break;
            case 21:
                // Stores the share image, name and description in fields inherited from the base
                // activity; nothing is shared here.
                imgUrl = event.getShareBean().getImageUrl();
                titleName = event.getShareBean().getName();
                description = event.getShareBean().getDescription();
                break;
            default:
                break;
        }
    }

    public void dialog(String connent) {
        MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialo, connent, "取消", "拨打", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                // Goes through the dispatcher instead of calling callPhone directly, so CALL_PHONE
                // is checked or requested first.
                OrganizationH5ActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OrganizationH5Activity.this);
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        myDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OrganizationH5ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        Uri uri = Uri.parse("tel:" + number);
        Intent callIntent = new Intent(Intent.ACTION_CALL, uri);
        // Checks the permission once more before ACTION_CALL, which throws SecurityException
        // without it; when it is not granted, nothing happens.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
            startActivity(callIntent);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRotaional(PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDenied() {
        toast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showNeverAsk() {
        // Reached when the user has refused with "don't ask again"; the helper is given a prompt
        // offering to open the settings.
        UIUtils.setPermission(mActivity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }
}
