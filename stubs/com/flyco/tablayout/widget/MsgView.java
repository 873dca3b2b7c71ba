// Stand-in for FlycoTabLayout 2.x (not served): the round badge on a tab, a dot or a number.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    private final GradientDrawable shape = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setColor(Color.RED);
        shape.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(shape);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
    }

    /** Recolours the round badge, keeping its shape. */
    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        invalidate();
    }
}
