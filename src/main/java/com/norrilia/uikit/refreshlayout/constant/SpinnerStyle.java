/*
 * Lists the display styles a spinner can take; the constants hold no data.
 */
package com.norrilia.uikit.refreshlayout.constant;

/**
 * 显示风格
 */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
