/*
 * Supplies 200 ms alpha fades: the show animation goes from transparent to opaque and decelerates,
 * and the hide animation goes from opaque to transparent with accelerate-decelerate easing. Each
 * call builds a new Animation object.
 */
package com.norrilia.uikit.yongma.statelayout.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class FadeViewAnimProvider implements ViewAnimProvider {
    @Override
    public Animation showAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(200L);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public Animation hideAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(200L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }
}
