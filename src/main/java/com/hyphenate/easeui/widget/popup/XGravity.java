package com.hyphenate.easeui.widget.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 水平对齐方式 */
@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    /** 居中对齐 */
    int CENTER = 0;
    /** 基于 anchor view 左边对齐 */
    int LEFT = 1;
    /** anchor view 右边对齐 */
    int RIGHT = 2;
    /** 内边, anchor view 左边对齐 */
    int ALIGN_LEFT = 3;
    /** 内边, anchor view 右边对齐 */
    int ALIGN_RIGHT = 4;
}
