package com.norrilia.uikit.refreshlayout.listener;

/**
 * 集合上拉与下拉的监听
 */

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
