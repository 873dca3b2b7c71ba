/*
 * Holds one record of named values as a plain mutable bean, with one private field per value and a
 * matching public getter and setter for each. Nothing is computed: each getter returns the field
 * as last set, and each setter overwrites it with no check, conversion or copy. The class declares
 * no constructor, so the implicit no-argument one leaves int and double fields at 0 or 0.0 and
 * String and Object fields at null until a setter runs. No accessor reads or writes any field but
 * its own, so values that look related stay independent.
 */
package com.drabera.bean.headline;

/**
 * No equals, hashCode or toString is overridden, so two instances holding the same values are
 * unequal under equals and print in the default Object form. There is no synchronization, so a
 * bean written on one thread and read on another needs outside locking or another happens-before
 * handoff for the reader to see the writes.
 */
public class UnionRecommendBean {

    /**
     * Kept apart from cateIds below, with no code linking them; setting either leaves the other
     * unchanged, so a caller that needs them to agree must set both.
     */
    private int categoryId;
    private String cateIds;
    private int id;
    /**
     * Typed Object, like several fields here, so any value or null can be stored; a reader must
     * check the runtime type before casting, and a wrong cast throws ClassCastException in the
     * reader, not in the setter.
     */
    private Object commId;
    private String commName;
    private String channelCode;
    private Object favouriteId;
    private Object commissionId;
    /**
     * Held as whatever object was set rather than a date type, so this class applies no format,
     * time zone or parsing to it.
     */
    private Object createDate;
    private int commType;
    private Object readNum;
    private int sort;
    /**
     * The is-prefixed fields are ints, not booleans, so any int is accepted and kept; an unset one
     * reads 0, the same as an explicit 0.
     */
    private int isRecommend;
    private int favouriteNum;
    private Object sortState;
    private Object shelfState;
    private Object auditState;
    private Object state;
    private Object author;
    private Object shelfTime;
    private Object isCashback;
    private Object cashbackScale;
    private int stock;
    private Object groupCommId;
    private Object groupPrice;
    private Object isRepresent;
    private String commImg;
    private Object favourite;
    private int isHot;
    /**
     * price, depositPrice and rulePrice are separate doubles and none is derived from another, so
     * changing price leaves the deposit and rule price as they were.
     */
    private double price;
    private String commInfo;
    private int isTop;
    private int isStage;
    private int isPrefer;
    private int isOffer;
    private int buyNum;
    private double depositPrice;
    private Object commissionAmount;
    private Object commissionScale;
    private Object commissionState;

    /**
     * The free-text fields from here on are stored verbatim; null and the empty string are both
     * accepted and kept distinct, so a reader that treats them alike must test for both.
     */
    private String remark;
    private String brandMaterials;
    private String materialShape;
    private String experienceProject;
    private String useRule;
    private String locationAndLength;
    private String devicename;
    /**
     * Time- and count-like values such as this one, treatmentNum, onceTreatmentTime and finishTime
     * are kept as text, so nothing is parsed here and a malformed value surfaces only in code that
     * parses it.
     */
    private String durationTime;
    private String anesthesia;
    private String treatmentNum;
    private String scar;
    private String insuranceDesc;

    private String stageDesc;
    private String areaName;
    private String unit;
    private String injectionSiteAndDosage;
    private String reserveProcess;
    private String recoveryProcedure;
    /**
     * organId and organName have no link, and the same holds for projectId with projectName and
     * servicePersonalId with servicePersonalName, so an id can change while its name still shows
     * the old value.
     */
    private int organId;
    private String organName;
    private String onceTreatmentTime;
    private double rulePrice;
    private String finishTime;
    private int projectId;
    private String projectName;
    /**
     * Unlike projectId, this is an Object, so it can be null and is read back with a cast rather
     * than as an int.
     */
    private Object projectProfileId;
    private int servicePersonalId;
    private String servicePersonalName;
    private int isInsurance;

    /**
     * Getters hand back the stored reference itself, so if an Object field holds a mutable object,
     * changes made through the returned reference show up in this bean too.
     */
    public String getAnesthesia() {
        return anesthesia;
    }

    /**
     * Setters for String and Object fields accept null and store it as is, so the matching getter
     * then returns null.
     */
    public void setAnesthesia(String anesthesia) {
        this.anesthesia = anesthesia;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Object getAuditState() {
        return auditState;
    }

    public void setAuditState(Object auditState) {
        this.auditState = auditState;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public String getBrandMaterials() {
        return brandMaterials;
    }

    public void setBrandMaterials(String brandMaterials) {
        this.brandMaterials = brandMaterials;
    }

    public int getBuyNum() {
        return buyNum;
    }

    /**
     * Replaces the count rather than adding to it: setBuyNum(2) then setBuyNum(3) leaves 3, so a
     * caller that tallies must read, add and set.
     */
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Object getCommId() {
        return commId;
    }

    public void setCommId(Object commId) {
        this.commId = commId;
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

    public int getCommType() {
        return commType;
    }

    public void setCommType(int commType) {
        this.commType = commType;
    }

    public Object getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(Object commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public Object getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(Object commissionId) {
        this.commissionId = commissionId;
    }

    public Object getCommissionScale() {
        return commissionScale;
    }

    public void setCommissionScale(Object commissionScale) {
        this.commissionScale = commissionScale;
    }

    public Object getCommissionState() {
        return commissionState;
    }

    public void setCommissionState(Object commissionState) {
        this.commissionState = commissionState;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public double getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(double depositPrice) {
        this.depositPrice = depositPrice;
    }

    /**
     * Under the JavaBeans naming pattern this property is devicename, all lower case after the
     * first letter, unlike camel-cased neighbours such as durationTime; tools that bind by
     * property name must use that spelling.
     */
    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getExperienceProject() {
        return experienceProject;
    }

    public void setExperienceProject(String experienceProject) {
        this.experienceProject = experienceProject;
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

    public int getFavouriteNum() {
        return favouriteNum;
    }

    /**
     * Changing this count does not touch favourite or favouriteId, which are separate Object
     * fields.
     */
    public void setFavouriteNum(int favouriteNum) {
        this.favouriteNum = favouriteNum;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public Object getGroupCommId() {
        return groupCommId;
    }

    public void setGroupCommId(Object groupCommId) {
        this.groupCommId = groupCommId;
    }

    public Object getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(Object groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInjectionSiteAndDosage() {
        return injectionSiteAndDosage;
    }

    public void setInjectionSiteAndDosage(String injectionSiteAndDosage) {
        this.injectionSiteAndDosage = injectionSiteAndDosage;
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

    /**
     * Named getIsHot rather than isHot because the field is an int; under the JavaBeans rules the
     * property is therefore isHot, and a lookup for a boolean property named hot finds nothing.
     */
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

    public int getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(int isOffer) {
        this.isOffer = isOffer;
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

    /**
     * isStage and stageDesc are not tied together: a bean can report isStage 0 while stageDesc
     * still holds text from an earlier set.
     */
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

    public String getLocationAndLength() {
        return locationAndLength;
    }

    public void setLocationAndLength(String locationAndLength) {
        this.locationAndLength = locationAndLength;
    }

    public String getMaterialShape() {
        return materialShape;
    }

    public void setMaterialShape(String materialShape) {
        this.materialShape = materialShape;
    }

    public String getOnceTreatmentTime() {
        return onceTreatmentTime;
    }

    public void setOnceTreatmentTime(String onceTreatmentTime) {
        this.onceTreatmentTime = onceTreatmentTime;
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

    public double getPrice() {
        return price;
    }

    /**
     * Any double is stored, including negatives, NaN and infinities; if NaN is set, every ordered
     * comparison against the returned price is false.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Object getProjectProfileId() {
        return projectProfileId;
    }

    public void setProjectProfileId(Object projectProfileId) {
        this.projectProfileId = projectProfileId;
    }

    public Object getReadNum() {
        return readNum;
    }

    public void setReadNum(Object readNum) {
        this.readNum = readNum;
    }

    public String getRecoveryProcedure() {
        return recoveryProcedure;
    }

    public void setRecoveryProcedure(String recoveryProcedure) {
        this.recoveryProcedure = recoveryProcedure;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReserveProcess() {
        return reserveProcess;
    }

    public void setReserveProcess(String reserveProcess) {
        this.reserveProcess = reserveProcess;
    }

    public double getRulePrice() {
        return rulePrice;
    }

    public void setRulePrice(double rulePrice) {
        this.rulePrice = rulePrice;
    }

    public String getScar() {
        return scar;
    }

    public void setScar(String scar) {
        this.scar = scar;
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

    public Object getShelfState() {
        return shelfState;
    }

    public void setShelfState(Object shelfState) {
        this.shelfState = shelfState;
    }

    public Object getShelfTime() {
        return shelfTime;
    }

    public void setShelfTime(Object shelfTime) {
        this.shelfTime = shelfTime;
    }

    public int getSort() {
        return sort;
    }

    /**
     * sort is an int while sortState is a separate Object; setting one leaves the other as it was.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public Object getSortState() {
        return sortState;
    }

    public void setSortState(Object sortState) {
        this.sortState = sortState;
    }

    public String getStageDesc() {
        return stageDesc;
    }

    public void setStageDesc(String stageDesc) {
        this.stageDesc = stageDesc;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public int getStock() {
        return stock;
    }

    /**
     * No bound is kept: setStock(-3) stores -3, and getStock then returns -3.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getTreatmentNum() {
        return treatmentNum;
    }

    public void setTreatmentNum(String treatmentNum) {
        this.treatmentNum = treatmentNum;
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
     * Last accessor pair; like every setter here it replaces the previous value outright, and the
     * String is kept as passed.
     */
    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }
}
