package com.drabera.event;

/**
 * 绑定微信
 */
public class BindingWeChatEvent {
}
