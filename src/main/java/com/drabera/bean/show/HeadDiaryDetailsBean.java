/*
 * Holds the header data of one diary detail: author fields, date, names, price string and content
 * text. Only isFollow has a setter, so a follow change can be applied to this object in place
 * while every other field stays as first filled.
 */
package com.drabera.bean.show;

public class HeadDiaryDetailsBean {
    private int isFollow;
    private int author;
    private String authorIcon;
    private String authorName;
    private String createDate;
    private String commName;
    private String organName;
    private String personalName;
    private String detailName;
    /**
     * The price is kept as a String, so parse it before computing with it.
     */
    private String rulePrice;
    private String content;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getAuthor() {
        return author;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCommName() {
        return commName;
    }

    public String getOrganName() {
        return organName;
    }

    public String getPersonalName() {
        return personalName;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    public String getContent() {
        return content;
    }
}
