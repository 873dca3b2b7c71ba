/*
 * Stand-in for Umeng U-Share 6.x/7.x (not served): sign-in with a platform (WeChat, QQ, Weibo).
 * None of these apps is installed on this machine, so every request is answered as U-Share answers
 * then: UMAuthListener.onError with its "app not installed" error (code 2008), posted to the main
 * thread. No platform screen is opened, so onActivityResult has nothing to hand on.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** U-Share's error when the platform's app is missing. */
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";
    /** The action U-Share reports for getPlatformInfo (UMAuthListener.ACTION_GET_PROFILE). */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
