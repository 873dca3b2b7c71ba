/*
 * One withdrawal application with number, date and amount, all Strings with getters only, so the
 * amount must be parsed before any arithmetic.
 */
package com.drabera.bean.headline;

public class ObtainApplicationBean {
    private String applyNo;
    private String createDate;
    private String withdrawAmount;

    public String getApplyNo() {
        return applyNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }
}
