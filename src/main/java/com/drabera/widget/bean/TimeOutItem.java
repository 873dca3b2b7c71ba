/*
 * Timeout item holding an image resource id and tip text.
 */
package com.drabera.widget.bean;

public class TimeOutItem extends BaseItem {
    public TimeOutItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
