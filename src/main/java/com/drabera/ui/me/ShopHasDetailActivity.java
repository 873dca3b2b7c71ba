/*
 * Shows one visited shop's name, address, balances, logo and counselor, taken from the ShopHasBean
 * passed in by the list screen. It also offers back, call and online-consultation buttons. Calling
 * goes through the permission dispatcher, so the shop's phone number is stored in a field first
 * and read later by callPhone, possibly after the user answers the permission prompt. initRequest
 * fetches more detail for the same shop and fills only the project label; the balance figures come
 * solely from the passed bean.
 */
package com.drabera.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.me.ShopHasBean;
import com.drabera.bean.me.ShopHasDetailBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.UIUtils;
import com.drabera.utils.Utils;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.helper.PDImManagerClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ShopHasDetailActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.iv_organ)
    ImageView iv_organ;
    @BindView(R.id.tv_organName)
    TextView tv_organName;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_balanceAdd)
    TextView tv_balanceAdd;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.iv_online)
    ImageView iv_online;
    @BindView(R.id.tv_project1)
    TextView tv_project1;
    @BindView(R.id.tv_peple)
    TextView tv_peple;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;


    private ShopHasBean mBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_shop_has_detail;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("门店信息");
        // Read under the same key the list screen writes. Every later step dereferences mBean, so
        // the screen expects this extra to be present.
        mBean=getIntent().getParcelableExtra("shopHasBean");
        //设置沉浸式布局的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        tv_organName.setText(mBean.getOrganName());
        tv_address.setText(mBean.getAddress());
        // Rounds away from zero to two decimals for the main amount: 12.341 shows as 12.35 and
        // 12.3 as 12.30. The balance line below prints the raw value.
        BigDecimal bg = BigDecimal.valueOf(mBean.getBalance()).setScale(2, RoundingMode.UP);
        tv_money.setText(String.valueOf(bg));
        tv_balance.setText("剩余余额："+String.valueOf(mBean.getBalance()));
        tv_balanceAdd.setText("增值金："+String.valueOf(mBean.getRechargeMoney()));
        tv_project.setText("累计消费："+String.valueOf(mBean.getCumulative()));
        // Circle-cropped logo with disk and memory caching both turned off, so every visit loads
        // the image again.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(mActivity).load(mBean.getLogo()).apply(mRequestOptions).into(iv_organ);
        tv_peple.setText(mBean.getCounselorName());

    }
    @SuppressLint("MissingPermission")
    @OnClick({R.id.iv_phone,R.id.title_back_btn, R.id.iv_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // Saved in a field because callPhone may run later, from the permission-result
                // callback, rather than within this click.
                number=mBean.getTel();

                // The dispatcher calls callPhone at once if the permission is held; otherwise it
                // asks for it first.
                ShopHasDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);

                break;
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.iv_online:
                // The dialog stays up until the consultation callback below dismisses it.
                ProgressDialog progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage("加载中...");
                progressDialog.show();
                TotalReqEntity.ConsultingOnlineReqEntity onlineReqEntity = new TotalReqEntity.ConsultingOnlineReqEntity();
                onlineReqEntity.orgId = "" + mBean.getOrganId();
                onlineReqEntity.consultingType = 2;
                TotalReqEntity.GetHxAccount mGetHxAccount = new TotalReqEntity.GetHxAccount();
                // A signed-in user is identified by an MD5 of their mobile number plus their user
                // id and name. Otherwise the device IMEI serves as the account, with a guest
                // nickname and no custId.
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
                mProductDetailEntity.productDescription = mBean.getChineseName();
                onlineReqEntity.mGetHxAccount = mGetHxAccount;
                onlineReqEntity.mProductDetailEntity = mProductDetailEntity;
                PDImManagerClient.getInstance().onlineConsultative(mActivity, onlineReqEntity, new PDImManagerClient.ConsultativeCallback() {
                    @Override
                    public void onConsultativerResult(Boolean aBoolean, String message) {
                        Log.i("message",message);
                        progressDialog.dismiss();
                        // On a false result the dialog still closes, and a toast says that no
                        // agent is available.
                        if (!aBoolean) {ToastUtils.textToast(mActivity, "暂无客服！");}
                    }
                });
                break;
        }
    }

    /**
     * Phone number of the shop last tapped for calling. onViewClicked sets it and callPhone reads
     * it.
     */
    private String number;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher only learns the outcome through this forwarding. Without it, granting the
        // permission would never lead to the call.
        ShopHasDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    public void callPhone() {
        // ACTION_CALL dials straight away instead of opening the dialer, which is why CALL_PHONE
        // is required.
        Uri uri = Uri.parse("tel:" + number);
        Intent callIntent = new Intent(Intent.ACTION_CALL, uri);
        // Returns silently if the permission is not granted at this point.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showRotaional(PermissionRequest request) {
        // Proceeds at once, so the system prompt appears again with no explanation shown first.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void showDenied() {
        // Runs when the user declines but can still be asked again.
        toast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void showNeverAsk() {
        // Runs when the user has declined for good. The prompt's message offers to open settings
        // so the permission can be turned on.
        UIUtils.setPermission(mActivity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("peopleId", AppGetSp.getUserCustId());
        // Identifies the shop from the passed bean, so mBean must be set before this runs.
        map.put("organId", ""+mBean.getOrganId());
        map.put("token", AppGetSp.getToken());
        map.put("clientType","安卓");
        mApiService.getArrivedShopDetail(map)
                .compose(new RxSimpleTransformer<ShopHasDetailBean>())
                .subscribe(new SimpleObserver<ShopHasDetailBean>(mActivity) {
                    @Override
                    public void onNext(ShopHasDetailBean t) {
                        super.onNext(t);
                            // A null or empty project name leaves the label as it was. Longer
                            // names are cut: a 12-character name shows its first 10 characters
                            // plus "...", while a name of exactly 10 shows in full.
                            if(t.getExecutionProjectName()!=null && !t.getExecutionProjectName().equals("")){
                                if(t.getExecutionProjectName().length()>10)
                                {
                                    tv_project1.setText(t.getExecutionProjectName().substring(0,10)+"...");
                                }else {
                                    tv_project1.setText(t.getExecutionProjectName());
                                }
                            }

                    }
                });
    }
}
