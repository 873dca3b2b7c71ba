/*
 * Process-wide holder for the application Context, a debug flag and a primary color, reached
 * through a lazily created singleton. init must run before setPrimaryColor, and until it runs
 * isDebug returns false.
 */
package com.norrilia.yongma.common.util;

import android.content.Context;

public class CommonBuildManger {

    public static CommonBuildManger instance;

    private boolean debug;

    private Context context;
    private int primaryColor;
    private int primaryRgbColor;

    public static CommonBuildManger getInstance() {
        if (instance == null) {
            synchronized (CommonBuildManger.class) {
                if (instance == null) {
                    instance = new CommonBuildManger();
                }
                return instance;
            }
        } else {
            return instance;
        }
    }

    public void init(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;

    }

    /**
     * Stores the color resource id and resolves it through the stored context into an ARGB value,
     * so init must have set the context first.
     */
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        this.primaryRgbColor=context.getResources().getColor(primaryColor);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }
    public int getPrimaryRgbColor() {
        return primaryRgbColor;
    }

    public boolean isDebug() {
        return debug;
    }

    public Context getContext() {
        return context;
    }
}
