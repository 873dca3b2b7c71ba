/*
 * Server answer with a status code, a message and a DataBean holding a real-name record.
 */
package com.drabera.bean;

public class QueryRealNameByCustIdBean {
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

    /**
     * Name and number of an identity credential, both stored as strings exactly as received.
     */
    public static class DataBean {
        private String credentialsName;
        private String credentialsNumber;

        public String getCredentialsName() {
            return credentialsName;
        }

        public String getCredentialsNumber() {
            return credentialsNumber;
        }
    }
}
