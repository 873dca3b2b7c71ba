package com.hyphenate.easeui.widget.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 垂直对齐方式 */
@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
    /** 居中对齐 */
    int CENTER = 0;
    /** 基于 anchor view 顶部(上边)对齐, 气泡底部显示尖角 */
    int ABOVE = 1;
    /** 基于 anchor view 底部(下边)对齐, 气泡顶部显示尖角 */
    int BELOW = 2;
    /** 气泡在内部, 顶部与 anchor view 内边顶部对齐 */
    int ALIGN_TOP = 3;
    /** 气泡在内部, 底部与 anchor view 内边底部对齐 */
    int ALIGN_BOTTOM = 4;
}
