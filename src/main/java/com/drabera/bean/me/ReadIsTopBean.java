/*
 * Holds a response envelope of code and msg plus a data object carrying isUpper, an image and a
 * title. data is null until filled, so check it before reading its fields.
 */
package com.drabera.bean.me;

public class ReadIsTopBean {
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
        private int isUpper;
        private String activityImg;
        private String activityTitle;

        public int getIsUpper() {
            return isUpper;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public String getActivityTitle() {
            return activityTitle;
        }
    }
}
