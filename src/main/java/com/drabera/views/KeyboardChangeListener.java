package com.drabera.views;

/**
 * 软键盘弹出/收起的监听
 */
public class KeyboardChangeListener {
}
