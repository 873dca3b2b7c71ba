package com.drabera.event;

/**
 * 切换bottom
 */
public class SwitchBottomEvent {
}
