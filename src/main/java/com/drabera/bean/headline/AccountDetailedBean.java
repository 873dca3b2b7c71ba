/*
 * One account line with amount, description and date as unparsed Strings, plus an isAdd int flag
 * whose values this class does not interpret.
 */
package com.drabera.bean.headline;

public class AccountDetailedBean {
    private String amount;
    private String matter;
    private String createDate;
    private int isAdd;

    public String getAmount() {
        return amount;
    }

    public String getMatter() {
        return matter;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsAdd() {
        return isAdd;
    }
}
