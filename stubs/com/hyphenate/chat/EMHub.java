// Part of the Hyphenate IM SDK 3.x stand-in (not served): the chat service itself, in process. It
// holds the accounts (made with EMClient.createAccount, e.g. by the server that issues them), every
// account's conversations, and the clients logged in; a sent message is kept in the sender's and
// the receiver's conversation and handed to the receiver's logged-in clients.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EMHub {

    static final EMHub INSTANCE = new EMHub();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMClient> online = new ArrayList<>();

    synchronized void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "Invalid user name");
        }
        if (password == null || password.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "Invalid password");
        }
        if (passwords.containsKey(username)) {
            throw new HyphenateException(EMError.USER_ALREADY_EXIST, "User already exist");
        }
        passwords.put(username, password);
    }

    /**
     * Checks the account; on success the client is online and its conversations start a new
     * session.
     */
    synchronized void login(EMClient client, String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "Invalid user name");
        }
        if (password == null || password.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "Invalid password");
        }
        if (!passwords.containsKey(username)) {
            throw new HyphenateException(EMError.USER_NOT_FOUND, "User dose not exist");
        }
        if (!passwords.get(username).equals(password)) {
            throw new HyphenateException(EMError.USER_AUTHENTICATION_FAILED, "Username or password is wrong");
        }
        if (!online.contains(client)) {
            online.add(client);
        }
        Map<String, EMConversation> own = conversations.get(username);
        if (own != null) {
            for (EMConversation conversation : own.values()) {
                conversation.resetLoaded();
            }
        }
    }

    synchronized void logout(EMClient client) {
        online.remove(client);
    }

    synchronized EMConversation conversation(String owner, String peer, boolean create) {
        Map<String, EMConversation> own = conversations.get(owner);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new HashMap<>();
            conversations.put(owner, own);
        }
        EMConversation conversation = own.get(peer);
        if (conversation == null && create) {
            conversation = new EMConversation(peer);
            own.put(peer, conversation);
        }
        return conversation;
    }

    /**
     * Keeps the message on both sides, then delivers the receiver's copy on the calling thread.
     */
    void send(EMMessage message) {
        EMMessage received = message.receivedCopy();
        List<EMClient> receivers = new ArrayList<>();
        synchronized (this) {
            conversation(message.getFrom(), message.getTo(), true).append(message);
            conversation(message.getTo(), message.getFrom(), true).append(received);
            for (EMClient client : online) {
                if (message.getTo().equals(client.getCurrentUser())) {
                    receivers.add(client);
                }
            }
        }
        for (EMClient client : receivers) {
            client.chatManager().deliver(received);
        }
    }
}
