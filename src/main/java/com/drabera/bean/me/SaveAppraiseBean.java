/*
 * Holds three String values (id, starNum, staffId), set together by the constructor, with setters
 * for later changes.
 */
package com.drabera.bean.me;

public class SaveAppraiseBean {
    private String id;
    private String starNum;
    private String staffId;

    /**
     * Stores all three values as given, including starNum as a String, with no parsing, null check
     * or range check.
     */
    public SaveAppraiseBean(String id, String starNum, String staffId) {
        this.id = id;
        this.starNum = starNum;
        this.staffId = staffId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
