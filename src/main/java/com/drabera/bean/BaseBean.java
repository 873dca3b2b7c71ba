package com.drabera.bean;

/**
 * Answer envelope of the server: code 1 means success, msg is the server's message and data the payload.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
