/*
 * Event-name string constants. Each value is the lowercase form of its constant name, so each key
 * is as unique as its constant name.
 */
package com.norrilia.common.rxbuscommunicate;

/**
 * rxbus相关的常量
 */
public class RxConstansts {
    public static final String TRANSFER_CLICK = "transfer_click";
    public static final String START_PLAYING_VOICE = "start_playing_voice";
    public static final String END_PLAYING_VOICE = "end_playing_voice";
    public static final String MESSAGE_LIST_MOVE_TO_POSITION = "message_list_move_to_position";
    public static final String CHAT_CONVERSATION_CLICK_MORE_EVENT = "chat_conversation_click_more_event";
    public static final String SERVICE_COMMENT = "service_comment";
    public static final String SERVICE_COMMENT_COMPLETE = "service_comment_complete";

}
