/*
 * Shows toasts from any thread by posting to a Handler on the main looper, and keeps one shared
 * Toast under a lock.
 */
package com.norrilia.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Handler.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Toast.
     */
    private static Toast toast = null;
    /**
     * 同步闭锁.
     */
    private static Object synObj = new Object();

    private Context context;

    /**
     * 消息显示.
     *
     * @param msg 消息
     */
    public static void showMessage(final String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 消息显示.
     *
     * @param resId 资源ID
     */
    public static void showMessage(final int resId) {
        showMessage(resId, Toast.LENGTH_SHORT);
    }

    /**
     * 消息显示.
     *
     * @param msg      消息
     * @param duration 时长
     */
    public static void showMessage(final CharSequence msg, final int duration) {
        // Null or empty text is only logged through LogUtil and no toast appears; the resource-ID
        // overload below has no such check.
        if (msg == null || msg.equals("")) {
            LogUtil.d("[ToastUtil] response message is null.");
        } else {
            handler.post(new Runnable() {
                public void run() {
                    synchronized (synObj) {
                        // Reusing the Toast updates its text and duration in place, so the message
                        // on screen changes instead of a second toast queuing behind it.
                        if (toast != null) {
                            toast.setText(msg);
                            toast.setDuration(duration);
                        } else {
                            // Created on the first message with the Context from
                            // CommonBuildManger, so init must have run; the Toast is then kept in
                            // the static field.
                            toast = Toast.makeText(CommonBuildManger.getInstance().getContext(), msg, duration);
                        }
                        toast.show();
                    }
                }
            });
        }
    }

    /**
     * 消息显示.
     *
     * @param resId    资源ID
     * @param duration 时长
     */
    public static void showMessage(final int resId, final int duration) {
        handler.post(new Runnable() {
            public void run() {
                synchronized (synObj) {
                    if (toast != null) {
                        toast.setText(resId);
                        toast.setDuration(duration);
                    } else {
                        toast = Toast.makeText(CommonBuildManger.getInstance().getContext(), resId, duration);
                    }
                    toast.show();
                }
            }
        });
    }
}
