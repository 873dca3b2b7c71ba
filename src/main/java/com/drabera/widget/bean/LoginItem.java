/*
 * Login-prompt item holding an image resource id and tip text.
 */
package com.drabera.widget.bean;

public class LoginItem extends BaseItem {
    public LoginItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
