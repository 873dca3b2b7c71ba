package com.norrilia.yongma.common.util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 防止按钮被快速重复点击
 */
public class ViewGuard {

    private static final long INTERVAL = 1000L;

    /**
     * Swallows a tap that comes less than a second after the last one, so the view's click
     * listener, whenever it is set, runs once per burst of taps.
     */
    public static void guard(TextView view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private long lastUp;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastUp < INTERVAL) {
                        v.setPressed(false);
                        v.cancelLongPress();
                        return true;
                    }
                    lastUp = now;
                }
                return false;
            }
        });
    }
}
