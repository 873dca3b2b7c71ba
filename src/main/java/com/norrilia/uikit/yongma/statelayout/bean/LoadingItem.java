/*
 * Holds a loading-state image resource id and tip text through the inherited setters.
 */
package com.norrilia.uikit.yongma.statelayout.bean;

public class LoadingItem extends BaseItem{

    public LoadingItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
