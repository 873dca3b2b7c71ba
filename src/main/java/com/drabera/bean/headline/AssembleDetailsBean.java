/*
 * Holds one assembled details record as three independent parts: an organization record, a service
 * person record and a commodity record, each a mutable bean of private fields with paired getters
 * and setters. The outer bean only stores references to the three parts and never creates them, so
 * each of its getters returns null until the matching setter has run. No method here computes,
 * validates or converts anything: each setter stores its argument as given and each getter returns
 * the stored value. Any checking or type conversion therefore has to happen in the code that fills
 * or reads these objects. The nested classes are static, so each part can be built and used
 * without an outer instance.
 */
package com.drabera.bean.headline;

/**
 * Container with only the implicit no-argument constructor, so all three part references start as
 * null. Code reading a freshly created instance must expect null from each getter until a setter
 * has stored a part.
 */
public class AssembleDetailsBean {

    /**
     * Organization part. It is stored independently of the other two, so nothing here ties its id
     * to the organId values held by the service person and commodity parts.
     */
    private OrganBean organ;
    /**
     * Service person part. It is set on its own; a null here does not affect the other two parts.
     */
    private ServicePersonalBean servicePersonal;
    /**
     * Commodity part. Like the other two it is never checked against them, so a mismatched
     * combination of parts is stored without complaint.
     */
    private CommBean comm;

    /**
     * Returns the stored reference itself rather than a copy, so field changes made through the
     * returned object are visible through this container as well.
     */
    public OrganBean getOrgan() {
        return organ;
    }

    /**
     * Accepts null and replaces any earlier part wholesale; fields of the old and new objects are
     * never merged.
     */
    public void setOrgan(OrganBean organ) {
        this.organ = organ;
    }

    /**
     * Returns the same instance that was last passed to the setter, or null if none was.
     */
    public ServicePersonalBean getServicePersonal() {
        return servicePersonal;
    }

    /**
     * Overwrites the previous part without copying, so the caller and this container then share
     * one mutable object.
     */
    public void setServicePersonal(ServicePersonalBean servicePersonal) {
        this.servicePersonal = servicePersonal;
    }

    /**
     * Returns the stored commodity part as is; null until setComm has stored a value.
     */
    public CommBean getComm() {
        return comm;
    }

    /**
     * Stores the reference directly; later changes the caller makes to that CommBean also show up
     * here.
     */
    public void setComm(CommBean comm) {
        this.comm = comm;
    }

    /**
     * Organization record of fifty-eight fields whose values stay at Java defaults until set: 0
     * for the int fields, 0.0 for lat and lng, false for favourite, and null for each String and
     * Object field. Several fields are typed Object, so a reader must check the runtime type
     * before casting; a cast to the wrong type throws ClassCastException.
     */
    public static class OrganBean {

        /**
         * Typed Object, so any value type can be stored here and callers must test it with
         * instanceof before use.
         */
        private Object account;
        private String address;
        private String aptitude;
        /**
         * Held as a primitive int here, whereas ServicePersonalBean holds areaId as Object; an
         * unset value reads as 0 here but as null there.
         */
        private int areaId;
        /**
         * A single String despite the plural name; nothing in this class splits or parses it, so
         * any list structure inside it is left to the caller.
         */
        private String areaIds;
        private String areaName;
        private Object bestSignUserId;
        private Object bestSignUserStatus;
        private String builtDate;
        private String channelCode;
        private String channelName;
        private String codeLevel;
        /**
         * Declared as Object rather than a typed collection, so no element type is enforced and
         * callers must cast before iterating.
         */
        private Object commList;
        /**
         * Primitive counter: an unset value and a true count of zero both read as 0 and cannot be
         * told apart.
         */
        private int commentNum;
        /**
         * An int here but Object in ServicePersonalBean, so code that handles both kinds of record
         * must convert one side before comparing scores.
         */
        private int commentScore;
        private String completePicture;
        private String contactMobile;
        private String createDate;
        private int createType;
        /**
         * Primitive boolean, false until set, whereas CommBean declares favourite as Object and
         * yields null when unset.
         */
        private boolean favourite;
        private String giveAdvice;
        /**
         * Primitive id with no sentinel: 0 means either never set or an actual id of 0.
         */
        private int id;
        private String identification;
        private String introduce;
        /**
         * isAttention, isRecommend and isTop are Strings in this class, while ServicePersonalBean
         * and CommBean hold isRecommend and isTop as int. Comparing across parts needs a
         * conversion, e.g. Integer.parseInt("1") gives 1, but parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private String isAttention;
        private String isRecommend;
        private String isTop;
        /**
         * Primitive double, so it can never be null; an unset latitude reads as 0.0, which is
         * itself a valid coordinate, unlike ServicePersonalBean where lat is an Object that stays
         * null when unset.
         */
        private double lat;
        private String legalPerson;
        private String legalPersonIdentity;
        private String legalPersonIdentityType;
        private String licence;
        /**
         * Same rule as lat: a primitive double whose unset value 0.0 cannot be distinguished from
         * a real longitude of zero.
         */
        private double lng;
        private String loginName;
        private String loginPwd;
        private String logo;
        private String nature;
        private String natureName;
        /**
         * number and numberCase are both typed Object, so no numeric type is guaranteed despite
         * the names; callers must check before casting to a number class.
         */
        private Object number;
        private Object numberCase;
        private String orgCode;
        private String organName;
        private String organNo;
        private int organType;
        /**
         * Accessed through getPId and setPId. Under the JavaBeans naming rule a getter named
         * getPId maps to the property name "PId", because the first two letters after "get" are
         * both upper case.
         */
        private Object pId;
        /**
         * Reached through getPName and setPName, which fall under the same JavaBeans rule as pId,
         * giving the property name "PName".
         */
        private String pName;
        private String regCode;
        private Object roleId;
        private String serviceTime;
        private String signImage;
        /**
         * sort is a primitive int defaulting to 0, while the neighbouring sortState is an Object
         * defaulting to null, so the two have different "unset" values.
         */
        private int sort;
        private Object sortState;
        private int starScore;
        /**
         * A String in this class but an int in ServicePersonalBean and CommBean, so the same field
         * name carries different types across the three parts.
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

        public int getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(int commentScore) {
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
         * Uses the "is" prefix allowed for primitive boolean getters, so bean tooling sees a
         * property named "favourite" even though no getFavourite method exists.
         */
        public boolean isFavourite() {
            return favourite;
        }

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
         * Returns the Object as stored; a caller expecting a number must test its type first.
         */
        public Object getPId() {
            return pId;
        }

        public void setPId(Object pId) {
            this.pId = pId;
        }

        /**
         * Returns the raw String, which is null until setPName has been called.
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

        public int getStarScore() {
            return starScore;
        }

        public void setStarScore(int starScore) {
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

        /**
         * Last accessor of the organization part; like the other Object getters it returns
         * whatever was stored, including null.
         */
        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }

    /**
     * Service person record of thirty-eight fields. Compared with OrganBean, several same-named
     * fields use different types here: areaId, lat, lng and commentScore are Object, and
     * isRecommend, isTop and state are int. Unset int fields read as 0 and unset Object and String
     * fields read as null.
     */
    public static class ServicePersonalBean {

        /**
         * Object here, against int in OrganBean, so this one is null rather than 0 when never set.
         */
        private Object areaId;
        private String areaName;
        /**
         * auditState is an int defaulting to 0, while auditor is an Object defaulting to null; the
         * class does not relate the two.
         */
        private int auditState;
        private String auditTime;
        private Object auditor;
        /**
         * Primitive int, so it reads as 0 until set.
         */
        private int author;
        private Object caseNum;
        private String channelCode;
        private int commentNum;
        private Object commentScore;
        private Object commodityList;
        private String createDate;
        private int createType;
        /**
         * Object rather than a numeric type, so any value may be stored; arithmetic on it needs a
         * type check and cast first.
         */
        private Object distance;
        private int favouriteNum;
        private String fields;
        private String fieldsName;
        private String icon;
        private int id;
        private String introduce;
        /**
         * isFollow is an Object, while the following is* flags are primitive ints; it can be null,
         * they cannot.
         */
        private Object isFollow;
        /**
         * Primitive int flags that default to 0; no range is enforced, so any int value can be
         * stored.
         */
        private int isRecommend;
        private int isStaff;
        private int isTop;
        /**
         * lat and lng are Objects here, unlike OrganBean's doubles, so they may be null and must
         * be cast before use, e.g. to Double before any distance arithmetic.
         */
        private Object lat;
        private Object lng;
        private String mobile;
        /**
         * A plain int copy of an organization id; nothing in this class checks it against any
         * OrganBean, and 0 is read both when unset and when the id is 0.
         */
        private int organId;
        private String organName;
        private Object peopleId;
        private String personalName;
        private String photo;
        private int readNum;
        private Object staffId;
        /**
         * state is an int here but a String in OrganBean, so code that compares states across
         * parts must convert one of them.
         */
        private int state;
        private String technicalId;
        private String technicalName;
        /**
         * Stored as a String, not a number, so any ordering or arithmetic on it requires parsing
         * by the caller.
         */
        private String workingSeniority;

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

        public Object getCaseNum() {
            return caseNum;
        }

        public void setCaseNum(Object caseNum) {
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

        /**
         * Returns the Object as stored; null when never set, which a caller must handle before
         * casting.
         */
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

        /**
         * Stores any int without validation, including negative values.
         */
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
    }

    /**
     * Commodity record of sixty-nine fields, mixing primitive price and count fields with many
     * Object-typed fields. Prices are doubles, so they default to 0.0 and follow binary
     * floating-point arithmetic, e.g. 0.1 + 0.2 evaluates to 0.30000000000000004. No field is
     * derived from another; each holds exactly what its setter last received.
     */
    public static class CommBean {

        private String anesthesia;
        private String areaName;
        private int auditState;
        private int author;
        private String brandMaterials;
        private int buyNum;
        /**
         * Object-typed, so no numeric type is guaranteed for this scale value; callers must check
         * and cast.
         */
        private Object cashbackScale;
        /**
         * cateIds is a single String while categoryId is an Object; this class neither splits the
         * former nor relates it to the latter.
         */
        private String cateIds;
        private Object categoryId;
        private String channelCode;
        /**
         * commId is an Object and may be null, while id is a primitive int that reads as 0 when
         * unset; the class links the two in no way.
         */
        private Object commId;
        private String commImg;
        private String commInfo;
        private String commName;
        private Object commType;
        /**
         * commissionAmount, commissionId, commissionScale and commissionState are all Objects
         * defaulting to null; none is computed from price or any other field.
         */
        private Object commissionAmount;
        private Object commissionId;
        private Object commissionScale;
        private Object commissionState;
        /**
         * Object here, whereas OrganBean and ServicePersonalBean hold createDate as String, so a
         * reader cannot assume a String without checking.
         */
        private Object createDate;
        /**
         * Primitive double, 0.0 until set, and not derived from price or any other field.
         */
        private double depositPrice;
        private String devicename;
        private String durationTime;
        private String experienceProject;
        /**
         * favourite, favouriteId and favouriteNum are Objects in this class, unlike OrganBean's
         * boolean favourite and ServicePersonalBean's int favouriteNum.
         */
        private Object favourite;
        private Object favouriteId;
        private Object favouriteNum;
        private String finishTime;
        /**
         * groupCommId and groupPrice are primitives, so an unset group reads as id 0 and price 0.0
         * rather than null.
         */
        private int groupCommId;
        private double groupPrice;
        private int id;
        private String injectionSiteAndDosage;
        private String insuranceDesc;
        /**
         * isCashback and isRepresent are Objects, while the other is* flags in this class are
         * ints, so these two may be null.
         */
        private Object isCashback;
        private int isHot;
        private int isInsurance;
        private int isOffer;
        private int isPrefer;
        private int isRecommend;
        private Object isRepresent;
        private int isStage;
        private int isTop;
        private String locationAndLength;
        private String materialShape;
        private String onceTreatmentTime;
        /**
         * organId and servicePersonalId are plain ints that are never checked against the other
         * two parts held by the outer bean.
         */
        private int organId;
        private String organName;
        /**
         * price and rulePrice are doubles, independent of each other; no method compares or
         * derives one from the other.
         */
        private double price;
        private int projectId;
        private String projectName;
        private Object projectProfileId;
        /**
         * An Object here but an int in ServicePersonalBean, so the same count name carries
         * different types across parts.
         */
        private Object readNum;
        private String recoveryProcedure;
        private String remark;
        private String reserveProcess;
        private double rulePrice;
        private String scar;
        private int servicePersonalId;
        private String servicePersonalName;
        /**
         * shelfState is an int defaulting to 0, while shelfTime is a String defaulting to null;
         * nothing keeps them consistent.
         */
        private int shelfState;
        private String shelfTime;
        private int sort;
        private Object sortState;
        private String stageDesc;
        private int state;
        /**
         * Primitive int with no lower bound enforced, so negative values can be stored.
         */
        private int stock;
        private String treatmentNum;
        private String unit;
        private String useRule;

        public String getAnesthesia() {
            return anesthesia;
        }

        public void setAnesthesia(String anesthesia) {
            this.anesthesia = anesthesia;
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

        public int getAuthor() {
            return author;
        }

        public void setAuthor(int author) {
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

        public Object getCommType() {
            return commType;
        }

        public void setCommType(Object commType) {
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

        /**
         * Returns the Object as stored, so callers that expect a date string must check its type
         * before use.
         */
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

        public int getGroupCommId() {
            return groupCommId;
        }

        public void setGroupCommId(int groupCommId) {
            this.groupCommId = groupCommId;
        }

        public double getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(double groupPrice) {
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
         * Stores any double unchanged, including negative values and NaN; no rounding or range
         * check is applied.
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

        /**
         * Returns the stored double; 0.0 is read both when never set and when set to zero.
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

        public int getShelfState() {
            return shelfState;
        }

        public void setShelfState(int shelfState) {
            this.shelfState = shelfState;
        }

        public String getShelfTime() {
            return shelfTime;
        }

        public void setShelfTime(String shelfTime) {
            this.shelfTime = shelfTime;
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

        public int getStock() {
            return stock;
        }

        /**
         * Stores the given value without checks, so a decrement past zero would leave a negative
         * stock in place.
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

        /**
         * Final accessor of the commodity part; returns the raw String, null until setUseRule has
         * run.
         */
        public String getUseRule() {
            return useRule;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }
    }
}
