/*
 * Callback that receives the clicked view and its position.
 */
package com.norrilia.yongma.common.base;

import android.view.View;

/**
 * 项条目点击接口
 */
public interface CommonItemClickListener {
    void onItemClick(View view, int position);//点击
}
