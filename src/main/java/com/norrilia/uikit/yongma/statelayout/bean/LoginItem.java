/*
 * Holds a login-state image resource id and tip text through the inherited setters.
 */
package com.norrilia.uikit.yongma.statelayout.bean;

public class LoginItem extends BaseItem{

    public LoginItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
