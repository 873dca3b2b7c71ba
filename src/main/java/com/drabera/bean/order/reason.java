/*
 * Holds a reason text and type that are fixed at construction, plus a public selection flag.
 */
package com.drabera.bean.order;

public class reason {
    private String reson;
    private String resonType;
    /**
     * The constructor never sets id, so getId returns 0 for objects built with it.
     */
    private int id;
    public boolean isChoosed;

    public reason(String reson, String resonType) {
        this.reson = reson;
        this.resonType = resonType;
    }

    public String getReson() {
        return reson;
    }

    public String getResonType() {
        return resonType;
    }

    public int getId() {
        return id;
    }

    public void setChoosed(boolean Choosed) {
        this.isChoosed = Choosed;
    }
}
