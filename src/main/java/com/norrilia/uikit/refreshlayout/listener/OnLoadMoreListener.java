package com.norrilia.uikit.refreshlayout.listener;

import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;

/**
 * 上拉加载更多监听器
 */

public interface OnLoadMoreListener {
    /**
     * 开始加载更多时回调
     */
    void onBeginLoadingMore(BaseRefreshLayout refreshLayout);
}
