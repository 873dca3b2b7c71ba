/*
 * Data for the no-network state: the constructor passes an image resource id and tip text to
 * BaseItem's setters.
 */
package com.norrilia.uikit.statelayout.bean;

import com.norrilia.uikit.yongma.statelayout.bean.BaseItem;

/**
 * 无网络
 */

public class NoNetworkItem extends BaseItem {
    public NoNetworkItem(int resId,String tip) {
        setResId(resId);
        setTip(tip);
    }
}
