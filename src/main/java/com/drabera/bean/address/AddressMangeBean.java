/*
 * Holds one address entry with its phone, text, id and an int default flag, all exposed only
 * through getters that nothing in the class assigns.
 */
package com.drabera.bean.address;

public class AddressMangeBean {
    private int isDefaults;
    private String tel;
    private String address;
    private int id;

    public int getIsDefaults() {
        return isDefaults;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }
}
