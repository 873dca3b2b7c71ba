/*
 * Carries one commodity search result as mutable fields with plain getters and setters and no
 * checks. Unlike the beans here that normalize strings, every getter returns exactly what was
 * stored, so String and Object getters can return null. Several fields are typed Object, so
 * whatever value is put in comes back unconverted, and the caller must inspect its runtime type
 * before use.
 */
package com.drabera.bean.headline;

public class CommoditySearchBean  {

    private int buyNum;
    /**
     * These Object fields accept any value; nothing here converts or validates them, so a reader
     * must cast the value or call toString itself.
     */
    private Object isStage;
    private Object isInsurance;
    private Object insuranceDesc;
    private String remark;
    private String organName;
    private Object doctorName;
    private String commImg;
    private String unit;
    private Object areaId;

    /**
     * price and rulePrice are Strings, so comparing or summing them needs parsing first; an unset
     * value is null, not "0".
     */
    private String price;

    private String rulePrice;
    private String commName;
    private String aptitude;
    private Object stageDesc;
    /**
     * id and buyNum are primitives and read as 0 until set, which looks the same as an explicit
     * zero.
     */
    private int id;




    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public Object getIsStage() {
        return isStage;
    }

    public void setIsStage(Object isStage) {
        this.isStage = isStage;
    }

    public Object getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(Object isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public Object getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(Object doctorName) {
        this.doctorName = doctorName;
    }

    public String getCommImg() {
        return commImg;
    }

    public void setCommImg(String commImg) {
        this.commImg = commImg;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Object getInsuranceDesc() {
        return insuranceDesc;
    }

    public void setInsuranceDesc(Object insuranceDesc) {
        this.insuranceDesc = insuranceDesc;
    }

    public Object getAreaId() {
        return areaId;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    public void setRulePrice(String rulePrice) {
        this.rulePrice = rulePrice;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getAptitude() {
        return aptitude;
    }

    public void setAptitude(String aptitude) {
        this.aptitude = aptitude;
    }

    public Object getStageDesc() {
        return stageDesc;
    }

    public void setStageDesc(Object stageDesc) {
        this.stageDesc = stageDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
