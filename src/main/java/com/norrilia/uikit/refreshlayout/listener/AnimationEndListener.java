/*
 * A callback with one no-argument method, invoked when an animation finishes.
 */
package com.norrilia.uikit.refreshlayout.listener;

/**
 * 动画执行完毕时回调
 */

public interface AnimationEndListener {
    void onAnimationEnd();
}
