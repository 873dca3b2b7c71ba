// Stand-in for the Hyphenate IM SDK 3.x (not served): sends messages through the in-process chat
// hub, gives the logged-in account's conversations, and hands received messages to the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * The message leaves as the logged-in account; without a login or a receiver it fails.
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || message.getTo() == null || message.getTo().isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setFrom(user);
        message.setStatus(EMMessage.Status.SUCCESS);
        EMHub.INSTANCE.send(message);
    }

    /**
     * Null when there is no login, or no such conversation and createIfNotExists is false.
     */
    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null || username == null) {
            return null;
        }
        return EMHub.INSTANCE.conversation(user, username, createIfNotExists);
    }

    /**
     * The hub keeps every message in the account's own conversation, so the server's history is
     * already there for loadMoreMsgFromDB.
     */
    public void fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type, int pageSize, String startMsgId) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    void deliver(EMMessage message) {
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }
}
