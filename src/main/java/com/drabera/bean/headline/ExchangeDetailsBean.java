/*
 * Holds the record of one exchange with order number, exchange code, commodity and organisation
 * names, times, points spent and a state int. All fields are read-only. poState is an int whose
 * values this class does not interpret, and both times stay unparsed Strings.
 */
package com.drabera.bean.headline;

public class ExchangeDetailsBean {
    private int poState;
    private String exchangeCode;
    private String commName;
    private String organName;
    private String invalidTime;
    private int exchangePoint;
    private String orderNo;
    private String exchangeTime;

    public int getPoState() {
        return poState;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getCommName() {
        return commName;
    }

    public String getOrganName() {
        return organName;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public int getExchangePoint() {
        return exchangePoint;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }
}
