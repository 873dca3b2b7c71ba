/*
 * One organization dictionary entry, of which only the display name is kept.
 */
package com.drabera.bean;

public class OrganizationDictListBean {
    private String detailName;

    public String getDetailName() {
        return detailName;
    }
}
