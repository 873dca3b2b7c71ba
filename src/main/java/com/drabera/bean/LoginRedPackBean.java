/*
 * Server answer with a status code, a message and a DataBean payload for a login red packet.
 */
package com.drabera.bean;

public class LoginRedPackBean {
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
     * The received amount stays a string, so any arithmetic needs parsing first, and an activity
     * image goes with it.
     */
    public static class DataBean {
        private String receivedDrawAmount;
        private String activityImg;

        public String getReceivedDrawAmount() {
            return receivedDrawAmount;
        }

        public String getActivityImg() {
            return activityImg;
        }
    }
}
