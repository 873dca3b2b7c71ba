/*
 * Registers a mobile number and password against account details received as Intent extras, then
 * signs in and stores the session. The SMS button requests a verification code through sendSms.
 * The confirm button validates four inputs and calls saveCustomerInfoFromWeixin, and success there
 * triggers Login with the unionid kept from the Intent. A successful login writes the user fields
 * to SPUtils, sets the login status and closes the activity. Each request subscribes on the io
 * scheduler and is observed on the main thread, where failures only produce toasts.
 */
package com.drabera.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.views.CountDown;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    private String respMesCode;
    @BindView(R.id.smsCodeBt)
    Button smsCodeBt;
    @BindView(R.id.smsCodeEt)
    EditText smsCodeEt;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.et_phone)
    EditText mEdtPhone;
    @BindView(R.id.et_setpwd)
    EditText mEdtpwd;
    @BindView(R.id.et_setpwd_again)
    EditText mEdtPwdAgain;

    /**
     * These five fields are filled once in initView and read later by saveCustomerInfoFromWeixin.
     * A missing extra leaves its field null, and HashMap accepts that null as a request value.
     */
    private String openid;
    private String unionid;
    private String name;
    private String gender;
    private String iconurl;
    @Override
    public int initLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires the title bar's parent to be a LinearLayout. The bar is sized to the
        // status bar height so the content starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        openid = intent.getStringExtra("openid");
        unionid = intent.getStringExtra("unionid");
        name=intent.getStringExtra("name");
        iconurl=intent.getStringExtra("iconurl");
        gender=intent.getStringExtra("gender");
    }

    @OnClick({R.id.iv_back, R.id.smsCodeBt,R.id.btn_sure})
    public void onViewClicked(View view) {
        // All four inputs are read on every click, including back and the SMS button, so the SMS
        // branch uses the phone text as it stands at that moment.
        String phone = mEdtPhone.getText().toString();
        String code = smsCodeEt.getText().toString();
        String pwd = mEdtpwd.getText().toString();
        String pwdagain = mEdtPwdAgain.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.smsCodeBt:
                getVerifyCode(phone);
                break;
            case R.id.btn_sure:
                // The checks run in order and stop at the first failure with a toast: blank phone,
                // blank code, blank password, blank confirmation, then mismatch. For example,
                // password "abc" with confirmation "abd" passes every blank check but fails
                // equals, so no request is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.textToast(mActivity, "请输入手机号码！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.textToast(mActivity, "请输入短信验证码！");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.textToast(mActivity, "请输入短信验证码！");
                    return;
                }
                if (TextUtils.isEmpty(pwdagain)) {
                    ToastUtils.textToast(mActivity, "请输入短信验证码！");
                    return;
                }
                if(!pwd.equals(pwdagain)){
                    ToastUtils.textToast(mActivity, "两次输入密码不一致！");
                    return;
                }
                // Only the first password is passed on, since it has just been shown to equal the
                // confirmation.
                saveCustomerInfoFromWeixin(code,phone,pwd);
                break;
        }
    }

    private void getVerifyCode(String phone) {
        // Starts from getMapCode rather than getMap, and the secret is computed last over the
        // mobile, template and login flag.
        HashMap<String, String> map = NetWorkUtils.getMapCode();
        map.put("mobile", phone);
        map.put("templateCode", "SMS_137390047");
        map.put("isLoginToLogin", "Y");
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.sendSms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Code 1 shows a toast naming the phone and passes the button and 5 to
                        // CountDown.getTime. Any other code shows the server's own message.
                        if (bean.getCode() == 1) {
                            ToastUtils.textToast(mActivity, "验证码已发送至" + phone);
                            new CountDown().getTime(smsCodeBt, 5);
                        } else {
                            ToastUtils.textToast(mActivity, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error reaching onError, whether from the network or from parsing,
                        // gives the same generic toast.
                        ToastUtils.textToast(mActivity, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void saveCustomerInfoFromWeixin(String verify,String mobile,String loginpwd) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("openID", openid);
        map.put("unionId",unionid);
        map.put("nickName", name);
        map.put("avatarUrl", iconurl);
        map.put("gender", gender);
        map.put("verify", verify);
        map.put("mobile", mobile);
        // The typed password is put into the map only after passing through AppUtils.getMd5Encode.
        map.put("loginPwd", AppUtils.getMd5Encode(loginpwd));
        map.put("regSource", "0");
        mApiService.saveCustomerInfoFromWeixin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            // Sign-in uses the unionid from the Intent as the login name, not the
                            // mobile number just entered.
                            Login(unionid);
                        } else {
                            ToastUtils.textToast(mActivity, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void Login(String loginname) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", loginname);
        map.put("platform", "shop4");
        map.put("terminalType", "shop4");
        map.put("phoneMac", "1");
        map.put("clientType", "安卓");
        mApiService.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<ShopUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<ShopUserBean> bean) {
                        if (bean.getCode() == 1) {
                            ToastUtils.textToast(mActivity, "您已成功登录了，欢迎进入");
                            Gson gson = new Gson();
                            // The user is round-tripped through JSON to get a
                            // ShopUserBean.UserBean, which is serialized again and stored under
                            // "user".
                            ShopUserBean.UserBean bean1 = gson.fromJson(gson.toJson(bean.getData().getUser()), ShopUserBean.UserBean.class);
                            SPUtils.getInstance().put("user", new Gson().toJson(bean1));
                            SPUtils.getInstance().put("token", bean.getData().getUser().getToken());
                            // Appending an empty string turns the user id into the String that
                            // this SPUtils put receives.
                            SPUtils.getInstance().put("userId", bean.getData().getUser().getUserId() + "");
                            SPUtils.getInstance().put("userPhoto", bean.getData().getUser().getIcon());
                            SPUtils.getInstance().put("sex", bean.getData().getUser().getSex());
                            SPUtils.getInstance().put("username", bean.getData().getUser().getUsername());
                            // "mobile" receives the mobile the server returns for the user.
                            SPUtils.getInstance().put("mobile", bean.getData().getUser().getMobile());
                            if (bean.getData().getUser().getIsBind() == 1) {

                            }
                            // The login status is set only after every user field has been stored,
                            // and then the activity closes.
                            LoginSharedPreferences.getInstance().setLoginStatus(true);

                            finish();
                        } else if (bean.getCode() == 271) {

                        } else {
                            // Any code other than 1 and 271 shows the server's message and leaves
                            // the screen open.
                            ToastUtils.textToast(mActivity, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
