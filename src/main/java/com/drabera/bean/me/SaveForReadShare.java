/*
 * Wraps code, msg and a data object whose one field is customerPacketId, kept as a String; getData
 * is null until populated.
 */
package com.drabera.bean.me;

public class SaveForReadShare {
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
        private String customerPacketId;

        public String getCustomerPacketId() {
            return customerPacketId;
        }
    }
}
