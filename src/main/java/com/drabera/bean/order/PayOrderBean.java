/*
 * Holds a payment order's int id, order number string and price string; nothing here converts the
 * price.
 */
package com.drabera.bean.order;

public class PayOrderBean {
    private int id;
    private String payOrderNo;
    private String payPrice;

    public int getId() {
        return id;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getPayPrice() {
        return payPrice;
    }
}
