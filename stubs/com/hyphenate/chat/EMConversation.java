// Stand-in for the Hyphenate IM SDK 3.x (not served): one account's conversation with one peer, as
// the in-process chat hub keeps it. getAllMessages is the part loaded into memory (the latest page
// at login, growing as older pages are loaded); loadMoreMsgFromDB loads older kept messages.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    static final int PAGE_SIZE = 20;

    private final String conversationId;
    private final List<EMMessage> kept = new ArrayList<>();
    private int loadedFrom;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(kept.subList(loadedFrom, kept.size()));
    }

    /**
     * Loads up to pageSize kept messages older than startMsgId (the newest ones when it is empty)
     * and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = kept.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            end = indexOf(startMsgId);
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        int start = Math.max(0, end - pageSize);
        loadedFrom = Math.min(loadedFrom, start);
        return new ArrayList<>(kept.subList(start, end));
    }

    public synchronized void removeMessage(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            kept.remove(index);
            if (index < loadedFrom) {
                loadedFrom--;
            }
        }
    }

    synchronized void append(EMMessage message) {
        kept.add(message);
    }

    /**
     * A new session starts with only the latest page in memory.
     */
    synchronized void resetLoaded() {
        loadedFrom = Math.max(0, kept.size() - PAGE_SIZE);
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < kept.size(); i++) {
            if (kept.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
