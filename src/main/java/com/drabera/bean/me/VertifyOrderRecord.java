/*
 * Holds one record's commodity image, name, creation date string and an int vertifyNum, all
 * read-only through getters with no setters.
 */
package com.drabera.bean.me;

public class VertifyOrderRecord {
    private String commodityImg;
    private String commodityName;
    private String createDate;
    private int vertifyNum;

    public String getCommodityImg() {
        return commodityImg;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getVertifyNum() {
        return vertifyNum;
    }
}
