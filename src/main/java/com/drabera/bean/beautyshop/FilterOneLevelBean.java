/*
 * Pairs a category id with its display name; unlike most beans here both fields have setters, so
 * callers can fill instances directly.
 */
package com.drabera.bean.beautyshop;

public class FilterOneLevelBean {
    private int id;
    private String cateName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }
}
