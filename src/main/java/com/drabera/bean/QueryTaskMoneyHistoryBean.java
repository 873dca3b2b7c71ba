/*
 * Server answer whose payload is a list of DataBean entries, each holding one tip text.
 */
package com.drabera.bean;

import java.util.List;

public class QueryTaskMoneyHistoryBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tip;

        public String getTip() {
            return tip;
        }
    }
}
