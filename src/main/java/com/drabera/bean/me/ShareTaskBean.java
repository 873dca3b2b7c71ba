/*
 * Wraps code, msg and a data object holding a String taskId and an int custId. Because the two ids
 * have different types, each must be compared in its own way.
 */
package com.drabera.bean.me;

public class ShareTaskBean {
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
        private String taskId;
        private int custId;

        public String getTaskId() {
            return taskId;
        }

        public int getCustId() {
            return custId;
        }
    }
}
