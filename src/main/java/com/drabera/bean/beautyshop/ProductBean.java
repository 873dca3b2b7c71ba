/*
 * Holds one product view built from three nested records (an organ record, a service-personal
 * record and a comm record) plus a coupon list whose element type is left open. Every class here
 * is a plain mutable holder. Each private field has a public getter that returns the stored
 * reference and a setter that overwrites it, with no checks, conversion or derived values. No
 * constructor sets anything, so until a setter runs, object fields read null, int and double
 * fields read zero, and boolean fields read false. The three nested classes are static, so each
 * can be built and filled on its own and then attached through the outer setters in any order.
 */
package com.drabera.bean.beautyshop;

import java.util.List;

/**
 * Outer holder whose four fields are independent of one another; any of them may still be null, so
 * code that reads, for example, getOrgan().getOrganName() must check the first result for null or
 * it will throw NullPointerException.
 */
public class ProductBean {
    private OrganBean organ;
    private ServicePersonalBean servicePersonal;
    private CommBean comm;
    /**
     * Declared with a wildcard element type, so code reading through this field gets each element
     * only as Object and must cast it, and code holding the list through this type can add nothing
     * but null.
     */
    private List<?> couponList;

    /**
     * Returns the same OrganBean instance that was last set, so changes made through the returned
     * object are visible to every other holder of this ProductBean.
     */
    public OrganBean getOrgan() {
        return organ;
    }

    public void setOrgan(OrganBean organ) {
        this.organ = organ;
    }

    public ServicePersonalBean getServicePersonal() {
        return servicePersonal;
    }

    public void setServicePersonal(ServicePersonalBean servicePersonal) {
        this.servicePersonal = servicePersonal;
    }

    public CommBean getComm() {
        return comm;
    }

    public void setComm(CommBean comm) {
        this.comm = comm;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes its contents
     * through another reference changes what this bean reports too.
     */
    public List<?> getCouponList() {
        return couponList;
    }

    /**
     * Stores the reference exactly as given; null is accepted and simply makes later reads return
     * null.
     */
    public void setCouponList(List<?> couponList) {
        this.couponList = couponList;
    }

    /**
     * Flat record of one organ entry whose fields mix primitive, String and Object types; nothing
     * inside it is derived from another field, so related pairs such as areaId and areaIds can
     * disagree.
     */
    public static class OrganBean {
        /**
         * Primitive int, so an instance that was never filled reports id 0 rather than null, and a
         * caller cannot tell "unset" from a real zero.
         */
        private int id;
        private String createDate;
        private String tel;
        private String organName;
        private int organType;
        private String builtDate;
        private String logo;
        /**
         * Declared as Object, so any value type can be stored here, and a caller must test the
         * runtime type before treating it as a number or text. The same holds for userId, account,
         * commList, number, numberCase, roleId, txAccount and the other Object fields in this
         * class.
         */
        private Object pId;
        private String pName;
        private String regCode;
        private String address;
        /**
         * The lng and lat pair is held as primitive doubles here, so an unset coordinate reads 0.0
         * and looks the same as a real coordinate of zero. ServicePersonalBean and CommBean hold
         * the same pair as Object, which can be null, so values moved between these classes need
         * explicit conversion.
         */
        private double lng;
        private double lat;
        /**
         * The isTop and isRecommend flags are text in this class but int in ServicePersonalBean
         * and CommBean. Turning one into the other with Integer.parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private String isTop;
        private String isRecommend;
        /**
         * Primitive int that defaults to 0, so entries never given a value all share the same sort
         * key.
         */
        private int sort;
        private Object userId;
        /**
         * State is text here, while ServicePersonalBean and CommBean keep their state as int.
         */
        private String state;
        private Object account;
        private String serviceTime;
        private String isAttention;
        private String identification;
        private String introduce;
        private String signImage;
        private int createType;
        /**
         * Primitive boolean that defaults to false; its getter follows the JavaBeans boolean form
         * isFavourite instead of getFavourite.
         */
        private boolean favourite;
        private String channelCode;
        private String nature;
        private String orgCode;
        private String natureName;
        private String legalPerson;
        private String codeLevel;
        /**
         * Held as a bare Object even though its name suggests a list, so callers must check its
         * runtime type before iterating over it.
         */
        private Object commList;
        private String organNo;
        /**
         * starScore and commentScore are plain ints here, while ServicePersonalBean keeps
         * commentScore as Object, so the two scores cannot be compared without conversion.
         */
        private int starScore;
        private String loginName;
        private int commentNum;
        private Object number;
        private int commentScore;
        private Object numberCase;
        /**
         * areaIds is text and areaId just below is an int; the class keeps no rule linking them,
         * and each setter changes only its own field.
         */
        private String areaIds;
        private Object bestSignUserStatus;
        private int areaId;
        private String contactMobile;
        private String legalPersonIdentityType;
        private String giveAdvice;
        private Object roleId;
        private Object bestSignUserId;
        private String completePicture;
        private String areaName;
        private String loginPwd;
        private String taxCode;
        private Object txAccount;
        private String legalPersonIdentity;
        private String licence;
        private Object sortState;
        private String channelName;
        private String aptitude;

        /**
         * The accessors are not in field order; their placement does not matter, because each
         * getter and setter touches exactly one field.
         */
        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        /**
         * Reads the primitive flag directly, so it never returns null and reports false until
         * setFavourite(true) runs.
         */
        public boolean isFavourite() {
            return favourite;
        }

        public void setFavourite(boolean favourite) {
            this.favourite = favourite;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public int getOrganType() {
            return organType;
        }

        public void setOrganType(int organType) {
            this.organType = organType;
        }

        public String getBuiltDate() {
            return builtDate;
        }

        public void setBuiltDate(String builtDate) {
            this.builtDate = builtDate;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Under the JavaBeans naming rule, a name whose first two letters are both capitals keeps
         * its case, so tools following that rule see this property as PId rather than pId.
         */
        public Object getPId() {
            return pId;
        }

        /**
         * Accepts any object, including null; no type is enforced, so a number from one caller and
         * text from another can end up in the same field.
         */
        public void setPId(Object pId) {
            this.pId = pId;
        }

        /**
         * Falls under the same JavaBeans naming rule as getPId, so the property is reported as
         * PName.
         */
        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public String getRegCode() {
            return regCode;
        }

        public void setRegCode(String regCode) {
            this.regCode = regCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns 0.0 when setLng has never been called.
         */
        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * Because the field is a String rather than a boolean, the getter uses the get prefix, and
         * the property name seen by JavaBeans tools is isTop.
         */
        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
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

        /**
         * Returns the raw Object; a caller expecting a number must cast it, and the cast throws
         * ClassCastException if some other type was stored.
         */
        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Returns the text as stored, with no trimming or case change, so comparisons against it
         * are exact string matches.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getAccount() {
            return account;
        }

        public void setAccount(Object account) {
            this.account = account;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public String getIdentification() {
            return identification;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getSignImage() {
            return signImage;
        }

        public void setSignImage(String signImage) {
            this.signImage = signImage;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getNatureName() {
            return natureName;
        }

        public void setNatureName(String natureName) {
            this.natureName = natureName;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getCodeLevel() {
            return codeLevel;
        }

        public void setCodeLevel(String codeLevel) {
            this.codeLevel = codeLevel;
        }

        /**
         * Returns Object, so iterating requires a cast to a collection type, which fails with
         * ClassCastException if anything else was set.
         */
        public Object getCommList() {
            return commList;
        }

        public void setCommList(Object commList) {
            this.commList = commList;
        }

        public String getOrganNo() {
            return organNo;
        }

        public void setOrganNo(String organNo) {
            this.organNo = organNo;
        }

        public int getStarScore() {
            return starScore;
        }

        public void setStarScore(int starScore) {
            this.starScore = starScore;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        /**
         * Primitive count that starts at 0; nothing here increments it or keeps it in step with
         * commentScore.
         */
        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public int getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(int commentScore) {
            this.commentScore = commentScore;
        }

        public Object getNumberCase() {
            return numberCase;
        }

        public void setNumberCase(Object numberCase) {
            this.numberCase = numberCase;
        }

        public String getAreaIds() {
            return areaIds;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        public Object getBestSignUserStatus() {
            return bestSignUserStatus;
        }

        public void setBestSignUserStatus(Object bestSignUserStatus) {
            this.bestSignUserStatus = bestSignUserStatus;
        }

        /**
         * Returns 0 for an unset area, which a caller cannot tell apart from a real area id of 0.
         */
        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getLegalPersonIdentityType() {
            return legalPersonIdentityType;
        }

        public void setLegalPersonIdentityType(String legalPersonIdentityType) {
            this.legalPersonIdentityType = legalPersonIdentityType;
        }

        public String getGiveAdvice() {
            return giveAdvice;
        }

        public void setGiveAdvice(String giveAdvice) {
            this.giveAdvice = giveAdvice;
        }

        public Object getRoleId() {
            return roleId;
        }

        public void setRoleId(Object roleId) {
            this.roleId = roleId;
        }

        public Object getBestSignUserId() {
            return bestSignUserId;
        }

        public void setBestSignUserId(Object bestSignUserId) {
            this.bestSignUserId = bestSignUserId;
        }

        public String getCompletePicture() {
            return completePicture;
        }

        public void setCompletePicture(String completePicture) {
            this.completePicture = completePicture;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Returns the stored text unchanged; this class applies no transformation on either set or
         * get.
         */
        public String getLoginPwd() {
            return loginPwd;
        }

        public void setLoginPwd(String loginPwd) {
            this.loginPwd = loginPwd;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public void setTaxCode(String taxCode) {
            this.taxCode = taxCode;
        }

        public Object getTxAccount() {
            return txAccount;
        }

        public void setTxAccount(Object txAccount) {
            this.txAccount = txAccount;
        }

        public String getLegalPersonIdentity() {
            return legalPersonIdentity;
        }

        public void setLegalPersonIdentity(String legalPersonIdentity) {
            this.legalPersonIdentity = legalPersonIdentity;
        }

        public String getLicence() {
            return licence;
        }

        public void setLicence(String licence) {
            this.licence = licence;
        }

        /**
         * Returns whatever object was last stored, or null if none was.
         */
        public Object getSortState() {
            return sortState;
        }

        public void setSortState(Object sortState) {
            this.sortState = sortState;
        }

        public String getAptitude() {
            return aptitude;
        }

        public void setAptitude(String aptitude) {
            this.aptitude = aptitude;
        }
    }

    /**
     * Flat record of one service-personal entry. It names its organ only through organId and
     * organName copies and keeps no reference to an OrganBean, so changing either record does not
     * affect the other.
     */
    public static class ServicePersonalBean {
        private int id;
        private String createDate;
        private int createType;
        /**
         * Plain int link to an organ; matching it against OrganBean.getId is left to callers, and
         * an unset value reads 0.
         */
        private int organId;
        private String organName;
        private String channelCode;
        private String technicalId;
        private String technicalName;
        private String fields;
        private String fieldsName;
        private String photo;
        /**
         * Primitive int defaulting to 0; the same field name in CommBean is also int but belongs
         * to a separate object.
         */
        private int author;
        private Object peopleId;
        private String personalName;
        private String icon;
        private String mobile;
        private int commentNum;
        /**
         * Object here, whereas OrganBean holds commentScore as int. Code that reads both must
         * convert this one first, for example by checking it is a Number and calling intValue.
         */
        private Object commentScore;
        private int readNum;
        private String introduce;
        private int auditState;
        private Object auditor;
        private String auditTime;
        private Object caseNum;
        private String workingSeniority;
        /**
         * Integer flags in this class (isRecommend, isTop, isStaff, state) default to 0 when
         * unset.
         */
        private int isRecommend;
        private Object isFollow;
        private int state;
        private int isTop;
        private int isStaff;
        /**
         * The coordinates here are Object and may be null, unlike OrganBean's primitive doubles. A
         * caller needing a number must check the type before casting.
         */
        private Object lat;
        private Object lng;
        private Object areaId;
        private String areaName;
        /**
         * Object here but a primitive double in CommBean, so a distance copied from this record
         * into a CommBean needs conversion, and a null cannot be stored there.
         */
        private Object distance;
        /**
         * Primitive int here, while CommBean keeps favouriteNum as Object.
         */
        private int favouriteNum;
        private int staffId;
        /**
         * Held as Object with no element type, so any list stored here has to be cast back by the
         * reader.
         */
        private Object commodityList;

        /**
         * Returns 0 for a record whose id was never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getAuthor() {
            return author;
        }

        public void setAuthor(int author) {
            this.author = author;
        }

        public Object getPeopleId() {
            return peopleId;
        }

        public void setPeopleId(Object peopleId) {
            this.peopleId = peopleId;
        }

        public String getPersonalName() {
            return personalName;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * Returns the raw Object, which may be null, a number or any other type that was set.
         */
        public Object getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(Object commentScore) {
            this.commentScore = commentScore;
        }

        /**
         * Primitive int here, while CommBean keeps readNum as Object, so the two counts need
         * conversion before they can be compared.
         */
        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public Object getAuditor() {
            return auditor;
        }

        public void setAuditor(Object auditor) {
            this.auditor = auditor;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public Object getCaseNum() {
            return caseNum;
        }

        public void setCaseNum(Object caseNum) {
            this.caseNum = caseNum;
        }

        public String getWorkingSeniority() {
            return workingSeniority;
        }

        public void setWorkingSeniority(String workingSeniority) {
            this.workingSeniority = workingSeniority;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public Object getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(Object isFollow) {
            this.isFollow = isFollow;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public int getIsStaff() {
            return isStaff;
        }

        public void setIsStaff(int isStaff) {
            this.isStaff = isStaff;
        }

        /**
         * Returns null when no latitude was set, unlike OrganBean.getLat, which returns 0.0 in
         * that case.
         */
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

        /**
         * Returns the stored object untouched; no distance is computed from lat and lng here.
         */
        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public int getFavouriteNum() {
            return favouriteNum;
        }

        public void setFavouriteNum(int favouriteNum) {
            this.favouriteNum = favouriteNum;
        }

        public int getStaffId() {
            return staffId;
        }

        public void setStaffId(int staffId) {
            this.staffId = staffId;
        }

        /**
         * Returns the same object reference that was set, so a list stored here can be changed by
         * anyone holding it.
         */
        public Object getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(Object commodityList) {
            this.commodityList = commodityList;
        }
    }

    /**
     * Flat record of one comm entry, the largest of the three. It links to a service-personal
     * entry and an organ only through servicePersonalId, servicePersonalName, organId and
     * organName copies, so no object reference ties these records together.
     */
    public static class CommBean {
        private String cateIds;
        private Object categoryId;
        /**
         * createDate is Object here but String in the other two classes, so a caller must check
         * the type before formatting or comparing it.
         */
        private Object createDate;
        private Object cashbackScale;
        private Object commId;
        private String commName;
        private Object areaId;
        private String areaName;
        private Object groupCommId;
        /**
         * The amounts price, rulePrice, endorsementFee and depositPrice are binary doubles. Any
         * arithmetic on them follows floating-point rules, where for example 0.1 + 0.2 evaluates
         * to 0.30000000000000004, so exact equality checks on computed amounts can fail.
         */
        private double price;
        private double rulePrice;
        private String unit;
        private String commImg;
        /**
         * Primitive int that reads 0 when unset; no setter here checks for a negative value.
         */
        private int stock;
        private String shelfTime;
        /**
         * Plain int link to a service-personal record; nothing checks that it matches
         * ServicePersonalBean.getId, and an unset value reads 0.
         */
        private int servicePersonalId;
        private String servicePersonalName;
        private String remark;
        private int shelfState;
        private int state;
        private Object quantity;
        private int author;
        private int auditState;
        private int isInsurance;
        private String insuranceDesc;
        /**
         * Plain int link to an organ, independent of the organName copy below; each setter changes
         * only its own field.
         */
        private int organId;
        private int isHot;
        private int isPrefer;
        private Object distType;
        private Object isRepresent;
        private Object representScale;
        private int isStage;
        private String stageDesc;
        private String organName;
        private Object couponChild;
        private Object lng;
        private Object lat;
        private int isOffer;
        private Object commissionId;
        private Object commissionState;
        private Object commissionAmount;
        private Object limitNum;
        private double endorsementFee;
        private double depositPrice;
        private String channelCode;
        /**
         * groupPrice is Object while price is double, so comparing the two needs a type check and
         * conversion first.
         */
        private Object groupPrice;
        private String anesthesia;
        private String brandMaterials;
        private int buyNum;
        private String channelName;
        private String commInfo;
        private int commType;
        private String devicename;
        /**
         * Primitive double here, so unset reads 0.0, whereas ServicePersonalBean keeps distance as
         * a nullable Object.
         */
        private double distance;
        private String durationTime;
        private String experienceProject;
        /**
         * Primitive boolean defaulting to false, read through isFavourite; favouriteId and
         * favouriteNum below are separate Object fields that nothing keeps in step with it.
         */
        private boolean favourite;
        private Object favouriteId;
        private Object favouriteNum;
        private String finishTime;
        /**
         * Primitive int id that reads 0 until set; it is stored apart from commId, which is an
         * Object.
         */
        private int id;
        private String injectionSiteAndDosage;
        private Object isCashback;
        private int isRecommend;
        private int isTop;
        private Object level;
        private String locationAndLength;
        private String logo;
        private String materialShape;
        private String onceTreatmentTime;
        private int projectId;
        private String projectName;
        private Object projectProfileId;
        /**
         * Object here, although ServicePersonalBean keeps readNum as int.
         */
        private Object readNum;
        private String recoveryProcedure;
        private String reserveProcess;
        private String scar;
        private int sort;
        private Object sortState;
        private String treatmentNum;
        private String useRule;
        private Object userId;

        /**
         * The accessors do not follow field order; each pair reads or writes one field only, so
         * reordering them changes nothing.
         */
        public double getEndorsementFee() {
            return endorsementFee;
        }

        public void setEndorsementFee(double endorsementFee) {
            this.endorsementFee = endorsementFee;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        /**
         * Returns null when no limit was set, since the field is an Object.
         */
        public Object getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(Object limitNum) {
            this.limitNum = limitNum;
        }

        public double getDepositPrice() {
            return depositPrice;
        }

        public void setDepositPrice(double depositPrice) {
            this.depositPrice = depositPrice;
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

        public Object getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(Object commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public int getIsOffer() {
            return isOffer;
        }

        public void setIsOffer(int isOffer) {
            this.isOffer = isOffer;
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

        /**
         * Returns Object, not String, so a caller must check the type before formatting or
         * comparing the date.
         */
        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getCashbackScale() {
            return cashbackScale;
        }

        public void setCashbackScale(Object cashbackScale) {
            this.cashbackScale = cashbackScale;
        }

        /**
         * Returns the stored Object, which is separate from the int returned by getId.
         */
        public Object getCommId() {
            return commId;
        }

        public void setCommId(Object commId) {
            this.commId = commId;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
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

        /**
         * Returns the stored double as is, with no rounding, so values such as 19.9 come back as
         * their nearest binary approximation.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getRulePrice() {
            return rulePrice;
        }

        public void setRulePrice(double rulePrice) {
            this.rulePrice = rulePrice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCommImg() {
            return commImg;
        }

        public void setCommImg(String commImg) {
            this.commImg = commImg;
        }

        /**
         * Returns the stored count; no method here decreases it or checks it against buyNum.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getShelfTime() {
            return shelfTime;
        }

        public void setShelfTime(String shelfTime) {
            this.shelfTime = shelfTime;
        }

        /**
         * Returns 0 when unset, which a caller cannot tell apart from a real id of 0.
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getGroupCommId() {
            return groupCommId;
        }

        public void setGroupCommId(Object groupCommId) {
            this.groupCommId = groupCommId;
        }

        /**
         * May return null or any object; callers wanting a number must check for Number and then
         * convert.
         */
        public Object getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(Object groupPrice) {
            this.groupPrice = groupPrice;
        }

        public int getShelfState() {
            return shelfState;
        }

        public void setShelfState(int shelfState) {
            this.shelfState = shelfState;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getQuantity() {
            return quantity;
        }

        public void setQuantity(Object quantity) {
            this.quantity = quantity;
        }

        public int getAuthor() {
            return author;
        }

        public void setAuthor(int author) {
            this.author = author;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public int getIsInsurance() {
            return isInsurance;
        }

        public void setIsInsurance(int isInsurance) {
            this.isInsurance = isInsurance;
        }

        public String getInsuranceDesc() {
            return insuranceDesc;
        }

        public void setInsuranceDesc(String insuranceDesc) {
            this.insuranceDesc = insuranceDesc;
        }

        /**
         * Returns 0 for an unset organ link; it is not derived from organName.
         */
        public int getOrganId() {
            return organId;
        }

        public void setOrganId(int organId) {
            this.organId = organId;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getIsPrefer() {
            return isPrefer;
        }

        public void setIsPrefer(int isPrefer) {
            this.isPrefer = isPrefer;
        }

        public Object getDistType() {
            return distType;
        }

        public void setDistType(Object distType) {
            this.distType = distType;
        }

        public Object getIsRepresent() {
            return isRepresent;
        }

        public void setIsRepresent(Object isRepresent) {
            this.isRepresent = isRepresent;
        }

        public Object getRepresentScale() {
            return representScale;
        }

        public void setRepresentScale(Object representScale) {
            this.representScale = representScale;
        }

        public int getIsStage() {
            return isStage;
        }

        public void setIsStage(int isStage) {
            this.isStage = isStage;
        }

        public String getStageDesc() {
            return stageDesc;
        }

        public void setStageDesc(String stageDesc) {
            this.stageDesc = stageDesc;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public Object getCouponChild() {
            return couponChild;
        }

        public void setCouponChild(Object couponChild) {
            this.couponChild = couponChild;
        }

        public String getAnesthesia() {
            return anesthesia;
        }

        public void setAnesthesia(String anesthesia) {
            this.anesthesia = anesthesia;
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

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getCommInfo() {
            return commInfo;
        }

        public void setCommInfo(String commInfo) {
            this.commInfo = commInfo;
        }

        public int getCommType() {
            return commType;
        }

        public void setCommType(int commType) {
            this.commType = commType;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        /**
         * Returns 0.0 when no distance was set.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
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

        /**
         * Boolean getter in JavaBeans is-form; returns false until setFavourite(true) runs.
         */
        public boolean isFavourite() {
            return favourite;
        }

        public void setFavourite(boolean favourite) {
            this.favourite = favourite;
        }

        public Object getFavouriteId() {
            return favouriteId;
        }

        public void setFavouriteId(Object favouriteId) {
            this.favouriteId = favouriteId;
        }

        /**
         * Returns an Object that may be null, unlike ServicePersonalBean.getFavouriteNum, which
         * always returns an int.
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

        /**
         * Returns the primitive id, 0 when unset.
         */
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

        public Object getIsCashback() {
            return isCashback;
        }

        public void setIsCashback(Object isCashback) {
            this.isCashback = isCashback;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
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

        /**
         * Returns the stored Object, or null if none was set.
         */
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

        public String getReserveProcess() {
            return reserveProcess;
        }

        public void setReserveProcess(String reserveProcess) {
            this.reserveProcess = reserveProcess;
        }

        public String getScar() {
            return scar;
        }

        public void setScar(String scar) {
            this.scar = scar;
        }

        /**
         * Primitive sort key defaulting to 0, while sortState beside it is a nullable Object set
         * independently.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public Object getSortState() {
            return sortState;
        }

        public void setSortState(Object sortState) {
            this.sortState = sortState;
        }

        public String getTreatmentNum() {
            return treatmentNum;
        }

        public void setTreatmentNum(String treatmentNum) {
            this.treatmentNum = treatmentNum;
        }

        public String getUseRule() {
            return useRule;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }

        /**
         * Returns the raw Object last stored, so the caller decides how to interpret its type.
         */
        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
