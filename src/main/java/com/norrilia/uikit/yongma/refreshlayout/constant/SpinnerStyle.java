package com.norrilia.uikit.yongma.refreshlayout.constant;

/**
 * Spinner 显示样式
 */
public enum SpinnerStyle {
    /**
     * Reordering these constants changes ordinal() values and the order returned by values().
     */
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
