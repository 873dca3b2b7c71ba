/*
 * One banner item: id, cover image, title, remark, an integer type and a url, all read-only.
 * Callers compare the type as a number.
 */
package com.drabera.bean;

public class RecommendBannerBean {
    private int id;
    private String cover;
    private String title;
    private String remark;
    private int type;
    private String url;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
