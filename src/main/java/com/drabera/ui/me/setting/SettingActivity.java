/*
 * Settings screen that opens the account, address, help, feedback, about and privacy screens,
 * checks for app updates and signs the user out. initView sizes the status bar spacer, shows the
 * version name and attaches one shared listener to ten rows, and that listener picks the target
 * screen by view id. Back and quit are bound separately through onViewClicked. Quit sends a logout
 * request; on success, stored user data is cleared, the chat client logged out, the login flag
 * reset and this screen closed.
 */
package com.drabera.ui.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.base.ActivityFinish;
import com.drabera.bean.BaseBean;
import com.drabera.ui.account.BindMobileActivity;
import com.drabera.ui.me.AddressManagerActivity;
import com.drabera.ui.me.SiginWebViewActivity;
import com.drabera.ui.me.UserInformationActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.Utils;
import com.drabera.utils.launcher.ActivityUtils;
import com.norrilia.customerservicec.helper.PDImManagerClient;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SettingActivity extends ActivityFinish {

  @BindView(R.id.title_back_btn)
  LinearLayout mTitleackBtn;
  @BindView(R.id.title_textview)
  TextView mTvTitle;
  @BindView(R.id.change_info)
  LinearLayout mChangeInfo;
  @BindView(R.id.change_pwd)
  LinearLayout mChangePWD;
  @BindView(R.id.feedback)
  LinearLayout mFeedback;
  @BindView(R.id.version)
  LinearLayout mVersion;
  @BindView(R.id.about)
  LinearLayout mAbout;
  @BindView(R.id.quit)
  RelativeLayout mRlQuit;
  @BindView(R.id.v_title_bar)
  View mVTitleBar;
  @BindView(R.id.manage_address)
  LinearLayout mLyAddress;
  @BindView(R.id.helpCustomer)
  LinearLayout mLyHelpCustomer;
  @BindView(R.id.bind_phone)
  LinearLayout mLyBindPhone;
  @BindView(R.id.privacy)
  LinearLayout mLyprivacy;
  @BindView(R.id.check_version)
  LinearLayout check_version;
  @BindView(R.id.versionName)
  TextView versionName;

  @Override
  public int initLayoutId() {
    return R.layout.layout_setting;
  }

  @Override
  public void initView() {
    super.initView();

    // The spacer height is set to the status bar height; the cast assumes the spacer's parent is a
    // LinearLayout.
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
    layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
    mVTitleBar.setLayoutParams(layoutParams);
    mTvTitle.setText("设置");

    // All ten rows share one listener, so adding a row needs both a listener call here and a case
    // in that listener's switch.
    mChangeInfo.setOnClickListener(onclick);
    mChangePWD.setOnClickListener(onclick);
    mFeedback.setOnClickListener(onclick);
    mVersion.setOnClickListener(onclick);
    mAbout.setOnClickListener(onclick);
    mLyAddress.setOnClickListener(onclick);
    mLyHelpCustomer.setOnClickListener(onclick);
    mLyBindPhone.setOnClickListener(onclick);
    mLyprivacy.setOnClickListener(onclick);
    check_version.setOnClickListener(onclick);
    versionName.setText(Utils.getVersionName(mActivity));
  }


  /**
   * Dispatches by view id; an id with no case falls out of the switch without any action.
   */
  View.OnClickListener onclick = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.change_info: // 个人信息
          ActivityUtils.from(SettingActivity.this)
              .to(UserInformationActivity.class)
              .defaultAnimate()
              .go();
          break;
        case R.id.change_pwd: // 修改密码
          ActivityUtils.from(SettingActivity.this)
              .to(ChangePassWordActivity.class)
              .defaultAnimate()
              .go();
          break;
        case R.id.feedback: // 反馈
          ActivityUtils.from(SettingActivity.this)
              .to(FeedbackActivity.class)
              .defaultAnimate()
              .go();
          break;
        case R.id.about: // 关于
          ActivityUtils.from(SettingActivity.this)
              .to(AboutActivity.class)
              .defaultAnimate()
              .go();
          break;
        case R.id.manage_address: // 管理收货地址
          ActivityUtils.from(SettingActivity.this)
              .to(AddressManagerActivity.class)
              .defaultAnimate()
              .go();
          break;
        case R.id.helpCustomer: // 帮助客户
          ActivityUtils.from(SettingActivity.this)
              .to(HelpCustomerActivity.class)
              .defaultAnimate()
              .go();
          break;
        case R.id.bind_phone: // 绑定手机号
          ActivityUtils.from(SettingActivity.this)
              .to(BindMobileActivity.class)
              .defaultAnimate()
              .go();
          break;
        case R.id.privacy: // 隐私政策
          // The privacy screen is a web view, told through the url and title extras which page to
          // load and what title to show.
          ActivityUtils.from(SettingActivity.this)
              .to(SiginWebViewActivity.class)
              .defaultAnimate()
              .extra("url", "http://img.shop.example/h5/index.html#/PDPrivateBook")
              .extra("title","隐私政策")
              .go();
          break;
        case R.id.check_version: // 检查更新
          // Update checking is handed to the Bugly upgrade module; no result comes back to this
          // screen.
          Beta.checkUpgrade();
          break;
      }
    }
  };

  /**
   * Back and quit go through ButterKnife click binding, while the other rows use the manual
   * listener above.
   */
  @OnClick({R.id.title_back_btn, R.id.quit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_back_btn:
        finish();
        break;
      case R.id.quit:
        userLogout(); // 退出登录
        break;
    }
  }

  /**
   * Sends the base parameters with a secret derived from them; the reply decides whether local
   * data is cleared.
   */
  private void userLogout() {
    HashMap<String, String> map = NetWorkUtils.getMap();
    map.put("secret", NetWorkUtils.getSecret(map));
    mApiService.userLogout(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseBean>() {
          @Override public void onSubscribe(Disposable d) {
          }

          @Override public void onNext(BaseBean bean) {
            // Only code 1 clears the session; any other code shows the server message and leaves
            // the user signed in.
            if (bean.getCode() == 1) {
              ToastUtils.textToast(mActivity, "退出成功！");
              //同步数据为空
              SPUtils.getInstance().put("user", "");
              SPUtils.getInstance().put("token", "");
              SPUtils.getInstance().put("userId", "");
              SPUtils.getInstance().put("userPhoto", "");
              SPUtils.getInstance().put("username", "");
              SPUtils.getInstance().put("sex","");
              SPUtils.getInstance().put("isBind","");
              //退出登录
              PDImManagerClient.getInstance().logout();
              //更新登录状态为，未登录状态
              LoginSharedPreferences.getInstance().setLoginStatus(false);
              // Closes only this screen after logout; no login screen is opened here.
              finish();
            } else {
              ToastUtils.textToast(mActivity, bean.getMsg());
            }
          }

          // A failed request leaves every stored value and the login flag as they were.
          @Override public void onError(Throwable e) {
            ToastUtils.textToast(mActivity, "退出失败，请检查网络后重试");
          }

          @Override public void onComplete() {
          }
        });
  }

  /**
   * Starts this screen from the given activity with a plain intent that carries no extras.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, SettingActivity.class);
    activity.startActivity(intent);
  }
}
