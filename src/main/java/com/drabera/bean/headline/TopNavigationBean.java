/*
 * A navigation tab with name, code and a selection flag; only the flag has a setter, so selection
 * can change on an existing instance while name and code stay fixed.
 */
package com.drabera.bean.headline;

public class TopNavigationBean {
    private String detailName;
    private String detailCode;
    private boolean isChoosed;

    public String getDetailName() {
        return detailName;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean Choosed) {
        this.isChoosed = Choosed;
    }
}
