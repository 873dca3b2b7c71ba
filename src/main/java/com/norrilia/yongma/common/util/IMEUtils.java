/*
 * Thin wrappers over InputMethodManager that show, hide, toggle or query the soft keyboard, each
 * looking the service up from the given Context, View or Activity.
 */
package com.norrilia.yongma.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class IMEUtils {
    /**
     * 显示或隐藏输入法
     */
    public static void toggleSoftInput(Context context){
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // Flips the keyboard's state, showing it when hidden and hiding it when shown, whichever
        // view has focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    /**
     * 显示输入法
     *
     * @param view 需要获取焦点的View
     */
    public static boolean showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view should be focusable and hold focus for the request to take effect; the boolean
        // is the manager's answer to the request.
        return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
    /**
     * 显示输入法
     *
     * @param activity 当前的Activity
     */
    public static boolean showSoftInput(Activity activity) {
        // Uses whichever view currently has focus; with none it returns false without asking the
        // manager.
        View localView = activity.getCurrentFocus();
        if (localView != null) {
            InputMethodManager imm = (InputMethodManager) localView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.showSoftInput(localView, InputMethodManager.SHOW_FORCED);
        }
        return false;
    }

    /**
     * 隐藏输入法(输入法在当前窗口下)
     *
     * @param view 当前使用的或与输入法绑定的View
     */
    public static boolean hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window the view is attached to; flags 0 sets no conditions on
        // hiding.
        return imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }
    /**
     * 隐藏输入法(输入法在当前窗口下)
     *
     * @param activity 当前的Activity
     */
    public static boolean hideSoftInput(Activity activity) {
        boolean status = false;
        // getCurrentFocus is called again below rather than cached; with no focused view the
        // method returns false.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            status = imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),0);
        }
        return status;
    }

    /**
     * 判断是否有输入法激活
     */
    public static boolean isActive(Context context){
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);

        // Called with no arguments, this reports whether any view is active for the input method,
        // not whether the keyboard is visible.
        return imm.isActive();
    }

}
