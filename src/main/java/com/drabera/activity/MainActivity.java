/*
 * Hosts the app's four bottom tabs and runs the start-up checks around them. initView registers
 * two broadcast actions, builds the four tab fragments, adds only the first, and asks for coarse
 * location through the generated permission dispatcher. The location callback stores coordinates
 * and a city and may offer a city switch. initRequest compares the server's version code with the
 * installed one; once an update dialog is dismissed or not needed, it queries the new-user red
 * envelope, whose screens report back through onActivityResult. EventBus registration from
 * onCreate, the receiver and the location client are all released in onDestroy.
 */
package com.drabera.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.headline.MyInvitationActivity;
import com.drabera.activity.newuser.InviteFriendsRedEnvelopeActivity;
import com.drabera.activity.newuser.NewUserRedEnvelopeActivity;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.AppVersionBean;
import com.drabera.bean.BaseBean;
import com.drabera.bean.DataBean;
import com.drabera.bean.LoginRedPackBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.bean.newuser.RedEnvelopeBean;
import com.drabera.broadcast.BaseBroadcastReceiver;
import com.drabera.event.HomePageCityEvent;
import com.drabera.event.NetworkConnectChangeEvent;
import com.drabera.event.SwitchBottomEvent;
import com.drabera.event.newuser.NewUserActivityEvent;
import com.drabera.fragment.BeautySpotFragment;
import com.drabera.fragment.HeadLineFragment;
import com.drabera.fragment.TabBeautyShopFragment;
import com.drabera.fragment.UserInfoFragmentNew;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.TabManager;
import com.drabera.utils.UIUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.ClickRadioButtion;
import com.drabera.widget.dialog.CitySwitchDialogFragment;
import com.drabera.widget.dialog.LoginSuccessDialog;
import com.drabera.widget.dialog.NewUserRedEnvelopeDialog;
import com.drabera.widget.dialog.ShowUpdateApkDialog;
import com.umeng.socialize.UMShareAPI;
import com.vector.update_app.utils.AppUpdateUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions makes PermissionsDispatcher generate MainActivityPermissionsDispatcher, whose
 * WithPermissionCheck methods call the NeedsPermission methods below once access is granted.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CitySwitchDialogFragment.SwitchCityListener {

    @BindView(R.id.tabs_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio1)
    ClickRadioButtion radio1;
    @BindView(R.id.radio2)
    ClickRadioButtion radio2;
    @BindView(R.id.radio3)
    ClickRadioButtion radio3;
    @BindView(R.id.radio4)
    ClickRadioButtion radio4;

    /**
     * Index i holds the fragment for tab i, in the order headline, spot, shop, user info; initView
     * fills it and onCheckedChanged and showTab index into it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index into fragments of the visible tab, 0 to 3. It starts at 0, matching the first fragment
     * that initView adds.
     */
    private int currentTab;
    /**
     * Optional listener told the selected index after each tab switch; null means nobody is told.
     */
    private TabManager.OnRadioGroupCheckedChangedListener onRadioGroupCheckedChangedListener;
    private Button btn;
    @BindView(R.id.image)
    Button image;
    private AlphaAnimation alphaAnimation;
    private TranslateAnimation mHiddenAction;
    private TranslateAnimation mShowAction;
    private TransitionDrawable transitionDrawable;
    @BindView(R.id.publish_layout)
    RelativeLayout mPublishLayout;
    protected ShowUpdateApkDialog updateDialog;
    protected NewUserRedEnvelopeDialog redDialog;
    /**
     * Time of the last back press that only showed the exit toast; 0 until then, so the first
     * press can never exit.
     */
    private long firstPressedTime;
    private BaseBroadcastReceiver baseBroadcastReceiver;
    private TabManager mTabManager;

    // 首页回调的resultCode
    private static final int CALLBACK_HOME_PAGE = 105;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onNetworkConnectChangeEvent to receive posts, and it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 获取最新apk版本
     */
    private void getNewVersion(){
        // Captured before the async call so onNext reads the version code from this activity's
        // context.
        final Activity context = mActivity;
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("packageName", mActivity.getPackageName());
        map.put("secret", NetWorkUtils.getSecret(map));
        // The version map is signed by NetWorkUtils.getSecret after all other keys are put, so the
        // secret covers packageName.
        mApiService.getApkVersion(map).compose(new RxSimpleTransformer<>()).subscribe(new SimpleObserver<AppVersionBean>(null) {
            @Override
            public void onNext(AppVersionBean appVersionBean) {
                int localVersion = AppUpdateUtils.getVersionCode(context);
                // Example: installed code 12 against server code 13 shows the update dialog; 13
                // against 13 skips it and goes straight to the red envelope query.
                if (localVersion < appVersionBean.getVersionCode()){
                    updateDialog = ShowUpdateApkDialog.newInstance(appVersionBean);
                    updateDialog.setOnClickListener(new ShowUpdateApkDialog.OnClickListener() {
                        @Override
                        public void onVersionClick(String url) {
                            // Downloading needs storage access, so the URL goes through the
                            // dispatcher, which reaches startDownloadApk only after both storage
                            // permissions are granted.
                            MainActivityPermissionsDispatcher.startDownloadApkWithPermissionCheck(MainActivity.this, url);
                        }

                        @Override
                        public void onDismissClick() {
                            // Only dismissal continues to the red envelope query; choosing the
                            // download path does not start it from here.
                            redPacketActivityQueryActivityByCustId();
                        }
                    });

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.addToBackStack(null);
                    // As with the envelope, nothing is shown once the activity has saved its state
                    // or been destroyed.
                    if (!isDestroy(MainActivity.this) && !getSupportFragmentManager().isStateSaved()) {
                        updateDialog.show(ft, "update");
                    }
                }else {
                    redPacketActivityQueryActivityByCustId();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed version check still lets the red envelope query run, so the chain does
                // not stop on network errors.
                redPacketActivityQueryActivityByCustId();
            }
        });
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE})
    void startDownloadApk(String url){
        // Runs only through the dispatcher, after WRITE and READ external storage are both
        // granted.
        ShowUpdateApkDialog.downloadApk(mActivity,url);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE})
    void showRotaionalForPhone(PermissionRequest request){
        // The request is resumed at once, so the system permission prompt appears without any
        // explanation shown first.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForPhone(){
        // Shown after a plain denial; the download is simply not started.
        toast("您拒绝了文件读写权限，无法下载新版本");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForPhone(){
        // After "never ask again" only the settings screen can grant access, so UIUtils is given a
        // message pointing there.
        UIUtils.setPermission(mActivity,"开启文件读写权限，才可下载新版本哦。是否到设置中开启");
    }

    @Override
    public void initView() {
        // The receiver is created and registered once; a second initView call keeps the existing
        // one.
        if (baseBroadcastReceiver == null) {
            baseBroadcastReceiver = new BaseBroadcastReceiver(this, new BaseBroadcastReceiver.ICallback() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    switch (action) {
                        case "com.lanravik.norrilia.login_success":
                            // A login broadcast claims the login reward only while the user-info
                            // tab (index 3) is visible; on other tabs selecting that tab triggers
                            // it instead.
                            if (currentTab==3){
                                loginAndShareEnvelope();
                            }
                            break;
                        case "com.lanravik.norrilia.READ":
                            // Clicking the first radio button goes through onCheckedChanged, so
                            // the headline tab is shown as if the user tapped it.
                            radio1.performClick();
                            break;
                        default:
                            break;
                    }

                }

            });

            // Both actions must be registered here or onReceive never sees them; onDestroy
            // unregisters.
            baseBroadcastReceiver.register("com.lanravik.norrilia.login_success");
            baseBroadcastReceiver.register("com.lanravik.norrilia.READ");

        }
        mRadioGroup.setOnCheckedChangeListener(this);
        //首页四个fragment
        fragments.add(new HeadLineFragment());
        fragments.add(new BeautySpotFragment());
        fragments.add(new TabBeautyShopFragment());
        fragments.add(new UserInfoFragmentNew());

        // After a recreation the new fragment instances are never added, so this is true only on a
        // fresh list.
        boolean b = fragments.get(0).isAdded();
        if (!b){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Tabs restored from a saved state are removed, so only the instances above are shown.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.frame) {
                    ft.remove(restored);
                }
            }
            // Only the headline tab is added now; the other three are added the first time their
            // radio button is checked.
            ft.add(R.id.frame,fragments.get(0));
            ft.commit();
        }
        //申请定位权限并定位
        MainActivityPermissionsDispatcher.getLocationWithPermissionCheck(this);
    }

    /**
     * Every network change requests the permission and location again, so a city can be found
     * after coming back online.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkConnectChangeEvent(NetworkConnectChangeEvent event) {
        //请求定位
        MainActivityPermissionsDispatcher.getLocationWithPermissionCheck(this);
    }

    /**
     * Public so the listener and onDestroy can reach the client; null until the first successful
     * permission check.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds a fresh client for each request, points it at mLocationListener and starts it. The
     * options are applied and the client started twice, the second time with high accuracy, single
     * fix, address lookup and a 20000 ms network timeout.
     */
    private void initLocation() {
        // Each network change locates again with a new client, so the previous one is stopped.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // Always true right after construction, so the first start always runs.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //重置定位服务
            mLocationClient.stopLocation();
            // This start uses only the sign-in purpose; the options set below take effect with the
            // second setLocationOption and start.
            mLocationClient.startLocation();
        }
        //设置高精确度定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        // 设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 设置城市信息
     *
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means a fix; any other code clears the stored coordinates and cityId.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    Log.e("城市信息：", aMapLocation.getCity());
                    // Coordinates are stored as strings because SPUtils keeps them under plain
                    // string keys shared with other screens.
                    SPUtils.getInstance().put("longitude", String.valueOf(aMapLocation.getLongitude()));
                    SPUtils.getInstance().put("latitude", String.valueOf(aMapLocation.getLatitude()));
                    String cityName = SPUtils.getInstance().getString("cityName");
                    // A saved city means the user already has one, so a different located city is
                    // only offered through the switch dialog, not applied.
                    if (!TextUtils.isEmpty(cityName)) {
                        // Example: saved city A and located city B shows the dialog; located A, or
                        // an empty city, changes nothing.
                        if (!TextUtils.equals(cityName, aMapLocation.getCity()) && !TextUtils.isEmpty(aMapLocation.getCity())) {
                            CitySwitchDialogFragment citySwitchDialogFragment = new CitySwitchDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("locationCity", aMapLocation.getCity());
                            citySwitchDialogFragment.setArguments(bundle);
                            // Choosing the located city arrives in onDetermine, which stores it
                            // and posts the city event.
                            citySwitchDialogFragment.show(getFragmentManager(), "citySwitchDialogFragment");
                        }
                    } else {
                        // With no saved city the located one is applied at once, and the district
                        // is cleared so it cannot belong to another city.
                        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                            SPUtils.getInstance().put("cityName", aMapLocation.getCity());
                            SPUtils.getInstance().put("districtName", "");
                            EventBus.getDefault().post(new HomePageCityEvent(aMapLocation.getCity()));
                        } else {
                            // With no city in the fix a fallback label is posted, and the
                            // coordinates are cleared so later screens do not use a fix without a
                            // city.
                            EventBus.getDefault().post(new HomePageCityEvent("全国"));
                            SPUtils.getInstance().put("longitude", "");
                            SPUtils.getInstance().put("latitude", "");
                        }
                    }
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // On failure cityId is cleared as well, but cityName is kept.
                    SPUtils.getInstance().put("longitude", "");
                    SPUtils.getInstance().put("latitude", "");
                    SPUtils.getInstance().put("cityId", "");
                }
            }
        }
    };

    @Override
    protected void initRequest() {
        super.initRequest();
        // The version check is the start of the chain; the red envelope query runs only from its
        // callbacks.
        getNewVersion();
    }

    /**
     * Asks the server about the new-user red envelope for the stored user id. Errors are
     * swallowed, so a failed query shows nothing.
     */
    private void redPacketActivityQueryActivityByCustId() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        mApiService.redPacketActivityQueryActivityByCustId(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<RedEnvelopeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<RedEnvelopeBean> baseBean) {
                // Code 1 with data is the only case handled; any other response is ignored.
                if (baseBean.getCode() == 1 && baseBean.getData() != null) {
                    // Join state 2 shows the envelope only when the saved new-user flag is set;
                    // any other state always shows it, sets the flag and posts an event that shows
                    // the entrance elsewhere.
                    if (baseBean.getData().getRedPacketJoinState() != 2){
                        showRedEnvelope(baseBean.getData());
                        SPUtils.getInstance().put("isNewUserActivity",true);
                        NewUserActivityEvent event = new NewUserActivityEvent(NewUserActivityEvent.isShowEntrance);
                        event.setNewUserActivity(true);
                        event.setRedEnvelopeBean(baseBean.getData());
                        EventBus.getDefault().post(event);
                    }else {
                        if (AppUtils.getNewUserActivity()){
                            showRedEnvelope(baseBean.getData());
                            SPUtils.getInstance().put("isNewUserActivity",true);
                            NewUserActivityEvent event = new NewUserActivityEvent(NewUserActivityEvent.isShowEntrance);
                            event.setNewUserActivity(true);
                            event.setRedEnvelopeBean(baseBean.getData());
                            EventBus.getDefault().post(event);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the envelope dialog and wires its buttons to the next screens. The dialog is added to
     * the back stack so back closes it.
     */
    protected void showRedEnvelope(RedEnvelopeBean redEnvelopeBean){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        getSupportFragmentManager().findFragmentByTag("update");
        ft.addToBackStack(null);
        redDialog = NewUserRedEnvelopeDialog.newInstance(redEnvelopeBean);
        redDialog.setOnClickListener(new NewUserRedEnvelopeDialog.OnClickListener() {
            @Override
            public void ReceiveClick() {
                // The receive action needs a logged-in user; the check is left to AppGetSp.
                if ((AppGetSp.isLoginToLogin(MainActivity.this))){
                    // State 2 clears the new-user flag, posts an event hiding the entrance, and
                    // loads the customer account for the invitation screen.
                    if (redEnvelopeBean.getRedPacketJoinState()==2){
                        SPUtils.getInstance().put("isNewUserActivity",false);
                        NewUserActivityEvent event = new NewUserActivityEvent(NewUserActivityEvent.isShowEntrance);
                        event.setShowEntrance(false,redEnvelopeBean);
                        EventBus.getDefault().post(event);
                        queryOneByCondition();
                    }else {
                        // Request code 1 brings the result to onActivityResult, where result code
                        // 1 runs the envelope query again.
                        NewUserRedEnvelopeActivity.start(MainActivity.this,redEnvelopeBean,1);
                    }
                }
            }

            @Override
            public void InviteFriendClick() {
                InviteFriendsRedEnvelopeActivity.start(MainActivity.this);
            }

            @Override
            public void closeDialog() {

            }
        });
        // The dialog is shown only while the activity is alive and has not saved its state, since
        // the response can arrive after the user has left.
        if (!isDestroy(this) && !getSupportFragmentManager().isStateSaved()){
            redDialog.show(ft, "dialog");
        }
    }

    /**
     * Loads the customer record for the stored user id and, on code 1, opens MyInvitationActivity
     * with its account; errors are swallowed.
     */
    private void queryOneByCondition() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", AppGetSp.getUserId());
        // The secret is computed after id is put, so the signature covers it.
        map.put("secret", NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService().queryOneByCondition(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<CustomerInforBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<CustomerInforBean> bean) {
                if (bean.getCode() == 1) {
                    ActivityUtils.from(mActivity).to(MyInvitationActivity.class).defaultAnimate().extra("account", bean.getData().getAccount()).go();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Maps a tab position to its radio id; checking the id fires onCheckedChanged, and positions
     * outside 0 to 3 do nothing.
     */
    private void changeTab(int position) {
        switch (position) {
            case 0:
                mRadioGroup.check(R.id.radio1);
                break;
            case 1:
                mRadioGroup.check(R.id.radio2);
                break;
            case 2:
                mRadioGroup.check(R.id.radio3);
                break;
            case 3:
                mRadioGroup.check(R.id.radio4);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.publish_layout)
    public void setPublish() {
        // Hides the publish overlay when tapped.
        mPublishLayout.setVisibility(View.GONE);
    }

    /**
     * Slides the button by one parent width right and one parent height down over 2000 ms; with no
     * fill-after it snaps back when the animation ends.
     */
    @OnClick(R.id.image)
    public void setImage() {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,1.0f
                ,Animation.RELATIVE_TO_PARENT,0.0f, Animation.RELATIVE_TO_PARENT,1.0f);
        translateAnimation.setDuration(2000);
        animationSet.addAnimation(translateAnimation);
        image.startAnimation(animationSet);
    }



    /**
     * A TreeMap keeps the keys in sorted order for the request; the response is received and
     * ignored.
     */
    private void requestLogin(){
        TreeMap<String, String> map = new TreeMap<>();
        map.put("platform","oa");
        map.put("secret","YOUR_SECRET");
        map.put("sign","YOUR_SIGN");
        map.put("terminalType","app");
        map.put("timestamp","1534487575600");
        map.put("token","YOUR_TOKEN");

        mApiService.newRequest(map).compose(new RxSimpleTransformer<>()).subscribe(new SimpleObserver<DataBean>(this) {
            @Override
            public void onNext(DataBean getMemberBean) {
            }

        });
    }

    /**
     * Each branch pauses the visible fragment by calling onPause directly, resumes the target if
     * it was added or adds it if not, then shows it with showTab. getCurrentFragment must run
     * before showTab, because showTab moves currentTab to the target.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio group children 0, 1, 3 and 4 select fragments 0, 1, 2 and 3; a checked child at
        // index 2 matches no branch and switches nothing.
        if (mRadioGroup.getChildAt(0).getId() == checkedId) {
            Fragment fragment = fragments.get(0);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            getCurrentFragment().onPause(); //暂停当前tab
            if (fragment.isAdded()) {
                fragment.onResume(); // 启动目标tab的onResume()
            } else {
                ft.add(R.id.frame, fragment);
            }
            showTab(0);

            // Allowing state loss lets a switch made after onSaveInstanceState commit instead of
            // throwing.
            ft.commitAllowingStateLoss();
            if (onRadioGroupCheckedChangedListener != null) {
                onRadioGroupCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkedId,
                        0);
            }
        }
        // Same steps as the first branch, for fragment 1.
        if (mRadioGroup.getChildAt(1).getId() == checkedId) {

            Fragment fragment = fragments.get(1);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            getCurrentFragment().onPause(); //暂停当前tab
            if (fragment.isAdded()) {
                fragment.onResume(); // 启动目标tab的onResume()

            } else {
                ft.add(R.id.frame, fragment);
            }
            showTab(1);

            ft.commitAllowingStateLoss();
            if (onRadioGroupCheckedChangedListener != null) {
                onRadioGroupCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkedId,
                        1);
            }

        }
        // Child index 3 selects fragment 2, the shop tab.
        if (mRadioGroup.getChildAt(3).getId() == checkedId) {

            Log.i("position", "3");

            Fragment fragment = fragments.get(2);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            getCurrentFragment().onPause(); // 暂停当前tab
            if (fragment.isAdded()) {
                fragment.onResume(); // 启动目标tab的onResume()

            } else {
                ft.add(R.id.frame, fragment);
            }
            showTab(2);

            ft.commitAllowingStateLoss();
            if (onRadioGroupCheckedChangedListener != null) {
                onRadioGroupCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkedId,
                        2);
            }
        }
        // Child index 4 selects fragment 3, the user-info tab.
        if (mRadioGroup.getChildAt(4).getId() == checkedId) {
            // A logged-in user entering this tab also asks for the login reward; the broadcast in
            // initView covers a login that happens while already here.
            if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                loginAndShareEnvelope();
            }
            Log.i("position", "4");

            Fragment fragment = fragments.get(3);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            getCurrentFragment().onPause(); // 暂停当前tab
            if (fragment.isAdded()) {
                fragment.onResume(); // 启动目标tab的onResume()

            } else {
                ft.add(R.id.frame, fragment);
            }
            showTab(3);

            ft.commitAllowingStateLoss();
            if (onRadioGroupCheckedChangedListener != null) {
                onRadioGroupCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkedId,
                        3);
            }
        }


    }

    /**
     * Commits one transaction per fragment, showing index idx and hiding the rest. Example: idx 2
     * shows fragment 2 and hides 0, 1 and 3.
     */
    private void showTab(int idx) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        // Updated only after the loop, so getCurrentFragment still returns the old tab while the
        // transactions are built.
        currentTab = idx; // 更新目标tab为当前tab
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Throws if fragments is still empty, so it is only valid after initView has filled the list.
     */
    private Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }

    /**
     * Replaces any earlier listener; passing null stops the notices.
     */
    public void setOnRadioGroupCheckedChangedListener(TabManager.OnRadioGroupCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRadioGroupCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    /**
     * Callback of the city switch dialog; it stores the chosen city, clears the district and tells
     * the home page.
     */
    @Override
    public void onDetermine(String locationCity) {
        SPUtils.getInstance().put("cityName", locationCity);
        SPUtils.getInstance().put("districtName", "");
        EventBus.getDefault().post(new HomePageCityEvent(locationCity));
    }

    /**
     * Starts this activity from any Activity with no extras.
     */
    public static void start(Activity mActivity){
        mActivity.startActivity(new Intent(mActivity,MainActivity.class));
    }

    /**
     * Request code for results handed to loginSuccessDialog in onActivityResult.
     */
    final int REQUEST_RECORD = 1010;
    LoginSuccessDialog loginSuccessDialog;
    /**
     * Compared against resultCode, not requestCode; it selects the shop tab.
     */
    final int GETMONEYACTIVITY_RESULT_CONSUMER_CORD = 1011;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library needs every activity result so its share and login callbacks can
        // finish.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
        // Both the requestCode switch and the resultCode switch run for the same result, so one
        // result can trigger actions in each.
        switch (requestCode){
            // Code 1 is the request from NewUserRedEnvelopeActivity; result 1 queries the envelope
            // again.
            case 1:
                if (resultCode == 1) {
                    redPacketActivityQueryActivityByCustId();
                }
                break;
            // Request 1013 reads the saved task state: "homepage" selects the first tab;
            // "recommend" and "video" both select the second and post SwitchBottomEvent.
            case 1013:
                String taskState = SPUtils.getInstance().getString("taskState");
                switch (taskState){
                    case "homepage":
                        radio1.performClick();
                        break;
                    case "recommend":
                        radio2.performClick();
                        EventBus.getDefault().post(new SwitchBottomEvent());
                        break;
                    case "video":
                        radio2.performClick();
                        EventBus.getDefault().post(new SwitchBottomEvent());
                        break;
                    default:
                        break;
                }
                break;
            // Only a dialog created by loginAndShareEnvelope gets the result; before that it is
            // dropped.
            case REQUEST_RECORD:
                if (loginSuccessDialog!=null){
                    loginSuccessDialog.onResult(requestCode,resultCode,data);
                }
                break;
            default:
                break;

        }
        switch (resultCode){
            // Result 105 runs the same task-state tab switch as request 1013, whatever the request
            // code.
            case CALLBACK_HOME_PAGE:
                String taskState = SPUtils.getInstance().getString("taskState");
                switch (taskState){
                    case "homepage":
                        radio1.performClick();
                        break;
                    case "recommend":
                        radio2.performClick();
                        EventBus.getDefault().post(new SwitchBottomEvent());
                        break;
                    case "video":
                        radio2.performClick();
                        EventBus.getDefault().post(new SwitchBottomEvent());
                        break;
                    default:
                        break;
                }
                break;
            case GETMONEYACTIVITY_RESULT_CONSUMER_CORD:
                radio3.performClick();
                break;
            default:
                break;
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION})
    void getLocation(){
        Log.e("TAG", "NeedsPermission getDeviceId");
        initLocation();
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRotaionalForCamera(PermissionRequest request){
        Log.e("TAG", "OnShowRationale");
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION})
    void showDeniedForCamera(){

        Log.e("TAG", "OnPermissionDenied");
        // Plain denial only shows a toast; no location is requested until the next check.
        toast("拒绝定位权限无法获取当前定位");
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION})
    void showNeverAskForCamera(){

        Log.e("TAG", "OnNeverAskAgain");
        AlertDialog.Builder builder=new AlertDialog.Builder(this)
                .setMessage("您已拒绝了定位权限，是否现在去开启")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this
                        // app's own page.
                        Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
                        Intent  intent =new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        builder.show();
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without forwarding, the generated dispatcher never learns the grant and the
        // NeedsPermission methods never run.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,grantResults);
    }


    @Override
    protected void onDestroy() {
        // Unregisters the receiver created in initView.
        baseBroadcastReceiver.unregister();
        // Stops any running fix so the listener is not called after the activity is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        super.onDestroy();

        // Unregisters the subscription from onCreate, so no city or network event reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onBackPressed() {
        // Two presses less than 2000 ms apart exit. Example: a press at 10000 ms toasts and
        // records 10000; one at 11500 exits; one at 12500 toasts again and records 12500.
        if ((System.currentTimeMillis() - firstPressedTime) < 2000) {
            super.onBackPressed();
        } else {
            toast("再按一次退出胚豆APP");
            firstPressedTime = System.currentTimeMillis();
        }
    }

    /**
     * Asks the server for the login and share reward with activity type "2" for the stored user
     * id. A reward shows LoginSuccessDialog; errors and other codes show nothing.
     */
    private void loginAndShareEnvelope() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("activityType","2");
        mApiService.loginAndShareEnvelope(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginRedPackBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginRedPackBean bean) {
                if (bean.getCode() == 1) {
                    // The amount is compared as text: "0" and "0.00" hide the dialog, while a
                    // value such as "1.50" shows it.
                    if (bean.getData()!=null && !TextUtils.equals("0",bean.getData().getReceivedDrawAmount()) && !TextUtils.equals("0.00",bean.getData().getReceivedDrawAmount())){
                        // Kept in the field so onActivityResult can pass REQUEST_RECORD results to
                        // this dialog.
                        loginSuccessDialog = new LoginSuccessDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("ActivityImg",bean.getData().getActivityImg());
                        bundle.putString("ReceivedDrawAmount",bean.getData().getReceivedDrawAmount());
                        loginSuccessDialog.setArguments(bundle);
                        // The answer can come after the activity has saved its state or been
                        // destroyed: a stopped one shows the reward when it returns.
                        if (!isDestroy(MainActivity.this)) {
                            // Added with the platform fragment manager and allowing state loss, so
                            // a late answer commits instead of throwing.
                            getFragmentManager().beginTransaction().add(loginSuccessDialog, "loginSuccessDialog").commitAllowingStateLoss();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Index-carrying tab callback; the listener field is typed by
     * TabManager.OnRadioGroupCheckedChangedListener, so registration goes through that type rather
     * than this one.
     */
    public interface OnRadioGroupCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup group, int checkedId, int index);
    }

}
