/*
 * One report reason with its id. isSelect is the only field that changes, through setSelect; the
 * name and id stay fixed after construction.
 */
package com.drabera.bean;

public class ReportBean {
    private String reasonName;
    private int id;
    private boolean isSelect;

    public ReportBean(String reasonName, int id, boolean isSelect) {
        this.reasonName = reasonName;
        this.id = id;
        this.isSelect = isSelect;
    }

    public String getReasonName() {
        return reasonName;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean Select) {
        this.isSelect = Select;
    }
}
