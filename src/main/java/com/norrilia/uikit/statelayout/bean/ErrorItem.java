/*
 * Error-state data: the constructor passes an image resource id and tip text to BaseItem's
 * setters.
 */
package com.norrilia.uikit.statelayout.bean;

import com.norrilia.uikit.yongma.statelayout.bean.BaseItem;

public class ErrorItem extends BaseItem {
    public ErrorItem(int resId,String tip) {
        setResId(resId);
        setTip(tip);
    }
}
