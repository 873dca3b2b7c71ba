/*
 * Holds one friend's name, fixed by the constructor.
 */
package com.drabera.bean;

public class FriendListBean {
    private String name;

    public FriendListBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
