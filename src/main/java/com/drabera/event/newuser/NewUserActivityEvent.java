/*
 * Carries an int type, plus a flag and a red-envelope payload that start as false and null. The
 * static fields hold 0 and 1 as type values, for showing the entrance and the home-page popup.
 */
package com.drabera.event.newuser;

import com.drabera.bean.newuser.RedEnvelopeBean;

/**
 * 新人活动
 */
public class NewUserActivityEvent {
    public static int isShowEntrance = 0;//显示入口
    public static int isShowDialog = 1;//首页弹窗
    private int type;

    /**
     * Sets the flag and the payload together, but leaves type as it was.
     */
    public void setShowEntrance(boolean isNewUserActivity,RedEnvelopeBean redEnvelopeBean) {
        this.isNewUserActivity = isNewUserActivity;
        this.redEnvelopeBean = redEnvelopeBean;
    }

    private boolean isNewUserActivity;
    private RedEnvelopeBean redEnvelopeBean;

    /**
     * The only constructor, so every instance gets a type.
     */
    public NewUserActivityEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RedEnvelopeBean getRedEnvelopeBean() {
        return redEnvelopeBean;
    }
    public void setRedEnvelopeBean(RedEnvelopeBean redEnvelopeBean) {
        this.redEnvelopeBean = redEnvelopeBean;
    }

    public boolean isNewUserActivity() {
        return isNewUserActivity;
    }

    public void setNewUserActivity(boolean newUserActivity) {
        isNewUserActivity = newUserActivity;
    }
}
