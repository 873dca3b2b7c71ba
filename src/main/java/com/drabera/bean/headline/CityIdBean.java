/*
 * A response envelope of code, message and a String data payload, shaped like the save-order beans
 * except for data's type.
 */
package com.drabera.bean.headline;

public class CityIdBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
