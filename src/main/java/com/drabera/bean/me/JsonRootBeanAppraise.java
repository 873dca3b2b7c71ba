/*
 * Same shape as JsonRootBean: one nested data object whose only field is an int total.
 */
package com.drabera.bean.me;

public class JsonRootBeanAppraise {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
