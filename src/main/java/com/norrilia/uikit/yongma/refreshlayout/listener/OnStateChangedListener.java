/*
 * Declares a callback that receives the layout together with its previous and new RefreshState, so
 * one handler can react to any transition.
 */
package com.norrilia.uikit.yongma.refreshlayout.listener;

import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;
import com.norrilia.uikit.yongma.refreshlayout.constant.RefreshState;

/**
 * 状态变化监听者
 */
public interface OnStateChangedListener {
    void onStateChanged(BaseRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
