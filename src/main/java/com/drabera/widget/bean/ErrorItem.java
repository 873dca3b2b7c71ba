/*
 * Error-state item holding an image resource id and tip text.
 */
package com.drabera.widget.bean;

public class ErrorItem extends BaseItem {
    public ErrorItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
