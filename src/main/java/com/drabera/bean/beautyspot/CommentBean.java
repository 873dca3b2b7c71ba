/*
 * Holds one comment with its ids, author, date, text and like state, plus a list of nested replies
 * as ChildrenBean items. Only the like count and like flag have setters. getChildren returns the
 * stored list reference, so a caller that modifies it changes this object's list, and the result
 * is null if the list was never assigned.
 */
package com.drabera.bean.beautyspot;

import java.util.List;

public class CommentBean {
    private int commentId;
    /**
     * fabulousNum and isThumbsUp change independently; setting one does not adjust the other.
     */
    private int fabulousNum;
    private int isThumbsUp;
    private int contentId;
    private int criticId;
    private int id;
    private String icon;
    private String nickName;
    private String createDate;
    private String content;
    /**
     * Left null when never assigned, so iterating it needs a null check as well as an empty check.
     */
    private List<ChildrenBean> children;
    private int createType;
    private String auditor;

    public int getCommentId() {
        return commentId;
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

    public int getContentId() {
        return contentId;
    }

    public int getCriticId() {
        return criticId;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public int getCreateType() {
        return createType;
    }

    public String getAuditor() {
        return auditor;
    }

    /**
     * A reply reduced to nickname and text; it has no id or date of its own.
     */
    public static class ChildrenBean {
        private String nickName;
        private String content;

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }
    }
}
