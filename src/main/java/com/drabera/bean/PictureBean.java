/*
 * Wraps one picture url, set once by the constructor.
 */
package com.drabera.bean;

public class PictureBean {
    private String url;

    public PictureBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
