/*
 * Holds one doctor search result with unchecked getters and setters, so String and Object values
 * come back exactly as stored, null included. Three fields are typed Object, so the caller must
 * check their runtime type before use. The int fields read as 0 until set.
 */
package com.drabera.bean.headline;

public class DoctorSearchBean {

    private Object areaId;
    private String areaName;
    private Object commodityNum;
    private String icon;
    private String organName;
    /**
     * The accessors getOragnId and setOragnId carry the same spelling as this field, so callers
     * must use these exact names.
     */
    private int oragnId;
    private int favouriteNum;
    private String personalName;
    private int id;
    /**
     * Like areaId and commodityNum, this holds any object unconverted, so a reader must cast it or
     * call toString itself.
     */
    private Object fieldsName;

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public int getOragnId() {
        return oragnId;
    }

    public void setOragnId(int oragnId) {
        this.oragnId = oragnId;
    }

    public Object getAreaId() {
        return areaId;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Object getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(Object commodityNum) {
        this.commodityNum = commodityNum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFavouriteNum() {
        return favouriteNum;
    }

    public void setFavouriteNum(int favouriteNum) {
        this.favouriteNum = favouriteNum;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getFieldsName() {
        return fieldsName;
    }

    public void setFieldsName(Object fieldsName) {
        this.fieldsName = fieldsName;
    }
}
