/*
 * Holds one video list item: id, counts, cover, video URL, author fields and type ints.
 * fabulousNum, favouriteNum, isThumbsUp and isCollection have setters, so like and collection
 * state change on this object; the rest is read-only.
 */
package com.drabera.bean.show;

public class ShowVideoBean {
    private int id;
    private int favouriteNum;
    private int fabulousNum;
    /**
     * isCollection and isThumbsUp are int flags, and nothing here links them to favouriteNum or
     * fabulousNum, so callers must update each count together with its flag.
     */
    private int isCollection;
    private String cover;
    private int isThumbsUp;
    private int author;
    private String videoUrl;
    private String authorName;
    private String title;
    private String authorIcon;
    /**
     * authorType and createType are ints, and no values for them are defined here.
     */
    private int authorType;
    private int createType;

    public int getId() {
        return id;
    }

    public int getFavouriteNum() {
        return favouriteNum;
    }

    public void setFavouriteNum(int favouriteNum) {
        this.favouriteNum = favouriteNum;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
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

    public int getAuthor() {
        return author;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public int getAuthorType() {
        return authorType;
    }

    public int getCreateType() {
        return createType;
    }
}
