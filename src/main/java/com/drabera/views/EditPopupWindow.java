/*
 * Inflates the caller's layout without a parent and shows it full width with wrapped height. The
 * transparent background lets a touch outside dismiss it.
 */
package com.drabera.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanravik.norrilia.R;

/**
 * 底部弹出的输入框，布局由调用方传入
 */
public class EditPopupWindow extends PopupWindow {

    public EditPopupWindow(Activity activity, int layoutId) {
        super(LayoutInflater.from(activity).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景后 setFocusable/返回键才生效
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * 设置头部是否显示
     */
    public void setShowTitle(boolean show) {
        // The caller's layout must contain ll_edit_title. Otherwise findViewById returns null and
        // this call throws.
        getContentView().findViewById(R.id.ll_edit_title).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
