/*
 * Sets up and drives a customer-side online consultation over the Hyphenate chat SDK and EaseUI.
 * One shared instance is set up by init, which stores an application context, builds the
 * Retrofit-backed NetworkHelper and preference helper, initialises EaseUI and starts a background
 * lookup of the device's IP, address and MAC into preferences. onlineConsultative validates a
 * request, chains four server calls (chat account, token, tenant id, route info), caches results
 * in preferences, then logs in to the chat server before opening ClientChatActivity. Fields such
 * as mContext, networkHelper and parseHelper are set only in init, so init must run first. logout
 * clears preferences but keeps the three network identity values.
 */
package com.norrilia.customerservicec.helper;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.norrilia.common.filter.WordFilter;
import com.norrilia.common.helper.BusinessParseHelper;
import com.norrilia.common.network.CommonRetrofit;
import com.norrilia.common.network.exception.ApiException;
import com.norrilia.common.network.exception.ErrorConsumer;
import com.norrilia.common.network.transform.RxSchedulers;
import com.norrilia.common.util.CommonBuildManger;
import com.norrilia.common.util.IPGetUtil;
import com.norrilia.common.util.LogUtil;
import com.norrilia.common.util.SpUtil;
import com.norrilia.common.util.TransforUtils;
import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.data.entity.TotalResEntity;
import com.norrilia.customerservicec.data.network.ClientApi;
import com.norrilia.customerservicec.data.network.HeaderInterceptor;
import com.norrilia.customerservicec.data.network.NetworkHelper;
import com.norrilia.customerservicec.data.network.TokenInterceptor;
import com.norrilia.customerservicec.ui.activity.ClientChatActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class PDImManagerClient {

    /**
     * Preference key for the chat account name; the stored account name is then itself used as a
     * preference key for a boolean login flag (see login and connectionListener).
     */
    private static final String KEY_USERNAME = "username";

    /**
     * Preference key holding the customer's portrait URL, written only after a route lookup
     * succeeds with a non-empty portrait.
     */
    public static final String KEY_USER_AVATAR = "userAvatar";

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static PDImManagerClient instance;
    /**
     * Application context set by init; getSharedPreferenceHelper and refreshSensitiveWord read it.
     */
    private Context mContext;

    /**
     * Built in initHelper; while it is null, onlineConsultative writes preferences but sends no
     * request and makes no callback.
     */
    private NetworkHelper networkHelper;
    private SharedPreferenceHelper sharedPreferenceHelper;

    public NetworkHelper getNetworkHelper() {
        return networkHelper;
    }

    /**
     * Creates the helper on first use from mContext, so it relies on init having stored the
     * context first.
     */
    public SharedPreferenceHelper getSharedPreferenceHelper() {
        if (sharedPreferenceHelper == null) {
            sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        }

        return sharedPreferenceHelper;
    }

    /**
     * Created in initHelper; goChat uses it to open ClientChatActivity from a data string.
     */
    private BusinessParseHelper parseHelper;


    /**
     * Private so the only instance comes from getInstance.
     */
    private PDImManagerClient() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check under the class
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static PDImManagerClient getInstance() {
        if (instance == null) {
            synchronized (PDImManagerClient.class) {
                if (instance == null) {
                    instance = new PDImManagerClient();
                }
                return instance;
            }
        } else {
            return instance;
        }
    }

    /**
     * Uses the default config: AppConfig's URL and debug flag and the default primary colour.
     */
    public void init(Context context) {
        init(context.getApplicationContext(), null);
    }

    /**
     * Builds the default config and overrides only its primary colour with the given colour
     * resource.
     */
    public void init(Context context, @ColorRes int color) {
        IMConfig config = getDefaultConfig(context);
        config.setPrimaryColor(color);
        init(context.getApplicationContext(), config);
    }

    /**
     * mContext is set first because initHelper calls getSharedPreferenceHelper, which builds the
     * preference helper from it; the IP thread below then writes into that helper.
     */
    private void init(Context context, IMConfig config) {
        mContext = context;
        if (config == null) config = getDefaultConfig(context);
        initHelper(context, config);
        CommonBuildManger.getInstance().init(context, config.isDebug());
        CommonBuildManger.getInstance().setPrimaryColor(config.getPrimaryColor());
        initHx(context);
        /**
         * 现场获取ip地址
         * */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the network lookup on a plain background thread so init returns at once; a
                // null result stores nothing and earlier values stay. onlineConsultative reads
                // these three keys, so a consultation started before this thread finishes sends
                // whatever values were stored before.
                Map<String, String> ipmac = IPGetUtil.getNetIp();
                if (ipmac != null) {
                    getSharedPreferenceHelper().putString("customerIP", ipmac.get("ip"));
                    getSharedPreferenceHelper().putString("customerAddress", ipmac.get("address"));
                    getSharedPreferenceHelper().putString("customerMacAddress", ipmac.get("macAddress"));
                }
            }
        }).start();
    }

    /**
     * Combines a fixed colour resource with AppConfig's URL and debug flag; build returns the same
     * object.
     */
    private IMConfig getDefaultConfig(Context context) {
        return IMConfig.Builder()
                .setPrimaryColor(com.norrilia.customerservicec.R.color.color_FFB3CC)
                .setUrl(AppConfig.getHttpUrl(context))
                .setDebug(AppConfig.isDebug())
                .build();
    }


    /**
     * Synchronous failures, such as validation exceptions, reach the catch below and are reported
     * with false and the exception message; failures inside the request chain reach the error
     * consumer instead. When networkHelper is null nothing is reported at all.
     */
    public void onlineConsultative(final Activity context, final TotalReqEntity.ConsultingOnlineReqEntity reqEntity, final ConsultativeCallback consultativeCallback) {
        try {
            //参数检测
            parameterDetection(reqEntity);
            //登录
            if (!TextUtils.isEmpty(reqEntity.mGetHxAccount.customerPortrait)) {
                // A non-empty portrait becomes the stored client avatar and EaseUI's outgoing
                // avatar; an empty or null one resets both to "" so a previous customer's avatar
                // is not reused.
                getSharedPreferenceHelper().putString("client_avatar", reqEntity.mGetHxAccount.customerPortrait);
                EaseUI.getInstance().SEND_AVATAR_URL = reqEntity.mGetHxAccount.customerPortrait;
            } else {
                getSharedPreferenceHelper().putString("client_avatar", "");
                EaseUI.getInstance().SEND_AVATAR_URL = "";
            }

            // One-element arrays let the anonymous consumers write values that a later stage
            // reads, since captured locals must be effectively final.
            final String[] password = {""};
            final String[] hxAccount = {""};
            final String[] userId = {""};

            // Copies the IP, address and MAC stored by init's background thread into the account
            // request.
            reqEntity.mGetHxAccount.customerIp = getSharedPreferenceHelper().getString("customerIP");
            reqEntity.mGetHxAccount.customerAddress = getSharedPreferenceHelper().getString("customerAddress");
            reqEntity.mGetHxAccount.customerMacAddress = getSharedPreferenceHelper().getString("customerMacAddress");

            getSharedPreferenceHelper().putString("org_id", reqEntity.orgId);

            if (networkHelper != null) {
                // Filled in stage by stage by the doOnNext steps below and sent as the final route
                // request.
                final TotalReqEntity.OnlineRouteInfo onlineRouteInfo = new TotalReqEntity.OnlineRouteInfo();
                // Each flatMap starts only after the previous response arrives: account, then
                // token, then tenant, then route; an error at any step skips the rest and goes to
                // the error consumer.
                networkHelper.getHxAccount(reqEntity.mGetHxAccount)
                        .doOnNext(new Consumer<TotalResEntity.GetHxAccount>() {
                            @Override
                            public void accept(TotalResEntity.GetHxAccount getHxAccount) throws Exception {
                                // Records the route fields and keeps the chat account, password
                                // and user id for the later login and response merge; channelType
                                // is fixed at 1.
                                onlineRouteInfo.consultingType = String.valueOf(reqEntity.consultingType);
                                onlineRouteInfo.username = reqEntity.mGetHxAccount.customerAccount;
                                onlineRouteInfo.userId = getHxAccount.userId;
                                password[0] = getHxAccount.hxPwd;
                                hxAccount[0] = getHxAccount.hxAccount;
                                userId[0] =  getHxAccount.userId;
                                onlineRouteInfo.channelType = 1;
                            }
                        })
                        .flatMap(new Function<TotalResEntity.GetHxAccount, ObservableSource<TotalResEntity.TokenResult>>() {
                            @Override
                            public ObservableSource<TotalResEntity.TokenResult> apply(TotalResEntity.GetHxAccount getHxAccount) throws Exception {
                                // Requests the token with the chat credentials just returned.
                                return networkHelper.getToken(getHxAccount.hxAccount, getHxAccount.hxPwd);
                            }
                        })
                        .doOnNext(new Consumer<TotalResEntity.TokenResult>() {
                            @Override
                            public void accept(TotalResEntity.TokenResult tokenResult) throws Exception {
                                // The stored token is token_type, a space, then access_token; type
                                // "Bearer" and token "abc" give "Bearer abc". The word refresh
                                // subscribes on its own thread and does not hold up this chain.
                                getSharedPreferenceHelper().putString("token", tokenResult.token_type + " " + tokenResult.access_token);
                                getSharedPreferenceHelper().putString("refreshToken", tokenResult.refresh_token);
                                //刷新敏感词
                                refreshSensitiveWord();
                            }
                        })
                        .flatMap(new Function<TotalResEntity.TokenResult, ObservableSource<TotalResEntity.GetTenantIdByOrgIdRes>>() {
                            @Override
                            public ObservableSource<TotalResEntity.GetTenantIdByOrgIdRes> apply(TotalResEntity.TokenResult tokenResult) throws Exception {
                                return networkHelper.getTenantIdByOrgIdRes(reqEntity.orgId);
                            }
                        })
                        .doOnNext(new Consumer<TotalResEntity.GetTenantIdByOrgIdRes>() {
                            @Override
                            public void accept(TotalResEntity.GetTenantIdByOrgIdRes orgIdRes) throws Exception {
                                // Prefixing "" turns the tenant id into its string form for the
                                // route request.
                                onlineRouteInfo.tenantId = "" + orgIdRes.tenantId;
                            }
                        })
                        .flatMap(new Function<TotalResEntity.GetTenantIdByOrgIdRes, ObservableSource<TotalResEntity.ConsultingOnlineResEntity>>() {
                            @Override
                            public ObservableSource<TotalResEntity.ConsultingOnlineResEntity> apply(TotalResEntity.GetTenantIdByOrgIdRes orgIdRes) throws Exception {
                                return networkHelper.getOnlineRouteInfo(onlineRouteInfo);
                            }
                        })
                        .compose(RxSchedulers.<TotalResEntity.ConsultingOnlineResEntity>io_main())
                        .doOnNext(new Consumer<TotalResEntity.ConsultingOnlineResEntity>() {
                            @Override
                            public void accept(TotalResEntity.ConsultingOnlineResEntity resEntity) throws Exception {
                                // Merges the request's product and type plus the kept chat
                                // credentials into the response ClientChatActivity receives; the
                                // user id string is converted with TransforUtils.strToInt. The
                                // tenant picture becomes EaseUI's receiver avatar, and the account
                                // name is stored under KEY_USERNAME for login to read back.
                                resEntity.mProductDetailEntity = reqEntity.mProductDetailEntity;
                                resEntity.consultingType = reqEntity.consultingType;

                                resEntity.IMUserName = hxAccount[0];
                                resEntity.IMPassword = password[0];
                                resEntity.userId = TransforUtils.strToInt(userId[0]);
                                resEntity.custId = reqEntity.mGetHxAccount.custId;
                                getSharedPreferenceHelper().putString("busi_avatar", resEntity.tenantHeadPic);
                                EaseUI.getInstance().RECEIVER_AVATAR = resEntity.tenantHeadPic;
                                getSharedPreferenceHelper().putString(KEY_USERNAME, hxAccount[0]);

                                // KEY_USER_AVATAR is overwritten only when a portrait was given,
                                // unlike client_avatar above, which is cleared.
                                if (!TextUtils.isEmpty(reqEntity.mGetHxAccount.customerPortrait)) {
                                    getSharedPreferenceHelper().putString(KEY_USER_AVATAR, reqEntity.mGetHxAccount.customerPortrait);
                                }
                            }
                        })
                        .subscribe(new Consumer<TotalResEntity.ConsultingOnlineResEntity>() {
                            @Override
                            public void accept(TotalResEntity.ConsultingOnlineResEntity resEntity) throws Exception {
                                // When the calling activity is finishing, login is skipped and the
                                // callback is never called.
                                if (!context.isFinishing()) {
                                    login(context, resEntity, consultativeCallback);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Server errors carry a code: code "110002" is reported with a
                                // fixed busy message, and any other code passes the server's own
                                // message through. Other errors get their message from
                                // ApiException.handlerException.
                                if (throwable instanceof ApiException.ServerException) {
                                    String errorCode =  ((ApiException.ServerException) throwable).getErrorCode();
                                    String errorMsg = ((ApiException.ServerException) throwable).getErrorMsg();
                                    if ("110002".equals(errorCode)) {
                                        consultativeCallback.onConsultativerResult(false, "对不起，客服忙碌中，请稍后再试");
                                    } else {
                                        consultativeCallback.onConsultativerResult(false, errorMsg);
                                    }
                                } else {
                                    String msg = ApiException.handlerException(throwable).getMsg();
                                    consultativeCallback.onConsultativerResult(false, msg);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            consultativeCallback.onConsultativerResult(false, e.getMessage());
        }
    }

    /**
     * Checks in order: mGetHxAccount is non-null with a non-null customerAccount, orgId is
     * non-empty, and for consultingType 1 every declared product field is non-null. The first
     * failure throws and stops the consultation.
     */
    private void parameterDetection(TotalReqEntity.ConsultingOnlineReqEntity reqEntity) throws Exception {
        if (reqEntity.mGetHxAccount == null) {
            throw new IllegalArgumentException("mGetHxAccount属性不能为null");
        } else {
            check(reqEntity.mGetHxAccount);
        }

        if (TextUtils.isEmpty(reqEntity.orgId)) {
            throw new IllegalArgumentException("orgId机构id不能为空");
        }

        //检测传递类型，商品|订单|业务
        check(reqEntity.consultingType, reqEntity.mProductDetailEntity);
    }

    /**
     * Reads customerAccount by reflection with getField, which finds only public fields; a missing
     * or inaccessible field is printed and the check passes.
     */
    private void check(TotalReqEntity.GetHxAccount getHxAccount) {
        try {
            Field customerAccount = getHxAccount.getClass().getField("customerAccount");
            Object o = customerAccount.get(getHxAccount);
            if (o == null)
                throw new IllegalArgumentException(customerAccount.getName() + "字段不能为null");

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only type 1 is checked, so other types accept any product entity, including null.
     * getDeclaredFields skips inherited fields and synthetic fields are skipped too; a null value
     * throws IllegalAccessException, and so does field.get on a field it may not access. Both
     * reach onlineConsultative's catch.
     */
    private void check(int consultingType, TotalReqEntity.ProductDetailEntity productDetailEntity) throws Exception {
        if (consultingType == 1) {
            if (productDetailEntity == null) {
                throw new IllegalArgumentException("mProductDetailEntity属性不能为null");
            } else {
                Field[] fields = productDetailEntity.getClass().getDeclaredFields();

                for (Field field : fields) {
                    if (field.isSynthetic()) continue;
                    Object o = field.get(productDetailEntity);
                    if (o == null) {
                        throw new IllegalAccessException(field.getName() + "字段不能为null");
                    }
                }
            }
        }
    }


    /**
     * Logs in with the credentials placed on the response in onlineConsultative's merge step.
     */
    private void login(final Activity context, final TotalResEntity.ConsultingOnlineResEntity consultingOnlineResEntity, final ConsultativeCallback consultativeCallback) {
        EMClient.getInstance().login(consultingOnlineResEntity.IMUserName, consultingOnlineResEntity.IMPassword, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Marks the login by storing true under a key equal to the stored chat account
                // name.
                getSharedPreferenceHelper().putBoolean(getSharedPreferenceHelper().getString(KEY_USERNAME), true);
                if (!context.isFinishing()) {
                    // The map step calls postHxLoginStatus, which subscribes on its own new
                    // thread, so the map returns at once; the subscriber then opens the chat
                    // screen and reports true with a success message.
                    Observable
                            .just(true)
                            .map(new Function<Boolean, Boolean>() {
                                @Override
                                public Boolean apply(Boolean aBoolean) throws Exception {
                                    if (networkHelper != null) {
                                        String hxAccount = getSharedPreferenceHelper().getString(KEY_USERNAME);
                                        postHxLoginStatus(hxAccount);
                                    }
                                    return true;
                                }
                            })
                            .compose(RxSchedulers.<Boolean>io_main())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    ClientChatActivity.start(context, consultingOnlineResEntity);
                                    consultativeCallback.onConsultativerResult(aBoolean, "登录成功");
                                }
                            });
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String error) {
                // Failure stores false under the account-name key and reports false with the SDK's
                // error text through the same io_main composition.
                getSharedPreferenceHelper().putBoolean(getSharedPreferenceHelper().getString(KEY_USERNAME), false);
                Observable
                        .just(false)
                        .compose(RxSchedulers.<Boolean>io_main())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                consultativeCallback.onConsultativerResult(aBoolean, error);
                            }
                        });
            }
        });
    }

    /**
     * Sends status "1" for the account on a new thread; both the result and any error are ignored.
     */
    private void postHxLoginStatus(String hxAccount) {
        networkHelper.postHxLoginStatus(hxAccount, "1")
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object baseResponse) throws Exception {

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {

                    }
                });
    }

    /**
     * Customer preferences are cleared whether logout succeeds or fails.
     */
    public void logout() {
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                clearKeepingCustomerInfo();
            }

            @Override
            public void onError(int i, String s) {
                clearKeepingCustomerInfo();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Clears every preference, then writes back the three network identity values so they survive
     * logout without rerunning init's lookup.
     */
    private void clearKeepingCustomerInfo() {
        SharedPreferenceHelper helper = getSharedPreferenceHelper();
        String ip = helper.getString("customerIP");
        String address = helper.getString("customerAddress");
        String mac = helper.getString("customerMacAddress");
        helper.clear();
        helper.putString("customerIP", ip);
        helper.putString("customerAddress", address);
        helper.putString("customerMacAddress", mac);
    }

    /**
     * Depends on parseHelper, which is created only in initHelper.
     */
    public void goChat(Context context, String data) {
        parseHelper.parse(context, data, ClientChatActivity.class);
    }

    /**
     * Parses data as ConsultingOnlineResEntity JSON and opens chat with it directly, with no
     * validation or chat login.
     */
    public void goContact(Context context, String data) {
        Gson gson = new Gson();
        ClientChatActivity.start(context, gson.fromJson(data, TotalResEntity.ConsultingOnlineResEntity.class));
    }


    /**
     * 回调结果
     */
    public interface ConsultativeCallback {
        /**
         * Receives true with a success message after chat login, or false with an error message on
         * any failure.
         */
        void onConsultativerResult(Boolean result, String message);
    }

    /**
     * The token interceptor is created before the new NetworkHelper exists and is given it
     * afterwards, because the helper needs the API from a Retrofit that already contains the
     * interceptor.
     */
    private void initHelper(Context context, IMConfig config) {
        sharedPreferenceHelper = getSharedPreferenceHelper();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("NorriLia", "retrofit => " + message);
            }
        });
        // Request and response bodies are logged only in debug; in non-debug the logging
        // interceptor is not even added.
        loggingInterceptor.setLevel(config.debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(sharedPreferenceHelper);
        TokenInterceptor tokenInterceptor = new TokenInterceptor(networkHelper, sharedPreferenceHelper);
        CommonRetrofit retrofit;
        if (config.isDebug()) {
            retrofit = new CommonRetrofit(context, config.getUrl(), true, loggingInterceptor, headerInterceptor, tokenInterceptor);
        } else {
            retrofit = new CommonRetrofit(context, config.getUrl(), false, headerInterceptor, tokenInterceptor);
        }
        ClientApi api = retrofit.getCommonApi(ClientApi.class);
        networkHelper = new NetworkHelper(api);
        tokenInterceptor.setNetworkHelper(networkHelper);
        parseHelper = new BusinessParseHelper();
        SpUtil.init(context, "client_service_comment");
        // With the default config from AppConfig, debug is false, so crash reporting is not
        // started.
        if (config.isDebug()) {
            /***** Bugly SDK初始化 *****/
            // 参数1：上下文对象， 参数2：APPID， 参数3：是否开启调试模式
            CrashReport.initCrashReport(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    /**
     * On disconnect, the login flag stored under the current account name is set to false; connect
     * does nothing.
     */
    EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            String hxAccount = getSharedPreferenceHelper().getString(KEY_USERNAME);
            getSharedPreferenceHelper().putBoolean(hxAccount, false);
        }
    };

    /**
     * Initialises EaseUI with the options built below, then registers the disconnect listener.
     */
    private void initHx(Context context) {
        EMOptions options = initChatOptions();
        EaseUI.getInstance().init(context, options);
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * 刷新敏感词
     */
    public void refreshSensitiveWord() {
        // Asks for the word list matching the filter's current code on a new thread; a request
        // error is only logged.
        networkHelper.querySensitiveWordList(WordFilter.getCurrentCode(mContext))
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<List<TotalResEntity.SensitiveWord>>() {
                    @Override
                    public void accept(final List<TotalResEntity.SensitiveWord> list) throws Exception {
                        // The list is handled after a 10 ms timer, which in RxJava emits on the
                        // computation scheduler.
                        Observable.timer(10, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // A null or empty list leaves the stored filter untouched.
                                        // maxVersionNo starts at 1 and takes the highest
                                        // versionNo, so versions 3, 7 and 5 give 7 and all zeros
                                        // give 1. Words with dataStatus 0 are inserted and any
                                        // other status deletes them.
                                        if (list != null && list.size() > 0) {
                                            int maxVersionNo = 1;
                                            List<String> insertList = new ArrayList<>();
                                            List<String> deleteList = new ArrayList<>();
                                            for (TotalResEntity.SensitiveWord sensitiveWord : list) {
                                                if (sensitiveWord.versionNo > maxVersionNo) {
                                                    maxVersionNo = sensitiveWord.versionNo;
                                                }

                                                if (sensitiveWord.dataStatus == 0) {
                                                    insertList.add(sensitiveWord.sensitiveWord);
                                                } else {
                                                    deleteList.add(sensitiveWord.sensitiveWord);
                                                }
                                            }

                                            WordFilter.saveFile(mContext, insertList, deleteList, maxVersionNo);
                                        }
                                    }
                                }, new ErrorConsumer() {
                                    @Override
                                    public void onErrorMsg(String errorMsg) {
                                        LogUtil.e(errorMsg);
                                    }
                                });


                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String errorMsg) {
                        LogUtil.d(errorMsg);
                    }
                });
    }

    /**
     * 初始化环信配置
     */
    private EMOptions initChatOptions() {
        // Auto-login is off, so the chat session starts only through login in the consultation
        // flow; read and delivery receipts are off.
        LogUtil.d("init HuanXin Options");
        // 获取到EMOptions对象
        EMOptions options = new EMOptions();
        // 设置自定义的key
        options.setAppKey(AppConfig.getHxAppKey());
        // 自动登录, 这里设置false需要手动登录
        options.setAutoLogin(false);
        // 设置是否需要发送回执
        options.setRequireAck(false);
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck(false);
        options.setSortMessageByServerTime(false);
        // 设置申请加好友是否自动同意, 如果是自动同意就不会收到申请邀请
        options.setAcceptInvitationAlways(false);
        // 设置自动接受群组邀请, 如果设置了手动处理就不会有邀请消息, 只有通知
        options.setAutoAcceptGroupInvitation(false);
        // 设置退出群组时是否删除消息
        options.setDeleteMessagesAsExitGroup(false);

        options.allowChatroomOwnerLeave(true);

        return options;
    }

    /**
     * Re-initialises EaseUI with a fresh options object that sets only the app key, so the other
     * settings from initChatOptions are not applied to it.
     */
    public void setAppkey(Context context, String appkey) {
        EMOptions options = new EMOptions();
        options.setAppKey(appkey);
        EaseUI.getInstance().init(context, options);
    }


    /**
     * Serves as both builder and result: Builder() makes a new instance, each setter returns it,
     * and build() returns the same object. init reads its colour, and initHelper reads its URL and
     * debug flag.
     */
    public static class IMConfig {
        private int primaryColor;
        private boolean debug;
        private String url;
        private Interceptor[] interceptors;

        public static IMConfig Builder() {
            return new IMConfig();
        }

        public int getPrimaryColor() {
            return primaryColor;
        }

        public IMConfig setPrimaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public IMConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public boolean isDebug() {
            return debug;
        }

        public IMConfig setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public IMConfig setInterceptors(Interceptor... interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Interceptor[] getInterceptors() {
            return interceptors;
        }

        public IMConfig build() {
            return this;
        }
    }

}
