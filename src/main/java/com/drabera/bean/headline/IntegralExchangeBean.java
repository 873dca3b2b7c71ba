/*
 * One exchangeable commodity in a list with image, name, id, time-limit flag, activity id,
 * description, point price, exchange count and money price, all read-only. Its fields are a subset
 * of ExchangeCommodityBean's plus exchangeNum, but it is not Parcelable, so it cannot itself be
 * put in a Bundle as a Parcelable.
 */
package com.drabera.bean.headline;

public class IntegralExchangeBean {
    private String commImg;
    private String commName;
    private int id;
    private String isLimitTime;
    private String pointActivityId;
    private String commDesc;
    private int sproutPrice;
    private int exchangeNum;
    private double price;

    public String getCommImg() {
        return commImg;
    }

    public String getCommName() {
        return commName;
    }

    public int getId() {
        return id;
    }

    public String getIsLimitTime() {
        return isLimitTime;
    }

    public String getPointActivityId() {
        return pointActivityId;
    }

    public String getCommDesc() {
        return commDesc;
    }

    public int getSproutPrice() {
        return sproutPrice;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public double getPrice() {
        return price;
    }
}
