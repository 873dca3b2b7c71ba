/*
 * Server answer with a status code, a message and a DataBean giving a single packet's amount as a
 * string.
 */
package com.drabera.bean;

public class QueryActivityByCustIdBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String singlePacketAmount;

        public String getSinglePacketAmount() {
            return singlePacketAmount;
        }
    }
}
