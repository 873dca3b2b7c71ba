/*
 * Server answer with a status code, a message and a DataBean payload. The payload holds a nickname
 * plus an activity image and title.
 */
package com.drabera.bean;

public class GetShareEnvelopeDetailsBean {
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
     * Payload of the envelope details. All three values are plain strings exposed through getters.
     */
    public static class DataBean {
        private String nickName;
        private String activityImg;
        private String activityTitle;

        public String getNickName() {
            return nickName;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public String getActivityTitle() {
            return activityTitle;
        }
    }
}
