/*
 * Holds a no-network image resource id and tip text through the inherited setters.
 */
package com.norrilia.uikit.yongma.statelayout.bean;

public class NoNetworkItem extends BaseItem{

    public NoNetworkItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
