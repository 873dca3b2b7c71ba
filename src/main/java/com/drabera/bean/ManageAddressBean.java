/*
 * Holds one address label, set once in the constructor.
 */
package com.drabera.bean;

public class ManageAddressBean {
    private String name;

    public ManageAddressBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
