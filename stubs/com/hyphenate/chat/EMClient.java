// Stand-in for the Hyphenate IM SDK 3.x (not served): the chat client. getInstance() is this app's
// client; another client (new EMClient(), e.g. the agent's side in the stand-in server or a test)
// talks to the same in-process chat hub from another account. Callbacks run on the calling thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Registers an account with the chat service.
     */
    public void createAccount(String username, String password) throws HyphenateException {
        EMHub.INSTANCE.createAccount(username, password);
    }

    /**
     * Logging in again as the account already logged in succeeds; as another account it fails
     * with USER_ALREADY_LOGIN until logout.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (currentUser != null && !currentUser.equals(username)) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "User is already login");
            return;
        }
        try {
            EMHub.INSTANCE.login(this, username, password);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        EMHub.INSTANCE.logout(this);
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
