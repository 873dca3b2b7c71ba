/*
 * A navigation tab with a name and a selection flag that is public and also reachable through
 * isChoosed and setChoosed.
 */
package com.drabera.bean.headline;

public class TopNavigationBean1 {
    private String detailName;
    public boolean isChoosed;

    public String getDetailName() {
        return detailName;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean Choosed) {
        this.isChoosed = Choosed;
    }
}
