/*
 * Holds an error-state image resource id and tip text through the inherited setters.
 */
package com.norrilia.uikit.yongma.statelayout.bean;

public class ErrorItem extends BaseItem {
    public ErrorItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
