/*
 * Dictionary entry shown in the tag picker. detailCode and detailName go back to the caller, and
 * isChoosed holds the on-screen pick state.
 */
package com.drabera.bean;

public class DiaryTagsBean {
    private String detailCode;
    private String detailName;
    private String label;
    private boolean isChoosed;

    public String getDetailCode() {
        return detailCode;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean Choosed) {
        this.isChoosed = Choosed;
    }
}
