/*
 * Contract for supplying a pair of show and hide view animations.
 */
package com.norrilia.uikit.yongma.statelayout.anim;

import android.view.animation.Animation;

public interface ViewAnimProvider {
    Animation showAnimation();

    Animation hideAnimation();
}
