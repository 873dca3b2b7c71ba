/*
 * Holds one organization's data as a mutable, serializable object graph: an OrganBean record, a
 * follow flag, several counts, a star score and four lists, two of them typed to the nested
 * CommodityListBean and ServicePersonalListBean. Every method is a getter or setter that reads or
 * writes exactly one field, with no checks, no copying and nothing derived. Nothing links the
 * counts to the list sizes, and the calls need no particular order. Fields left unset keep Java
 * defaults (0, 0.0, false or null). The three nested classes are static and Serializable, so the
 * whole graph can go through Java serialization as long as values placed in Object and
 * wildcard-list fields are serializable too.
 */
package com.drabera.bean.beautyshop;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose getters hand back the stored references unchanged. A bean built with the
 * no-argument constructor and never filled returns null from getOrgan and from every list getter,
 * and 0 from every int getter. Callers must therefore null-check before walking into organ or any
 * list. No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before such a change then
 * fail to deserialize with InvalidClassException.
 */
public class OrganizationBean implements Serializable{

    /**
     * The single nested OrganBean for this holder. It stays null until setOrgan is called, and
     * getOrgan returns this same instance rather than a copy.
     */
    private OrganBean organ;
    /**
     * Kept as an int, not a boolean, so any integer is accepted and stored. Nothing in this class
     * limits it to 0 and 1, and an unset bean reads 0. ServicePersonalListBean has its own
     * isFollow typed as Object, and the two are never compared or synchronized.
     */
    private int isFollow;
    /**
     * The four counts below are independent ints. Setting servicePersonalNum to 5 does not resize
     * servicePersonalList, and replacing the list does not update the count. A caller that shows
     * both must keep them consistent itself, and an unset count reads 0 even when the matching
     * list holds entries.
     */
    private int servicePersonalNum;
    private int commodityNum;
    private int diaryBookNum;
    private int videoAndArticleNum;
    /**
     * An int here, while OrganBean.starScore is a float. The two values are stored separately, and
     * setting one never changes the other. A half-point score such as 4.5 can live in OrganBean
     * but has no exact int form in this field.
     */
    private int starScore;
    /**
     * The wildcard type means elements come back only as Object, so a caller must use instanceof
     * checks and casts to use them. The compiler also rejects adding anything but null through
     * this reference. For serialization, both the List implementation and every element must be
     * Serializable.
     */
    private List<?> videoAndArticleVOList;
    /**
     * Typed to the nested ServicePersonalListBean, so elements can be read without casts. Null and
     * empty are different states: null means never set, or set to null.
     */
    private List<ServicePersonalListBean> servicePersonalList;
    /**
     * Another wildcard list with the same read-as-Object and no-add rules as
     * videoAndArticleVOList. Its size is not tied to diaryBookNum.
     */
    private List<?> diaryBookList;
    /**
     * Typed list of the nested CommodityListBean. Its size and commodityNum are independent, so
     * for example a list of 3 entries can sit beside a count of 0.
     */
    private List<CommodityListBean> commodityList;

    /**
     * Returns the stored OrganBean itself, so setters called on the result change this holder's
     * organization data directly.
     */
    public OrganBean getOrgan() {
        return organ;
    }

    /**
     * Stores the reference as given, null included. The caller and this bean then share one
     * OrganBean, and later changes through either reference show up in both.
     */
    public void setOrgan(OrganBean organ) {
        this.organ = organ;
    }

    /**
     * The JavaBeans naming rule treats this getter as the int property "isFollow". Reflective
     * tools that follow that rule therefore expect a setter named setIsFollow, which exists below.
     */
    public int getIsFollow() {
        return isFollow;
    }

    /**
     * No range check, so negative or large values are stored as they are.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Returns the stored count only; it is never computed from servicePersonalList.
     */
    public int getServicePersonalNum() {
        return servicePersonalNum;
    }

    public void setServicePersonalNum(int servicePersonalNum) {
        this.servicePersonalNum = servicePersonalNum;
    }

    /**
     * Returns the stored count only; commodityList.size() may differ.
     */
    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public int getDiaryBookNum() {
        return diaryBookNum;
    }

    public void setDiaryBookNum(int diaryBookNum) {
        this.diaryBookNum = diaryBookNum;
    }

    /**
     * Independent of videoAndArticleVOList; nothing keeps the two equal.
     */
    public int getVideoAndArticleNum() {
        return videoAndArticleNum;
    }

    public void setVideoAndArticleNum(int videoAndArticleNum) {
        this.videoAndArticleNum = videoAndArticleNum;
    }

    /**
     * Returns the int score; for the fractional organization score, read getOrgan().getStarScore()
     * instead, after a null check on getOrgan().
     */
    public int getStarScore() {
        return starScore;
    }

    public void setStarScore(int starScore) {
        this.starScore = starScore;
    }

    /**
     * Elements come back as unknown type; cast each one only after an instanceof check, or a
     * ClassCastException is thrown at the cast.
     */
    public List<?> getVideoAndArticleVOList() {
        return videoAndArticleVOList;
    }

    /**
     * Accepts a List of any element type, or null, and stores that exact reference.
     */
    public void setVideoAndArticleVOList(List<?> videoAndArticleVOList) {
        this.videoAndArticleVOList = videoAndArticleVOList;
    }

    /**
     * Hands out the live list, so adding to or removing from the result changes this bean's
     * contents. It returns null if the list was never set.
     */
    public List<ServicePersonalListBean> getServicePersonalList() {
        return servicePersonalList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list appear here too.
     */
    public void setServicePersonalList(List<ServicePersonalListBean> servicePersonalList) {
        this.servicePersonalList = servicePersonalList;
    }

    public List<?> getDiaryBookList() {
        return diaryBookList;
    }

    /**
     * Any List is accepted; its element type is not checked when stored or when read back.
     */
    public void setDiaryBookList(List<?> diaryBookList) {
        this.diaryBookList = diaryBookList;
    }

    /**
     * Live reference; sorting or filtering the returned list in place reorders or alters this
     * bean's data for every other holder of the same reference.
     */
    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    /**
     * Stores the reference, null included; commodityNum is not updated.
     */
    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * Static nested type, so it holds no hidden reference to an enclosing OrganizationBean and
     * serializes or is created on its own with new OrganizationBean.OrganBean(). All of its
     * methods are direct field accessors, with no validation or defaults beyond Java's zero
     * values.
     */
    public static class OrganBean implements Serializable{

        /**
         * Fields typed Object accept values of any runtime type. Code that reads them must check
         * the actual type before casting, and serialization fails with NotSerializableException if
         * the stored value is not Serializable.
         */
        private Object account;
        private String address;
        private String aptitude;
        /**
         * areaId is an int while areaIds is a String. The two are stored separately and neither is
         * derived from or checked against the other.
         */
        private int areaId;
        private String areaIds;
        private String areaName;
        private Object bestSignUserId;
        private Object bestSignUserStatus;
        private String builtDate;
        private String channelCode;
        private String channelName;
        private String codeLevel;
        private Object commList;
        /**
         * An int count stored beside the double commentScore; no average or total is computed from
         * either.
         */
        private int commentNum;
        /**
         * A double that reads 0.0 when unset, which looks the same as a real score of zero.
         */
        private double commentScore;
        private String completePicture;
        private String contactMobile;
        private String createDate;
        private int createType;
        /**
         * The only boolean in this type. The JavaBeans rule gives it an isFavourite getter, making
         * the property name "favourite".
         */
        private boolean favourite;
        private String giveAdvice;
        private int id;
        private String identification;
        private String introduce;
        /**
         * These three flags are Strings here, while CommodityListBean stores isRecommend and isTop
         * as ints. Comparing across the two types needs an explicit conversion.
         */
        private String isAttention;
        private String isRecommend;
        private String isTop;
        /**
         * lat and lng are primitive doubles that default to 0.0. An unset position therefore reads
         * as the pair (0.0, 0.0) and cannot be told apart from a stored zero coordinate.
         */
        private double lat;
        private String legalPerson;
        private String legalPersonIdentity;
        private String legalPersonIdentityType;
        private String licence;
        private double lng;
        private String loginName;
        private String loginPwd;
        private String logo;
        private String nature;
        private String natureName;
        /**
         * Object-typed, so the stored value may be a number, a string or anything else; nothing
         * here restricts it.
         */
        private Object number;
        private Object numberCase;
        private String orgCode;
        private String organName;
        private String organNo;
        /**
         * int with no range check; an unset bean reads 0.
         */
        private int organType;
        /**
         * Field names starting with a single lowercase letter and then an uppercase letter give
         * accessors getPId and setPId. Under JavaBeans decapitalization the property is then named
         * "PId", not "pId", which matters to reflective tools that map properties by name.
         */
        private Object pId;
        private String pName;
        private String regCode;
        private Object roleId;
        private String serviceTime;
        private String signImage;
        /**
         * An int sort value stored beside the Object sortState; nothing ties the two together.
         */
        private int sort;
        private Object sortState;
        /**
         * A float, unlike the outer OrganizationBean.starScore, which is an int. A value such as
         * 4.5f survives here but would be truncated to 4 if cast into the outer field.
         */
        private float starScore;
        /**
         * A String state here, while CommodityListBean and ServicePersonalListBean store state as
         * an int.
         */
        private String state;
        private String taxCode;
        private String tel;
        private Object txAccount;
        private Object userId;

        public Object getAccount() {
            return account;
        }

        public void setAccount(Object account) {
            this.account = account;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAptitude() {
            return aptitude;
        }

        public void setAptitude(String aptitude) {
            this.aptitude = aptitude;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaIds() {
            return areaIds;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public Object getBestSignUserId() {
            return bestSignUserId;
        }

        public void setBestSignUserId(Object bestSignUserId) {
            this.bestSignUserId = bestSignUserId;
        }

        public Object getBestSignUserStatus() {
            return bestSignUserStatus;
        }

        public void setBestSignUserStatus(Object bestSignUserStatus) {
            this.bestSignUserStatus = bestSignUserStatus;
        }

        public String getBuiltDate() {
            return builtDate;
        }

        public void setBuiltDate(String builtDate) {
            this.builtDate = builtDate;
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

        public String getCodeLevel() {
            return codeLevel;
        }

        public void setCodeLevel(String codeLevel) {
            this.codeLevel = codeLevel;
        }

        public Object getCommList() {
            return commList;
        }

        public void setCommList(Object commList) {
            this.commList = commList;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * Returns the raw double; formatting or rounding is left to the caller.
         */
        public double getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(double commentScore) {
            this.commentScore = commentScore;
        }

        public String getCompletePicture() {
            return completePicture;
        }

        public void setCompletePicture(String completePicture) {
            this.completePicture = completePicture;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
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

        /**
         * Returns false for a bean that was never given a value, since that is the boolean
         * default.
         */
        public boolean isFavourite() {
            return favourite;
        }

        /**
         * No link to the outer isFollow or to this type's isAttention; each is set on its own.
         */
        public void setFavourite(boolean favourite) {
            this.favourite = favourite;
        }

        public String getGiveAdvice() {
            return giveAdvice;
        }

        public void setGiveAdvice(String giveAdvice) {
            this.giveAdvice = giveAdvice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        /**
         * Returns the String as stored, possibly null; it is never parsed into a boolean here.
         */
        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        /**
         * Returns 0.0 when unset, as described at the field.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getLegalPersonIdentity() {
            return legalPersonIdentity;
        }

        public void setLegalPersonIdentity(String legalPersonIdentity) {
            this.legalPersonIdentity = legalPersonIdentity;
        }

        public String getLegalPersonIdentityType() {
            return legalPersonIdentityType;
        }

        public void setLegalPersonIdentityType(String legalPersonIdentityType) {
            this.legalPersonIdentityType = legalPersonIdentityType;
        }

        public String getLicence() {
            return licence;
        }

        public void setLicence(String licence) {
            this.licence = licence;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getLoginPwd() {
            return loginPwd;
        }

        public void setLoginPwd(String loginPwd) {
            this.loginPwd = loginPwd;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        /**
         * Returns whatever object was stored; callers must inspect its runtime type.
         */
        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public Object getNumberCase() {
            return numberCase;
        }

        public void setNumberCase(Object numberCase) {
            this.numberCase = numberCase;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getOrganNo() {
            return organNo;
        }

        public void setOrganNo(String organNo) {
            this.organNo = organNo;
        }

        public int getOrganType() {
            return organType;
        }

        public void setOrganType(int organType) {
            this.organType = organType;
        }

        /**
         * Property name under JavaBeans rules is "PId" because the second character is uppercase;
         * see the note on the field.
         */
        public Object getPId() {
            return pId;
        }

        public void setPId(Object pId) {
            this.pId = pId;
        }

        /**
         * Same naming effect as getPId: the property name seen by reflection is "PName".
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

        public Object getRoleId() {
            return roleId;
        }

        public void setRoleId(Object roleId) {
            this.roleId = roleId;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getSignImage() {
            return signImage;
        }

        public void setSignImage(String signImage) {
            this.signImage = signImage;
        }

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

        /**
         * Returns the float as stored. Widening it to double in the caller keeps float precision
         * only, so 4.1f becomes roughly 4.099999904632568.
         */
        public float getStarScore() {
            return starScore;
        }

        /**
         * No bound is enforced, so negative or very large scores are stored as given.
         */
        public void setStarScore(float starScore) {
            this.starScore = starScore;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public void setTaxCode(String taxCode) {
            this.taxCode = taxCode;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public Object getTxAccount() {
            return txAccount;
        }

        public void setTxAccount(Object txAccount) {
            this.txAccount = txAccount;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested Serializable type for entries of OrganizationBean.commodityList. As with
     * OrganBean, every method reads or writes one field directly, with no checks. Many fields are
     * typed Object, so a value's runtime type is set by whoever calls the setter.
     */
    public static class CommodityListBean implements  Serializable{

        private String anesthesia;
        private int areaId;
        private String areaName;
        /**
         * int status code stored without range checks.
         */
        private int auditState;
        /**
         * Object-typed here, while ServicePersonalListBean.author is an int. Code moving values
         * between the two must convert explicitly.
         */
        private Object author;
        private String brandMaterials;
        /**
         * buyNum and stock are independent ints; neither is adjusted when the other changes, and
         * negative values are accepted.
         */
        private int buyNum;
        /**
         * Object-typed numeric-looking fields such as this one give no compile-time type, so
         * arithmetic on them needs an instanceof Number check and a call such as doubleValue().
         */
        private Object cashbackScale;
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
         * depositPrice, price and rulePrice are three separate doubles. No ordering between them
         * is enforced, and none is computed from another. Each defaults to 0.0 when unset.
         */
        private double depositPrice;
        private String devicename;
        private Object distType;
        private Object distance;
        private String durationTime;
        private Object endorsementFee;
        private String experienceProject;
        /**
         * Object-typed, unlike the boolean favourite in OrganBean. Reading it as a boolean needs a
         * type check, because it may hold null or any other object.
         */
        private Object favourite;
        private Object favouriteId;
        private Object favouriteNum;
        private String finishTime;
        private Object groupCommId;
        private Object groupPrice;
        /**
         * Primitive int id that reads 0 when unset, so an unset entry and a stored id of 0 look
         * the same.
         */
        private int id;
        private String injectionSiteAndDosage;
        private String insuranceDesc;
        private Object isCashback;
        /**
         * The is* flags below are ints, so any integer is accepted; nothing here limits them to 0
         * and 1.
         */
        private int isHot;
        private int isInsurance;
        private int isOffer;
        private int isPrefer;
        private int isRecommend;
        private int isRepresent;
        private int isStage;
        private int isTop;
        /**
         * lat and lng are Object here but double in OrganBean. A numeric value must be unboxed
         * after an instanceof Number check.
         */
        private Object lat;
        private Object level;
        private Object limitNum;
        private Object lng;
        private String locationAndLength;
        private String logo;
        private String materialShape;
        private String onceTreatmentTime;
        /**
         * organId is a plain int. Nothing checks it against the id of the enclosing
         * OrganizationBean's organ.
         */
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
         * servicePersonalId and servicePersonalName are stored independently. Nothing checks them
         * against OrganizationBean.servicePersonalList.
         */
        private int servicePersonalId;
        private String servicePersonalName;
        private Object shelfState;
        private Object shelfTime;
        private Object sort;
        private Object sortState;
        private String stageDesc;
        /**
         * An int state, unlike the String state in OrganBean.
         */
        private int state;
        private int stock;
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

        /**
         * Returns the stored object or null; no boolean conversion happens here.
         */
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

        /**
         * Returns 0 for an entry whose id was never set.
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

        /**
         * Returns an Object that may be null or any numeric or non-numeric type; check it before
         * using it as a coordinate.
         */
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
         * Returns the stored double as is; no deposit or rule price is combined into it.
         */
        public double getPrice() {
            return price;
        }

        /**
         * Negative and zero prices are stored without complaint.
         */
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

        /**
         * Object-typed here but int in OrganBean, so code that sorts across both types must
         * convert first.
         */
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
         * Stock is only a stored number; buying or setting buyNum never decrements it.
         */
        public int getStock() {
            return stock;
        }

        /**
         * No lower bound, so a negative stock is kept as given.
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

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }

        /**
         * Returns the stored object unchanged, possibly null.
         */
        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested Serializable type for entries of OrganizationBean.servicePersonalList. All of
     * its methods are plain accessors. Several fields share names with fields in the sibling types
     * but use different Java types, so values cannot be copied across without conversion.
     */
    public static class ServicePersonalListBean implements Serializable{

        private int areaId;
        private String areaName;
        private int auditState;
        private String auditTime;
        private Object auditor;
        /**
         * An int here, while CommodityListBean.author is an Object.
         */
        private int author;
        /**
         * An int, so fractional averages cannot be represented; a value of 4.7 would have to be
         * rounded or truncated by whoever sets it.
         */
        private int averageStar;
        private int caseNum;
        private String channelCode;
        private int commentNum;
        /**
         * Object-typed, while OrganBean.commentScore is a double.
         */
        private Object commentScore;
        /**
         * Declared as Object, not as the List of CommodityListBean used by OrganizationBean.
         * Whatever is stored here comes back untyped and needs checks before use as a list.
         */
        private Object commodityList;
        private String createDate;
        private int createType;
        private Object custId;
        /**
         * A primitive double reading 0.0 when unset, while CommodityListBean.distance is an Object
         * that reads null. An unset distance therefore behaves differently in the two types.
         */
        private double distance;
        private int favouriteNum;
        private String fields;
        private String fieldsName;
        private String icon;
        private int id;
        private String introduce;
        /**
         * Object-typed here but int in OrganizationBean; comparing the two needs explicit
         * conversion and a null check.
         */
        private Object isFollow;
        private int isRecommend;
        private int isStaff;
        /**
         * isRecommend, isStaff and isTop are ints with no range check.
         */
        private int isTop;
        /**
         * Object-typed coordinates; see the notes on the matching CommodityListBean fields.
         */
        private Object lat;
        private Object lng;
        private String mobile;
        /**
         * Wildcard list, so elements read back only as Object and nothing but null can be added
         * through this reference. It is serializable only if the List implementation and its
         * elements are.
         */
        private List<?> orderEvaluateRecordVOForPersonalList;
        /**
         * organId is not checked against the enclosing organization's id.
         */
        private int organId;
        private String organName;
        private Object peopleId;
        private String personalName;
        private String photo;
        private int readNum;
        private Object staffId;
        private int state;
        /**
         * technicalId is a String, not a number, so numeric comparisons need parsing by the
         * caller.
         */
        private String technicalId;
        private String technicalName;
        private String workingSeniority;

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

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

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

        /**
         * Returns the stored int only; it is never averaged from comment data.
         */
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

        public Object getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(Object commodityList) {
            this.commodityList = commodityList;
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
         * Returns 0.0 for an entry whose distance was never set.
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

        /**
         * Returns the stored object, possibly null; no int or boolean conversion happens here.
         */
        public Object getIsFollow() {
            return isFollow;
        }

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
         * Returns the live list reference, so changes made through the result alter this entry's
         * stored list.
         */
        public List<?> getOrderEvaluateRecordVOForPersonalList() {
            return orderEvaluateRecordVOForPersonalList;
        }

        /**
         * Stores the given reference with no copy or element-type check; null is accepted.
         */
        public void setOrderEvaluateRecordVOForPersonalList(List<?> orderEvaluateRecordVOForPersonalList) {
            this.orderEvaluateRecordVOForPersonalList = orderEvaluateRecordVOForPersonalList;
        }
    }
}
