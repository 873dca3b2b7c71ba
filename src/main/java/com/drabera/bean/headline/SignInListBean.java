/*
 * Holds a days label plus current and signed day counts for one entry. getDays never returns null,
 * though the constructor stores the label without that substitution.
 */
package com.drabera.bean.headline;

public class SignInListBean {
    private String Days;
    private int currentDays;
    private int signedDays;

    public int getSignedDays() {
        return signedDays;
    }

    public void setSignedDays(int signedDays) {
        this.signedDays = signedDays;
    }

    public String getDays() {
        return Days == null ? "" : Days;
    }

    public void setDays(String days) {
        Days = days == null ? "" : days;
    }

    public int getCurrentDays() {
        return currentDays;
    }

    public void setCurrentDays(int currentDays) {
        this.currentDays = currentDays;
    }

    /**
     * A null days argument stays null in the field until setDays runs, while getDays still returns
     * "".
     */
    public SignInListBean(String days, int currentDays,int signedDays) {
        Days = days;
        this.currentDays = currentDays;
        this.signedDays = signedDays;
    }
}
