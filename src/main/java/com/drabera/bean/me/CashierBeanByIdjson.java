package com.drabera.bean.me;

public class CashierBeanByIdjson {
    private String pay_money;
    private String pay_type_name;

    public String getPay_money() {
        return pay_money;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }
}
