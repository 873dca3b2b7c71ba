// Stand-in for the Hyphenate IM SDK 3.x (not served): receives the messages that the in-process
// chat hub delivers to the logged-in account.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
