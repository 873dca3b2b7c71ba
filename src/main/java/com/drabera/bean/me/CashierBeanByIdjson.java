/*
 * Holds a payment amount and a payment-type name, both kept as strings and written only through
 * the two setters below.
 */
package com.drabera.bean.me;

public class CashierBeanByIdjson {
    private String pay_money;
    private String pay_type_name;

    // fastjson fills a bean through its setters (CashierDetailActivity parses gatheringDetail).
    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    /**
     * Returns null until setPay_money has run.
     */
    public String getPay_money() {
        return pay_money;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }
}
