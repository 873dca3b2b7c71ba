package com.drabera.bean;

import java.util.List;

/**
 * One page of a paged answer: the rows in data, total rows over all pages and the number of pages.
 */
public class PagesBean<T> {
    private List<T> data;
    private int total;
    private int pages;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }
}
