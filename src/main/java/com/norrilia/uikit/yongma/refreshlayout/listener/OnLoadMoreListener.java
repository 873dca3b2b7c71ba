/*
 * Declares a callback that receives the layout when loading more begins.
 */
package com.norrilia.uikit.yongma.refreshlayout.listener;

import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;

/**
 * 加载更多监听者
 */
public interface OnLoadMoreListener {

    void onBeginLoadingMore(BaseRefreshLayout refreshLayout);

}
