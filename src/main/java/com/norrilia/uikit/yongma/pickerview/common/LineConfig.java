/*
 * Holds the colour and stroke width shared by the wheels' selection lines and the picker's top
 * line. Each setter returns the same object, so calls can be chained.
 */
package com.norrilia.uikit.yongma.pickerview.common;

import android.graphics.Color;

/**
 * 滚轮选中项上下分隔线的颜色与粗细（px），setter可链式调用
 */
public class LineConfig {
    private int color = Color.parseColor("#cccccc");
    private float thick = 1f;

    public LineConfig setColor(int color) {
        this.color = color;
        return this;
    }

    public LineConfig setThick(float thick) {
        this.thick = thick;
        return this;
    }

    public int getColor() {
        return color;
    }

    public float getThick() {
        return thick;
    }
}
