/*
 * Holds one record of point data as plain mutable properties, each read and written only through
 * its matching getter and setter, with no validation and no links between fields. int fields start
 * at 0, and String and Object fields start at null until a setter runs, so reading before the
 * object is filled returns those defaults. Four fields (isEqual, organId, recordId, signDate) are
 * typed Object, so their getters return whatever value was last stored and callers must check the
 * runtime type before casting.
 */
package com.drabera.bean.headline;

public class IntegralRecordBean {
    /**
     * Numeric fields are plain ints with no range checks; day counts and point amounts are stored
     * exactly as given, negatives included.
     */
    private int continuityDays;
    private String createDate;
    private int currentPoint;
    private int custId;
    private int dayNum;
    private int dayPoint;
    private String detailName;
    private String endTime;
    private int id;
    /**
     * isAdd is an int, not a boolean, so any integer can be stored here; what particular values
     * mean is left to the callers.
     */
    private int isAdd;
    /**
     * Typed Object, so it may hold any value, or null when never set; cast only after an
     * instanceof check.
     */
    private Object isEqual;
    private String nickName;
    private Object organId;
    private String phone;
    /**
     * pointCode is kept as a String rather than a number, so leading zeros or non-digit text pass
     * through unchanged.
     */
    private String pointCode;
    private int pointType;
    private int pointValue;
    private Object recordId;
    /**
     * regTime, startTime, endTime and createDate are raw Strings that are never parsed here, so
     * their format is whatever the setter received.
     */
    private String regTime;
    /**
     * Unlike the other date fields, signDate is an Object, so it need not be a String and may be
     * null.
     */
    private Object signDate;
    private int sourceType;
    private String startTime;
    private int state;

    public int getContinuityDays() {
        return continuityDays;
    }

    public void setContinuityDays(int continuityDays) {
        this.continuityDays = continuityDays;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getDayPoint() {
        return dayPoint;
    }

    public void setDayPoint(int dayPoint) {
        this.dayPoint = dayPoint;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public Object getIsEqual() {
        return isEqual;
    }

    public void setIsEqual(Object isEqual) {
        this.isEqual = isEqual;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getOrganId() {
        return organId;
    }

    public void setOrganId(Object organId) {
        this.organId = organId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getPointValue() {
        return pointValue;
    }

    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }

    public Object getRecordId() {
        return recordId;
    }

    public void setRecordId(Object recordId) {
        this.recordId = recordId;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    /**
     * Returns the stored reference as is; a caller that expects text must check its type first.
     */
    public Object getSignDate() {
        return signDate;
    }

    public void setSignDate(Object signDate) {
        this.signDate = signDate;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
