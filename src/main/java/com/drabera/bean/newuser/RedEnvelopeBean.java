/*
 * Holds one red-packet activity's state, amounts, dates and display text as read-only fields. It
 * is Serializable, and since every field is a primitive or a String, it serializes without extra
 * work.
 */
package com.drabera.bean.newuser;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing a field
 * breaks reading instances serialized before the change.
 */
public class RedEnvelopeBean implements Serializable {
    private int redPacketJoinState;
    private String endTime;
    /**
     * Amounts are doubles, so values such as 0.1 are not stored exactly.
     */
    private double singlePacketAmount;
    private double remainMoney;
    private String activityDesc;
    private String customerPacketId;
    private int id;
    private String activityImg;
    private String activityTitle;

    public int getRedPacketJoinState() {
        return redPacketJoinState;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getSinglePacketAmount() {
        return singlePacketAmount;
    }

    public double getRemainMoney() {
        return remainMoney;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getCustomerPacketId() {
        return customerPacketId;
    }

    public int getId() {
        return id;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public String getActivityTitle() {
        return activityTitle;
    }
}
