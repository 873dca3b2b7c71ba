/*
 * Pairs an icon with a caption for a list row, both fixed at construction.
 */
package com.drabera.bean;

/**
 * image is a drawable resource id.
 */
public class MyLogoBean {
    /**
     * A boxed Integer, so it can be null, unlike an int.
     */
    private Integer image;
    private String title;

    public MyLogoBean(Integer image, String title) {
        this.image = image;
        this.title = title;
    }

    public Integer getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
