/*
 * Holds one shared pair of colors, progress and zebra. Both start black until setColor replaces
 * them together. getInstance creates the single instance on its first call and returns that same
 * instance afterwards.
 */
package com.norrilia.uikit.refreshlayout.util;

import android.graphics.Color;

public class ZebraLoadingColorUtil {

    private static ZebraLoadingColorUtil instance;

    private int progressColor = Color.BLACK;
    private int zebraColor = Color.BLACK;

    public static ZebraLoadingColorUtil getInstance() {
        if (instance == null) {
            instance = new ZebraLoadingColorUtil();
        }

        return instance;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getZebraColor() {
        return zebraColor;
    }

    public void setColor(int progressColor, int zebraColor) {
        this.progressColor = progressColor;
        this.zebraColor = zebraColor;
    }
}
