package com.drabera.widget.bean;

/**
 * What a state view shows: an image resource id (0 for none) and a tip text.
 */
public class BaseItem {

    private int resId;
    private String tip;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
