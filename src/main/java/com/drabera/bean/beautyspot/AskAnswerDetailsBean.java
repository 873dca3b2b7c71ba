/*
 * Holds one question-and-answer detail with author, cover, content and date, plus a like count, a
 * like flag and a follow flag. Those three are the only fields with setters, so they are the
 * values a caller can change on an existing instance.
 */
package com.drabera.bean.beautyspot;

public class AskAnswerDetailsBean {
    /**
     * fabulousNum and isThumbsUp are separate; nothing ties them together, so changing one leaves
     * the other as it was.
     */
    private int fabulousNum;
    private int isFollow;
    /**
     * author is an int id, kept apart from the display fields authorName and authorIcon.
     */
    private int author;
    private int id;
    private int isThumbsUp;
    private String cover;
    private String authorIcon;
    private String authorName;
    private String createDate;
    private String content;

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getAuthor() {
        return author;
    }

    public int getId() {
        return id;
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

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }
}
