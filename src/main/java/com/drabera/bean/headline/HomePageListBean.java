/*
 * Holds one home feed item that can cover several kinds of content: article fields, a video
 * playUrl, author info, counts, and organisation and price fields, of which a single item may fill
 * only some. It implements MultiItemEntity so that a multi-type list adapter calls getItemType to
 * choose a layout. itemType is set only through setItemType, so a caller must set it before items
 * are shown, or every item reports 0 and gets the same layout.
 */
package com.drabera.bean.headline;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomePageListBean implements MultiItemEntity {
    /**
     * modelType is read-only and separate from itemType; nothing in the class copies one into the
     * other.
     */
    private int modelType;
    private int id;
    private int author;
    private int itemType;
    private int isFollow;
    private String cover;
    private int createType;
    /**
     * fabulousNum, isThumbsUp, isFollow and readNum have setters, so these counts and flags can
     * change on a shown item, and changing one never updates another.
     */
    private int fabulousNum;
    private int authorType;
    private String title;
    private int isThumbsUp;
    private int readNum;
    private String content;
    private int commentNum;
    private String authorName;
    private String shortTimeString;
    private String authorIcon;
    private String playUrl;
    private String source;
    private String channelName;
    private String organName;
    private String rulePrice;

    public int getModelType() {
        return modelType;
    }

    public int getId() {
        return id;
    }

    public int getAuthor() {
        return author;
    }

    /**
     * The only way to set itemType; it has to happen before the adapter reads getItemType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getCover() {
        return cover;
    }

    public int getCreateType() {
        return createType;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getAuthorType() {
        return authorType;
    }

    public String getTitle() {
        return title;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public String getContent() {
        return content;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getShortTimeString() {
        return shortTimeString;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSource() {
        return source;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getOrganName() {
        return organName;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    /**
     * Returns the stored itemType unchanged, which is 0 if setItemType was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
