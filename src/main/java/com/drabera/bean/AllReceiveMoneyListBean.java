/*
 * Plain getter-and-setter holder for one entry of a receive-money activity list: an id, title,
 * description, integer activity type, per-packet amount, integer used count and two B-suffixed
 * values. Each amount is kept as a String, so arithmetic needs parsing first. A field that was
 * never filled reads back as null or 0.
 */
package com.drabera.bean;

public class AllReceiveMoneyListBean {

    private String effectiveB;
    private String fullAmountB;
    private String activityTitle;
    private int nowadaysNumUsed;
    private String singlePacketAmount;
    private String eventDescription;
    private String id;
    /**
     * The shown code gives particular activityType values no meaning; they are stored and returned
     * exactly as set.
     */
    private int activityType;

    public String getFullAmountB() {
        return fullAmountB;
    }

    public void setFullAmountB(String fullAmountB) {
        this.fullAmountB = fullAmountB;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getEffectiveB() {
        return effectiveB;
    }

    public void setEffectiveB(String effectiveB) {
        this.effectiveB = effectiveB;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNowadaysNumUsed() {
        return nowadaysNumUsed;
    }

    public void setNowadaysNumUsed(int nowadaysNumUsed) {
        this.nowadaysNumUsed = nowadaysNumUsed;
    }

    public String getSinglePacketAmount() {
        return singlePacketAmount;
    }

    public void setSinglePacketAmount(String singlePacketAmount) {
        this.singlePacketAmount = singlePacketAmount;
    }
}
