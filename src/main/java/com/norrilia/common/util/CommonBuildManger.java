/*
 * Holds one app-wide instance carrying the Context, debug flag and theme color that LogUtil,
 * ToastUtil and TintUtil read. init must run before setPrimaryColor, because setPrimaryColor
 * resolves the color through the stored Context.
 */
package com.norrilia.common.util;

import android.content.Context;

public class CommonBuildManger {
    public static CommonBuildManger getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance==null){
            synchronized (CommonBuildManger.class){
                if (instance==null){
                    instance = new CommonBuildManger();
                }
                return instance;
            }
        }
        return instance;
    }

    public static CommonBuildManger instance;

    public void init(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        // The resource ID is resolved once here, and readers get this cached value until the color
        // is set again.
        primaryRgbColor = context.getResources().getColor(primaryColor);

    }

    /**
     * 该颜色的ID 用于切换皮肤时重新getColor
     * **/
    public int getPrimaryColor() {
        return primaryColor;
    }

    private int primaryColor;
    /**
     * 整个App的主题色
     */
    private int primaryRgbColor;

    /**
     * 得到主题色
     */
    public int getPrimaryRgbColor() {
        return primaryRgbColor;
    }

    private boolean debug;

    public boolean isDebug() {
        return debug;
    }

    private Context context;

    public Context getContext() {
        return context;
    }
}
