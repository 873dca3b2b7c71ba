package com.norrilia.uikit.yongma.refreshlayout.listener;

/**
 * 刷新加载更多监听者
 */

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
