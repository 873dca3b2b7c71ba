/*
 * Holds one followed record with type, id, name, icon, content, a count, creator type, technical,
 * area and aptitude text, and a customer id. All fields have getters only. recordType and
 * createType are ints whose meanings are not defined here, so callers decide how to branch on
 * them.
 */
package com.drabera.bean;

public class focusRecordBean {
    private int recordType;
    private String icon;
    private int recordId;
    private String name;
    private String content;
    private int number;
    private int createType;
    private String technical;
    private String areaName;
    private String aptitude;
    private int custId;

    public int getRecordType() {
        return recordType;
    }

    public String getIcon() {
        return icon;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public int getCreateType() {
        return createType;
    }

    public String getTechnical() {
        return technical;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAptitude() {
        return aptitude;
    }

    public int getCustId() {
        return custId;
    }
}
