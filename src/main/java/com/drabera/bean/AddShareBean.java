/*
 * Server answer with a status code, a message and a single integer payload, read through getters
 * only.
 */
package com.drabera.bean;

public class AddShareBean {
    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
