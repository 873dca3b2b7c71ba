package com.norrilia.uikit.refreshlayout.listener;

import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;

/**
 * 下拉刷新监听器
 */

public interface OnRefreshListener {
    /**
     * 刷新控件开启了刷新状态定会回调
     */
    void onBeginRefreshing(BaseRefreshLayout refreshLayout);
}
