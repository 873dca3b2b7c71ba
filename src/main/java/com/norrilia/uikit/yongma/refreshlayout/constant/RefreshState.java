/*
 * Declares seven constants in this order, with no fields or methods.
 */
package com.norrilia.uikit.yongma.refreshlayout.constant;

/**
 * 刷新状态
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
