/*
 * Holds an empty-state image resource id and tip text through the inherited setters.
 */
package com.norrilia.uikit.yongma.statelayout.bean;

public class EmptyItem extends BaseItem {

    public EmptyItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
