/*
 * An envelope of code, message and an int data value, identical in shape to AssembleSaveOrderBean
 * but a distinct type.
 */
package com.drabera.bean.headline;

public class ExchangeSaveBean {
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
