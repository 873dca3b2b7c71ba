/*
 * Holds a document record (names, URLs, signature URLs, ids and int flags), its order lines and an
 * attached treatment record as getter/setter beans, and lets the document and treatment record
 * move between Android components as Parcels. SiginBean writes its own scalar fields and then
 * hands the treatment record to writeParcelable, which calls TreatmentRecordDTO.writeToParcel.
 * Reading goes back through each type's CREATOR and protected Parcel constructor, which must read
 * fields in exactly the order they were written, since a Parcel carries positions, not names. The
 * list fields are never written, so they come back null after a Parcel round trip, and the list
 * item classes carry data only, with no parceling of their own.
 */
package com.drabera.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The protected Parcel constructor is the only constructor, so code outside this package and its
 * subclasses gets instances from CREATOR and then fills or changes fields through the setters.
 * Every field except orderDetailList goes through the Parcel.
 */
public class SiginBean implements Parcelable {

    private String contractId; //合同编号
    /**
     * Kept as a String here, while TreatmentRecordDTO's createDate is a long; nothing in this
     * class converts one into the other.
     */
    private String createDate; //创建时间
    private String createDateStr; //  创建时间（字符串）
    private String documentName; //  名字
    private String documentUrl; //  文件路径
    /**
     * A primitive int, so an unset value reads as 0 rather than null; it is parceled with writeInt
     * and readInt.
     */
    private int id;
    /**
     * Stored as an int rather than a boolean; this class gives no meaning to particular values and
     * copies the number through the Parcel unchanged.
     */
    private int isSignature; //  是否签名
    private String logo;
    private int modelType; //  文件类型
    private String organName;
    private String organSignUrl; //机构签名
    private int signType;
    private String userSignUrl; //用户签名
    /**
     * Parceled with writeParcelable, so it may be null and still survive a Parcel round trip as
     * null.
     */
    private TreatmentRecordDTO treatmentRecordDTO;
    /**
     * Neither writeToParcel nor the Parcel constructor touches this list, so a bean rebuilt by
     * CREATOR has it null; for example a bean with id 7 and a two-item list comes back with id 7
     * and a null list.
     */
    private List<OrderDetailListBean> orderDetailList;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw int stored by setIsSignature or read from the Parcel; no range is checked
     * anywhere in this class.
     */
    public int getIsSignature() {
        return isSignature;
    }

    public void setIsSignature(int isSignature) {
        this.isSignature = isSignature;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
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
     * Returns the stored list itself, not a copy, so adding to it changes this bean; it is null on
     * a bean rebuilt from a Parcel unless setOrderDetailList was called afterwards.
     */
    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through this bean, and null is accepted.
     */
    public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    /**
     * May return null when no record was set or when null was written to the Parcel, so callers
     * should check before reading its fields.
     */
    public TreatmentRecordDTO getTreatmentRecordDTO() {
        return treatmentRecordDTO;
    }

    public void setTreatmentRecordDTO(TreatmentRecordDTO treatmentRecordDTO) {
        this.treatmentRecordDTO = treatmentRecordDTO;
    }

    /**
     * A static nested item type for orderDetailList that does not implement Parcelable;
     * SiginBean's Parcel code writes none of these items, so they exist only in the in-memory
     * bean.
     */
    public static class OrderDetailListBean {

        private int goodsId;
        private String goodsName;
        private int goodsNumber;
        /**
         * A binary double, so decimal prices are approximate: 0.1 + 0.2 gives 0.30000000000000004,
         * and totals built from it can show such tails when printed.
         */
        private double goodsPrice;
        private String approvalNumber;
        private String batch;
        private String company;
        /**
         * Typed Object, like sectionId, sectionNumber, stockNumber and validity, so it holds
         * whatever was assigned; callers need an instanceof check before casting, since a wrong
         * cast throws ClassCastException.
         */
        private Object id;
        private String manufactor;
        private int orderFormId;
        private String packageContent;
        private String specification;
        private int type;
        private Object sectionId;
        private Object sectionNumber;
        private Object stockNumber;
        private Object validity;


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

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Returns Object, unlike SiginBean.getId and TreatmentRecordDTO.getId, which both return
         * int.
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

        public int getOrderFormId() {
            return orderFormId;
        }

        public void setOrderFormId(int orderFormId) {
            this.orderFormId = orderFormId;
        }

        public String getPackageContent() {
            return packageContent;
        }

        public void setPackageContent(String packageContent) {
            this.packageContent = packageContent;
        }

        public Object getSectionId() {
            return sectionId;
        }

        public void setSectionId(Object sectionId) {
            this.sectionId = sectionId;
        }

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

        public Object getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(Object stockNumber) {
            this.stockNumber = stockNumber;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getValidity() {
            return validity;
        }

        public void setValidity(Object validity) {
            this.validity = validity;
        }
    }

    /**
     * Reads strings and ints in the order writeToParcel writes them, then the nested record, then
     * userSignUrl last. A Parcel has no field names, so each read pairs with a write only by
     * position; if a read is added, removed or moved without the same change in writeToParcel,
     * every later field receives the wrong data or type.
     */
    protected SiginBean(Parcel in) {
        contractId = in.readString();
        createDate = in.readString();
        createDateStr = in.readString();
        documentName = in.readString();
        documentUrl = in.readString();
        // id, isSignature, modelType and signType are the only ints read here, and each must sit
        // in the same position as its writeInt counterpart.
        id = in.readInt();
        isSignature = in.readInt();
        logo = in.readString();
        modelType = in.readInt();
        organName = in.readString();
        organSignUrl = in.readString();
        signType = in.readInt();
        // Passes TreatmentRecordDTO's class loader so the framework can find that class and its
        // CREATOR while unmarshalling; a null written on the other side reads back as null here.
        treatmentRecordDTO = in.readParcelable(TreatmentRecordDTO.class.getClassLoader());
        // Declared before treatmentRecordDTO but read after it, because writeToParcel writes it
        // after; the write order, not the field declaration order, is what this sequence must
        // follow.
        userSignUrl = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, making this the route by which code
     * outside the package and subclasses rebuilds a SiginBean from a Parcel.
     */
    public static final Creator<SiginBean> CREATOR = new Creator<SiginBean>() {
        @Override
        public SiginBean createFromParcel(Parcel in) {
            return new SiginBean(in);
        }

        @Override
        public SiginBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null and is filled by whoever asked
            // for it.
            return new SiginBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are inside, which holds because every value written
        // is a string, an int or the nested Parcelable.
        return 0;
    }

    /**
     * Static nested class, so it can be created without a SiginBean instance. The protected
     * Parcel constructor is its only constructor.
     */
    public static class TreatmentRecordDTO implements Parcelable {

        private int acceptsState;
        private int age;
        private String allProjectOrTypeName;
        private String appointmentDoctorId;
        private int arrivedState;
        private String author;
        private String cardNo;
        /**
         * A plain String kept apart from consumablesList; only this String travels through the
         * Parcel.
         */
        private String consumables;
        /**
         * The element type is SiginBean's inner class ConsumablesList; this list is not parceled,
         * so it is null on a copy rebuilt from a Parcel.
         */
        private List<ConsumablesList> consumablesList;
        private String counselorName;
        /**
         * A long here, unlike SiginBean's String createDate; it is parceled with writeLong and
         * readLong, so its type must change on both sides together.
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
        private int doctorId;
        private int executingState;
        private String hasDeduct;
        private int id;
        /**
         * isArrears, isDeduction, isPush, isToday and isUnderway are Strings rather than booleans,
         * so tests on them compare text; this class fixes no set of allowed values.
         */
        private String isArrears;
        private String isDeduction;
        private String isPush;
        private String isToday;
        private String isUnderway;
        private String keyWord;
        private String mobile;
        private String mobileEncoded;
        private int modifier;
        private long modifyDate;
        private String officeAuthList;
        private String orderNumber;
        private int organId;
        /**
         * A String separate from participantList; only this String is parceled, while the list is
         * dropped.
         */
        private String participant;
        /**
         * Holds SiginBean's inner class ParticipantList and, like consumablesList, is left out of
         * the Parcel, so it is null after CREATOR rebuilds the record.
         */
        private List<ParticipantList> participantList;
        private String postName;
        private String projectId;
        private String projectName;
        private String projectSpecification;
        /**
         * The reception times and signatureTime are Strings, while createDate, deductTime,
         * modifyDate, the treatment start and end and triagerTime are longs; the two groups use
         * different Parcel calls and are never converted here.
         */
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
        /**
         * treatmentNum, treatmentNumAvailable and treatmentNumUsed are each set on their own; none
         * is computed from the others in this class.
         */
        private int treatmentNum;
        private int treatmentNumAvailable;
        private int treatmentNumUsed;
        private long treatmentStartTime;
        private int treatmentState;
        private int treatmentStatusId;
        private int triagerId;
        private String triagerRemark;
        private long triagerTime;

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

        /**
         * Returns the live list or null; on a record rebuilt from a Parcel it is always null until
         * setConsumablesList is called, because the Parcel constructor never assigns it.
         */
        public List<ConsumablesList> getConsumablesList() {
            return consumablesList;
        }

        public void setConsumablesList(List<ConsumablesList> consumablesList) {
            this.consumablesList = consumablesList;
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

        /**
         * Same as getConsumablesList: the stored reference is returned, and on a Parcel-rebuilt
         * record it is null until set again.
         */
        public List<ParticipantList> getParticipantList() {
            return participantList;
        }

        public void setParticipantList(List<ParticipantList> participantList) {
            this.participantList = participantList;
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

        /**
         * Reads every scalar field in declaration order, skipping consumablesList and
         * participantList, and must stay in step with writeToParcel below. Ints and longs use
         * different read calls, so changing a field's type, for instance createDate from long to
         * String, has to be done on both sides or every later field is misread.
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
            // readLong consumes eight bytes where readInt takes four, which is why each read call
            // must match the type that was written at that position.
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
            // The last read, paired with the final writeLong(triagerTime); a field added to the
            // class has to be added at the same point on both sides.
            triagerTime = in.readLong();
        }

        /**
         * Static entry point the framework uses to rebuild a TreatmentRecordDTO from a Parcel. It
         * must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<TreatmentRecordDTO> CREATOR = new Parcelable.Creator<TreatmentRecordDTO>() {
            @Override
            public TreatmentRecordDTO createFromParcel(Parcel in) {
                // Builds a fresh record starting from the Parcel's current read position; when
                // called through SiginBean's readParcelable, that position is just after the class
                // name that writeParcelable stored.
                return new TreatmentRecordDTO(in);
            }

            @Override
            public TreatmentRecordDTO[] newArray(int size) {
                // Only allocates; every slot is null until filled.
                return new TreatmentRecordDTO[size];
            }
        };

        @Override
        public int describeContents() {
            // 0, since only strings, ints and longs are written and no file descriptors.
            return 0;
        }

        /**
         * Writes the scalar fields in declaration order, leaving out consumablesList and
         * participantList. flags goes unused because no nested Parcelables are written from here.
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
            // This writeLong pairs with readLong(createDate) in the Parcel constructor at the same
            // position.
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
    }

    /**
     * Writes exactly the fields the Parcel constructor reads, in the same order; orderDetailList
     * is left out, so it does not survive the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contractId);
        dest.writeString(createDate);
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
        // writeParcelable stores the class name before the record's own fields and then calls
        // TreatmentRecordDTO.writeToParcel with the same flags; a null record is stored as a null
        // marker and read back as null.
        dest.writeParcelable(treatmentRecordDTO, flags);
        // Written after the nested record to match the constructor, which reads userSignUrl last.
        dest.writeString(userSignUrl);
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing SiginBean and is created
     * outside it as bean.new ConsumablesList(). It is not Parcelable, and its snake_case field
     * names such as goods_name differ from the camelCase used elsewhere in this file.
     */
    public class ConsumablesList {
        private String company;
        private String goods_name;
        private int goods_id;
        /**
         * An int count, so an unset value reads as 0 rather than null.
         */
        private int goods_num;
        private String specification;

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
     * Also an inner, non-static class, so creating one needs an enclosing SiginBean, as in
     * bean.new ParticipantList(). It has no Parcel support, and the list holding it is not
     * parceled either.
     */
    public class ParticipantList {
        private String staff_name;
        private int post_id;
        private String post_name;
        private int staff_id;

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


}
