package com.norrilia.uikit.statelayout.bean;

/**
 * Holds the image resource id and tip text for the login state.
 */
public class LoginItem extends BaseItem {
    public LoginItem(int resId,String tip) {
        setResId(resId);
        setTip(tip);
    }
}
