/*
 * Holds string keys for voice playback, transfer clicks, chat "more" clicks and service comments;
 * each value is its field name in lower case, and both sides of an exchange must use the same
 * constant.
 */
package com.norrilia.yongma.common.rxbuscommunicate;

public class RxConstansts {
    public static final String START_PLAYING_VOICE = "start_playing_voice";
    public static final String END_PLAYING_VOICE = "end_playing_voice";
    public static final String TRANSFER_CLICK = "transfer_click";
    public static final String CHAT_CONVERSATION_CLICK_MORE_EVENT="chat_conversation_click_more_event";
    public static final String SERVICE_COMMENT = "service_comment";
    public static final String SERVICE_COMMENT_COMPLETE = "service_comment_complete";
}
