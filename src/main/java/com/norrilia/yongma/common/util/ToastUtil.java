package com.norrilia.yongma.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Posts to the main looper, so any thread can call it. Uses the context given to this module's
 * CommonBuildManger.init (YongMaManager.init), so it needs no context of its own.
 */
public class ToastUtil {

    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Empty text is only logged, never shown.
     */
    public static void showMessage(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            LogUtil.d("[ToastUtil] message is empty.");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CommonBuildManger.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
