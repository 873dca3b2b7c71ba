/*
 * Registers a new account from a phone number, SMS code and password, then offers to link a WeChat
 * account to it. The code button sends the phone number to getVerifyCode. The register button
 * validates every field in onViewClicked before calling requestRegist. A successful registration
 * opens dialogIsBand, whose confirm button runs authorization through UMShareAPI, and the unionid
 * and openid it returns are sent to customerSave. The WeChat profile fields are shared state
 * written by the authorization callback, and onActivityResult also hands every result to
 * UMShareAPI so the WeChat screen's outcome can reach that callback.
 */
package com.drabera.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.RetrofitManager;
import com.drabera.base.BaseActivity;
import com.drabera.bean.BaseBean;
import com.drabera.ui.me.SiginWebViewActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.CountDown;
import com.drabera.views.MyDialog;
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

public class RegistActivity extends BaseActivity {

    @BindView(R.id.btn_regist)
    Button mEdtRegist;
    @BindView(R.id.et_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.smsCodeEt)
    EditText smsCodeEt;
    @BindView(R.id.smsCodeBt)
    Button smsCodeBt;
    @BindView(R.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R.id.tv_web)
    TextView mTvWeb;

    /**
     * Profile values copied from the WeChat authorization result in authorization's onComplete;
     * openid and unionid are then passed on to customerSave.
     */
    private String name, openid, unionid, gender, iconurl;

    @Override
    public int initLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @OnClick({R.id.iv_back,R.id.btn_regist, R.id.smsCodeBt, R.id.tv_web})
    public void onViewClicked(View view) {
        // All four inputs are read on every click, including back and the agreement link, so the
        // strings are ready for whichever branch runs.
        String phone = mEdtPhone.getText().toString();
        String code = smsCodeEt.getText().toString();
        String pwd = mEdtPassword.getText().toString();
        String pwdAgain = mEdtPasswordAgain.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_regist:
                // Checks run in this order and stop at the first failure with a single toast:
                // phone, SMS code, password, repeated password, then equality. For example,
                // password "abc" with repeat "abd" passes the empty checks and reaches the
                // mismatch toast; requestRegist is called only when all five pass.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.textToast(mActivity, "请输入手机号码！");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.textToast(mActivity, "请输入短信验证码！");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.textToast(mActivity, "请输入密码！");
                } else if (TextUtils.isEmpty(pwdAgain)) {
                    ToastUtils.textToast(mActivity, "请再次输入密码！");
                } else if (!pwd.equals(pwdAgain)) {
                    ToastUtils.textToast(mActivity, "两次密码不一致！");
                } else {
                    requestRegist(mEdtPhone.getText().toString(), smsCodeEt.getText().toString(),
                            mEdtPassword.getText().toString());
                }
                break;
            case R.id.smsCodeBt:
                // Requesting a code needs only the phone number; the other fields may still be
                // empty.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.textToast(mActivity, "请输入手机号码！");
                } else {
                    getVerifyCode(mEdtPhone.getText().toString());
                }
                break;
            case R.id.tv_web:
                // Opens the user agreement in SiginWebViewActivity, passing the page address and
                // the title as the "url" and "title" extras.
                ActivityUtils.from(mActivity).to(SiginWebViewActivity.class)
                        .defaultAnimate()
                        .extra("url", "http://img.app.example/h5/index.html#/userPrivate")
                        .extra("title", "胚豆用户协议")
                        .go();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void initRequest() {
        super.initRequest();
    }

    //注册请求
    private void requestRegist(String phone, String verify, String password) {
        // The register parameters start from a fresh map rather than from a NetWorkUtils base map.
        HashMap<String, String> map = new HashMap<>();
        map.put("verify", verify);
        map.put("mobile", phone);
        // The password is not sent as typed; it first passes through AppUtils.getMd5Encode.
        map.put("pwd", AppUtils.getMd5Encode(password));
        map.put("phoneMac", "Android");
        // The secret is computed from the map as it stands at this point, covering verify, mobile,
        // pwd and phoneMac. clientType is added afterwards, so getSecret never sees it, and moving
        // that put above this line would change the secret.
        map.put("secret", NetWorkUtils.getSecret(map));
        map.put("clientType", "安卓");
        // The request runs on the IO scheduler and its result arrives on the main thread, so the
        // callbacks below can show toasts and dialogs.
        mApiService.register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A code of 1 means the account was created and leads straight to the
                        // offer to bind WeChat. Any other code shows the server's message and
                        // leaves the form open for another try.
                        if (baseBean.getCode() == 1) {
                            dialogIsBand("恭喜你，注册成功！\n绑定微信可以获得积分哦~，是否立即绑定？");
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport failures, as distinct from a server reply with a
                        // code other than 1, which onNext handles.
                        ToastUtils.textToast(mActivity, "注册失败，请检查网络后重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //获取验证码
    private void getVerifyCode(String phone) {
        // Starts from NetWorkUtils.getMapCode(), then adds the phone, the SMS template code and an
        // isLogin flag of "N" before signing.
        HashMap<String, String> map = NetWorkUtils.getMapCode();
        map.put("mobile", phone);
        map.put("templateCode", "SMS_137390044");
        map.put("isLogin", "N");
        // The secret is computed last, so it covers every parameter put above.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.getVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            // On code 1 the toast echoes the number and CountDown is started on
                            // smsCodeBt with the argument 5.
                            ToastUtils.textToast(mActivity, "验证码已发送至" + phone);
                            new CountDown().getTime(smsCodeBt, 5);
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "验证码发送失败，请检查网络后重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //微信绑定
    private void dialogIsBand(String title) {

        // Both buttons dismiss the dialog. The left one also finishes the activity, while the
        // right one keeps it open so the WeChat binding can complete.
        new MyDialog(mActivity, R.style.MyDialo,
                title,
                "暂不绑定", "立即绑定", new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                // The progress dialog is shown before authorization starts. Every UMAuthListener
                // callback cancels it, onStart included, so it only covers the wait until the SDK
                // begins.
                CProgressDialogUtils.showProgressDialog(mActivity);
                authorization(SHARE_MEDIA.WEIXIN);
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    /**
     *    授    权
     */
    private void authorization(SHARE_MEDIA share_media) {
        // getPlatformInfo asks the chosen platform for the user's profile. All four callbacks drop
        // the progress dialog, but only onComplete goes on to the binding request.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("authorization","onStart 授权开始");
                CProgressDialogUtils.cancelProgressDialog();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                Log.d("authorization","onComplete 授权完成");

                // The result map is read by key, and a missing key gives null. openid and unionid
                // are stored in fields, then passed to customerSave.
                String uid = map.get("uid");
                openid = map.get("openid");
                unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in"); //token过期时间
                name = map.get("name");
                gender = map.get("gender");
                iconurl = map.get("iconurl");
                CProgressDialogUtils.cancelProgressDialog();
                customerSave(unionid,openid);//微信绑定请求
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Errors and cancellations only log and drop the progress dialog, so the user
                // stays on this screen with the account already registered.
                Log.d("authorization","onError 授权失败");
                CProgressDialogUtils.cancelProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d("authorization","onCancel 授权取消");
                CProgressDialogUtils.cancelProgressDialog();
            }
        });
    }

    /**
     * qq微信授权回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UMShareAPI, which is how the WeChat screen's
        // outcome reaches the listener set up in authorization.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 微信绑定
     */
    private void customerSave(String unionid, String openId) {
        // The binding request combines the stored user id, nickname, photo and sex from AppGetSp
        // with the WeChat unionId and openId, and sends isBind as "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("id", AppGetSp.getUserCustId());
        map.put("isBind", "1");
        map.put("unionId", unionid);
        map.put("nickName", AppGetSp.getUsername());
        map.put("icon", AppGetSp.getUserPhoto());
        map.put("sex", AppGetSp.getUserSex());
        map.put("openId", openId);
        map.put("clientType", "安卓");

        // Uses the RetrofitManager.sApiService() instance instead of mApiService, with the same IO
        // and main-thread scheduling.
        RetrofitManager.sApiService()
                .customerSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Code 1 saves "isBind" = "1" in the default SPUtils store and closes the
                        // screen. Code 2 means this WeChat account is already linked, and any
                        // other code shows the server's message. In those two cases and on error
                        // the activity stays open.
                        if (baseBean.getCode() == 1) {
                            ToastUtils.textToast(mActivity,"绑定成功！");
                            SPUtils.getInstance().put("isBind", "1");
                            finish();
                        } else if (baseBean.getCode() == 2) {
                            ToastUtils.textToast(mActivity, "此微信号已被绑定！");
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "绑定失败，请检查网络后重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
