/*
 * Signs a user in by SMS code, by phone and password, or through WeChat authorization, with the
 * active mode held in loginTag as 0, 1 or 2. Clicks arrive in onViewClicked, where the two tabs
 * switch panels and mode, and the login button checks the fields for the current mode before
 * calling Login. The WeChat path runs dialog, then authorization, which saves the profile fields,
 * sets mode 2 and calls Login with the unionid. On success Login saves the user to SPUtils, marks
 * the login status, broadcasts a login-success action and finishes; code 271 instead passes the
 * saved WeChat fields to BindMobileActivity.
 */
package com.drabera.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.account.ShopUserBean;
import com.drabera.ui.me.SiginWebViewActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.WXUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.CountDown;
import com.drabera.views.MyDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.et_phone)
    EditText mEdtPhone;
    @BindView(R.id.smsCodeEt)
    EditText smsCodeEt;
    @BindView(R.id.smsCodeBt)
    Button smsCodeBt;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_regist)
    TextView mTvRegist;
    @BindView(R.id.tv_quick_login)
    TextView mTvQuickLogin;
    @BindView(R.id.line_quick)
    View mLineQuick;
    @BindView(R.id.in_quick_login)
    RelativeLayout mRlQuick;
    @BindView(R.id.tv_account_login)
    TextView mTvAccountLogin;
    @BindView(R.id.line_account)
    View mLineAccount;
    @BindView(R.id.in_account_login)
    RelativeLayout mRlAccount;
    @BindView(R.id.tv_web)
    TextView mTvWeb;
    @BindView(R.id.et_phone_account)
    EditText mEdtPhoneAccount;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    private static IWXAPI WXapi;

    /**
     * Login mode that Login reads to choose its request fields: 0 is SMS code, 1 is password, 2 is
     * WeChat; the tab clicks set 0 or 1, authorization sets 2, and onResume resets it to 0.
     */
    private int loginTag=0;
    /**
     * WeChat profile values written by the authorization callback and read back only when the
     * server answers 271, to be forwarded to BindMobileActivity; they stay null until an
     * authorization completes in this instance.
     */
    private String openid,unionid,name,gender,iconurl;
    private String respMesCode;

    @Override
    public int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
    }

    private String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen resets to the SMS-code tab and mode 0, which also clears a
        // mode 2 left by a WeChat attempt, for example after coming back from BindMobileActivity;
        // the view changes below mirror the rl_quick branch so the visible panel and the mode
        // agree.
        loginTag=0;
        mRlQuick.setVisibility(View.VISIBLE);
        mRlAccount.setVisibility(View.GONE);
        mTvQuickLogin.setTextColor(getResources().getColor(R.color.orange));
        mTvAccountLogin.setTextColor(getResources().getColor(R.color.text));
        mLineQuick.setVisibility(View.VISIBLE);
        mLineAccount.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.rl_quick, R.id.rl_account, R.id.tv_web, R.id.iv_wechat, R.id.btn_login, R.id.smsCodeBt,
            R.id.tv_regist})
    public void onViewClicked(View view) {
        // All four fields are read for every click, though only the code and login buttons use
        // them.
        String phone = mEdtPhone.getText().toString();
        String code = smsCodeEt.getText().toString();
        String phoneAccount = mEdtPhoneAccount.getText().toString();
        String pwd = mEdtPwd.getText().toString();

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_quick:
                mRlQuick.setVisibility(View.VISIBLE);
                mRlAccount.setVisibility(View.GONE);
                mTvQuickLogin.setTextColor(getResources().getColor(R.color.orange));
                mTvAccountLogin.setTextColor(getResources().getColor(R.color.text));
                mLineQuick.setVisibility(View.VISIBLE);
                mLineAccount.setVisibility(View.GONE);
                loginTag = 0;
                break;
            case R.id.rl_account:
                mRlQuick.setVisibility(View.GONE);
                mRlAccount.setVisibility(View.VISIBLE);
                mTvQuickLogin.setTextColor(getResources().getColor(R.color.text));
                mTvAccountLogin.setTextColor(getResources().getColor(R.color.orange));
                mLineQuick.setVisibility(View.GONE);
                mLineAccount.setVisibility(View.VISIBLE);
                loginTag = 1;
                break;
            case R.id.tv_web:
                ActivityUtils.from(mActivity).to(SiginWebViewActivity.class).defaultAnimate()
                        .extra("url", "http://img.app.example/h5/index.html#/userPrivate")
                        .extra("title", "胚豆用户协议")
                        .go();
                break;
            case R.id.iv_wechat:
                dialog("“胚豆”想要打开“微信”");
                break;
            case R.id.smsCodeBt:
                // The empty-phone check runs only in mode 0; in mode 1 the request is sent with
                // whatever mEdtPhone holds.
                if (loginTag == 0) {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.textToast(mActivity, "请输入手机号码！");
                        return;
                    }
                }
                getVerifyCode(phone);
                break;

            case R.id.btn_login:
                // Two separate ifs rather than else: when loginTag is 2 neither runs, so the
                // button does nothing until a tab click or onResume sets 0 or 1.
                if (loginTag == 0) {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.textToast(mActivity, "请输入手机号码！");
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.textToast(mActivity, "请输入短信验证码！");
                        return;
                    }
                    // An SMS login sends an empty password, and the password login below sends an
                    // empty code.
                    Login(phone,"",code);
                }
                if (loginTag == 1) {
                    if (TextUtils.isEmpty(phoneAccount)) {
                        ToastUtils.textToast(mActivity, "请输入手机号码！");
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.textToast(mActivity, "请输入登录密码！");
                        return;
                    }
                    Login(phoneAccount,pwd,"");
                }
                break;
            case R.id.tv_regist:
                ActivityUtils.from(mActivity).to(RegistActivity.class).defaultAnimate().go();
                break;
        }
    }

    private void dialog(String title) {
        new MyDialog(LoginActivity.this, R.style.MyDialo, title, "取消", "打开", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                // The progress dialog is shown only when the WeChat client is present, and the
                // confirm dialog stays open when it is not.
                if (!WXUtils.isWXAppInstalled(mActivity)) {
                    ToastUtils.textToast(mActivity, "您还未安装微信客户端");
                } else {
                    CProgressDialogUtils.showProgressDialog(mActivity);
                    authorization(SHARE_MEDIA.WEIXIN);
                    dialog.dismiss();
                }
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    //获取验证码
    private void getVerifyCode(String phone) {
        // The base map comes from NetWorkUtils.getMapCode, and secret is put last so it is derived
        // from every entry added before it.
        HashMap<String, String> map = NetWorkUtils.getMapCode();
        map.put("mobile", phone);
        map.put("templateCode", "SMS_137390046");
        map.put("isLoginToLogin","Y");
        map.put("isLogin","Y");
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getVerifyCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                // Code 1 means the SMS was sent and starts CountDown on smsCodeBt with 5; code 111
                // means the number is not registered; any other code shows the server's message.
                if (bean.getCode() == 1) {
                    ToastUtils.textToast(mActivity, "验证码已发送至" + phone);
                    CountDown countDown = new CountDown();
                    countDown.getTime(smsCodeBt, 5);
                } else if (bean.getCode() == 111){
                    ToastUtils.textToast(mActivity, "此手机号未注册，请完成注册~");
                } else {
                    ToastUtils.textToast(mActivity, bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.textToast(mActivity, "验证码获取失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void Login(String loginName,String password,String code) {
        // Unlike getVerifyCode this starts from an empty map, so the signature covers only the
        // entries put here.
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("phoneMac", "1");
        map.put("clientType", "安卓");
        // Order decides what the signature covers: in mode 0 secret is computed before verify is
        // put, so the code lies outside the signed entries, while in mode 1 the MD5 of the
        // password is put first and so is included. Mode 2 puts no secret at all.
        if (loginTag==0){
            map.put("platform", "shop");
            map.put("terminalType", "app");
            map.put("secret", NetWorkUtils.getSecret(map));
            map.put("verify", code);
        }else if(loginTag==1){
            map.put("platform", "shop");
            map.put("terminalType", "app");
            map.put("loginPwd", AppUtils.getMd5Encode(password));
            map.put("secret", NetWorkUtils.getSecret(map));
        }else if(loginTag==2){
            map.put("platform", "shop4");
            map.put("terminalType", "shop4");
        }

        mApiService.login(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<ShopUserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<ShopUserBean> bean) {
                // On code 1 the user object is round-tripped through Gson into
                // ShopUserBean.UserBean and its JSON stored under user; the same fields are also
                // stored one per key, with numeric ids made into strings by appending an empty
                // string.
                if (bean.getCode() == 1) {
                    ToastUtils.textToast(mActivity, "您已成功登录了，欢迎进入");
                    Gson gson = new Gson();
                    ShopUserBean.UserBean userBean = gson.fromJson(gson.toJson(bean.getData().getUser()),
                            ShopUserBean.UserBean.class);
                    SPUtils.getInstance().put("user", gson.toJson(userBean));
                    SPUtils.getInstance().put("token", bean.getData().getUser().getToken());
                    SPUtils.getInstance().put("userId", bean.getData().getUser().getId() + "");
                    SPUtils.getInstance().put("userPhoto", bean.getData().getUser().getIcon());
                    SPUtils.getInstance().put("sex", bean.getData().getUser().getSex());
                    SPUtils.getInstance().put("username", bean.getData().getUser().getUsername());
                    SPUtils.getInstance().put("mobile", bean.getData().getUser().getMobile());
                    SPUtils.getInstance().put("people", bean.getData().getUser().getUserId() + "");
                    SPUtils.getInstance().put("isBind", String.valueOf(bean.getData().getUser().getIsBind()));
                    // Login status is set before the broadcast, so a receiver of the login-success
                    // action already sees the user as logged in.
                    LoginSharedPreferences.getInstance().setLoginStatus(true);

                    Intent intent = new Intent();
                    intent.setAction("com.lanravik.norrilia.login_success");
                    sendBroadcast(intent);
                    finish();
                } else if (bean.getCode() == 271){
                    CProgressDialogUtils.cancelProgressDialog();
                    ActivityUtils.from(LoginActivity.this).to(BindMobileActivity.class)
                            .defaultAnimate().extra("openid", openid).extra("unionid", unionid)
                            .extra("name", name).extra("gender", gender)
                            .extra("iconurl", iconurl).go();
                } else {
                    // Other codes leave the screen and loginTag unchanged and only show the server
                    // message.
                    ToastUtils.textToast(mActivity, bean.getMsg());
                }
            }


            @Override
            public void onError(Throwable e) {
                // A network or parse failure cancels any progress dialog before the toast.
                CProgressDialogUtils.cancelProgressDialog();
                ToastUtils.textToast(mActivity, "登录失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void authorization(SHARE_MEDIA platform) {
        // getPlatformInfo runs the authorization and returns the profile in one call; its outcome
        // reaches this listener only because onActivityResult forwards results to UMShareAPI.
        UMShareAPI mShareAPI = UMShareAPI.get(mActivity);
        mShareAPI.getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("authorization", "onStart " +
                        "授权开始");
                // The progress dialog shown by the confirm button is cleared as soon as
                // authorization starts, not after the login request.
                CProgressDialogUtils.cancelProgressDialog();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d("authorization", "onComplete 授权完成");

                String uid = map.get("uid");
                openid = map.get("openid");//微信平台使用
                unionid = map.get("unionid");//微信平台使用
                String accessToken = map.get("access_token");
                String refreshToken = map.get("refresh_token");
                String expiration = map.get("expires_in");
                name = map.get("name");//名称
                gender = map.get("gender");//性别
                iconurl = map.get("iconurl");//头像地址
                // Mode 2 must be set before Login, which reads loginTag to choose the shop4
                // platform and terminal type; the unionid becomes the loginName.
                loginTag=2;
                CProgressDialogUtils.cancelProgressDialog();
                Login(unionid,"","");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d("authorization", "onError 授权失败");
                CProgressDialogUtils.cancelProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d("authorization", "onCancel 授权取消");
                CProgressDialogUtils.cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI delivers the WeChat authorization outcome to the
        // listener in authorization; the progress dialog is cancelled here as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        CProgressDialogUtils.cancelProgressDialog();
    }



}
