/*
 * Holds a timeout-state image resource id and tip text through the inherited setters.
 */
package com.norrilia.uikit.yongma.statelayout.bean;

public class TimeOutItem extends BaseItem{

    public TimeOutItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
