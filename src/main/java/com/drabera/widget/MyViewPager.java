/*
 * A ViewPager whose one-argument setCurrentItem animates the change unless setNoAnimation(true)
 * was called. The two-argument form keeps its normal behavior.
 */
package com.drabera.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 可关闭切换动画的 ViewPager
 */
public class MyViewPager extends ViewPager {

    private boolean noAnimation;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoAnimation(boolean noAnimation) {
        this.noAnimation = noAnimation;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, !noAnimation);
    }
}
