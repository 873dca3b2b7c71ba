package com.norrilia.yongma.common.util;

import android.app.Activity;

/**
 * 文件路径
 */
public class FileUtil {

    /**
     * Path of the app's cache directory, e.g. for compressed pictures.
     */
    public static String getCacheDir(Activity activity) {
        return activity.getCacheDir().getAbsolutePath();
    }
}
