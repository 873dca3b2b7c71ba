/*
 * Lets a signed-in user change the login password and then signs them out. One click handler
 * toggles masking on the three password fields and validates the input. On submit, the old and new
 * passwords are sent as MD5 encodings along with the stored mobile number, and a success reply
 * chains into a logout request. Only when that logout also succeeds are the stored user fields
 * cleared, the chat client logged out, the login flag reset and the login screen opened.
 */
package com.drabera.ui.me.setting;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.base.ActivityCollector;
import com.drabera.base.ActivityFinish;
import com.drabera.bean.BaseBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.norrilia.customerservicec.helper.PDImManagerClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChangePassWordActivity extends ActivityFinish {

  @BindView(R.id.title_back_btn)
  LinearLayout mTitleackBtn;
  @BindView(R.id.title_textview)
  TextView mTvTitle;
  @BindView(R.id.v_title_bar)
  View mVTitleBar;
  @BindView(R.id.iv_open_pws)
  ImageView mTvRightBtn;
  @BindView(R.id.submit)
  Button mBtnSubmit;
  @BindView(R.id.old_pwd_edt)
  EditText mEdtOldPwd;
  @BindView(R.id.new_pwd_edt)
  EditText mEdtNewPwd;
  @BindView(R.id.new_pwd_edt_sure)
  EditText mEdtNewPwdSure;
  /**
   * Masking toggle state, either "close" or "open"; each click on the eye icon flips it, and any
   * other value would make that click do nothing.
   */
  private String tag = "close";//设置一个标签，状态

  @Override
  public int initLayoutId() {
    return R.layout.layout_change_pwd;
  }

  @Override
  public void initView() {
    super.initView();

    // Sizes the spacer to the status bar height; the cast assumes the spacer's parent is a
    // LinearLayout.
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
    layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
    mVTitleBar.setLayoutParams(layoutParams);
    mTvTitle.setText("修改密码");
    mTvRightBtn.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.title_back_btn, R.id.iv_open_pws, R.id.submit }) public void onViewClicked(View view) {

    String Pwd = mEdtOldPwd.getText().toString();
    String newPwd = mEdtNewPwd.getText().toString();
    String newPwdSure = mEdtNewPwdSure.getText().toString();
    switch (view.getId()) {
      case R.id.title_back_btn:
        finish();
        break;
      //密码设置可见按钮
      case R.id.iv_open_pws:
        // From "close", the fields get the masked password type and the tag becomes "open"; from
        // "open", they get the visible password type and the tag returns to "close".
        if (tag.equals("close")) {
          mTvRightBtn.setBackgroundResource(R.drawable.close_setting);
          tag = "open";
          mEdtOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          mEdtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          mEdtNewPwdSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if ((tag.equals("open"))) {
          mTvRightBtn.setBackgroundResource(R.drawable.open_setting);
          tag = "close";
          mEdtOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
          mEdtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
          mEdtNewPwdSure.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        break;
      //提交按钮
      case R.id.submit:
        // Checks stop at the first failure: empty old, empty new, empty confirmation, then
        // mismatch. For example, old "a", new "b" and confirmation "c" pass the empty checks and
        // stop at the mismatch toast, so no request is sent.
        if (TextUtils.isEmpty(Pwd)) {
          ToastUtils.textToast(mActivity, "请输入旧密码！");
        } else if (TextUtils.isEmpty(newPwd)) {
          ToastUtils.textToast(mActivity, "请输入新密码！");
        } else if (TextUtils.isEmpty(newPwdSure)) {
          ToastUtils.textToast(mActivity, "请输入新密码！");
        } else if (!newPwd.equals(newPwdSure)) {
          ToastUtils.textToast(mActivity, "两次输入密码不一致！");
        } else {
          updateLoginPwd(Pwd,newPwd);
        }
        break;
      default:
        break;
    }
  }

  //修改成功退出登录
  private void updateLoginPwd(String oldPwdString,String newPwd) {
    // Passwords leave the device only as MD5 encodings; the mobile number comes from stored
    // preferences.
    HashMap<String, String> map = NetWorkUtils.getMap();
    map.put("oldLoginPwd", AppUtils.getMd5Encode(oldPwdString));
    map.put("loginPwd", AppUtils.getMd5Encode(newPwd));
    map.put("mobile", AppGetSp.getMobile());
    // The secret is computed from the map as filled so far and added last, so any parameter put
    // after this line would not be present when it is computed.
    map.put("secret", NetWorkUtils.getSecret(map));

    mApiService.updateLoginPwd(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseBean>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(BaseBean bean) {
            // Code 1 means the password changed; only then is logout requested, otherwise the
            // server message is shown and the session is kept.
            if (bean.getCode() == 1) {
              //退出登录
              userLogout();
            } else {
              ToastUtils.textToast(mActivity,bean.getMsg());
            }
          }

          @Override public void onError(Throwable e) {
            ToastUtils.textToast(mActivity, "网络异常，修改失败，请稍后重试！");
          }

          @Override public void onComplete() {

          }
        });
  }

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
            // Local data is cleared only after the server confirms logout.
            if (bean.getCode() == 1) {
              ToastUtils.textToast(mActivity, "修改成功，请重新登录！");
              //同步数据为空
              SPUtils.getInstance().put("user", "");
              SPUtils.getInstance().put("token", "");
              SPUtils.getInstance().put("userId", "");
              SPUtils.getInstance().put("userPhoto", "");
              SPUtils.getInstance().put("username", "");
              SPUtils.getInstance().put("sex","");
              //退出登录
              PDImManagerClient.getInstance().logout();
              //更新登录状态为，未登录状态
              LoginSharedPreferences.getInstance().setLoginStatus(false);
              //跳转到登录页面
              ActivityUtils.from(mActivity).to(LoginActivity.class).defaultAnimate().extra("","").go();
              // Called after LoginActivity has been launched, so that launch is already requested
              // when finishAll runs.
              ActivityCollector.finishAll();
            } else {
              ToastUtils.textToast(mActivity, bean.getMsg());
            }
          }

          // The password is already changed on the server at this point, so the message asks the
          // user to log out by hand.
          @Override public void onError(Throwable e) {
            ToastUtils.textToast(mActivity, "密码已修改，退出登录失败，请检查网络后手动退出登录！");
          }

          @Override public void onComplete() {
          }
        });
  }
}
