/*
 * Declares a callback that receives the layout when refreshing begins.
 */
package com.norrilia.uikit.yongma.refreshlayout.listener;

import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;

/**
 * 刷新监听者
 */
public interface OnRefreshListener {
    void onBeginRefreshing(BaseRefreshLayout refreshLayout);
}
