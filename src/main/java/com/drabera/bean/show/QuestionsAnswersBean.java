/*
 * Holds one question-and-answer entry: author, cover, content, time string and read, comment and
 * like counts. isFollow, fabulousNum and isThumbsUp have setters, so follow and like state can
 * change on this object while the rest stays read-only.
 */
package com.drabera.bean.show;

public class QuestionsAnswersBean {
    private int isFollow;
    private int author;
    /**
     * Nothing ties fabulousNum to isThumbsUp; a caller that changes one must update the other
     * itself to keep them consistent.
     */
    private int fabulousNum;
    private int id;
    private String cover;
    private int isThumbsUp;
    private String authorName;
    private String content;
    /**
     * shortTimeString is ready-made text, and no date parsing happens here.
     */
    private String shortTimeString;
    private int readNum;
    private int commentNum;
    private String authorIcon;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getAuthor() {
        return author;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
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

    public String getContent() {
        return content;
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

    public String getAuthorIcon() {
        return authorIcon;
    }
}
