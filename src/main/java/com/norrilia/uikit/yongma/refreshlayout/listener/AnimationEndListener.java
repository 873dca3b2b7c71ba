/*
 * A callback with no arguments that reports the end of an animation.
 */
package com.norrilia.uikit.yongma.refreshlayout.listener;

public interface AnimationEndListener {

    void onAnimationEnd();
}
