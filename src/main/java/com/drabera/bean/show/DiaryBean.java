/*
 * Holds one diary list entry: ids, follow and like flags, counts, author, organisation and
 * commodity text, a price string and two photo fields. isFollow, fabulousNum and isThumbsUp are
 * the only mutable fields, so follow and like state can be updated on the existing object without
 * rebuilding it.
 */
package com.drabera.bean.show;

public class DiaryBean {
    private int author;
    private int id;
    /**
     * isFollow and isThumbsUp are ints rather than booleans, and any value is stored as given.
     */
    private int isFollow;
    private int fabulousNum;
    private int isThumbsUp;
    private String authorName;
    private String title;
    private String shortTimeString;
    private int readNum;
    private int commentNum;
    private String organName;
    /**
     * rulePrice is a String here, unlike the double rulePrice in CollectionBean, so it must be
     * parsed before any arithmetic.
     */
    private String rulePrice;
    private String commName;
    private String authorIcon;
    private String preFirstPhoto;
    private String afterFirstPhoto;
    /**
     * createType is an int, and no values for it are defined in this class.
     */
    private int createType;

    public int getAuthor() {
        return author;
    }

    public int getId() {
        return id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getTitle() {
        return title;
    }

    public String getShortTimeString() {
        return shortTimeString;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getOrganName() {
        return organName;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    public String getCommName() {
        return commName;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getPreFirstPhoto() {
        return preFirstPhoto;
    }

    public String getAfterFirstPhoto() {
        return afterFirstPhoto;
    }

    public int getCreateType() {
        return createType;
    }
}
