/*
 * Keeps a progress color and a zebra color in one lazily created shared instance. Both are black
 * until setColor replaces them together.
 */
package com.norrilia.uikit.yongma.refreshlayout.util;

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

    /**
     * Both colors are set in a single call; there is no setter for just one of them.
     */
    public void setColor(int progressColor, int zebraColor) {
        this.progressColor = progressColor;
        this.zebraColor = zebraColor;
    }
}
