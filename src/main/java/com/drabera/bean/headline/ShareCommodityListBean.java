/*
 * Holds one commodity entry as a large set of mutable properties, each read and written through a
 * matching getter and setter that store and return the value unchanged. The class implements
 * java.io.Serializable, so an instance can be written with Java serialization, and every
 * non-transient field is included. Fields typed Object accept any value and need a type check
 * before casting. No field has a default other than Java's 0, 0.0 and null.
 */
package com.drabera.bean.headline;

import java.io.Serializable;

public class ShareCommodityListBean implements Serializable {
    /**
     * Object fields are serialized along with the rest, so whatever they hold at write time must
     * itself be Serializable, or writeObject throws NotSerializableException.
     */
    private Object auditState;
    private int buyNum;
    private Object cashbackScale;
    /**
     * cateIds is a single String rather than a list, so splitting it into separate ids is up to
     * the callers.
     */
    private String cateIds;
    private Object categoryId;
    private String channelName;
    private String commImg;
    private String commInfo;
    private String commName;
    private String createDate;
    /**
     * depositPrice and price are doubles, stored without rounding or range checks; 0.0 is
     * indistinguishable from a price that was never set.
     */
    private double depositPrice;
    /**
     * distance is an Object, so it may be a number, text or null depending on what was last set.
     */
    private Object distance;
    /**
     * endorsementFee is a String, not a number, so arithmetic on it needs parsing by the caller.
     */
    private String endorsementFee;
    private Object favourite;
    private Object favouriteId;
    private int id;
    private String insuranceDesc;
    /**
     * isCashback is typed Object, unlike the int flags that follow, so it may also be null.
     */
    private Object isCashback;
    /**
     * The int flag fields accept any integer; nothing here limits them to 0 or 1.
     */
    private int isHot;
    private int isInsurance;
    private int isPrefer;
    private int isRecommend;
    /**
     * isRepresent is also an Object, so it cannot be compared with == against an int value without
     * a cast.
     */
    private Object isRepresent;
    private int isStage;
    private int isTop;
    private String logo;
    /**
     * organId is a plain int, so an unset value reads as 0, not null.
     */
    private int organId;
    private String organName;
    private double price;
    private Object projectId;
    private String projectName;
    private String remark;
    private Object representScale;
    private String reserveProcess;
    /**
     * rulePrice is text, so a value that looks like a number still needs parsing before it can be
     * compared with price.
     */
    private String rulePrice;
    /**
     * servicePersonalId defaults to 0 when never set, which callers cannot tell apart from a real
     * id of 0.
     */
    private int servicePersonalId;
    private String servicePersonalName;
    private String stageDesc;
    private String unit;
    private String useRule;

    /**
     * Returns the stored Object unchanged; callers decide how to interpret its runtime type.
     */
    public Object getAuditState() {
        return auditState;
    }

    public void setAuditState(Object auditState) {
        this.auditState = auditState;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public Object getCashbackScale() {
        return cashbackScale;
    }

    public void setCashbackScale(Object cashbackScale) {
        this.cashbackScale = cashbackScale;
    }

    public String getCateIds() {
        return cateIds;
    }

    public void setCateIds(String cateIds) {
        this.cateIds = cateIds;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCommImg() {
        return commImg;
    }

    public void setCommImg(String commImg) {
        this.commImg = commImg;
    }

    public String getCommInfo() {
        return commInfo;
    }

    public void setCommInfo(String commInfo) {
        this.commInfo = commInfo;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(double depositPrice) {
        this.depositPrice = depositPrice;
    }

    /**
     * May return null, a boxed number or a String, depending on what setDistance received.
     */
    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public String getEndorsementFee() {
        return endorsementFee;
    }

    public void setEndorsementFee(String endorsementFee) {
        this.endorsementFee = endorsementFee;
    }

    public Object getFavourite() {
        return favourite;
    }

    public void setFavourite(Object favourite) {
        this.favourite = favourite;
    }

    public Object getFavouriteId() {
        return favouriteId;
    }

    public void setFavouriteId(Object favouriteId) {
        this.favouriteId = favouriteId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInsuranceDesc() {
        return insuranceDesc;
    }

    public void setInsuranceDesc(String insuranceDesc) {
        this.insuranceDesc = insuranceDesc;
    }

    public Object getIsCashback() {
        return isCashback;
    }

    public void setIsCashback(Object isCashback) {
        this.isCashback = isCashback;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(int isInsurance) {
        this.isInsurance = isInsurance;
    }

    public int getIsPrefer() {
        return isPrefer;
    }

    public void setIsPrefer(int isPrefer) {
        this.isPrefer = isPrefer;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Object getIsRepresent() {
        return isRepresent;
    }

    public void setIsRepresent(Object isRepresent) {
        this.isRepresent = isRepresent;
    }

    public int getIsStage() {
        return isStage;
    }

    public void setIsStage(int isStage) {
        this.isStage = isStage;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    /**
     * Returns the stored double as is; any formatting for display happens elsewhere.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Object getProjectId() {
        return projectId;
    }

    public void setProjectId(Object projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getRepresentScale() {
        return representScale;
    }

    public void setRepresentScale(Object representScale) {
        this.representScale = representScale;
    }

    public String getReserveProcess() {
        return reserveProcess;
    }

    public void setReserveProcess(String reserveProcess) {
        this.reserveProcess = reserveProcess;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    public void setRulePrice(String rulePrice) {
        this.rulePrice = rulePrice;
    }

    public int getServicePersonalId() {
        return servicePersonalId;
    }

    public void setServicePersonalId(int servicePersonalId) {
        this.servicePersonalId = servicePersonalId;
    }

    public String getServicePersonalName() {
        return servicePersonalName;
    }

    public void setServicePersonalName(String servicePersonalName) {
        this.servicePersonalName = servicePersonalName;
    }

    public String getStageDesc() {
        return stageDesc;
    }

    public void setStageDesc(String stageDesc) {
        this.stageDesc = stageDesc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUseRule() {
        return useRule;
    }

    /**
     * Stores the given rule text unchanged; null is accepted and later returned by getUseRule.
     */
    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }
}
