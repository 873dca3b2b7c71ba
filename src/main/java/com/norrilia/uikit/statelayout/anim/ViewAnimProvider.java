/*
 * Contract for a pair of animations that show and hide a view.
 */
package com.norrilia.uikit.statelayout.anim;

import android.view.animation.Animation;

/**
 * 显示和隐藏view的动画
 */

public interface ViewAnimProvider {
    Animation showAnimation();

    Animation hideAnimation();
}
