// Stand-in for the project's customised EaseUI 3.x module (not available): the chat's message list, a
// ListView in a SwipeRefreshLayout (pull down for older messages), built in code. init follows a
// conversation; initNotRefresh makes a list that shows only the pages given to its adapter's
// addDatas (e.g. history from the server) unless told to follow the conversation.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends RelativeLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private EaseMessageAdapter messageAdapter;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setBackgroundColor(0xFFF2F2F2);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        initNotRefresh(toChatUsername, chatType, customChatRowProvider, true);
        refreshSelectLast();
    }

    /**
     * Sets the adapter up without loading anything; followConversation false leaves the list to
     * addDatas.
     */
    public void initNotRefresh(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider, boolean followConversation) {
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType, listView, followConversation);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        messageAdapter.setItemClickListener(itemClickListener);
        listView.setAdapter(messageAdapter);
    }

    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    public void refreshSeekTo(int position) {
        if (messageAdapter != null) {
            messageAdapter.refresh();
            listView.setSelection(position);
        }
    }

    public EMMessage getItem(int position) {
        return messageAdapter != null ? messageAdapter.getItem(position) : null;
    }

    public EaseMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }

    public interface MessageListItemClickListener {
        boolean onResendClick(EMMessage message);

        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(View contextMenu, View targetView, EMMessage message, int position);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        void onMessageInProgress(EMMessage message);
    }
}
