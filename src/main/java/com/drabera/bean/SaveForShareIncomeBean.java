/*
 * Server answer with a status code, a message and a DataBean holding one task id, kept as a
 * string.
 */
package com.drabera.bean;

public class SaveForShareIncomeBean {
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

        public String getTaskId() {
            return taskId;
        }
    }
}
