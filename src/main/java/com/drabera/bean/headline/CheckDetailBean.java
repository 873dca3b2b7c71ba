/*
 * Carries a single orderId, held as a String, with a getter only.
 */
package com.drabera.bean.headline;

public class CheckDetailBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
