/*
 * Hosts a chat screen. On first creation it builds an EaseChatFragment from the launching intent's
 * extras, sends a commodity-tagged text message and adds the fragment; on recreation it finds the
 * restored fragment instead. Both paths attach the same helper, which opens ClientWebActivity for
 * commodity bubbles and picks the long-press popup by message type. A bus subscription made in
 * onCreate receives the labels clicked in the chat's more menu and dispatches them, and onDestroy
 * disposes and unregisters it.
 */
package com.norrilia.customerservicec.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.CustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.jakewharton.rxrelay2.Relay;
import com.norrilia.common.rxbuscommunicate.RxBus;
import com.norrilia.customerservicec.R;
import com.norrilia.customerservicec.base.PDBaseActivity;
import com.norrilia.customerservicec.ui.fragment.HistoricalNewsFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends PDBaseActivity {


    /**
     * 与之聊天的
     */
    private String mToChatUserName;
    /**
     * Subscription to the more-menu relay; it is created on every onCreate, so onDestroy can
     * dereference it.
     */
    private Disposable mSubscribe;
    private Relay<String> mMoreClickEvent;
    /**
     * Chat type read from the intent extras with default 1; passed on to HistoricalNewsFragment.
     */
    private int mChatType;
    /**
     * Either newly created or found among the fragments restored by the fragment manager.
     */
    private EaseChatFragment mChatFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment manager has already re-added the chat fragment, so
        // adding another would stack a second one in the container.
        if (savedInstanceState == null) {
            initAndAddChatFragment();
        } else {
            restoreChatFragment();
        }
        registerRxbus();
    }

    private void restoreChatFragment() {
        Bundle bundle = getIntent().getExtras();
        mToChatUserName = bundle.getString("userId", "");
        mChatType = bundle.getInt("chatType", 1);
        // The helper is not kept across recreation, so it is set again. If no EaseChatFragment is
        // found, mChatFragment stays null.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EaseChatFragment) {
                mChatFragment = (EaseChatFragment) fragment;
                mChatFragment.setChatFragmentHelper(mEaseChatFragmentHelper);
                break;
            }
        }
    }

    private void initAndAddChatFragment() {
        mChatFragment = new EaseChatFragment();
        mChatFragment.setChatFragmentHelper(mEaseChatFragmentHelper);
        // These labels become the fragment's more-menu entries and come back through the bus;
        // executionLogicByS matches the same strings, so both must change together.
        List<String> mStringList = new ArrayList<>();
        mStringList.add("查看历史消息");
        mStringList.add("关注");
        mStringList.add("取消");
        Bundle bundle = getIntent().getExtras();
        mToChatUserName = bundle.getString("userId", "");
        mChatType = bundle.getInt("chatType", 1);
        //设置单聊
        bundle.putInt("chatType", 1);
        bundle.putString("userId", mToChatUserName);
        bundle.putString("chatTitle", mToChatUserName);
        bundle.putSerializable("click_more_string_list", (Serializable) mStringList);
        mChatFragment.setArguments(bundle);
        // The commodity flag "1" is what onMessageBubbleClick and onMessageBubbleLongClick test to
        // treat this bubble specially.
        EMMessage message = EMMessage.createTxtSendMessage("商品详情消息类型", "xk");
        message.setAttribute("message_attr_is_commodity", "1");
        message.setAttribute("message_attr_commodity_name", "超豪华大保健");
        message.setAttribute("message_attr_commodity_price", "998");
        message.setAttribute("message_attr_commodity_img_url", "");
        EMClient.getInstance().chatManager().sendMessage(message);
        addFragment(mChatFragment);
    }

    public void addFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(R.id.container_fl, fragment);
        // The chat fragment itself goes on the back stack, which is why onBackPressed treats a
        // count of 1 as the last screen.
        ft.addToBackStack(null);
        ft.commit();
    }


    /**
     * 注册rxbus
     */
    private void registerRxbus() {
        // 获取这点击更多的点击事件
        mMoreClickEvent = RxBus.getInstance().register("chat_conversation_click_more_event");
        // Each emitted string is the label of the clicked more-menu entry.
        mSubscribe = mMoreClickEvent.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // 点击的内容
                executionLogicByS(s);
            }
        });
    }

    /**
     * 执行对应的逻辑
     */
    private void executionLogicByS(String s) {
        // The third label and any unknown string fall through with no action.
        switch (s) {
            case "查看历史消息":
                addFragment(HistoricalNewsFragment.newInstance(mToChatUserName, mChatType, "", ""));
                break;
            case "关注":
                // The service_comment attribute marks this message. setServiceMsg hands it to the
                // fragment, and refresh redraws the list.
                EMMessage commentMsg = EMMessage.createTxtSendMessage("服务评价", "xk");
                commentMsg.setAttribute("service_comment", true);
                mChatFragment.setServiceMsg(commentMsg);
                mChatFragment.refresh();
                break;
            case "取消":

                break;

            default:

                break;
        }
    }

    /**
     * 聊天界面的回调方法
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

        }

        @Override
        public void onAvatarLongClick(String username) {

        }

        @Override
        public boolean onMessageBubbleClick(EMMessage message) {
            // The default "0" keeps messages without the attribute from opening the web page.
            // Returning false leaves the click to the fragment's own handling.
            if (message.getStringAttribute("message_attr_is_commodity", "0").equals("1")) {
                startActivity(new Intent(ChatActivity.this, ClientWebActivity.class));
            }
            return false;
        }

        @Override
        public void onMessageBubbleLongClick(View voiceToTextView, View v,
                                             final EMMessage message, int position) {
            // Voice messages get the text popup, and non-commodity text gets copy/delete. Every
            // other type, and commodity text, gets no popup.
            if (message.getType() == EMMessage.Type.VOICE) {
                mChatFragment.expandTextPopWindow(voiceToTextView, v, position);
            } else if (message.getType() == EMMessage.Type.TXT && !"1".equals(message.getStringAttribute("message_attr_is_commodity", "0"))) {
                mChatFragment.expandCopyDeletePopWindow(voiceToTextView, v, position);
            }
        }

        @Override
        public boolean onExtendMenuItemClick(int itemId, View view) {
            return false;
        }

        @Override
        public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
            return new CustomChatRowProvider();
        }
    };


    @Override
    public void onBackPressed() {
        // A count of 1 means only the chat fragment remains; popping it would leave an empty
        // container, so the activity finishes. HistoricalNewsFragment entries above it pop
        // normally.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is disposed before the bus key is unregistered, so no further labels
        // reach executionLogicByS.
        if (!mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        RxBus.getInstance().unregister("chat_conversation_click_more_event");
    }
}
