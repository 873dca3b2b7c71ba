/*
 * Shows one organization's detail page. initData reads the "id" extra and fetches the organization
 * with queryOneByPk, which fills the header views and the star list. It then fetches a dictionary
 * list keyed by the organization's channel code, and only after that response builds the three tab
 * fragments. The fetched bean in the organization field is shared by the click handlers: follow,
 * address and call do nothing until it has arrived. A successful follow toggle flips the local
 * flag and sets result code 1 for the caller, and a phone call goes through a confirmation dialog
 * and the permission dispatcher.
 */
package com.drabera.activity.beautyshop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.adapter.beautyshop.organization.CommentStarAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleNoDialogObserver;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.OrganizationDictListBean;
import com.drabera.bean.beautyshop.OrganizationBean;
import com.drabera.fragment.beautyshop.organization.DoctorFragment;
import com.drabera.fragment.beautyshop.organization.OrganizationInfoFragment;
import com.drabera.fragment.beautyshop.organization.ServiceFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.TabEntity;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.UIUtils;
import com.drabera.utils.Utils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.MyDialog;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.helper.PDImManagerClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Description: 机构详情
 */
@Deprecated
@RuntimePermissions
public class OldOrganizationDetailActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.stl_tab)
    CommonTabLayout stl_tab;
    /**
     * Tab labels for service, doctor and introduction; initTab replaces the label at index 1 with
     * the dictionary name.
     */
    private String[] tabTitles = {"服务", "医生", "简介"};
    /**
     * Icon arrays run parallel to tabTitles by index, and initTab reads indices 0 to 2 of both.
     */
    private int[] mIconSelectIds = {
            R.mipmap.service, R.mipmap.ic_technician, R.mipmap.ic_info};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_service_un, R.mipmap.ic_technician_un, R.mipmap.ic_info_un};
    /**
     * Entries are appended in initTab in the same order as mList, so tab position i shows fragment
     * i.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Null until initTab runs, so onTabSelect, showTab and getCurrentFragment only work after the
     * dictionary response.
     */
    private List<BaseRxFragment> mList;
    @BindView(R.id.ll_online_ustomer)
    LinearLayout mLlOnlineUstomer;
    /**
     * Index into mList of the visible fragment; the default 0 matches the fragment initTab adds
     * first.
     */
    private int currentTab;
    @BindView(R.id.favourite)
    TextView favourite;
    @BindView(R.id.commentScore)
    TextView commentScore;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.header_image)
    ImageView header_image;
    @BindView(R.id.comment_star)
    RecyclerView comment_star;
    @BindView(R.id.organName)
    TextView organName;
    @BindView(R.id.natureName)
    TextView natureName;

    /**
     * Organization id from the launching intent. It is sent as "id" in the detail query, as
     * "recordId" in the follow request and as orgId in the consultation request.
     */
    private String id;

    @Override
    public int initLayoutId() {
        return R.layout.activity_old_business_info;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires the title bar's parent to be a LinearLayout; its height becomes the
        // status bar height, so the page content sits below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        visible(mIvBack);
        mTvTitleName.setText("机构主页");
    }


    /**
     * One handler for five views, dispatched by view id.
     */
    @OnClick({R.id.favourite_layout, R.id.ll_online_ustomer, R.id.iv_back, R.id.address_layout,R.id.call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.favourite_layout:
                if (organization == null) {
                    break;
                }
                // An isFollow of 1 means already followed, so state "-1" is sent to unfollow and
                // "1" to follow, with record type "2". The label changes only after the server
                // accepts the request.
                if (organization.getIsFollow()==1){
                    focusRecordDeleteBatch(id,AppGetSp.getUserId(),"2","-1");
                }else {
                    focusRecordDeleteBatch(id,AppGetSp.getUserId(),"2","1");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.address_layout:
                if (organization == null || organization.getOrgan() == null) {
                    break;
                }
                ActivityUtils.from(this)
                        .to(AddressActivity.class)
                        .extra("title", organization.getOrgan().getOrganName())
                        .extra("lat", String.valueOf(organization.getOrgan().getLat()))
                        .extra("lng", String.valueOf(organization.getOrgan().getLng()))
                        .go();
                break;
            case R.id.ll_online_ustomer:
                Log.i("orgId", id);
                // The dialog is dismissed only inside the consultation callback, whatever the
                // result.
                final ProgressDialog progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage("加载中...");
                progressDialog.show();
                TotalReqEntity.ConsultingOnlineReqEntity onlineReqEntity = new TotalReqEntity.ConsultingOnlineReqEntity();
                onlineReqEntity.orgId = "" + id;
                onlineReqEntity.consultingType = 2;
                TotalReqEntity.GetHxAccount mGetHxAccount = new TotalReqEntity.GetHxAccount();
                // A logged-in user is identified by an MD5 of the mobile number plus user id and
                // name. A guest gets the device IMEI as account and the nickname "游客", with no
                // custId.
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    mGetHxAccount.customerAccount = AppUtils.getMd5Encode(AppGetSp.getMobile());
                    mGetHxAccount.custId = AppGetSp.getUserId();
                    mGetHxAccount.nickName = AppGetSp.getUsername();
                }else {
                    mGetHxAccount.customerAccount = Utils.getIMEI(mActivity);
                    mGetHxAccount.nickName = "游客";
                }
                mGetHxAccount.customerPortrait = AppGetSp.getUserPhoto();

                // Sent with no fields set.
                TotalReqEntity.ProductDetailEntity mProductDetailEntity = new TotalReqEntity.ProductDetailEntity();

                onlineReqEntity.mGetHxAccount = mGetHxAccount;
                onlineReqEntity.mProductDetailEntity = mProductDetailEntity;
                PDImManagerClient.getInstance().onlineConsultative(mActivity, onlineReqEntity
                        , new PDImManagerClient.ConsultativeCallback() {
                            @Override
                            public void onConsultativerResult(Boolean aBoolean, String s) {
                                Log.i("message",s);
                                progressDialog.dismiss();
                                // False shows a "no customer service" toast; the message string is
                                // logged in both cases.
                                if (!aBoolean) {
                                    ToastUtils.textToast(mActivity, "暂无客服！");
                                }
                            }
                        });

                break;
            case R.id.call_phone:
                if (organization == null || organization.getOrgan() == null) {
                    break;
                }
                // The phone number becomes the dialog title; callPhone reads the number from
                // organization again rather than from the dialog.
                dialog(organization.getOrgan().getTel());
                break;
            default:
                break;
        }
    }

    /**
     * Shows a two-button dialog titled with the given text. The left button only closes it; the
     * right button runs the CALL_PHONE permission check, which leads to callPhone, then closes the
     * dialog.
     */
    public void dialog(String title){
        MyDialog mLogoutDialog  = new MyDialog(mActivity, R.style.MyDialo,title
                , "取消", "拨打", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog myDialog) {
                OldOrganizationDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OldOrganizationDetailActivity.this);
                myDialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog myDialog) {
                myDialog.dismiss();
            }
        });
        mLogoutDialog.show();
    }

    /**
     * Posts to focusRecordSave. On success, it flips isFollow and the label based on the previous
     * local value, not on anything in the response.
     */
    protected void focusRecordDeleteBatch(String id, String custId,String type, String state){
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", id);
        map.put("custId", custId);
        map.put("recordType", type);
        map.put("state", state);

        // The secret is put last, so getSecret receives the map with the four request fields
        // already in it.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.focusRecordSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String id) {
                        // Result code 1 reaches the caller that used start, telling it the follow
                        // state changed; before any success the activity's result is never set
                        // here.
                        result = 1;
                        setResult(result);
                        if (organization.getIsFollow() == 1) {
                            favourite.setText("+关注");
                            organization.setIsFollow(0);
                        } else {
                            favourite.setText("已关注");
                            organization.setIsFollow(1);
                        }
                    }
                });
    }

    /**
     * Forwards results to the dispatcher, so a request-code-5 answer reaches callPhone, showDenied
     * or showNeverAsk.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OldOrganizationDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Dials the organization's phone number with ACTION_CALL. It runs only through the dispatcher,
     * after the dialog that the call_phone handler opens once organization and its organ are
     * non-null.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    public void callPhone() {

        Uri uri = Uri.parse("tel:" + organization.getOrgan().getTel());
        Intent callIntent = new Intent(Intent.ACTION_CALL, uri);

        // ACTION_CALL without CALL_PHONE granted makes startActivity throw a SecurityException, so
        // the method returns quietly instead.
        if (ActivityCompat.checkSelfPermission(OldOrganizationDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startActivity(callIntent);

    }

    /**
     * No rationale is shown; the system permission request is made straight away.
     */
    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showRotaional(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Reached when the user refuses but the system would still show a rationale next time.
     */
    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void showDenied() {
        toast("您拒绝了打电话权限，无法拨打电话");
    }

    /**
     * Reached when a refusal comes with no rationale offered any more; the user is asked whether
     * to open settings and grant the permission there.
     */
    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void showNeverAsk() {

        UIUtils.setPermission(mActivity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }

    /**
     * Result code passed to setResult after a successful follow toggle.
     */
    private int result =0;

    /**
     * Starts the page with request code 1, so the caller's onActivityResult gets result code 1
     * after a follow change.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, OldOrganizationDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent,1);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // With no intent, id stays null and queryOneByPk still runs with a null id.
        if (intent != null) {
            id = intent.getStringExtra("id");
        }

        queryOneByPk();
    }

    private OrganizationBean organization;
    /**
     * Sends the user id with the organization id, and the response's isFollow drives the follow
     * label. A response without an organ leaves the header blank and builds no tabs.
     */
    private void queryOneByPk() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", id);
        map.put("userId", AppGetSp.getUserId());
        mApiService.queryOneByPk(map)
                .compose(new RxSimpleTransformer<OrganizationBean>())
                .subscribe(new SimpleNoDialogObserver<OrganizationBean>(mActivity) {
                    @Override
                    public void onNext(OrganizationBean organizationBean) {
                        Log.e("onNext", "");
                        organization = organizationBean;
                        if (organizationBean.getOrgan() != null) {
                            organName.setText(organizationBean.getOrgan().getOrganName());
                            address.setText(organizationBean.getOrgan().getAddress());
                            // Rounded to one decimal place, for example a star score of 4.56 shows
                            // as "4.6分".
                            commentScore.setText(String.format("%.1f分", organizationBean.getOrgan().getStarScore()));
                            natureName.setText(organizationBean.getOrgan().getNatureName());
                            Glide.with(OldOrganizationDetailActivity.this)
                                    .load(organizationBean.getOrgan().getCompletePicture())
                                    .into(header_image);

                            if (organizationBean.getIsFollow()==1) {
                                favourite.setText("已关注");
                            } else {
                                favourite.setText("+关注");
                            }

                            // The star list is rebuilt with a new horizontal layout manager and
                            // adapter on each response.
                            comment_star.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                            starAdapter = new CommentStarAdapter();
                            comment_star.setAdapter(starAdapter);
                            // Adds the same score five times, one item per star;
                            // CommentStarAdapter decides how each star is drawn from it.
                            for (int i = 0; i < 5; i++) {
                                starAdapter.addData(Double.valueOf(organizationBean.getOrgan().getStarScore()));
                            }
                        }
                        // The dictionary query and initTab both dereference getOrgan, so they are
                        // started only when it is present.
                        if (organizationBean.getOrgan() != null) {
                            commonGetDictListByCondition();
                        }
                    }
                });
    }
    private CommentStarAdapter starAdapter;

    /**
     * Queries "service_type" dictionary entries whose superId is the organization's channel code.
     * The first entry's detail name becomes the label of the second tab.
     */
    private void commonGetDictListByCondition() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("superId", organization.getOrgan().getChannelCode());
        map.put("masterCode","service_type");
        mApiService.commonGetDictListByCondition(map)
                .compose(new RxListTransformer<>())
                .subscribe(new SimpleNoDialogObserver<ArrayList<OrganizationDictListBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<OrganizationDictListBean> organizationDictListBeans) {
                        super.onNext(organizationDictListBeans);
                        List<String> tabList = new ArrayList<>();
                        for (OrganizationDictListBean bean : organizationDictListBeans) {
                            tabList.add(bean.getDetailName());
                        }
                        // For example, entries named A and B label tab 1 as A; an empty list keeps
                        // "医生".
                        initTab(organization, organizationDictListBeans.isEmpty()
                                ? tabTitles[1] : organizationDictListBeans.get(0).getDetailName());
                    }
                });
    }

    /**
     * Builds the three fragments with their arguments, adds only the service fragment now, and
     * leaves the others to be added the first time their tab is selected.
     */
    private void initTab(OrganizationBean organizationBean, String tabName) {
        mList = new ArrayList<>();
        ServiceFragment  serviceFragment  = new ServiceFragment();

        Bundle serviceFragmentbBundle = new Bundle();
        // The cast requires the commodity list's runtime type to be Serializable; otherwise it
        // throws ClassCastException.
        serviceFragmentbBundle.putSerializable("commodityList", (Serializable) organizationBean.getCommodityList());
        serviceFragment.setArguments(serviceFragmentbBundle);

        DoctorFragment doctorFragment = new DoctorFragment();
        Bundle bundle = new Bundle();
        // The doctor fragment gets only the organ id and channel code, while the info fragment
        // gets the whole organ object.
        bundle.putInt("organId", organizationBean.getOrgan().getId());
        bundle.putString("channelCode", organizationBean.getOrgan().getChannelCode());
        doctorFragment.setArguments(bundle);
        OrganizationInfoFragment infoFragment = new OrganizationInfoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("organ", organizationBean.getOrgan());
        infoFragment.setArguments(bundle1);
        mList.add(serviceFragment);
        mList.add(doctorFragment);
        mList.add(infoFragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment, mList.get(0));
        ft.commit();
        for (int i = 0; i < mList.size(); i++) {
            // Position 1 takes the dictionary label; the others keep their fixed titles.
            if (i == 1) {
                mTabEntities.add(new TabEntity(tabName, mIconSelectIds[i], mIconUnselectIds[i]));
            } else {
                mTabEntities.add(new TabEntity(tabTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
        }
        stl_tab.setTabData(mTabEntities);
        stl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Pause and resume are invoked directly on the fragments. An already-added
                // fragment is only resumed and shown, while a new one is added in ft.
                Fragment fragment = mList.get(position);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                getCurrentFragment().onPause(); // hide
                if (fragment.isAdded()) {
                    fragment.onResume(); // show
                } else {
                    ft.add(R.id.fragment, fragment);
                }
                // showTab commits its own show and hide transactions and updates currentTab before
                // ft is committed.
                showTab(position);
                // This commit is allowed after the state is saved, instead of throwing; the change
                // can then be lost if the activity is recreated.
                ft.commitAllowingStateLoss();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        stl_tab.setCurrentTab(0);
    }


    /**
     * 切换Fragment
     *
     * @param idx 下标
     */
    private void showTab(int idx) {
        // Commits one transaction per fragment, showing only idx and hiding the rest. For example,
        // idx 2 hides 0 and 1 and shows 2, then currentTab becomes 2.
        for (int i = 0; i < mList.size(); i++) {
            Fragment fragment = mList.get(i);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        currentTab = idx;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * In onTabSelect this runs before showTab, so it returns the fragment being left.
     */
    private Fragment getCurrentFragment() {
        return mList.get(currentTab);
    }

}
