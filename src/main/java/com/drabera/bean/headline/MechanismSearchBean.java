/*
 * One organisation search result with name, address, nature name, logo and a numeric id; all are
 * read-only Strings except the int id.
 */
package com.drabera.bean.headline;

public class MechanismSearchBean {
    private String organName;
    private String address;
    private String natureName;
    private String logo;
    private int id;

    public String getOrganName() {
        return organName;
    }

    public String getAddress() {
        return address;
    }

    public String getNatureName() {
        return natureName;
    }

    public String getLogo() {
        return logo;
    }

    public int getId() {
        return id;
    }
}
