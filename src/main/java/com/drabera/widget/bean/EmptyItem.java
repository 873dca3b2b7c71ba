/*
 * Empty-state item holding an image resource id and tip text.
 */
package com.drabera.widget.bean;

public class EmptyItem extends BaseItem {
    public EmptyItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
