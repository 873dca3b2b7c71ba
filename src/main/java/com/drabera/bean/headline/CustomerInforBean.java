/*
 * Holds a customer's profile with points, coupon count, icon, account, birthday, nickname and sex.
 * isFollow is the one mutable field and, unlike the int isFollow flags in other beans of this
 * program, is a String, so callers setting or comparing it must use String values.
 */
package com.drabera.bean.headline;

public class CustomerInforBean {
    private int point;
    private String icon;
    private String account;
    private String birthday;
    private String nickName;
    private String sex;
    private String isFollow;
    private int couponNum;

    public int getPoint() {
        return point;
    }

    public String getIcon() {
        return icon;
    }

    public String getAccount() {
        return account;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public int getCouponNum() {
        return couponNum;
    }
}
