package com.norrilia.uikit.refreshlayout.listener;

import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;
import com.norrilia.uikit.yongma.refreshlayout.constant.RefreshState;

/**
 * 状态发生改变的监听
 */

public interface OnStateChangedListener {
    /**
     * 状态发生改变了，会回调此接口
     * @param refreshLayout BaseRefreshLayout
     * @param oldState 之前的状态
     * @param newState 新的状态
     */
    void onStateChanged(BaseRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
