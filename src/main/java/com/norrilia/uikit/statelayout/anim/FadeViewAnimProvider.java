/*
 * Builds fresh 200 ms alpha animations for showing and hiding a view, so each caller gets its own
 * Animation object.
 */
package com.norrilia.uikit.statelayout.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/**
 * 渐变动画
 */

public class FadeViewAnimProvider implements ViewAnimProvider {

    @Override
    public Animation showAnimation() {
        // Fades from fully transparent to opaque and slows near the end; the hide animation runs
        // the reverse range with ease in and out.
        Animation anim = new AlphaAnimation(0, 1.0f);
        anim.setDuration(200);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    @Override
    public Animation hideAnimation() {
        Animation anim = new AlphaAnimation(1.0f, 0);
        anim.setDuration(200);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        return anim;
    }
}
