/*
 * One question-and-answer search result with author id, nickname, time, content, comment count,
 * creator type and id, all read-only. It matches DiarySearchBean except that it has commentNum
 * instead of afterPhoto; authorId is again a String while id is an int.
 */
package com.drabera.bean.headline;

public class SearchAskAnswerBean {
    private String authorId;
    private String nickName;
    private String createTime;
    private String content;
    private int commentNum;
    private int createType;
    private int id;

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

    public int getCommentNum() {
        return commentNum;
    }

    public int getCreateType() {
        return createType;
    }

    public int getId() {
        return id;
    }
}
