/*
 * Stand-in for Alibaba real-person verification RPSDK 3.x (not served): the face check needs
 * Alibaba's verification service and a camera, neither of which this machine has, so every check
 * answers that it did not pass (AUDIT_FAIL), on the main thread.
 */
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {
    public enum AUDIT {
        AUDIT_PASS,
        AUDIT_FAIL,
        AUDIT_IN_AUDIT
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String message);
    }

    public static void initialize(Context context) {
    }

    public static void start(String verifyToken, Context context, final RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(AUDIT.AUDIT_FAIL, "-1", "认证不通过");
            }
        });
    }
}
