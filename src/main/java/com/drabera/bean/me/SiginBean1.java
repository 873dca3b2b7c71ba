/*
 * Holds one signing record: contract and document fields, a list of OrderDetailListBean order
 * lines and one nested TreatmentRecordDTO, which has its own consumable and participant lists. All
 * data moves in and out through plain getters and setters that do no checking. SiginBean1 and
 * TreatmentRecordDTO are Parcelable. Each writeToParcel emits that type's scalar fields in a fixed
 * order, and each protected Parcel constructor, reached through its CREATOR, reads them back in
 * exactly that order. Neither parcel stream carries the lists or the nested record, so an
 * unparcelled copy holds them as null.
 */
package com.drabera.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor takes a Parcel, so Java supplies no no-arg constructor. Code
 * outside this package and its subclasses gets instances only through CREATOR.createFromParcel.
 */
public class SiginBean1 implements Parcelable {

    private String createDateStr;
    private String documentUrl;
    /**
     * Stored and parcelled as a plain int. No code here limits its range, so any int round-trips
     * unchanged.
     */
    private int isSignature;
    private int modelType;
    private String organSignUrl;
    /**
     * Like isSignature and modelType, this is an int with no range check. Whatever value the
     * setter receives is what writeToParcel emits.
     */
    private int signType;
    private String userSignUrl;
    /**
     * Not written by writeToParcel and not read by the Parcel constructor. After a parcel round
     * trip this stays null even if the sender's list was filled.
     */
    private List<OrderDetailListBean> orderDetailList;

    /**
     * Reads the thirteen values in exactly the order writeToParcel writes them: contractId,
     * createDate, createDateStr and so on. Each read must match the type of its write; createDate
     * is the second value and uses readLong. Reading it with readInt would shift every later read
     * onto the wrong bytes. Fields with no read, orderDetailList and treatmentRecordDTO, keep
     * their default of null.
     */
    protected SiginBean1(Parcel in) {
        contractId = in.readString();
        createDate = in.readLong();
        createDateStr = in.readString();
        documentName = in.readString();
        documentUrl = in.readString();
        id = in.readInt();
        isSignature = in.readInt();
        logo = in.readString();
        modelType = in.readInt();
        organName = in.readString();
        organSignUrl = in.readString();
        signType = in.readInt();
        userSignUrl = in.readString();
    }

    /**
     * Android's Parcel machinery finds this object by its exact name, CREATOR, as a public static
     * final field. Renaming it or making it non-static breaks unparcelling of SiginBean1.
     */
    public static final Creator<SiginBean1> CREATOR = new Creator<SiginBean1>() {
        @Override
        public SiginBean1 createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which this anonymous class can reach because
            // it is nested in SiginBean1.
            return new SiginBean1(in);
        }

        @Override
        public SiginBean1[] newArray(int size) {
            // Returns an array of the given size whose slots are all null. Parcel uses it when it
            // reads a typed array of SiginBean1.
            return new SiginBean1[size];
        }
    };

    public String getCreateDateStr() {
        return createDateStr;
    }

    /**
     * createDateStr and createDate are separate fields. Setting one never updates the other, so a
     * caller changing the date must set both to keep them consistent.
     */
    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public int getIsSignature() {
        return isSignature;
    }

    public void setIsSignature(int isSignature) {
        this.isSignature = isSignature;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getOrganSignUrl() {
        return organSignUrl;
    }

    public void setOrganSignUrl(String organSignUrl) {
        this.organSignUrl = organSignUrl;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getUserSignUrl() {
        return userSignUrl;
    }

    public void setUserSignUrl(String userSignUrl) {
        this.userSignUrl = userSignUrl;
    }

    /**
     * contractId is the first value in the parcel stream, written by writeString and read by
     * readString in the constructor.
     */
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * Replaces only the long value. The parcel writes it with writeLong as the second value, so
     * its full 64-bit range round-trips.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    /**
     * This id belongs to the outer record. TreatmentRecordDTO and OrderDetailListBean each hold
     * their own, independent id field.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes a caller makes to it show in
     * this bean. It may be null, for example after unparcelling.
     */
    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    /**
     * These six fields are declared after the accessors but are still parcelled. Declaration order
     * has no effect on the stream; only the order of calls in writeToParcel and the constructor
     * decides each value's position.
     */
    private String contractId;
    private long createDate;
    private String documentName;
    private int id;
    private String logo;
    private String organName;

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, since every value written is a string,
        // int or long.
        return 0;
    }

    /**
     * A static nested class with no declared constructor, so it has the implicit no-arg
     * constructor and needs no SiginBean1 instance. It is not Parcelable, which is one reason the
     * outer writeToParcel does not emit orderDetailList.
     */
    public static class OrderDetailListBean {

        private int orderFormId;
        private int goodsId;
        private String goodsName;
        /**
         * Held as a binary double. A value such as 0.1 is stored only approximately, and adding
         * 0.1 and 0.2 gives 0.30000000000000004 rather than 0.3.
         */
        private double goodsPrice;
        private int goodsNumber;

        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * These three String fields sit between accessors. They are ordinary instance fields like
         * the rest, read and written only through their getters and setters.
         */
        private String approvalNumber;
        private String batch;
        private String company;

        /**
         * Typed as Object, so the getter returns whatever was set, of any runtime type or null. A
         * caller must check the type before casting, since a wrong cast throws ClassCastException.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getManufactor() {
            return manufactor;
        }

        public void setManufactor(String manufactor) {
            this.manufactor = manufactor;
        }

        public String getPackageContent() {
            return packageContent;
        }

        public void setPackageContent(String packageContent) {
            this.packageContent = packageContent;
        }

        /**
         * Same Object typing as id. sectionId is a String in TreatmentRecordDTO but untyped here,
         * so the two cannot be compared without a type check.
         */
        public Object getSectionId() {
            return sectionId;
        }

        public void setSectionId(Object sectionId) {
            this.sectionId = sectionId;
        }

        /**
         * Returns the raw Object that was set. No number type is enforced despite the name, so
         * arithmetic needs a type check and cast first.
         */
        public Object getSectionNumber() {
            return sectionNumber;
        }

        public void setSectionNumber(Object sectionNumber) {
            this.sectionNumber = sectionNumber;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        /**
         * Untyped like sectionNumber. Whatever object the setter received comes back unchanged.
         */
        public Object getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(Object stockNumber) {
            this.stockNumber = stockNumber;
        }

        /**
         * Unlike the Object-typed fields, type is a primitive int, so it reads as 0 until set and
         * can never be null.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns an Object with no format enforced. Any date-like value here has to be checked
         * for its actual type before use.
         */
        public Object getValidity() {
            return validity;
        }

        public void setValidity(Object validity) {
            this.validity = validity;
        }

        private String manufactor;
        private String packageContent;
        /**
         * The five Object fields, sectionId, sectionNumber, stockNumber, validity and id, start as
         * null and accept any value, including mixed types across instances.
         */
        private  Object sectionId;
        private  Object sectionNumber;
        private String specification;
        private   Object stockNumber;
        private int type;

        private  Object validity;

        private  Object id;

        /**
         * orderFormId and goodsId are primitive ints, so unlike the Object fields they default to
         * 0 rather than null.
         */
        public int getOrderFormId() {
            return orderFormId;
        }

        public void setOrderFormId(int orderFormId) {
            this.orderFormId = orderFormId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Returns the stored double directly with no rounding applied.
         */
        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }
    }

    /**
     * Not written by the outer writeToParcel even though TreatmentRecordDTO is itself Parcelable.
     * A SiginBean1 rebuilt from a parcel holds null here.
     */
    private TreatmentRecordDTO treatmentRecordDTO;


    public TreatmentRecordDTO getTreatmentRecordDTO() {
        return treatmentRecordDTO;
    }

    public void setTreatmentRecordDTO(TreatmentRecordDTO treatmentRecordDTO) {
        this.treatmentRecordDTO = treatmentRecordDTO;
    }

    /**
     * Static nested class, so instances hold no reference to an enclosing SiginBean1. Its CREATOR
     * is a static field, as Parcel requires.
     */
    public static class TreatmentRecordDTO implements  Parcelable{

        /**
         * Fields are parcelled in alphabetical order by the constructor and writeToParcel below,
         * not in the order declared here. Four of them, author, cardNo, counselorName and
         * doctorId, are declared near the end but fall between these in the stream.
         */
        private int acceptsState;
        private int age;
        private String allProjectOrTypeName;
        private String appointmentDoctorId;
        private int arrivedState;
        private String consumables;
        /**
         * A separate createDate from the outer SiginBean1's. Setting one does not affect the
         * other.
         */
        private long createDate;
        private String custColor;
        private int custId;
        private String custLevel;
        private String custName;
        private String customerSignature;
        private String day;
        private int deductNum;
        private String deductRemark;
        private long deductTime;
        private int executingState;
        private String hasDeduct;
        private int id;
        private String isArrears;
        private String isDeduction;
        private String isPush;
        private String isToday;
        private String isUnderway;
        private String keyWord;
        private String mobile;
        /**
         * mobile and mobileEncoded are stored independently. Setting one never recomputes the
         * other.
         */
        private String mobileEncoded;
        private int modifier;
        private long modifyDate;
        private String officeAuthList;
        private String orderNumber;
        private int organId;
        private String participant;
        private String postName;
        private String projectId;
        private String projectName;
        private String projectSpecification;
        private String receptionBeginTime;
        private String receptionEndTime;
        private String recommendDoctor;
        private String sectionId;
        private String sectionName;
        private int serviceRecordId;
        private String sex;
        private String signatureTime;
        private String state;
        private String tags;
        private long treatmentEndTime;
        private String treatmentNo;
        private int treatmentNum;
        /**
         * treatmentNum, treatmentNumAvailable and treatmentNumUsed are set independently. No code
         * here derives one from the others or checks that available plus used equals the total.
         */
        private int treatmentNumAvailable;
        private int treatmentNumUsed;
        private long treatmentStartTime;
        private int treatmentState;
        private int treatmentStatusId;
        private int triagerId;
        private String triagerRemark;
        private long triagerTime;
        /**
         * Elements are SiginBean1.ConsumablesList, an inner class. Creating one needs an enclosing
         * SiginBean1 instance even though TreatmentRecordDTO itself is static. Neither list is
         * parcelled, so both are null after unparcelling.
         */
        private List<ConsumablesList> consumablesList;
        private List<ParticipantList> participantList;

        public int getAcceptsState() {
            return acceptsState;
        }

        public void setAcceptsState(int acceptsState) {
            this.acceptsState = acceptsState;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAllProjectOrTypeName() {
            return allProjectOrTypeName;
        }

        public void setAllProjectOrTypeName(String allProjectOrTypeName) {
            this.allProjectOrTypeName = allProjectOrTypeName;
        }

        public String getAppointmentDoctorId() {
            return appointmentDoctorId;
        }

        public void setAppointmentDoctorId(String appointmentDoctorId) {
            this.appointmentDoctorId = appointmentDoctorId;
        }

        public int getArrivedState() {
            return arrivedState;
        }

        public void setArrivedState(int arrivedState) {
            this.arrivedState = arrivedState;
        }

        /**
         * author has no position near the top of the field block but is the sixth value in the
         * parcel stream, between arrivedState and cardNo.
         */
        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getConsumables() {
            return consumables;
        }

        public void setConsumables(String consumables) {
            this.consumables = consumables;
        }

        public String getCounselorName() {
            return counselorName;
        }

        public void setCounselorName(String counselorName) {
            this.counselorName = counselorName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getCustColor() {
            return custColor;
        }

        public void setCustColor(String custColor) {
            this.custColor = custColor;
        }

        public int getCustId() {
            return custId;
        }

        public void setCustId(int custId) {
            this.custId = custId;
        }

        public String getCustLevel() {
            return custLevel;
        }

        public void setCustLevel(String custLevel) {
            this.custLevel = custLevel;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getCustomerSignature() {
            return customerSignature;
        }

        public void setCustomerSignature(String customerSignature) {
            this.customerSignature = customerSignature;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getDeductNum() {
            return deductNum;
        }

        public void setDeductNum(int deductNum) {
            this.deductNum = deductNum;
        }

        public String getDeductRemark() {
            return deductRemark;
        }

        public void setDeductRemark(String deductRemark) {
            this.deductRemark = deductRemark;
        }

        public long getDeductTime() {
            return deductTime;
        }

        public void setDeductTime(long deductTime) {
            this.deductTime = deductTime;
        }

        /**
         * doctorId is an int, while appointmentDoctorId above is a String. The two are stored and
         * parcelled separately with different Parcel calls.
         */
        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public int getExecutingState() {
            return executingState;
        }

        public void setExecutingState(int executingState) {
            this.executingState = executingState;
        }

        public String getHasDeduct() {
            return hasDeduct;
        }

        public void setHasDeduct(String hasDeduct) {
            this.hasDeduct = hasDeduct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsArrears() {
            return isArrears;
        }

        public void setIsArrears(String isArrears) {
            this.isArrears = isArrears;
        }

        public String getIsDeduction() {
            return isDeduction;
        }

        public void setIsDeduction(String isDeduction) {
            this.isDeduction = isDeduction;
        }

        public String getIsPush() {
            return isPush;
        }

        public void setIsPush(String isPush) {
            this.isPush = isPush;
        }

        public String getIsToday() {
            return isToday;
        }

        public void setIsToday(String isToday) {
            this.isToday = isToday;
        }

        public String getIsUnderway() {
            return isUnderway;
        }

        public void setIsUnderway(String isUnderway) {
            this.isUnderway = isUnderway;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobileEncoded() {
            return mobileEncoded;
        }

        public void setMobileEncoded(String mobileEncoded) {
            this.mobileEncoded = mobileEncoded;
        }

        public int getModifier() {
            return modifier;
        }

        public void setModifier(int modifier) {
            this.modifier = modifier;
        }

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getOfficeAuthList() {
            return officeAuthList;
        }

        public void setOfficeAuthList(String officeAuthList) {
            this.officeAuthList = officeAuthList;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrganId() {
            return organId;
        }

        public void setOrganId(int organId) {
            this.organId = organId;
        }

        public String getParticipant() {
            return participant;
        }

        public void setParticipant(String participant) {
            this.participant = participant;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectSpecification() {
            return projectSpecification;
        }

        public void setProjectSpecification(String projectSpecification) {
            this.projectSpecification = projectSpecification;
        }

        public String getReceptionBeginTime() {
            return receptionBeginTime;
        }

        public void setReceptionBeginTime(String receptionBeginTime) {
            this.receptionBeginTime = receptionBeginTime;
        }

        public String getReceptionEndTime() {
            return receptionEndTime;
        }

        public void setReceptionEndTime(String receptionEndTime) {
            this.receptionEndTime = receptionEndTime;
        }

        public String getRecommendDoctor() {
            return recommendDoctor;
        }

        public void setRecommendDoctor(String recommendDoctor) {
            this.recommendDoctor = recommendDoctor;
        }

        /**
         * Here sectionId is a String parcelled with writeString, unlike the Object-typed sectionId
         * in OrderDetailListBean.
         */
        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public int getServiceRecordId() {
            return serviceRecordId;
        }

        public void setServiceRecordId(int serviceRecordId) {
            this.serviceRecordId = serviceRecordId;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignatureTime() {
            return signatureTime;
        }

        public void setSignatureTime(String signatureTime) {
            this.signatureTime = signatureTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public long getTreatmentEndTime() {
            return treatmentEndTime;
        }

        public void setTreatmentEndTime(long treatmentEndTime) {
            this.treatmentEndTime = treatmentEndTime;
        }

        public String getTreatmentNo() {
            return treatmentNo;
        }

        public void setTreatmentNo(String treatmentNo) {
            this.treatmentNo = treatmentNo;
        }

        public int getTreatmentNum() {
            return treatmentNum;
        }

        public void setTreatmentNum(int treatmentNum) {
            this.treatmentNum = treatmentNum;
        }

        public int getTreatmentNumAvailable() {
            return treatmentNumAvailable;
        }

        public void setTreatmentNumAvailable(int treatmentNumAvailable) {
            this.treatmentNumAvailable = treatmentNumAvailable;
        }

        public int getTreatmentNumUsed() {
            return treatmentNumUsed;
        }

        public void setTreatmentNumUsed(int treatmentNumUsed) {
            this.treatmentNumUsed = treatmentNumUsed;
        }

        /**
         * treatmentStartTime and treatmentEndTime are independent longs. No code here checks that
         * the start is not after the end.
         */
        public long getTreatmentStartTime() {
            return treatmentStartTime;
        }

        public void setTreatmentStartTime(long treatmentStartTime) {
            this.treatmentStartTime = treatmentStartTime;
        }

        public int getTreatmentState() {
            return treatmentState;
        }

        public void setTreatmentState(int treatmentState) {
            this.treatmentState = treatmentState;
        }

        public int getTreatmentStatusId() {
            return treatmentStatusId;
        }

        public void setTreatmentStatusId(int treatmentStatusId) {
            this.treatmentStatusId = treatmentStatusId;
        }

        public int getTriagerId() {
            return triagerId;
        }

        public void setTriagerId(int triagerId) {
            this.triagerId = triagerId;
        }

        public String getTriagerRemark() {
            return triagerRemark;
        }

        public void setTriagerRemark(String triagerRemark) {
            this.triagerRemark = triagerRemark;
        }

        public long getTriagerTime() {
            return triagerTime;
        }

        public void setTriagerTime(long triagerTime) {
            this.triagerTime = triagerTime;
        }

        public List<ConsumablesList> getConsumablesList() {
            return consumablesList;
        }

        public void setConsumablesList(List<ConsumablesList> consumablesList) {
            this.consumablesList = consumablesList;
        }

        /**
         * Returns the stored list reference itself. It may be null, since the parcel constructor
         * never fills it.
         */
        public List<ParticipantList> getParticipantList() {
            return participantList;
        }

        public void setParticipantList(List<ParticipantList> participantList) {
            this.participantList = participantList;
        }

        /**
         * Declared after the accessors. Parcel positions are author 6th, cardNo 7th, counselorName
         * 9th and doctorId 20th of the 62 values.
         */
        private String author;

        private String cardNo;

        private String counselorName;

        private int doctorId;

        /**
         * Reads 62 values in the same order and with the same types as writeToParcel, which is
         * alphabetical by field name. Adding a field means inserting its read and its write at the
         * same position in both methods; a mismatch misaligns every value after it.
         * consumablesList and participantList have no read and stay null.
         */
        protected TreatmentRecordDTO(Parcel in) {
            acceptsState = in.readInt();
            age = in.readInt();
            allProjectOrTypeName = in.readString();
            appointmentDoctorId = in.readString();
            arrivedState = in.readInt();
            author = in.readString();
            cardNo = in.readString();
            consumables = in.readString();
            counselorName = in.readString();
            // createDate is the tenth value and is read with readLong to match the writeLong in
            // writeToParcel.
            createDate = in.readLong();
            custColor = in.readString();
            custId = in.readInt();
            custLevel = in.readString();
            custName = in.readString();
            customerSignature = in.readString();
            day = in.readString();
            deductNum = in.readInt();
            deductRemark = in.readString();
            deductTime = in.readLong();
            doctorId = in.readInt();
            executingState = in.readInt();
            hasDeduct = in.readString();
            id = in.readInt();
            isArrears = in.readString();
            isDeduction = in.readString();
            isPush = in.readString();
            isToday = in.readString();
            isUnderway = in.readString();
            keyWord = in.readString();
            mobile = in.readString();
            mobileEncoded = in.readString();
            modifier = in.readInt();
            modifyDate = in.readLong();
            officeAuthList = in.readString();
            orderNumber = in.readString();
            organId = in.readInt();
            participant = in.readString();
            postName = in.readString();
            projectId = in.readString();
            projectName = in.readString();
            projectSpecification = in.readString();
            receptionBeginTime = in.readString();
            receptionEndTime = in.readString();
            recommendDoctor = in.readString();
            sectionId = in.readString();
            sectionName = in.readString();
            serviceRecordId = in.readInt();
            sex = in.readString();
            signatureTime = in.readString();
            state = in.readString();
            tags = in.readString();
            treatmentEndTime = in.readLong();
            treatmentNo = in.readString();
            treatmentNum = in.readInt();
            treatmentNumAvailable = in.readInt();
            treatmentNumUsed = in.readInt();
            treatmentStartTime = in.readLong();
            treatmentState = in.readInt();
            treatmentStatusId = in.readInt();
            triagerId = in.readInt();
            triagerRemark = in.readString();
            triagerTime = in.readLong();
        }

        @Override
        public int describeContents() {
            // Zero: the stream holds only ints, longs and strings, so no file descriptors are
            // marked.
            return 0;
        }

        /**
         * The flags argument is ignored, so writing a return value and writing a stored field
         * produce the same bytes. Exactly the 62 fields read by the Parcel constructor are
         * emitted, and the two lists are skipped.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(acceptsState);
            dest.writeInt(age);
            dest.writeString(allProjectOrTypeName);
            dest.writeString(appointmentDoctorId);
            dest.writeInt(arrivedState);
            dest.writeString(author);
            dest.writeString(cardNo);
            dest.writeString(consumables);
            dest.writeString(counselorName);
            // The only long fields are createDate, deductTime, modifyDate, treatmentEndTime,
            // treatmentStartTime and triagerTime. Each uses writeLong here and readLong in the
            // constructor.
            dest.writeLong(createDate);
            dest.writeString(custColor);
            dest.writeInt(custId);
            dest.writeString(custLevel);
            dest.writeString(custName);
            dest.writeString(customerSignature);
            dest.writeString(day);
            dest.writeInt(deductNum);
            dest.writeString(deductRemark);
            dest.writeLong(deductTime);
            dest.writeInt(doctorId);
            dest.writeInt(executingState);
            dest.writeString(hasDeduct);
            dest.writeInt(id);
            dest.writeString(isArrears);
            dest.writeString(isDeduction);
            dest.writeString(isPush);
            dest.writeString(isToday);
            dest.writeString(isUnderway);
            dest.writeString(keyWord);
            dest.writeString(mobile);
            dest.writeString(mobileEncoded);
            dest.writeInt(modifier);
            dest.writeLong(modifyDate);
            dest.writeString(officeAuthList);
            dest.writeString(orderNumber);
            dest.writeInt(organId);
            dest.writeString(participant);
            dest.writeString(postName);
            dest.writeString(projectId);
            dest.writeString(projectName);
            dest.writeString(projectSpecification);
            dest.writeString(receptionBeginTime);
            dest.writeString(receptionEndTime);
            dest.writeString(recommendDoctor);
            dest.writeString(sectionId);
            dest.writeString(sectionName);
            // serviceRecordId is an int even though nearby fields such as sectionName and sex are
            // strings, so the read side uses readInt at this position.
            dest.writeInt(serviceRecordId);
            dest.writeString(sex);
            dest.writeString(signatureTime);
            dest.writeString(state);
            dest.writeString(tags);
            dest.writeLong(treatmentEndTime);
            dest.writeString(treatmentNo);
            dest.writeInt(treatmentNum);
            dest.writeInt(treatmentNumAvailable);
            dest.writeInt(treatmentNumUsed);
            dest.writeLong(treatmentStartTime);
            dest.writeInt(treatmentState);
            dest.writeInt(treatmentStatusId);
            dest.writeInt(triagerId);
            dest.writeString(triagerRemark);
            dest.writeLong(triagerTime);
        }

        /**
         * Like the outer CREATOR, this field must stay public, static and named exactly CREATOR
         * for Parcel to unparcel a TreatmentRecordDTO, for example via readParcelable.
         */
        public static final Creator<TreatmentRecordDTO> CREATOR = new Creator<TreatmentRecordDTO>() {
            @Override
            public TreatmentRecordDTO createFromParcel(Parcel in) {
                // Creates the new object from the parcel values.
                return new TreatmentRecordDTO(in);
            }

            @Override
            public TreatmentRecordDTO[] newArray(int size) {
                // Returns a null-filled array of the requested size, used by Parcel for typed
                // arrays of this class.
                return new TreatmentRecordDTO[size];
            }
        };
    }

    /**
     * A non-static inner class, so every instance holds an implicit reference to an enclosing
     * SiginBean1. It must be created as outer.new ConsumablesList(). It is not Parcelable and
     * declares no constructor.
     */
    public class ConsumablesList {
        /**
         * Field names use underscores, unlike the camelCase used everywhere else. specification
         * and company here are separate from the same-named fields in OrderDetailListBean.
         */
        private  String goods_name;
        private int goods_id;
        private int goods_num;
        private String specification;
        private String company;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        /**
         * goods_num is a primitive int, so it reads 0 until set.
         */
        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }

    /**
     * Also a non-static inner class, so instances need an enclosing SiginBean1 and keep a
     * reference to it. The four fields are plain values with no parceling.
     */
    public class ParticipantList {

        private int post_id;
        private String post_name;
        private int staff_id;
        private String staff_name;

        /**
         * Returns the stored name with no link to staff_id. Setting one leaves the other as it
         * was.
         */
        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public int getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(int staff_id) {
            this.staff_id = staff_id;
        }
    }

    /**
     * Writes the 13 scalar fields in the order the protected constructor reads them, ignoring
     * flags. orderDetailList and treatmentRecordDTO are not written, so any change to what is
     * parcelled must edit this method and the constructor together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contractId);
        // The second value, written as a long. The constructor's readLong at the same position
        // keeps the following strings aligned.
        dest.writeLong(createDate);
        dest.writeString(createDateStr);
        dest.writeString(documentName);
        dest.writeString(documentUrl);
        dest.writeInt(id);
        dest.writeInt(isSignature);
        dest.writeString(logo);
        dest.writeInt(modelType);
        dest.writeString(organName);
        dest.writeString(organSignUrl);
        dest.writeInt(signType);
        // userSignUrl is the last value. A new field can go after it as long as the constructor
        // reads it last as well.
        dest.writeString(userSignUrl);
    }
}
