/*
 * One diary search result with photo, author id, nickname, creation time, content, creator type
 * and id, all read-only. authorId is a String while id is an int, so the two cannot be compared
 * without conversion, and createTime stays unparsed text.
 */
package com.drabera.bean.headline;

public class DiarySearchBean {
    private String afterPhoto;
    private String authorId;
    private String nickName;
    private String createTime;
    private String content;
    private int createType;
    private int id;

    public String getAfterPhoto() {
        return afterPhoto;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getCreateType() {
        return createType;
    }

    public int getId() {
        return id;
    }
}
