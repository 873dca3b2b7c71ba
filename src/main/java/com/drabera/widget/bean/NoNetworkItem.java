/*
 * No-network item holding an image resource id and tip text.
 */
package com.drabera.widget.bean;

public class NoNetworkItem extends BaseItem {
    public NoNetworkItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
