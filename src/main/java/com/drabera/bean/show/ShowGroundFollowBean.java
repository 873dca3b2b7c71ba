/*
 * Holds one feed item whose fields span video, diary and text content: playUrl, two photo fields,
 * price, content, author data and counts. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, whose multi-type adapter calls getItemType to pick each row's
 * layout. itemType is written only by setItemType, so every item needs it set before the adapter
 * binds that item.
 */
package com.drabera.bean.show;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShowGroundFollowBean implements MultiItemEntity {
    private String cover;
    private int id;
    /**
     * modelType is a separate field from itemType, and only itemType drives the adapter's layout
     * choice.
     */
    private int modelType;
    private int author;
    private String title;
    private int isFollow;
    private int fabulousNum;
    private int readNum;
    private int createType;
    private int authorType;
    /**
     * Defaults to 0, so an item whose setItemType was never called is laid out as type 0.
     */
    private int itemType;
    private String authorIcon;
    private String authorName;
    private int commentNum;
    private String shortTimeString;
    private String content;
    private int isThumbsUp;
    private String organName;
    private String rulePrice;
    private String commName;
    private String preFirstPhoto;
    private String afterFirstPhoto;
    private String playUrl;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public int getModelType() {
        return modelType;
    }

    public int getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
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

    public int getReadNum() {
        return readNum;
    }

    /**
     * Unlike DiaryBean and QuestionsAnswersBean, this class has a setter for readNum, so read
     * counts on feed items can be updated in place.
     */
    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getCreateType() {
        return createType;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getShortTimeString() {
        return shortTimeString;
    }

    public String getContent() {
        return content;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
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

    public String getPreFirstPhoto() {
        return preFirstPhoto;
    }

    public String getAfterFirstPhoto() {
        return afterFirstPhoto;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
