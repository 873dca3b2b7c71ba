/*
 * Holds one record of a service person and a list of CommodityListBean entries as plain mutable
 * fields, each with one getter and one setter and no other logic. Values only go in through
 * setters and come out through getters, so fields can be filled in any order and none depends on
 * another. Any field left unset keeps its Java default: 0 for int, 0.0 for double, and null for
 * String, Object and List. The nested CommodityListBean is a static class, so its instances stand
 * on their own and are tied to this class only by being stored in commodityList.
 */
package com.drabera.bean.beautyshop;

import java.util.List;

/**
 * 医生个人服务
 */
public class DoctorServicePersonal {
    /**
     * Primitive int fields like this one can never be null. An instance that was never given a
     * value reports 0, so a caller cannot tell a stored 0 from a value that was never set.
     */
    private int areaId;
    private String areaName;
    private int auditState;
    /**
     * auditTime and createDate are held as Strings, so no format is enforced and comparing two of
     * them compares text, not time. For example, "9:00".compareTo("10:00") is positive because '9'
     * sorts after '1'.
     */
    private String auditTime;
    /**
     * Fields typed Object, like this one, accept any reference, including null, a boxed number or
     * a String. Code reading them must test the runtime type with instanceof before casting, or
     * the cast throws ClassCastException.
     */
    private Object auditor;
    private int author;
    private int averageStar;
    private int caseNum;
    private String channelCode;
    private int commentNum;
    private Object commentScore;
    private String createDate;
    private int createType;
    private Object custId;
    /**
     * Held as a primitive double, so it defaults to 0.0. The Object-typed distance in
     * CommodityListBean differs: it defaults to null and may hold any type.
     */
    private double distance;
    private int favouriteNum;
    /**
     * fields and fieldsName are separate Strings and no code keeps them in step, so setting one
     * leaves the other unchanged.
     */
    private String fields;
    private String fieldsName;
    private String icon;
    private int id;
    private String introduce;
    private Object isFollow;
    private int isRecommend;
    /**
     * isStaff and staffId are set independently. An instance can hold isStaff 0 next to a non-null
     * staffId, so neither value implies the other.
     */
    private int isStaff;
    private int isTop;
    /**
     * lat and lng are Object rather than double, so one may hold a Double while the other is still
     * null. Nothing here checks that both are set together.
     */
    private Object lat;
    private Object lng;
    private String mobile;
    private int organId;
    private String organName;
    private Object peopleId;
    private String personalName;
    private String photo;
    private int readNum;
    private Object staffId;
    private int state;
    /**
     * Held as a String, so an id with leading zeros such as "007" keeps them, which the int id
     * field could not.
     */
    private String technicalId;
    private String technicalName;
    private String workingSeniority;
    /**
     * Stays null until setCommodityList is called, because no empty list is created here. A caller
     * iterating it must handle null.
     */
    private List<CommodityListBean> commodityList;
    /**
     * With the wildcard type, code reading this list sees each element only as Object and cannot
     * add any element but null through this reference.
     */
    private List<?> orderEvaluateRecordVOForPersonalList;

    /**
     * Each getter returns its field directly with no computation, and each setter overwrites it
     * with no validation, so the value read back is the last one stored.
     */
    public int getAreaId() {
        return areaId;
    }

    /**
     * Takes any int, including negatives and zero, because no range check is made.
     */
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Returns the stored reference as it is. The declared type gives no guarantee, so a caller
     * expecting a particular type must test it first.
     */
    public Object getAuditor() {
        return auditor;
    }

    public void setAuditor(Object auditor) {
        this.auditor = auditor;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public int getAverageStar() {
        return averageStar;
    }

    public void setAverageStar(int averageStar) {
        this.averageStar = averageStar;
    }

    public int getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(int caseNum) {
        this.caseNum = caseNum;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public Object getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(Object commentScore) {
        this.commentScore = commentScore;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public Object getCustId() {
        return custId;
    }

    public void setCustId(Object custId) {
        this.custId = custId;
    }

    /**
     * Returns the primitive value, so a record whose distance was never set gives 0.0, which reads
     * the same as a distance of zero.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getFavouriteNum() {
        return favouriteNum;
    }

    public void setFavouriteNum(int favouriteNum) {
        this.favouriteNum = favouriteNum;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getFieldsName() {
        return fieldsName;
    }

    public void setFieldsName(String fieldsName) {
        this.fieldsName = fieldsName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns 0 for an instance whose id was never set, which cannot be told apart from a stored
     * id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Object getIsFollow() {
        return isFollow;
    }

    /**
     * Accepts any object, and getIsFollow returns that same reference. A Boolean stored here comes
     * back as a Boolean and an Integer as an Integer.
     */
    public void setIsFollow(Object isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsStaff() {
        return isStaff;
    }

    public void setIsStaff(int isStaff) {
        this.isStaff = isStaff;
    }

    /**
     * The is-prefixed flags of this class are int, not boolean, so any int can be stored and
     * returned, not only 0 and 1.
     */
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public Object getLng() {
        return lng;
    }

    public void setLng(Object lng) {
        this.lng = lng;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public Object getPeopleId() {
        return peopleId;
    }

    /**
     * Any object or null is accepted. Storing null here makes getPeopleId return null afterwards.
     */
    public void setPeopleId(Object peopleId) {
        this.peopleId = peopleId;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public Object getStaffId() {
        return staffId;
    }

    public void setStaffId(Object staffId) {
        this.staffId = staffId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTechnicalId() {
        return technicalId;
    }

    public void setTechnicalId(String technicalId) {
        this.technicalId = technicalId;
    }

    public String getTechnicalName() {
        return technicalName;
    }

    public void setTechnicalName(String technicalName) {
        this.technicalName = technicalName;
    }

    public String getWorkingSeniority() {
        return workingSeniority;
    }

    public void setWorkingSeniority(String workingSeniority) {
        this.workingSeniority = workingSeniority;
    }

    /**
     * Returns the same List object that was stored, not a copy. Adding to or removing from the
     * returned list changes what this instance holds.
     */
    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up through getCommodityList. Passing null is accepted and resets the field to
     * null.
     */
    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * Returns the stored list with its wildcard type. Callers must cast its elements before using
     * them as anything but Object.
     */
    public List<?> getOrderEvaluateRecordVOForPersonalList() {
        return orderEvaluateRecordVOForPersonalList;
    }

    /**
     * Accepts a List of any element type, so a List of Strings and a List of Integers are both
     * taken here.
     */
    public void setOrderEvaluateRecordVOForPersonalList(List<?> orderEvaluateRecordVOForPersonalList) {
        this.orderEvaluateRecordVOForPersonalList = orderEvaluateRecordVOForPersonalList;
    }

    /**
     * Holds one commodity entry for commodityList. Because it is static, it needs no outer
     * instance, so new DoctorServicePersonal.CommodityListBean() works on its own. Like the outer
     * class, it has only fields, each with one getter and one setter.
     */
    public static class CommodityListBean {
        private String anesthesia;
        private int areaId;
        private String areaName;
        private int auditState;
        /**
         * author is Object here but int in the outer class, so one cannot be copied into the other
         * without a cast or conversion. The same split holds for distance and favouriteNum.
         */
        private Object author;
        private String brandMaterials;
        private int buyNum;
        private Object cashbackScale;
        /**
         * cateIds and categoryId are stored separately and are not kept in step. Setting one does
         * not change the other.
         */
        private String cateIds;
        private Object categoryId;
        private String channelCode;
        private String channelName;
        private Object commId;
        private String commImg;
        private String commInfo;
        private String commName;
        private int commType;
        private Object commissionAmount;
        private Object commissionId;
        private Object commissionState;
        private Object couponChild;
        private String createDate;
        /**
         * depositPrice, price and rulePrice are primitive doubles, so each defaults to 0.0 and
         * holds binary floating-point values. For example, 0.1 + 0.2 stored here reads back as
         * 0.30000000000000004, not 0.3.
         */
        private double depositPrice;
        private String devicename;
        private Object distType;
        private Object distance;
        private String durationTime;
        private Object endorsementFee;
        private String experienceProject;
        private Object favourite;
        private Object favouriteId;
        /**
         * Typed Object, unlike the int favouriteNum of the outer class. An unset value is null
         * here but 0 there.
         */
        private Object favouriteNum;
        private String finishTime;
        private Object groupCommId;
        private Object groupPrice;
        private int id;
        private String injectionSiteAndDosage;
        private String insuranceDesc;
        /**
         * isCashback is the only is-prefixed field of this class typed Object, so unlike isHot and
         * the other flags it can be null.
         */
        private Object isCashback;
        /**
         * isHot and the flags from isInsurance through isTop are int, and each defaults to 0 when
         * never set.
         */
        private int isHot;
        private int isInsurance;
        private int isOffer;
        private int isPrefer;
        private int isRecommend;
        private int isRepresent;
        private int isStage;
        private int isTop;
        private Object lat;
        private Object level;
        /**
         * limitNum is Object, so a limit of null and a limit of 0 are different stored values.
         * Code reading it must decide how each one is treated.
         */
        private Object limitNum;
        private Object lng;
        private String locationAndLength;
        private String logo;
        private String materialShape;
        private String onceTreatmentTime;
        private int organId;
        private String organName;
        private double price;
        private Object projectId;
        private String projectName;
        private Object projectProfileId;
        private Object quantity;
        private int readNum;
        private String recoveryProcedure;
        private String remark;
        private Object representScale;
        private String reserveProcess;
        private double rulePrice;
        private String scar;
        /**
         * servicePersonalId is an int, so it can be compared with the outer class's int id without
         * conversion. Any link between the two is left to callers.
         */
        private int servicePersonalId;
        private String servicePersonalName;
        private Object shelfState;
        private Object shelfTime;
        /**
         * sort is Object, so ordering entries by it needs a cast to a Comparable type first.
         * Sorting a list in which some entries hold null here needs a comparator that handles
         * null.
         */
        private Object sort;
        private Object sortState;
        private String stageDesc;
        private int state;
        /**
         * stock is a primitive int with no bounds check, so a negative value is stored as given.
         */
        private int stock;
        /**
         * treatmentNum is a String, so arithmetic on it needs parsing first. Integer.parseInt
         * throws NumberFormatException for null or for text that is not a number.
         */
        private String treatmentNum;
        private String unit;
        private String useRule;
        private Object userId;

        public String getAnesthesia() {
            return anesthesia;
        }

        public void setAnesthesia(String anesthesia) {
            this.anesthesia = anesthesia;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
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

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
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

        public Object getCommissionState() {
            return commissionState;
        }

        public void setCommissionState(Object commissionState) {
            this.commissionState = commissionState;
        }

        public Object getCouponChild() {
            return couponChild;
        }

        public void setCouponChild(Object couponChild) {
            this.couponChild = couponChild;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns 0.0 when never set, which is the same as a deposit of zero.
         */
        public double getDepositPrice() {
            return depositPrice;
        }

        public void setDepositPrice(double depositPrice) {
            this.depositPrice = depositPrice;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public Object getDistType() {
            return distType;
        }

        public void setDistType(Object distType) {
            this.distType = distType;
        }

        /**
         * Unlike the outer getDistance, this returns Object and may return null. Casting the
         * result to Double and unboxing it into a double throws NullPointerException in that case.
         */
        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public void setDurationTime(String durationTime) {
            this.durationTime = durationTime;
        }

        public Object getEndorsementFee() {
            return endorsementFee;
        }

        public void setEndorsementFee(Object endorsementFee) {
            this.endorsementFee = endorsementFee;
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

        /**
         * Returns whatever object was set, for example an Integer 5 or a String. Adding it to the
         * outer int favouriteNum needs a type check and conversion first.
         */
        public Object getFavouriteNum() {
            return favouriteNum;
        }

        public void setFavouriteNum(Object favouriteNum) {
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

        public int getIsRepresent() {
            return isRepresent;
        }

        public void setIsRepresent(int isRepresent) {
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

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public Object getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(Object limitNum) {
            this.limitNum = limitNum;
        }

        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public String getLocationAndLength() {
            return locationAndLength;
        }

        public void setLocationAndLength(String locationAndLength) {
            this.locationAndLength = locationAndLength;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        /**
         * Returns the raw double. Formatting for display, such as rounding 199.995 to two places,
         * is left to callers.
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

        public Object getProjectProfileId() {
            return projectProfileId;
        }

        public void setProjectProfileId(Object projectProfileId) {
            this.projectProfileId = projectProfileId;
        }

        public Object getQuantity() {
            return quantity;
        }

        public void setQuantity(Object quantity) {
            this.quantity = quantity;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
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

        /**
         * Independent of price, since nothing here keeps rulePrice and price in any order. Either
         * one may be the larger.
         */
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

        /**
         * Returns 0 when unset. This class does not stop 0 from being stored as a real value, so 0
         * cannot be read as unset.
         */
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

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the stored count unchanged. Because setStock has no bound check, a value of -1
         * set there comes back here as -1.
         */
        public int getStock() {
            return stock;
        }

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

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }

        /**
         * Like the other Object-typed getters, this returns null when setUserId was never called
         * or was called with null.
         */
        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
