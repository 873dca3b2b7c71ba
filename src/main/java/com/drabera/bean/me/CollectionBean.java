/*
 * Carries one record for a collection list: counts, prices, author, text and media fields, most of
 * them read-only. Only fabulousNum and isThumbsUp have setters, so those two are the only values
 * callers can change in place once the object exists.
 */
package com.drabera.bean.me;

public class CollectionBean {
    /**
     * Changed only through setFabulousNum, and nothing here keeps it non-negative.
     */
    private int fabulousNum;
    private int recordId;
    /**
     * An int flag rather than a boolean; the setter stores any int exactly as given.
     */
    private int isThumbsUp;
    private String cover;
    private String icon;
    /**
     * price and rulePrice are doubles, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so format the value before display.
     */
    private double price;
    private double rulePrice;
    private String nickName;
    private int commentNum;
    private int favouriteNum;
    private String commName;
    private String remark;
    /**
     * recordType, isStage and isInsurance are plain ints, and no constants for their values are
     * defined here.
     */
    private int recordType;
    private String title;
    private String organName;
    private int buyNum;
    private int isStage;
    private int isInsurance;
    private String content;
    private int commodityId;
    private String videoUrl;
    private int author;
    private int authorType;

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public double getPrice() {
        return price;
    }

    public double getRulePrice() {
        return rulePrice;
    }

    public String getNickName() {
        return nickName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getFavouriteNum() {
        return favouriteNum;
    }

    public String getCommName() {
        return commName;
    }

    public String getRemark() {
        return remark;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getTitle() {
        return title;
    }

    public String getOrganName() {
        return organName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getIsStage() {
        return isStage;
    }

    public int getIsInsurance() {
        return isInsurance;
    }

    public String getContent() {
        return content;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getAuthor() {
        return author;
    }

    public int getAuthorType() {
        return authorType;
    }
}
