/*
 * Holds one record's data in plain mutable fields with getters and setters, and lets the top-level
 * record and its order-detail rows travel through Android Parcels. writeToParcel flattens twelve
 * scalar fields and then the order-detail list. CREATOR rebuilds an instance through the protected
 * Parcel constructor, which must read the same values in exactly the same order. Each order-detail
 * row is written and read the same way by its own writeToParcel, constructor and CREATOR. Fields
 * outside those sequences are not put into the Parcel and come back null on the receiving side:
 * the nested treatment record with its participant list, the children list, and several
 * Object-typed values.
 */
package com.drabera.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The accessors do no checking, so null strings and any int value pass through unchanged. The only
 * declared constructor takes a Parcel and is protected, so there is no no-argument way to create
 * an instance. Outside this package and subclasses, CREATOR is the route for building one from a
 * Parcel.
 */
public class demoBean implements Parcelable {
    /**
     * The twelve fields from contractId to userSignUrl form the scalar part of the parcel.
     * writeToParcel writes them in declaration order and the Parcel constructor reads them back in
     * that order. Adding, removing or reordering one here means changing both methods together.
     */
    private String contractId;
    private String createDate;
    private String createDateStr;
    private String documentName;
    private String documentUrl;
    /**
     * id, isSignature and signType are primitive ints, so they default to 0 and are written with
     * writeInt. Unlike the String fields around them, they can never be null.
     */
    private int id;
    private int isSignature;
    private String logo;
    private String organName;
    private String organSignUrl;
    private int signType;
    private String userSignUrl;


    /**
     * Typed as Object, so the code fixes no runtime type for it. It is not written to the Parcel,
     * so an instance rebuilt by CREATOR always has it null.
     */
    private Object modelType;
    /**
     * The treatment record type is not Parcelable and writeToParcel skips this field. After
     * unparcelling it is null, so code on the receiving side has to set it again or check for null
     * before use.
     */
    private TreatmentRecordDTOBean treatmentRecordDTO;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public Object getModelType() {
        return modelType;
    }

    public void setModelType(Object modelType) {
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

    /**
     * Returns the held reference, not a copy, so changes made through the returned object show up
     * in this instance.
     */
    public TreatmentRecordDTOBean getTreatmentRecordDTO() {
        return treatmentRecordDTO;
    }

    /**
     * Stores the reference as given, including null. Whatever is set here does not survive a trip
     * through a Parcel.
     */
    public void setTreatmentRecordDTO(TreatmentRecordDTOBean treatmentRecordDTO) {
        this.treatmentRecordDTO = treatmentRecordDTO;
    }

    public String getUserSignUrl() {
        return userSignUrl;
    }

    public void setUserSignUrl(String userSignUrl) {
        this.userSignUrl = userSignUrl;
    }

    /**
     * Plain data holder with only getters and setters. It does not implement Parcelable, so none
     * of its fields travel with the outer record through a Parcel. It has no declared constructor,
     * so the implicit no-argument one is available. Counters such as treatmentNum,
     * treatmentNumAvailable and treatmentNumUsed are independent ints: nothing here keeps them
     * consistent with each other or stops them going negative.
     */
    public static class TreatmentRecordDTOBean {
        private int acceptsState;
        private int age;
        private String allProjectOrTypeName;
        /**
         * Fields typed Object carry no declared type, so a reader has to check the runtime type
         * before casting any of them.
         */
        private Object appointmentDoctorId;
        private int arrivedState;
        private Object author;
        private String cardNo;
        private String consumables;
        private String counselorName;
        private String createDate;
        private String custColor;
        private int custId;
        private Object custLevel;
        private String custName;
        private String customerSignature;
        private String day;
        private int deductNum;
        private String deductRemark;
        private String deductTime;
        private int doctorId;
        private int executingState;
        /**
         * hasDeduct, isArrears, isPush and isToday are Strings rather than booleans. They are
         * stored exactly as given, with no parsing, normalising or validation.
         */
        private String hasDeduct;
        private int id;
        private String isArrears;
        private Object isDeduction;
        private String isPush;
        private String isToday;
        private Object isUnderway;
        private String keyWord;
        private String mobile;
        private String mobileEncoded;
        private int modifier;
        private String modifyDate;
        private String orderNumber;
        private int organId;
        private String participant;
        private String postName;
        private Object projectId;
        private String projectName;
        private String projectSpecification;
        private String receptionBeginTime;
        private String receptionEndTime;
        private Object recommendDoctor;
        private Object sectionId;
        private String sectionName;
        private int serviceRecordId;
        private String sex;
        private String signatureTime;
        private String state;
        private String tags;
        private String treatmentEndTime;
        private String treatmentNo;
        private int treatmentNum;
        private int treatmentNumAvailable;
        private int treatmentNumUsed;
        private String treatmentStartTime;
        private int treatmentState;
        private int treatmentStatusId;
        private int triagerId;
        private String triagerRemark;
        private String triagerTime;
        /**
         * consumablesList and officeAuthList are wildcard lists, so their elements can only be
         * read as Object; only participantList has a typed element class. None of the three is
         * copied on get or set, and each stays null until a setter assigns it.
         */
        private List<?> consumablesList;
        private List<?> officeAuthList;
        private List<ParticipantListBean> participantList;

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

        public Object getAppointmentDoctorId() {
            return appointmentDoctorId;
        }

        public void setAppointmentDoctorId(Object appointmentDoctorId) {
            this.appointmentDoctorId = appointmentDoctorId;
        }

        public int getArrivedState() {
            return arrivedState;
        }

        public void setArrivedState(int arrivedState) {
            this.arrivedState = arrivedState;
        }

        public Object getAuthor() {
            return author;
        }

        public void setAuthor(Object author) {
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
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

        public Object getCustLevel() {
            return custLevel;
        }

        public void setCustLevel(Object custLevel) {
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

        public String getDeductTime() {
            return deductTime;
        }

        public void setDeductTime(String deductTime) {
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

        public Object getIsDeduction() {
            return isDeduction;
        }

        public void setIsDeduction(Object isDeduction) {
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

        public Object getIsUnderway() {
            return isUnderway;
        }

        public void setIsUnderway(Object isUnderway) {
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

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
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

        public Object getRecommendDoctor() {
            return recommendDoctor;
        }

        public void setRecommendDoctor(Object recommendDoctor) {
            this.recommendDoctor = recommendDoctor;
        }

        public Object getSectionId() {
            return sectionId;
        }

        public void setSectionId(Object sectionId) {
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

        public String getTreatmentEndTime() {
            return treatmentEndTime;
        }

        public void setTreatmentEndTime(String treatmentEndTime) {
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

        public String getTreatmentStartTime() {
            return treatmentStartTime;
        }

        public void setTreatmentStartTime(String treatmentStartTime) {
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

        public String getTriagerTime() {
            return triagerTime;
        }

        public void setTriagerTime(String triagerTime) {
            this.triagerTime = triagerTime;
        }

        public List<?> getConsumablesList() {
            return consumablesList;
        }

        public void setConsumablesList(List<?> consumablesList) {
            this.consumablesList = consumablesList;
        }

        public List<?> getOfficeAuthList() {
            return officeAuthList;
        }

        public void setOfficeAuthList(List<?> officeAuthList) {
            this.officeAuthList = officeAuthList;
        }

        public List<ParticipantListBean> getParticipantList() {
            return participantList;
        }

        public void setParticipantList(List<ParticipantListBean> participantList) {
            this.participantList = participantList;
        }

        /**
         * Holds one participant entry of the treatment record. Its fields keep underscore spelling
         * and its accessors mirror it, for example getStaff_id for staff_id. Like its enclosing
         * class it is not Parcelable, so a participant list is never carried through a Parcel.
         */
        public static class ParticipantListBean {
            private int post_id;
            private String post_name;
            private int staff_id;
            private String staff_name;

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

    /**
     * Neither children nor orderDetailList is initialised, so both start as null. children is not
     * written to the Parcel, while orderDetailList is the last item writeToParcel writes.
     */
    private List<?> children;
    /**
     * The concrete ArrayList type matches what Parcel.createTypedArrayList returns, so the Parcel
     * constructor can assign its result here directly.
     */
    private ArrayList<OrderDetailListBean> orderDetailList;

    public List<?> getChildren() {
        return children;
    }

    /**
     * Stores the list reference as given. This list is not parcelled, so it is lost whenever the
     * record is passed through a Parcel.
     */
    public void setChildren(List<?> children) {
        this.children = children;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing rows through it changes what
     * the next writeToParcel emits.
     */
    public ArrayList<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * Keeps the caller's list by reference. A null list is written by writeToParcel as a null
     * marker and comes back as null after unparcelling.
     */
    public void setOrderDetailList(ArrayList<OrderDetailListBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }


    /**
     * One order-detail row, parcelled field by field. Its writeToParcel and Parcel constructor
     * handle the same twelve fields in the same order: approvalNumber, batch, company, goodsId,
     * goodsName, goodsNumber, goodsPrice, manufactor, orderFormId, packageContent, specification,
     * type.
     */
    public static class OrderDetailListBean implements Parcelable {

        /**
         * These five Object fields are outside the parcel order. Any row rebuilt by CREATOR has
         * them null, whatever they held before writing.
         */
        private Object id;
        private Object sectionId;
        private Object sectionNumber;
        private Object stockNumber;
        private Object validity;
        private String approvalNumber;
        private String batch;
        private String company;
        private int goodsId;
        private String goodsName;
        private int goodsNumber;
        /**
         * Held as a double and written with writeDouble, so the exact binary value survives the
         * round trip. No rounding is done here; a price such as 19.9 comes back as the same
         * double, not as a decimal-exact amount.
         */
        private double goodsPrice;
        private String manufactor;
        private int orderFormId;
        private String packageContent;
        private String specification;
        private int type;


        /**
         * Reads values in the exact order writeToParcel wrote them. A Parcel carries no field
         * names, so reading goodsId before company, for example, would shift every later value and
         * could misread string data as an int. This is the class's only declared constructor, so a
         * row has no no-argument constructor either.
         */
        protected OrderDetailListBean(Parcel in) {
            approvalNumber = in.readString();
            batch = in.readString();
            company = in.readString();
            goodsId = in.readInt();
            goodsName = in.readString();
            goodsNumber = in.readInt();
            goodsPrice = in.readDouble();
            manufactor = in.readString();
            orderFormId = in.readInt();
            packageContent = in.readString();
            specification=in.readString();
            type=in.readInt();

        }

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

        /**
         * Static creator required by the Parcelable contract. The outer Parcel constructor hands
         * it to createTypedArrayList, which calls createFromParcel once per stored row; each call
         * builds a fresh row through the protected constructor.
         */
        public static final Creator<OrderDetailListBean> CREATOR = new Creator<OrderDetailListBean>() {
            @Override
            public OrderDetailListBean createFromParcel(Parcel in) {
                return new OrderDetailListBean(in);
            }

            @Override
            public OrderDetailListBean[] newArray(int size) {
                return new OrderDetailListBean[size];
            }
        };

        /**
         * Returns 0 because the flattened row contains no file descriptors needing special
         * handling.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored, so the same values are written whatever the caller passes. Null
         * strings are allowed: writeString records a null and readString at the same position
         * returns null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(approvalNumber);
            dest.writeString(batch);
            dest.writeString(company);
            dest.writeInt(goodsId);
            dest.writeString(goodsName);
            dest.writeInt(goodsNumber);
            // goodsPrice is the only double in the row. This writeDouble pairs with readDouble at
            // the same position in the constructor, and mixing them up with the int reads would
            // corrupt every value that follows.
            dest.writeDouble(goodsPrice);
            dest.writeString(manufactor);
            dest.writeInt(orderFormId);
            dest.writeString(packageContent);
            dest.writeString(specification);
            dest.writeInt(type);

        }
    }


    /**
     * Rebuilds the outer record in the order writeToParcel uses: twelve scalar fields, then the
     * order-detail list. For a record with id 7 and two detail rows, it reads five strings, then
     * the int 7 and isSignature, then three more strings, then signType and userSignUrl. Finally
     * it reads the list size 2 followed by two rows, each decoded by OrderDetailListBean.CREATOR.
     */
    protected demoBean(Parcel in) {
        contractId = in.readString();
        createDate = in.readString();
        createDateStr = in.readString();
        documentName = in.readString();
        documentUrl = in.readString();
        id = in.readInt();
        isSignature = in.readInt();
        logo = in.readString();
        organName = in.readString();
        organSignUrl = in.readString();
        signType = in.readInt();
        userSignUrl = in.readString();
        // Must stay the last read, because writeToParcel writes the list last. If the writer's
        // list was null, writeTypedList recorded that and createTypedArrayList returns null here,
        // so orderDetailList can still be null after unparcelling. An empty list comes back as an
        // empty ArrayList.
        orderDetailList = in.createTypedArrayList(OrderDetailListBean.CREATOR);

    }


    /**
     * Static creator the Parcelable contract requires. createFromParcel builds a new instance
     * through the protected constructor, and newArray returns an array of the given length filled
     * with nulls.
     */
    public static final Creator<demoBean> CREATOR = new Creator<demoBean>() {
        @Override
        public demoBean createFromParcel(Parcel in) {
            return new demoBean(in);
        }

        @Override
        public demoBean[] newArray(int size) {
            return new demoBean[size];
        }
    };

    /**
     * Returns 0 because neither this record nor its order-detail rows write file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve scalar fields in declaration order, then the detail rows; modelType,
     * treatmentRecordDTO and children are left out. It must stay in step with the Parcel
     * constructor, which reads the same sequence. flags is not used and is not passed on.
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
        dest.writeString(organName);
        dest.writeString(organSignUrl);
        dest.writeInt(signType);
        dest.writeString(userSignUrl);
        // writeTypedList writes the list size and then each row through
        // OrderDetailListBean.writeToParcel, so each row's layout is nested inside this record's
        // bytes. Changing a row's field order therefore changes this record's parcel as well.
        dest.writeTypedList(orderDetailList);
    }
}
