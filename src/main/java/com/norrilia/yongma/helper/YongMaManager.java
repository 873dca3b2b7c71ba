/*
 * Process-wide entry point that opens the loan and cash screens for a host app's user. init must
 * be called first: it loads the server address through AppConfig, starts the real-person SDK,
 * builds the Retrofit-backed NetworkHelper and the preference helper, and sets up the build
 * manager and WeChat pay. The entry methods store the given userId, then either launch a screen
 * directly or ask the server for the user's opening state and route through the private
 * startActivity, which reports success to the listener before launching. The QR-code fields are
 * shared state set by other screens and forwarded as intent extras. liveDetection checks
 * permissions and inputs, fetches a face token, and hands it to RPSDK.
 */
package com.norrilia.yongma.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.security.rp.RPSDK;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.network.CommonRetrofit;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.permission.PermissionHelper;
import com.norrilia.yongma.common.permission.ScanCodeHelper;
import com.norrilia.yongma.common.util.CommonBuildManger;
import com.norrilia.yongma.common.util.DialogUtil;
import com.norrilia.yongma.common.util.MatchUtil;
import com.norrilia.yongma.common.util.ToastUtil;
import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.data.network.NetworkHelper;
import com.norrilia.yongma.data.network.YongMaApi;
import com.norrilia.yongma.ui.cash.ApplyCashActivity;
import com.norrilia.yongma.ui.cash.ApplyCashProtocolActivity;
import com.norrilia.yongma.ui.cash.CashPayActivity;
import com.norrilia.yongma.ui.cash.LoanListActivity;
import com.norrilia.yongma.ui.repayment.LoanRecordActivity;
import com.norrilia.yongma.ui.step.ApplyResultActivity;
import com.norrilia.yongma.ui.step.ApplyStepActivity;
import com.tsy.sdk.pay.weixin.WXPay;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 进行显示页面控制，让调用方更灵活
 */
public class YongMaManager {
    private Context mContext;
    private SharedPreferenceHelper sharedPreferenceHelper;
    private NetworkHelper networkHelper;
    private String qrCodeOrderId;//二维码支付单号
    private String qrCodeMerchantId;//商户Id
    private String qrCodeWantMoneyNum;//二维码计算金额
    private int qrCodeWantStageNum;//二维码计算分期数
    /**
     * Stays -1 until a queryOpenYongMa response carries a non-null id, and keeps the last id
     * received across calls.
     */
    private Long yongMaUserId = -1L;
    /**
     * Overwritten by every entry method before its work starts, so only the most recent caller's
     * id is kept.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public Long getYongMaUserId() {
        return yongMaUserId;
    }

    public void setQrCodeOrderId(String qrCodeOrderId) {
        this.qrCodeOrderId = qrCodeOrderId;
    }

    public String getQrCodeOrderId() {
        return qrCodeOrderId;
    }

    public String getQrCodeMerchantId() {
        return qrCodeMerchantId;
    }

    public void setQrCodeMerchantId(String qrCodeMerchantId) {
        this.qrCodeMerchantId = qrCodeMerchantId;
    }

    public String getQrCodeWantMoneyNum() {
        return qrCodeWantMoneyNum;
    }

    public void setQrCodeWantMoneyNum(String qrCodeWantMoneyNum) {
        this.qrCodeWantMoneyNum = qrCodeWantMoneyNum;
    }

    public int getQrCodeWantStageNum() {
        return qrCodeWantStageNum;
    }

    public void setQrCodeWantStageNum(int qrCodeWantStageNum) {
        this.qrCodeWantStageNum = qrCodeWantStageNum;
    }

    public void setYongMaUserId(Long yongMaUserId) {
        this.yongMaUserId = yongMaUserId;
    }

    /**
     * Private so the single instance comes only from getInstance.
     */
    private YongMaManager() {
    }

    public static YongMaManager getInstance() {
        return YongMaManagerHolder.sInstance;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class YongMaManagerHolder {
        private static final YongMaManager sInstance = new YongMaManager();
    }

    /**
     * Passes the application context so the singleton does not keep an activity alive, and a null
     * config so the defaults are always used.
     */
    public void init(Context context) {
        init(context.getApplicationContext(), null);
    }

    /**
     * 初始化
     */
    private void init(Context context, YongMaConfig config) {
        this.mContext = context;
        // Must run before getDefaultConfig, because getHttpUrl reads the address that
        // AppConfig.init sets from the resource.
        AppConfig.init(context);
        //获取默认配置
        if (config == null) {
            config = getDefaultConfig();
        }
        // 初始化阿里风控认证
        RPSDK.initialize(context);

        // initHelper relies on mContext, which is assigned above, so these two steps must stay in
        // this order.
        initHelper(context.getApplicationContext(), config);

        CommonBuildManger.getInstance().init(context.getApplicationContext(), config.isDebug());
        WXPay.init(context.getApplicationContext(), "YOUR_WX_APP_ID");
    }


    /**
     * 自定义配置
     * 目前配置主题色和 发布环境和测试环境(正式环境需要注释掉或者false)
     */
    public static class YongMaConfig {
        /**
         * Builder-style: each setter returns this and build returns the same instance, so the
         * object is never copied.
         */
        private boolean debug;
        private String url;
        private int primaryColor;
        private Interceptor[] interceptors;


        public static YongMaConfig Builder() {
            return new YongMaConfig();
        }

        public int getPrimaryColor() {
            return primaryColor;
        }

        public YongMaConfig setPrimaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public YongMaConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public boolean isDebug() {
            return debug;
        }

        public YongMaConfig setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Anything set here is replaced by configInterceptor during init.
         */
        public YongMaConfig setInterceptors(Interceptor... interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Interceptor[] getInterceptors() {
            return interceptors;
        }

        public YongMaConfig build() {
            return this;
        }
    }


    /**
     * Defaults use the resource-based server address and the fixed debug flag from AppConfig, so
     * with the values shown debug is off.
     */
    private YongMaConfig getDefaultConfig() {
        return YongMaConfig.Builder()
                .setPrimaryColor(R.color.color_3DCB84)
                .setUrl(AppConfig.getHttpUrl())
                .setDebug(AppConfig.isDebug())
                .build();
    }

    private void initHelper(Context context, YongMaConfig config) {
        // Built from mContext rather than the parameter; when called from init both are the
        // application context.
        sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        networkHelper = initNetwork(context, config);
    }

    /**
     * configInterceptor must run first, because the debug branch reads the interceptor array it
     * fills in. The release branch builds the client without any interceptors.
     */
    private NetworkHelper initNetwork(Context context, YongMaConfig config) {
        CommonRetrofit commonRetrofit;
        configInterceptor(config);
        if (config.isDebug()) {
            commonRetrofit = new CommonRetrofit(context, config.getUrl(), true, config.getInterceptors());
        } else {
            commonRetrofit = new CommonRetrofit(context, config.getUrl(), false);
        }
        YongMaApi businessApi = commonRetrofit.getCommonApi(YongMaApi.class);
        return new NetworkHelper(businessApi);
    }

    /**
     * Always replaces the config's interceptors with one logger that writes each line under the
     * tag SdkLog. The logger records full bodies only in debug and nothing otherwise.
     */
    private void configInterceptor(YongMaConfig config) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("SdkLog", "retrofit => " + message);
            }
        });
        // 设置打印的数据格式
        loggingInterceptor.setLevel(config.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        config.setInterceptors(loggingInterceptor);
    }


    /**
     * Created on demand if init has not run, in which case mContext is still null.
     */
    public SharedPreferenceHelper getSharedPreferenceHelper() {
        if (sharedPreferenceHelper == null) {
            sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        }
        return sharedPreferenceHelper;
    }

    /**
     * Fails fast with a message asking the caller to call init, rather than returning null.
     */
    public NetworkHelper getNetworkHelper() {
        if (networkHelper == null) {
            throw new NullPointerException("必须初始化init方法");
        }
        return networkHelper;

    }

    /**
     * 提供进入永码APP接口
     *
     * @param context
     * @param userId  用户的Id(不能为空)
     */
    @Deprecated
    public void goYongMa(final Context context, final String userId, final GoYongMaListener listener) {
        // An empty or null userId only shows a toast. The listener is never called in that case.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showMessage("用户Id不能为空");
        } else {
            this.userId = userId;
            // networkHelper is read directly, not through getNetworkHelper, so this needs init to
            // have run.
            networkHelper.queryOpenYongMa(userId).subscribe(new Consumer<TotalResEntity.QueryOpenYongMaRes>() {
                @Override
                public void accept(TotalResEntity.QueryOpenYongMaRes res) throws Exception {
                    if (res != null) {
                        if (res.id != null) {
                            setYongMaUserId(res.id);
                        }
                        Map<String, String> map = new HashMap<>();
                        // Example: step 0 or 2 with isOpen 1 opens ApplyStepActivity; step -1
                        // opens the result screen with openStatus as a string extra; step 3 with
                        // isOpen 2 matches none of these and reports an unknown state.
                        if (res.step == 0 && (res.isOpen == 0 || res.isOpen == 1)) {
                            //用户未填写步骤，直接进入用户填写步骤
                            startActivity(context, map, ApplyStepActivity.class, listener);
                        } else if (res.step > 0 && (res.isOpen == 0 || res.isOpen == 1)) {
                            //用户填写过步骤，进入填写步骤逻辑，并且判断上传状态
                            startActivity(context, map, ApplyStepActivity.class, listener);
                        } else if (res.step == -1) {
                            //api会告知当前的预定状态，然后进行判断进入哪一个预约结果样式
                            map.put("openStatus", String.valueOf(res.isOpen));
                            startActivity(context, map, ApplyResultActivity.class, listener);
                        } else {
                            if (listener != null) {
                                listener.goResult(false, "未知用户状态 \n" +
                                        "填写步骤：" + res.step + "\n" +
                                        "开通状态：" + res.isOpen);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.goResult(false, "服务器返回数据异常");
                        }
                    }
                }
            }, new ErrorConsumer() {
                @Override
                public void onErrorMsg(String errorMsg) {
                    if (listener != null) {
                        listener.goResult(false, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * 提供进入永码APP接口
     *
     * @param context
     * @param userId  用户的Id(不能为空)
     */
    public void goYongMaCash(final Context context, final String userId, final GoYongMaListener listener) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showMessage("用户Id不能为空");
        } else {
            this.userId = userId;
            networkHelper.queryOpenYongMa(userId).subscribe(new Consumer<TotalResEntity.QueryOpenYongMaRes>() {
                @Override
                public void accept(TotalResEntity.QueryOpenYongMaRes res) throws Exception {
                    if (res != null) {
                        if (res.id != null) {
                            setYongMaUserId(res.id);
                        }
                        // Object values are used because the extras mix String and Long.
                        // startActivity copies only non-null String and Long values, so a null
                        // qrCodeOrderId is silently left out.
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", "cash");
                        map.put("qrCodeOrderId", getQrCodeOrderId());
                        map.put("yongMaUserId", getYongMaUserId());
                        // isOpen and auditStatus are examined only when step is -1. For step 0 or
                        // above, only isOpen 0 or 1 leads to a screen.
                        if (res.step == 0 && (res.isOpen == 0 || res.isOpen == 1)) {
                            //用户未填写步骤，直接进入预约页面
                            startActivity(context, map, ApplyCashProtocolActivity.class, listener);
                        } else if (res.step > 0 && (res.isOpen == 0 || res.isOpen == 1)) {
                            //用户填写过步骤，进入填写步骤逻辑，并且判断上传状态
                            startActivity(context, map, ApplyStepActivity.class, listener);
                        } else if (res.step == -1) {
                            // startWaiting and startFail bypass startActivity, so the listener is
                            // told of success directly in those branches.
                            if (res.isOpen == 1) {
                                if (listener != null) {
                                    listener.goResult(true, "跳转成功");
                                }
                                ApplyResultActivity.startWaiting(context, getYongMaUserId(), getQrCodeOrderId());
                            } else if (res.isOpen == 2) {
                                // Example: isOpen 2 with auditStatus 1 opens the pay screen, 0
                                // opens the waiting screen, and any other value such as 2 sends
                                // the user back to the application steps.
                                if (res.auditStatus == 1) {
                                    //审核通过，需要打开支付页面
                                    startActivity(context, map, CashPayActivity.class, listener);
                                } else if (res.auditStatus == 0) {
                                    //审核中，需要在等待页面
                                    if (listener != null) {
                                        listener.goResult(true, "跳转成功");
                                    }
                                    ApplyResultActivity.startWaiting(context, getYongMaUserId(), getQrCodeOrderId());
                                } else {
                                    //审核失败，需要重新提交申请
                                    startActivity(context, map, ApplyStepActivity.class, listener);
                                }
                            } else if (res.isOpen == 3) {
                                //开通失败
                                if (listener != null) {
                                    listener.goResult(true, "跳转成功");
                                }
                                ApplyResultActivity.startFail(context, getYongMaUserId(), getQrCodeOrderId());
                            } else {
                                //重新发起申请流程(协议页)
                                startActivity(context, map, ApplyCashProtocolActivity.class, listener);
                            }
                        } else {
                            // Reached for a step below -1, or for step 0 or above when isOpen is
                            // not 0 or 1. No screen is opened in this case.
                            if (listener != null) {
                                listener.goResult(false, "未知用户状态 \n" +
                                        "填写步骤：" + res.step + "\n" +
                                        "开通状态：" + res.isOpen);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.goResult(false, "服务器返回数据异常");
                        }
                    }
                }
            }, new ErrorConsumer() {
                @Override
                public void onErrorMsg(String errorMsg) {
                    if (listener != null) {
                        listener.goResult(false, errorMsg);
                    }
                }
            });
        }
    }


    /**
     * 提供进入扫码二维码接口
     *
     * @param activity 界面
     * @param userId   用户的Id(不能为空)
     */
    public void startScanCode(final FragmentActivity activity, final String userId) {
        // A null or finishing activity cannot host the scanner, so only a toast is shown.
        if (activity != null && !activity.isFinishing()) {
            if (TextUtils.isEmpty(userId)) {
                ToastUtil.showMessage("用户Id不能为空");
            } else {
                this.userId = userId;
                ScanCodeHelper.startScanCode(activity, new ScanCodeHelper.ScanCodeListener() {
                    @Override
                    public void onScanCodeResult(boolean isSuccess, String message) {
                        // ScanCodeListener is a class with its own default behaviour, which this
                        // super call keeps before the result is handled.
                        super.onScanCodeResult(isSuccess, message);
                        if (isSuccess) {
                            // Only codes carrying the marker are accepted. Every occurrence is
                            // removed before the value is passed on, so "#norrilia#abc" becomes
                            // "abc". The marker has no regex metacharacters, so replaceAll matches
                            // it literally.
                            if (message.contains("#norrilia#")) {
                                Intent intent = new Intent(activity, ApplyCashActivity.class);
                                intent.putExtra("result", message.replaceAll("#norrilia#", ""));
                                activity.startActivity(intent);
                            } else {
                                // The dialog's only button dismisses it, and no screen is opened.
                                DialogUtil.showMustConfirmDialog(activity, "温馨提示", "此二维码不在业务范围内，请扫描正确的二维码", "我知道了", Dialog::dismiss);
                            }

                        } else {
                            ToastUtil.showMessage(message);
                        }
                    }
                });
            }
        } else {
            ToastUtil.showMessage("启动界面异常");
        }
    }


    /**
     * 进入到贷款列表信息
     *
     * @param context
     * @param userId  用户的Id(不能为空)
     */
    @Deprecated
    public void goYongMaLoanList(final Context context, final String userId) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showMessage("用户Id不能为空");
        } else {
            this.userId = userId;
            Intent intent = new Intent(context, LoanListActivity.class);
            // A non-Activity context has no task to join, so without this flag startActivity would
            // fail.
            if (!(context instanceof Activity)) {
                //跳转新的任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }


    public void goYongMaLoanRecords(final Context context, final String userId) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showMessage("用户Id不能为空");
        } else {
            this.userId = userId;
            // Hands the userId to LoanRecordActivity.start, which builds the intent itself.
            LoanRecordActivity.start(context, userId);
        }
    }


    /**
     * 查看用户人脸识别状态
     * 只用于帮助检测人脸识别状态
     */
    public void liveDetection(final Context context, final String realName, final String idCardNumber, LivenDetectionListener listener) {
        //权限检测处理
        boolean hasPermission = PermissionHelper.hasPermission(context,
                new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"});
        // The checks run in order: permissions, then an empty name, then the ID number format.
        // Each failure reports to the listener and stops the request.
        if (hasPermission) {
            if (TextUtils.isEmpty(realName)) {
                if (listener != null) {
                    listener.detectionResult(false, "真实姓名不能为空");
                }
                return;
            } else if (!MatchUtil.matchIdCardNumber(idCardNumber)) {
                if (listener != null) {
                    listener.detectionResult(false, "身份证格式不正确");
                }
                return;
            }
            TotalReqEntity.LivenessFaceReq req = new TotalReqEntity.LivenessFaceReq();
            req.realName = realName;
            req.identityCardNo = idCardNumber;
            // The server turns the name and ID number into a token, and RPSDK.start runs the face
            // check with that token.
            networkHelper.getLivenessFaceToken(req).subscribe(res -> {
                        RPSDK.start(res.token, context, (auditStatus, message, data) -> {
                            // Both a pass and a pending audit count as success. Every other status
                            // is reported as a failure.
                            if (auditStatus == RPSDK.AUDIT.AUDIT_PASS ||
                                    auditStatus == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                if (listener != null) {
                                    listener.detectionResult(true, "人脸验证通过");
                                }
                            } else {
                                if (listener != null) {
                                    listener.detectionResult(false, "人脸验证不通过");
                                }
                            }
                        });

                    }
                    , new ErrorConsumer() {
                        @Override
                        public void onErrorMsg(String errorMsg) {
                            if (listener != null) {
                                listener.detectionResult(false, errorMsg);
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.detectionResult(false, "请保证应用拥有相机和读写存储权限");
            }
        }
    }


    /**
     * The raw Map lets both String-valued and Object-valued maps be passed. Success is reported
     * before the intent is built, so the listener hears "跳转成功" even if the launch itself fails.
     */
    private void startActivity(Context context, Map map, Class clazz, GoYongMaListener listener) {
        if (listener != null) {
            listener.goResult(true, "跳转成功");
        }
        Intent intent = new Intent(context, clazz);
        // Example: {type="cash", qrCodeOrderId=null, yongMaUserId=5L} yields two extras, type and
        // yongMaUserId. Keys are cast to String, and values of any other type are skipped.
        for (Object keyObj : map.keySet()) {
            Object valueObj = map.get(keyObj);
            if (valueObj instanceof String) {
                intent.putExtra((String) keyObj, (String) valueObj);
            } else if (valueObj instanceof Long) {
                // A Long matches the Serializable overload without unboxing, so Java picks that
                // overload here rather than the one taking long.
                intent.putExtra((String) keyObj, (Long) valueObj);
            }
        }
        if (!(context instanceof Activity)) {
            //跳转新的任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * For the entry methods, isSuccess true means a screen launch was started, and false carries
     * the error or unknown-state text.
     */
    @FunctionalInterface
    public interface GoYongMaListener {
        void goResult(boolean isSuccess, String message);
    }

    /**
     * Reports permission, input, network and face-check failures as false, and a passed or pending
     * check as true.
     */
    @FunctionalInterface
    public interface LivenDetectionListener {
        void detectionResult(boolean isSuccess, String message);
    }
}
