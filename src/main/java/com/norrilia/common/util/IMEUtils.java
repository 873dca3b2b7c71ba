/*
 * Static wrappers around InputMethodManager that show, hide, toggle and query the soft keyboard,
 * each getting the manager from the given Context, View or Activity.
 */
package com.norrilia.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class IMEUtils {
    public IMEUtils() {
    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean showSoftInput(View view) {
        return ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static boolean showSoftInput(Activity activity) {
        // Acts on whichever view holds focus; with no focused view, nothing is requested and false
        // is returned.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            return ((InputMethodManager)focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focus, InputMethodManager.SHOW_FORCED);
        }
        return false;
    }

    public static boolean hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Works through the view's window token, so any view in the target window will do, not
        // just the focused one.
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean hideSoftInput(Activity activity) {
        boolean success = false;
        if (activity.getCurrentFocus() != null) {
            InputMethodManager m = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            success = m.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        return success;
    }

    public static boolean isActive(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns the manager's no-argument isActive(), which is not tied to any particular view.
        return imm.isActive();
    }
}
