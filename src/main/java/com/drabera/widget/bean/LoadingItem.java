/*
 * Loading-state item that carries only a tip text, no image id.
 */
package com.drabera.widget.bean;

public class LoadingItem extends BaseItem {
    public LoadingItem(String tip) {
        setTip(tip);
    }
}
