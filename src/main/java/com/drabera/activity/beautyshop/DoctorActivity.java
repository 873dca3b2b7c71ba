/*
 * Shows a doctor's profile. initData reads the doctor id from the launch extra and lets a data
 * Uri's id query parameter replace it. It then requests the doctor's details and fills the header
 * image, names, field tags, follow label, introduction and two child fragments from the reply. The
 * reply is kept in doctor, which the follow and share clicks need; before it arrives, both clicks
 * do nothing. Following toggles through a signed save request whose success flips the local flag
 * and label. Calling goes through the permission dispatcher, which calls back into callPhone or
 * the denial handlers.
 */
package com.drabera.activity.beautyshop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.beautyshop.doctor.DoctorFieldAdapter;
import com.drabera.api.Constant;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.beautyshop.DoctorBean;
import com.drabera.fragment.beautyshop.doctor.DoctorCustomerCaseFragment;
import com.drabera.fragment.beautyshop.doctor.DoctorHotSellFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.UIUtils;
import com.drabera.views.MyDialog;
import com.drabera.widget.GridSpacingItemDecoration;
import com.drabera.widget.moretext.UtilMoreText;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
@Deprecated
public class DoctorActivity extends BaseActivity {


    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.header_image)
    ImageView header_image;
    @BindView(R.id.personalName)
    TextView personalName;
    @BindView(R.id.technicalName)
    TextView technicalName;
    @BindView(R.id.organName)
    TextView organName;
    @BindView(R.id.fields_recycler)
    RecyclerView fields_recycler;
    @BindView(R.id.favourite)
    TextView favourite;
    @BindView(R.id.introduce)
    TextView introduce;
    /**
     * Filled only by the details reply. It stays null until then, which disables follow and share.
     */
    private DoctorBean doctor;
    /**
     * Doctor id sent with the details request. It comes from the "id" extra, or from the launch
     * Uri's id query parameter when present.
     */
    private String id;

    @Override
    public int initLayoutId() {
        return R.layout.activity_doctor;
    }

    /**
     * Launch entry point. The id travels as the "id" string extra read in initData.
     */
    public static void start(Activity activity, String doctorId) {
        Intent intent = new Intent(activity, DoctorActivity.class);
        intent.putExtra("id", doctorId);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the title bar spacer to the status bar height. The cast requires the spacer's
        // parent to be a RelativeLayout.
        RelativeLayout.LayoutParams mTitleBarParams = (RelativeLayout.LayoutParams) mVTitleBar.getLayoutParams();
        mTitleBarParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(mTitleBarParams);
    }

    @OnClick({R.id.iv_back, R.id.favourite_layout, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.favourite_layout:
                // State "-1" asks the server to unfollow and "1" asks it to follow, chosen from
                // the current isFollow flag. recordType "1" is sent in both cases.
                if (doctor == null) break;
                //关注或者取消关注
                if (doctor.getIsFollow() == 1) {
                    focusRecordDeleteBatch(String.valueOf(doctor.getId()),
                            AppGetSp.getUserId(), "1", "-1");
                } else {
                    focusRecordDeleteBatch(String.valueOf(doctor.getId()),
                            AppGetSp.getUserId(), "1", "1");
                }
                break;
            case R.id.share:
                if (doctor == null) break;
                //分享
                UMImage thumb = new UMImage(this, doctor.getPhoto());
                // Builds the shared page link. For example, doctor id 42, user "7" and a time of
                // 123456 ms give "<doctor_details_url>?id=42&custId=7&share=1&clear_cache=123456".
                // The changing clear_cache value makes each shared link distinct.
                String url = String.format("%s?id=%s&custId=%s&share=1&clear_cache=%s",
                        Constant.doctor_details_url, doctor.getId(),
                        AppGetSp.getUserId(),
                        System.currentTimeMillis());
                UMWeb web = new UMWeb(url);
                web.setTitle(doctor.getPersonalName());//标题
                web.setThumb(thumb);  //缩略图
                // The introduction is stored as HTML, so it is converted to plain text for the
                // share description.
                web.setDescription(Html.fromHtml(doctor.getIntroduce()).toString());//描述


                // Only the WEIXIN and WEIXIN_CIRCLE targets are offered, and no result callback is
                // set.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null).open();
                break;
        }
    }

    /**
     * Shows the number with a cancel button and a call button. The call button goes through the
     * permission dispatcher rather than calling callPhone directly, so the CALL_PHONE check runs
     * first.
     */
    public void dialog(String tel) {
        new MyDialog(mActivity, R.style.MyDialo,
                tel,
                "取消", "拨打",
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        //拨打电话
                        DoctorActivityPermissionsDispatcher.callPhoneWithPermissionCheck(DoctorActivity.this);
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 拨打电话
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        // The number comes from the loaded doctor. ACTION_CALL dials without user confirmation and
        // needs CALL_PHONE, hence the check before starting it.
        Uri uri = Uri.parse("tel:" + doctor.getMobile());
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRotaional(PermissionRequest request) {
        // No rationale is shown; the request is resumed at once, so the system prompt appears
        // again.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDenied() {
        toast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showNeverAsk() {
        UIUtils.setPermission(mActivity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }

    /**
     * 关注或取消关注 -1为取消关注 1为关注
     * 添加与取消关注
     */
    protected void focusRecordDeleteBatch(String id, String custId, String recordType, String state) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", id);
        //会员id
        map.put("custId", custId);
        map.put("recordType", recordType);
        map.put("state", state);
        // The secret is computed from the parameters already in the map, so it is put after all of
        // them.
        map.put("secret", NetWorkUtils.getSecret(map));


        mApiService.focusRecordSave(map)
                .compose(new RxSaveTransformer())

                .subscribe(new SaveObserver<String>(mActivity) {
                    // On success the follow flag and label are flipped locally instead of
                    // reloading the doctor. For example, isFollow 1 becomes 0 and the label
                    // returns to the "+follow" text.
                    @Override
                    public void onNext(String s) {
                        //请求成功，切换关注状态
                        if (doctor.getIsFollow() == 1) {
                            doctor.setIsFollow(0);
                            favourite.setText("+关注");
                        } else {
                            doctor.setIsFollow(1);
                            favourite.setText("已关注");
                        }
                    }
                });
    }


    @Override
    public void initData() {
        super.initData();
        // The extra is read first and h5open runs second, so a launch Uri's id parameter takes
        // precedence over the extra.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        h5open();
        servicePersonalQueryOneByPk();
    }

    public void h5open() {
        Uri data = getIntent().getData();
        if (data != null) {
            id = data.getQueryParameter("id");
        }
    }

    /**
     * 获取医生详情的数据
     */
    private void servicePersonalQueryOneByPk() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(id));
        map.put("custId", AppGetSp.getUserId());
        mApiService.servicePersonalQueryOneByPk(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<DoctorBean>(mActivity) {
                    @Override
                    public void onNext(DoctorBean doctorBean) {
                        super.onNext(doctorBean);
                        // Stored before the views are filled, so follow, share and callPhone can
                        // use it.
                        doctor = doctorBean;

                        Glide.with(DoctorActivity.this)
                                .load(doctorBean.getPhoto())
                                .into(header_image);
                        personalName.setText(doctorBean.getPersonalName());
                        technicalName.setText(String.format("%s  从业%s年",
                                doctorBean.getTechnicalName(), doctorBean.getWorkingSeniority()));
                        organName.setText(doctorBean.getOrganName());

                        DoctorFieldAdapter doctorFieldAdapter = new DoctorFieldAdapter();
                        // Field tags are laid out four per row, with the 15 dp spacing converted
                        // to pixels for the decoration.
                        fields_recycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
                        fields_recycler.addItemDecoration(new GridSpacingItemDecoration(4,
                                DensityUtils.dip2px(mActivity,15), false));
                        fields_recycler.setAdapter(doctorFieldAdapter);
                        if(!TextUtils.isEmpty(doctorBean.getFieldsName())) {
                            // Tags arrive as one comma-separated string; for example, "A,B,C"
                            // becomes three cells. A null or empty string leaves the adapter
                            // without data.
                            List<String> list = Arrays.asList(doctorBean.getFieldsName().split(","));
                            doctorFieldAdapter.setNewData(list);
                        }

                        // A server follow flag of 1 shows the followed text; any other value shows
                        // the "+follow" text.
                        if (doctorBean.getIsFollow() == 1) {
                            favourite.setText("已关注");
                        } else {
                            favourite.setText("+关注");
                        }

                        //介绍
                        if(doctorBean.getIntroduce().length() > 70) {
                            new UtilMoreText(introduce,
                                    ""+Html.fromHtml(doctorBean.getIntroduce()))
                                    .setSpanTextColor(R.color.red_color).createString();
                        }else{
                            introduce.setText(Html.fromHtml(doctorBean.getIntroduce()));
                        }

                        //医生客户
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", doctorBean.getId());
                        bundle.putBoolean("isCut", true);
                        DoctorCustomerCaseFragment doctorCustomerCaseFragment = new DoctorCustomerCaseFragment();
                        doctorCustomerCaseFragment.setArguments(bundle);
                        DoctorHotSellFragment doctorHotSellFragment = new DoctorHotSellFragment();
                        doctorHotSellFragment.setArguments(bundle);
                        transaction.add(R.id.customer_fragment,doctorCustomerCaseFragment);
                        transaction.add(R.id.hot_sell_fragment,doctorHotSellFragment);
                        transaction.commit();
                    }
                });
    }
}
