/*
 * An entry with a numeric id, a title and a label, all read-only; title and label are independent
 * Strings.
 */
package com.drabera.bean.headline;

public class AreaListBean {
    private String title;
    private int id;
    private String label;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
