/*
 * Holds account figures as plain fields that are read and written through accessors. Every String
 * accessor turns null into an empty string on both set and get. txAccount is a primitive double
 * that starts at 0.0. Callers can show any String value without a null check, but they cannot tell
 * an unset field from one set to empty.
 */
package com.drabera.bean.headline;

/**
 * func:账户信息
 */

public class AccountInformationBean {
    /**
     * The counts and amounts other than txAccount are kept as Strings. Any arithmetic on them
     * needs parsing by the caller, and an unset value comes back as "" rather than 0.
     */
    private String accumulatedAccount;
    private String recommendedUserNum;
    private String refundShareNum;
    private String totalShareNum;
    private double txAccount;
    private String unusedShareNum;
    private String usedShareNum;
    private String ysAccount;

    public String getAccumulatedAccount() {
        // The null check here also covers fields that were never set, or were assigned without
        // going through the setter.
        return accumulatedAccount == null ? "" : accumulatedAccount;
    }

    public void setAccumulatedAccount(String accumulatedAccount) {
        this.accumulatedAccount = accumulatedAccount == null ? "" : accumulatedAccount;
    }

    public String getRecommendedUserNum() {
        return recommendedUserNum == null ? "" : recommendedUserNum;
    }

    public void setRecommendedUserNum(String recommendedUserNum) {
        this.recommendedUserNum = recommendedUserNum == null ? "" : recommendedUserNum;
    }

        public String getRefundShareNum() {
        return refundShareNum == null ? "" : refundShareNum;
    }

    public void setRefundShareNum(String refundShareNum) {
        this.refundShareNum = refundShareNum == null ? "" : refundShareNum;
    }

    public String getTotalShareNum() {
        return totalShareNum == null ? "" : totalShareNum;
    }

    public void setTotalShareNum(String totalShareNum) {
        this.totalShareNum = totalShareNum == null ? "" : totalShareNum;
    }

    /**
     * Unlike the other amounts, this one is numeric; with no setter call it reads as 0.0, not as
     * an empty value.
     */
    public double getTxAccount() {
        return txAccount;
    }

    public void setTxAccount(double txAccount) {
        this.txAccount = txAccount;
    }

    public String getUnusedShareNum() {
        return unusedShareNum == null ? "" : unusedShareNum;
    }

    public void setUnusedShareNum(String unusedShareNum) {
        this.unusedShareNum = unusedShareNum == null ? "" : unusedShareNum;
    }

    public String getUsedShareNum() {
        return usedShareNum == null ? "" : usedShareNum;
    }

    public void setUsedShareNum(String usedShareNum) {
        this.usedShareNum = usedShareNum == null ? "" : usedShareNum;
    }

    public String getYsAccount() {
        return ysAccount == null ? "" : ysAccount;
    }

    public void setYsAccount(String ysAccount) {
        this.ysAccount = ysAccount == null ? "" : ysAccount;
    }
}
