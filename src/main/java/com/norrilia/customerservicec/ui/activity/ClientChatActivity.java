/*
 * Hosts a customer-service chat screen: it reads a consulting entity from the launching Intent,
 * builds an EaseChatFragment from it, and stacks further fragments, such as a history view, in one
 * container. Menu choices arrive as strings on the RxBus topic
 * "chat_conversation_click_more_event" and are dispatched by executionLogicByS, while rating
 * values arrive on "service_comment" and are posted to the server. mStringList is shared state:
 * index 1 holds the follow-toggle label, which queryAttention sets, attention() flips, and
 * attention() reads back to choose the request. mFragmentStack mirrors the back stack so that back
 * presses can restore mCurrentFragment, and onDestroy disposes the subscriptions.
 */
package com.norrilia.customerservicec.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.CustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.jakewharton.rxrelay2.Relay;
import com.norrilia.common.network.CommonRetrofit;
import com.norrilia.common.network.exception.ApiException;
import com.norrilia.common.network.exception.ErrorConsumer;
import com.norrilia.common.rxbuscommunicate.RxBus;
import com.norrilia.common.util.ToastUtil;
import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;
import com.norrilia.customerservicec.R;
import com.norrilia.customerservicec.base.PDBaseActivity;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.data.entity.TotalResEntity;
import com.norrilia.customerservicec.data.network.ClientApi;
import com.norrilia.customerservicec.data.network.HeaderInterceptor;
import com.norrilia.customerservicec.data.network.NetworkHelper;
import com.norrilia.customerservicec.data.network.TokenInterceptor;
import com.norrilia.customerservicec.helper.AppConfig;
import com.norrilia.customerservicec.helper.PDImManagerClient;
import com.norrilia.customerservicec.ui.fragment.HistoricalNewsFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import okhttp3.logging.HttpLoggingInterceptor;

public class ClientChatActivity extends PDBaseActivity {
    /**
     * Labels for the follow-toggle menu entry. attention() compares index 1 of mStringList against
     * ATTENTION to choose the request, and executionLogicByS matches the same literal text.
     */
    public static final String ATTENTION = "关注";
    public static final String CANCEL_ATTENTION = "取消关注";
    private static final String TAG = "ClientChatActivity";
    private static final String KEY_CONSULTING_ENTITY = "consulting_entity";
    private EaseChatFragment mChatFragment;
    private Fragment mCurrentFragment;
    private Relay<String> mMoreClickEvent;
    private int mChatType = 1;
    private NetworkHelper mNetworkHelper;
    /**
     * Subscription handles; onDestroy disposes each one that is non-null and not yet disposed.
     */
    private Disposable mSubscribe;
    private Disposable mDisposable;
    /**
     * Menu labels handed to the chat fragment under "click_more_string_list". When custId is set,
     * index 1 is the follow toggle that the attention requests keep in sync.
     */
    private List<String> mStringList;
    private TotalResEntity.ConsultingOnlineResEntity mConsultingOnlineResEntity;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private Disposable mServiceCommentDis;
    private Relay<Integer> mServiceComment;
    private Disposable mServiceDispo;
    private Disposable mAttentionDispo;
    private Disposable mQueryAttentionDispo;
    /**
     * Separate client used only for the follow query and the follow toggle; ratings go through
     * mNetworkHelper.
     */
    private NetworkHelper mAttentionNetworkHelper;
    /**
     * Filled from preferences in queryAttention and reused by attention(). It stays null when
     * custId is empty, but then the menu has no follow entry that could reach attention().
     */
    private String mOrgId;
    /**
     * Mirrors the fragments pushed by addFragment so onBackPressed can tell which fragment becomes
     * current after a pop.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();

    /**
     * Entry point; onCreate reads the entity back with getParcelableExtra under the same key, and
     * initAndAddChatFragment reuses these extras as fragment arguments.
     */
    public static void start(Context context, TotalResEntity.ConsultingOnlineResEntity consultingEntity) {
        Intent starter = new Intent(context, ClientChatActivity.class);
        starter.putExtra(KEY_CONSULTING_ENTITY, consultingEntity);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //per-init
        mSharedPreferenceHelper = PDImManagerClient.getInstance().getSharedPreferenceHelper();

        //get intent data
        mConsultingOnlineResEntity = getIntent().getParcelableExtra(KEY_CONSULTING_ENTITY);

        //init network
        mNetworkHelper = PDImManagerClient.getInstance().getNetworkHelper();
        // Must be built before initAndAddChatFragment runs, because that method ends in
        // queryAttention, which subscribes on mAttentionNetworkHelper.
        mAttentionNetworkHelper = initAttentionNetworkHelper();

        //init fragment and add fragment
        initAndAddChatFragment();

        //register
        registerRxbus();
    }

    //初始化ChatFragment并添加它
    private void initAndAddChatFragment() {
        mChatFragment = new EaseChatFragment();

        // The helper is a field initializer, so it already exists here; the history fragment gets
        // the same instance later.
        mChatFragment.setChatFragmentHelper(mEaseChatFragmentHelper);

        // Default menu: history, follow toggle at index 1, cancel. Index 1 starts as ATTENTION
        // until queryAttention reports the real state.
        mStringList = new ArrayList();
        mStringList.add("查看历史消息");
        mStringList.add(ATTENTION);
        mStringList.add("取消");

        // Without a customer id there is nothing to follow, so the menu shrinks to two entries and
        // queryAttention returns early.
        if (TextUtils.isEmpty(mConsultingOnlineResEntity.custId)){
            mStringList.clear();
            mStringList.add("查看历史消息");
            mStringList.add("取消");
        }

        //pass parameters to chat fragment
        Bundle bundle = getIntent().getExtras();
        // The launching extras are reused as fragment arguments, so the consulting entity travels
        // with them. This relies on the activity being started with extras, as start() does.
        bundle.putSerializable("click_more_string_list", (Serializable) mStringList);
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", mConsultingOnlineResEntity.IMSeatName);
        bundle.putString("chatTitle", mConsultingOnlineResEntity.tenantName);
        bundle.putString("conversType", "1");
        bundle.putString("msgSource", "1");
        bundle.putString("sessionId", mConsultingOnlineResEntity.sessionId);
        // tenantId is concatenated with "" to turn it into a string; the same conversion is used
        // for orgId on the product message.
        bundle.putString("tenantId", mConsultingOnlineResEntity.tenantId + "");
        bundle.putString("customerAvatar", getSharedPreferenceHelper().getString("userAvatar"));
        bundle.putInt("extra_chat_current_user", 0);
        mChatFragment.setArguments(bundle);
        //发商品详情消息
        if (mConsultingOnlineResEntity.consultingType == 1) {
            //创建商品详情消息
            EMMessage message = EMMessage.createTxtSendMessage("商品详情消息类型", mConsultingOnlineResEntity.IMSeatName);
            // consultingType 1 means the chat opens from a product page, so mProductDetailEntity
            // must be non-null on this path.
            TotalReqEntity.ProductDetailEntity entity = mConsultingOnlineResEntity.mProductDetailEntity;
            message.setAttribute("message_attr_is_commodity", "1");
            message.setAttribute("message_attr_commodity_name", entity.productDescription);
            message.setAttribute("message_attr_commodity_price", entity.productPrice);
            message.setAttribute("message_attr_commodity_img_url", entity.productImageUrl);
            message.setAttribute("message_attr_commodity_url", entity.productDetailUrl);
            message.setAttribute("conversType", "1");
            message.setAttribute("msgSource", "1");
            message.setAttribute("sessionId", mConsultingOnlineResEntity.sessionId);
            message.setAttribute("orgId", mConsultingOnlineResEntity.tenantId + "");
            message.setAttribute("companyGreeting", "1");
            message.setMsgTime(System.currentTimeMillis());//使用本地时间
            //聊天主页面消息列表去掉首次发消息，直接发消息到服务端
            mChatFragment.setIsFirstSendMsg(false);
            // The product card goes straight through the chat manager, not through the fragment,
            // which was told above not to treat its own next send as the first message.
            EMClient.getInstance().chatManager().sendMessage(message);
        }
        // The fragment is added before the follow query starts, so the chat shows while the
        // progress dialog is up.
        addFragment(mChatFragment);
        queryAttention();
    }

    /**
     * 查询用户是否关注
     */
    private void queryAttention() {
        // Same guard as the menu setup: with no custId there is no follow entry to update.
        if (TextUtils.isEmpty(mConsultingOnlineResEntity.custId)) {
            return;
        }
        mOrgId = getSharedPreferenceHelper().getString("org_id");
        showProgressDialog("加载中...");
        // code 1 means success. data 0 means not followed, so index 1 becomes ATTENTION; any other
        // value means followed, so it becomes CANCEL_ATTENTION.
        mQueryAttentionDispo = mAttentionNetworkHelper.queryAttention(mConsultingOnlineResEntity.custId, mOrgId)
                .subscribe(new Consumer<TotalResEntity.InquiryAttentionRes>() {
                    @Override
                    public void accept(TotalResEntity.InquiryAttentionRes inquiryAttentionRes) throws Exception {
                        dismissProgressDialog();
                        if (null == inquiryAttentionRes) {
                            ToastUtil.showMessage("返回数据为空");
                        } else if (inquiryAttentionRes.code == 1) {
                            if (inquiryAttentionRes.data == 0) {
                                mStringList.set(1, ATTENTION);
                            } else {
                                mStringList.set(1, CANCEL_ATTENTION);
                            }
                        } else {
                            ToastUtil.showMessage("查询关注失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        // Failures are turned into a user message by ApiException, and the dialog
                        // is dismissed on this path too.
                        ToastUtil.showMessage(ApiException.handlerException(throwable).getMsg());
                    }
                });
    }

    /**
     * Pushes a fragment over the current one. The first fragment, with an empty back stack,
     * appears without animation. A new fragment is added with a back-stack entry, while an already
     * added one is only shown. commitAllowingStateLoss lets the commit run even after state has
     * been saved, for example when a bus event arrives late.
     */
    public void addFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            ft.setCustomAnimations(R.anim.translate_in, R.anim.fade_out,
                    R.anim.fade_in, R.anim.translate_out);
        }
        // Do fragement's anim when push or pop.
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            ft.hide(mCurrentFragment);
            ft.show(fragment);
        } else {
            ft.add(R.id.container_fl, fragment);
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
        // Pushed on every call, including when an added fragment is only shown, so the mirror can
        // outgrow the back stack.
        mFragmentStack.push(fragment);
        mCurrentFragment = fragment;
    }

    private void registerRxbus() {
        // Each menu tap in the chat fragment arrives here as its label string.
        mMoreClickEvent = RxBus.getInstance().register("chat_conversation_click_more_event");
        mSubscribe = mMoreClickEvent.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                executionLogicByS(s);
            }

        });
        // Each integer posted on this topic is a rating grade; it is sent to the server, and on
        // success "service_comment_complete" is posted with true.
        mServiceComment = RxBus.getInstance().register("service_comment");
        mServiceDispo = mServiceComment.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                showProgressDialog("提交中...");
                // Stack-trace index 2 is used to log the line number of this callback.
                Log.e(TAG, "accept(ClientChatActivity.java:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")" + "评价");
                TotalReqEntity.ServiceComment serviceComment = getServiceComment(integer);
                mServiceCommentDis = mNetworkHelper.serviceComment(serviceComment).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismissProgressDialog();
                        ToastUtil.showMessage("提交成功");
                        //评价完成
                        RxBus.getInstance().post("service_comment_complete", true);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
            }
        });

    }

    /**
     * 获取评价的实体
     *
     * @param integer
     * @return
     */
    private TotalReqEntity.ServiceComment getServiceComment(Integer integer) {
        // Builds the rating request from ids stored in preferences plus the grade. Each stored
        // long is cast to int, so values above the int range wrap: 4294967301 (2^32 + 5) becomes
        // 5.
        TotalReqEntity.ServiceComment serviceComment = new TotalReqEntity.ServiceComment();
        long client_customerId = mSharedPreferenceHelper.getLong("client_customerId");
        long client_seatId = mSharedPreferenceHelper.getLong("client_seatId");
        long client_sessionId = mSharedPreferenceHelper.getLong("client_sessionId");
        long client_tenantId = mSharedPreferenceHelper.getLong("client_tenantId");
        serviceComment.customerId = (int) client_customerId;
        serviceComment.seatId = (int) client_seatId;
        serviceComment.sessionId = (int) client_sessionId;
        serviceComment.tenantId = (int) client_tenantId;
        serviceComment.grade = integer;
        return serviceComment;
    }

    /**
     * Dispatches on the menu label text, so these literals must match the strings placed in
     * mStringList.
     */
    private void executionLogicByS(String s) {
        switch (s) {
            // Both follow labels call attention(); the direction comes from the current label at
            // index 1, not from this case.
            case "关注":
                //加关注
                attention();
                break;
            case "取消关注":
                //取消关注
                attention();
                break;
            // Cancel only closes the menu, so nothing else happens.
            case "取消":
                //取消和对话框，,不做处理
                break;
            //更多的推荐点击结果，业务逻辑更多在这里
            case "查看历史消息":
                //查看历史消息
                HistoricalNewsFragment historicalNewsFragment = HistoricalNewsFragment.
                        newInstance(mConsultingOnlineResEntity.IMSeatName,
                                1,
                                mConsultingOnlineResEntity.userId + "",
                                mConsultingOnlineResEntity.tenantId + "");
                // The history view gets the same helper so that bubble clicks and long-press menus
                // behave as they do in the main chat.
                historicalNewsFragment.setChatFragmentHelper(mEaseChatFragmentHelper);
                addFragment(historicalNewsFragment);
                break;
            default:
                break;
        }
    }

    /**
     * 关注
     */
    private void attention() {
        // The guard checks only that the list is non-empty; get(1) also needs a second entry,
        // which this method can reach only when the follow entry exists.
        if (mStringList != null && !mStringList.isEmpty()) {
            //1 代表关注  -1 代表取消关注
            final int state = ATTENTION.equals(mStringList.get(1)) ? 1 : -1;
            showProgressDialog("加载中...");
            // state 1 requests a follow and -1 an unfollow. Example: label ATTENTION gives state
            // 1, and on success the label becomes CANCEL_ATTENTION, so the next tap sends -1.
            mAttentionDispo = mAttentionNetworkHelper.attention(mConsultingOnlineResEntity.custId, mOrgId, state)
                    .subscribe(new Consumer<TotalResEntity.AttentionRes>() {
                        @Override
                        public void accept(TotalResEntity.AttentionRes attentionRes) throws Exception {
                            dismissProgressDialog();
                            if (null == attentionRes) {
                                ToastUtil.showMessage("返回数据为空");
                            } else if (attentionRes.code == 1) {
                                ToastUtil.showMessage(state == 1 ? "关注成功" : "已取消关注");
                                // The label flips only when code is 1; on failure or error it
                                // keeps the old value, so a retry sends the same state.
                                mStringList.set(1, state == 1 ? CANCEL_ATTENTION : ATTENTION);
                            } else {
                                ToastUtil.showMessage(state == 1 ? "关注失败" : "取消关注失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissProgressDialog();
                            ToastUtil.showMessage(ApiException.handlerException(throwable).getMsg());
                        }
                    });
        }
    }

    /**
     * Builds a separate Retrofit-backed client with the same header and token interceptors. Body
     * logging is used only in debug builds, where the logging interceptor is also the only one
     * passed in.
     */
    private NetworkHelper initAttentionNetworkHelper() {
        SharedPreferenceHelper sharedPreferenceHelper = PDImManagerClient.getInstance().getSharedPreferenceHelper();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Log.i("ChatClient", "retrofit => " + s);
            }
        });
        httpLoggingInterceptor.setLevel(AppConfig.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(sharedPreferenceHelper);
        // the token interceptor gets its network helper once that helper exists
        TokenInterceptor tokenInterceptor = new TokenInterceptor(null, sharedPreferenceHelper);
        CommonRetrofit commonRetrofit;
        if (AppConfig.isDebug()) {
            commonRetrofit = new CommonRetrofit(this, getString(R.string.server_url), true,
                    httpLoggingInterceptor, headerInterceptor, tokenInterceptor);
        } else {
            commonRetrofit = new CommonRetrofit(this, getString(R.string.server_url), false,
                    headerInterceptor, tokenInterceptor);
        }
        ClientApi clientService = commonRetrofit.getCommonApi(ClientApi.class);
        NetworkHelper networkHelper = new NetworkHelper(clientService);
        // The interceptor and the helper depend on each other: the interceptor sits inside the
        // client that the helper wraps, so it can only receive the helper after construction.
        tokenInterceptor.setNetworkHelper(networkHelper);
        return networkHelper;
    }

    /**
     * Callbacks that EaseChatFragment and the history fragment invoke for user actions; most are
     * empty here.
     */
    EaseChatFragment.EaseChatFragmentHelper mEaseChatFragmentHelper = new EaseChatFragment.EaseChatFragmentHelper() {

        @Override
        public void onSetMessageAttributes(EMMessage message) {
        }

        @Override
        public void onEnterToChatDetails() {
        }

        @Override
        public void onAvatarClick(String username) {
            //handling when user click avatar
        }

        @Override
        public void onAvatarLongClick(String username) {
            //handling when user long click avatar
        }

        @Override
        public boolean onMessageBubbleClick(EMMessage message) {
            //kefu chat message click event
            if (message.getStringAttribute("message_attr_is_commodity", "0").equals("1")) {
                // A commodity bubble opens the product page with its URL and description, but only
                // when this chat was opened with product details.
                if (null != mConsultingOnlineResEntity && null != mConsultingOnlineResEntity.mProductDetailEntity) {//商品详情页点击了商品详情
                    ClientWebActivity.start(ClientChatActivity.this,mConsultingOnlineResEntity.mProductDetailEntity.productDetailUrl,
                            mConsultingOnlineResEntity.mProductDetailEntity.productDescription);
                }
                return false;
            }
            return false;
        }

        @Override
        public void onMessageBubbleLongClick(View contextMenu, View targetView, EMMessage message, int position) {
            // Voice messages get the text pop-up. Plain text that is not a product card gets copy
            // and delete. Any other type gets no menu.
            if(message.getType()== EMMessage.Type.VOICE){
                mChatFragment.expandTextPopWindow(contextMenu, targetView, position);
            }else if (message.getType() == EMMessage.Type.TXT && !"1".equals(message.getStringAttribute("message_attr_is_commodity","0"))) {
                mChatFragment.expandCopyDeletePopWindow(contextMenu, targetView, position);
            }
        }

        @Override
        public boolean onExtendMenuItemClick(int itemId, View view) {
            return false;
        }

        @Override
        public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
            // A new provider is returned on each call.
            return new CustomChatRowProvider();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback when the screen loses focus, so audio does not keep playing in the
        // background.
        EaseChatRowVoicePlayer.getInstance(this).stop();
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int count = supportFragmentManager.getBackStackEntryCount();
        // A count of 1 means only the chat fragment is left, so the activity finishes instead of
        // popping back to an empty container.
        if (count == 1) {
            finish();
        } else {
            // The mirror stack is popped first so that mCurrentFragment points at the fragment
            // that super.onBackPressed is about to reveal.
            if (!mFragmentStack.isEmpty())
                mFragmentStack.pop();

            if (!mFragmentStack.isEmpty()) {
                mCurrentFragment = mFragmentStack.peek();
            } else mCurrentFragment = null;
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending network callbacks from touching the views or showing toasts
        // after destroy.
        super.onDestroy();
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mServiceCommentDis != null && !mServiceCommentDis.isDisposed()) {
            mServiceCommentDis.dispose();
        }

        if (mAttentionDispo != null && !mAttentionDispo.isDisposed()) {
            mAttentionDispo.dispose();
        }

        if (mQueryAttentionDispo != null && !mQueryAttentionDispo.isDisposed()) {
            mQueryAttentionDispo.dispose();
        }

        if (mServiceDispo != null && !mServiceDispo.isDisposed()) {
            mServiceDispo.dispose();
        }

        // Only the menu topic is unregistered here; the "service_comment" subscription is ended by
        // disposing mServiceDispo above.
        RxBus.getInstance().unregister("chat_conversation_click_more_event");

    }

}
