/*
 * Holds the detail view of one video: ids, counts, follow, like and collection flags, author
 * fields, title, content, release time, cover and video URL. Setters exist only for the two counts
 * and the three flags, so user actions update this object in place while the content fields stay
 * read-only.
 */
package com.drabera.bean.show;

public class ShowVideoDetailBean {
    /**
     * Counts move independently of the flags, so incrementing fabulousNum does not change
     * isThumbsUp; keep both in step.
     */
    private int fabulousNum;
    private int favouriteNum;
    private int id;
    /**
     * isFollow, isThumbsUp and isCollection are ints, not booleans, and accept any value.
     */
    private int isFollow;
    private int author;
    private int isThumbsUp;
    private int isCollection;
    private String authorIcon;
    private String authorName;
    private String title;
    private String content;
    private int createType;
    /**
     * releaseTime is a raw string, and no date parsing or time-zone handling happens here.
     */
    private String releaseTime;
    private int authorType;
    private String cover;
    private String videoUrl;

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getFavouriteNum() {
        return favouriteNum;
    }

    public void setFavouriteNum(int favouriteNum) {
        this.favouriteNum = favouriteNum;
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

    public int getAuthor() {
        return author;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCreateType() {
        return createType;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getAuthorType() {
        return authorType;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
