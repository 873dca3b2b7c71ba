// Stand-in for Sofia 1.x (not served): lays the content under a see-through status bar and picks
// dark or light status bar icons, through window flags.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Sofia {

    private final Window window;

    private Sofia(Activity activity) {
        this.window = activity.getWindow();
    }

    public static Sofia with(Activity activity) {
        return new Sofia(activity);
    }

    /** The content is drawn under the status bar. */
    public Sofia invasionStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        return this;
    }

    /** Alpha 0 to 255 of the status bar's own colour; 0 leaves it clear. */
    public Sofia statusBarBackgroundAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            int color = window.getStatusBarColor();
            window.setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        }
        return this;
    }

    /** Dark icons, for a light status bar. */
    public Sofia statusBarDarkFont() {
        setLightStatusBar(true);
        return this;
    }

    /** Light icons, for a dark status bar. */
    public Sofia statusBarLightFont() {
        setLightStatusBar(false);
        return this;
    }

    private void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
