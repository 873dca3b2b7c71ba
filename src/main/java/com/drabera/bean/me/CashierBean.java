/*
 * Holds one cashier record (customer, order, charge and chargeback figures, staff names, a list of
 * line items and a list of tag names) and lets it move between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The nested
 * DetailDTOListBean parcels each line item the same way and is written and read through its own
 * CREATOR inside the outer parcel. Apart from parceling, the class is plain getters and setters
 * with no checks and no derived values.
 */
package com.drabera.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CashierBean implements Parcelable {

    /**
     * First value in the parcel: writeToParcel writes it first and the Parcel constructor reads it
     * first, so moving it in either sequence shifts every value after it.
     */
    private int age;

    /**
     * Rebuilds an instance by reading values by position only, because a Parcel stores no field
     * names. Each read must match the type and position of the matching write in writeToParcel.
     * For example, age is an int followed by the double arrearsMoney; reading a double first would
     * reinterpret the int's bytes and misalign every later field. cardTicketMoney and
     * rechargeMoney are never read here, so they keep their default 0.0.
     */
    protected CashierBean(Parcel in) {
        age = in.readInt();
        arrearsMoney = in.readDouble();
        arrearsMoneyNow = in.readDouble();
        arrivedState = in.readInt();
        author = in.readInt();
        authorName = in.readString();
        balance = in.readDouble();
        cardNo = in.readString();
        chargeRecordId = in.readInt();
        chargeStatus = in.readString();
        chargebackId = in.readInt();
        chargebackStatus = in.readString();
        confirmedTime = in.readString();
        counselorName = in.readString();
        createDate = in.readString();
        custColor = in.readString();
        custLevel = in.readInt();
        custName = in.readString();
        // custRechargeMoney is an int, so it travels through readInt and writeInt, unlike the
        // double money fields around it; changing its type means changing both sides together.
        custRechargeMoney = in.readInt();
        customerId = in.readInt();
        developerName = in.readString();
        discountMoney = in.readDouble();
        goodsName = in.readString();
        id = in.readInt();
        isArrears = in.readString();
        onlineMoneyTotal = in.readDouble();
        onlineName = in.readString();
        orderDate = in.readString();
        orderMoney = in.readDouble();
        orderNumber = in.readString();
        orderState = in.readString();
        orderTime = in.readString();
        peopleId = in.readInt();
        practicalMoney = in.readDouble();
        productName = in.readString();
        sex = in.readString();
        sourceName = in.readString();
        staffName = in.readString();
        toCharge = in.readDouble();
        totalChargebackMoney = in.readDouble();
        type = in.readInt();
        typeName = in.readString();
        // createTypedArrayList builds each element through DetailDTOListBean.CREATOR. A list that
        // writeTypedList wrote as null comes back as null, not as an empty list.
        detailDTOList = in.createTypedArrayList(DetailDTOListBean.CREATOR);
        // The string list follows the same null rule: null written, null read.
        tagsNameList = in.createStringArrayList();
        // Last value on both sides; a new field is safest appended here and at the end of
        // writeToParcel in the same position.
        organName = in.readString();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR; the framework calls it to
     * turn parcel data back into instances.
     */
    public static final Creator<CashierBean> CREATOR = new Creator<CashierBean>() {
        @Override
        public CashierBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's values from the
            // parcel's current read position.
            return new CashierBean(in);
        }

        @Override
        public CashierBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new CashierBean[size];
        }
    };

    /**
     * One line item of the cashier record, itself Parcelable so the outer class can embed a list
     * of them with writeTypedList and createTypedArrayList.
     */
    public static class DetailDTOListBean implements Parcelable {
        /**
         * Writes all 19 fields in a fixed sequence that the Parcel constructor below reads in the
         * same sequence. For example, the double goodsDiscountMoney sits between the strings
         * packageContent and canBackNumber on both sides. flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(isOutbound);
            dest.writeString(treatmentNum);
            dest.writeString(typeName);
            dest.writeString(canBackFlag);
            dest.writeString(specification);
            dest.writeString(packageContent);
            dest.writeDouble(goodsDiscountMoney);
            dest.writeString(canBackNumber);
            dest.writeInt(type);
            dest.writeDouble(goodsTotalDiscountPrice);
            dest.writeDouble(goodsTotalPrice);
            dest.writeDouble(goodsDiscount);
            dest.writeString(sectionName);
            dest.writeInt(goodsNumber);
            dest.writeDouble(goodsPrice);
            dest.writeDouble(canBackMoney);
            dest.writeString(company);
            dest.writeInt(id);
            dest.writeString(goodsName);
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the 19 values in exactly the order writeToParcel above wrote them; any added field
         * needs a matching write at the same position.
         */
        protected DetailDTOListBean(Parcel in) {
            isOutbound = in.readString();
            treatmentNum = in.readString();
            typeName = in.readString();
            canBackFlag = in.readString();
            specification = in.readString();
            packageContent = in.readString();
            goodsDiscountMoney = in.readDouble();
            canBackNumber = in.readString();
            type = in.readInt();
            goodsTotalDiscountPrice = in.readDouble();
            goodsTotalPrice = in.readDouble();
            goodsDiscount = in.readDouble();
            sectionName = in.readString();
            goodsNumber = in.readInt();
            goodsPrice = in.readDouble();
            canBackMoney = in.readDouble();
            company = in.readString();
            id = in.readInt();
            goodsName = in.readString();
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each element of
         * detailDTOList.
         */
        public static final Creator<DetailDTOListBean> CREATOR = new Creator<DetailDTOListBean>() {
            @Override
            public DetailDTOListBean createFromParcel(Parcel in) {
                return new DetailDTOListBean(in);
            }

            @Override
            public DetailDTOListBean[] newArray(int size) {
                return new DetailDTOListBean[size];
            }
        };

        private String isOutbound;
        private String treatmentNum;
        private String typeName;
        private String canBackFlag;
        private String specification;
        private String packageContent;
        /**
         * Stored as given; nothing in this class computes it from goodsPrice or goodsNumber.
         */
        private double goodsDiscountMoney;
        private String canBackNumber;
        private int type;
        /**
         * goodsTotalDiscountPrice, goodsTotalPrice and goodsDiscount are independent stored
         * values, so setting one does not update the others.
         */
        private double goodsTotalDiscountPrice;
        private double goodsTotalPrice;
        private double goodsDiscount;
        private String sectionName;
        /**
         * An int, written with writeInt, unlike the double price fields beside it.
         */
        private int goodsNumber;
        private double goodsPrice;
        /**
         * canBackMoney is a double, while canBackFlag and canBackNumber are Strings, so each needs
         * its own write and read type in the parcel methods.
         */
        private double canBackMoney;
        private String company;
        private int id;
        private String goodsName;

        public String getIsOutbound() {
            return isOutbound;
        }

        public void setIsOutbound(String isOutbound) {
            this.isOutbound = isOutbound;
        }

        public String getTreatmentNum() {
            return treatmentNum;
        }

        public void setTreatmentNum(String treatmentNum) {
            this.treatmentNum = treatmentNum;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCanBackFlag() {
            return canBackFlag;
        }

        public void setCanBackFlag(String canBackFlag) {
            this.canBackFlag = canBackFlag;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getPackageContent() {
            return packageContent;
        }

        public void setPackageContent(String packageContent) {
            this.packageContent = packageContent;
        }

        public double getGoodsDiscountMoney() {
            return goodsDiscountMoney;
        }

        public void setGoodsDiscountMoney(double goodsDiscountMoney) {
            this.goodsDiscountMoney = goodsDiscountMoney;
        }

        public String getCanBackNumber() {
            return canBackNumber;
        }

        public void setCanBackNumber(String canBackNumber) {
            this.canBackNumber = canBackNumber;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getGoodsTotalDiscountPrice() {
            return goodsTotalDiscountPrice;
        }

        public void setGoodsTotalDiscountPrice(double goodsTotalDiscountPrice) {
            this.goodsTotalDiscountPrice = goodsTotalDiscountPrice;
        }

        public double getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(double goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public double getGoodsDiscount() {
            return goodsDiscount;
        }

        public void setGoodsDiscount(double goodsDiscount) {
            this.goodsDiscount = goodsDiscount;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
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

        public double getCanBackMoney() {
            return canBackMoney;
        }

        public void setCanBackMoney(double canBackMoney) {
            this.canBackMoney = canBackMoney;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }

    /**
     * The outer class's remaining fields start here. Apart from cardTicketMoney and rechargeMoney,
     * each one is written by writeToParcel and read by the Parcel constructor at the position
     * listed there, not in the order declared here.
     */
    private double arrearsMoney;
    private double arrearsMoneyNow;
    private int arrivedState;
    private int author;
    private String authorName;
    private double balance;
    private String cardNo;
    /**
     * Not written by writeToParcel and not read by the Parcel constructor, so an instance rebuilt
     * from a parcel holds 0.0 here whatever was set before.
     */
    private double cardTicketMoney;
    private int chargeRecordId;
    private String chargeStatus;
    private int chargebackId;
    private String chargebackStatus;
    private String confirmedTime;
    private String counselorName;
    private String createDate;
    private String custColor;
    private int custLevel;
    private String custName;
    /**
     * An int, unlike the double money fields; the parcel methods use writeInt and readInt for it.
     */
    private int custRechargeMoney;
    private int customerId;
    private String developerName;
    private double discountMoney;
    private String goodsName;
    private int id;
    private String isArrears;
    private double onlineMoneyTotal;
    private String onlineName;
    private String orderDate;
    private double orderMoney;
    private String orderNumber;
    private String orderState;
    private String orderTime;
    private int peopleId;
    private double practicalMoney;
    private String productName;
    /**
     * Like cardTicketMoney, not part of the parcel sequence, so after a round trip through a
     * Parcel it reads 0.0.
     */
    private double rechargeMoney;
    private String sex;
    private String sourceName;
    private String staffName;
    private double toCharge;
    private double totalChargebackMoney;
    private int type;
    private String typeName;
    /**
     * Held by reference: the setter stores the given list and the getter returns that same list,
     * so changes made through either are seen by the bean and by whatever is parceled next.
     */
    private List<DetailDTOListBean> detailDTOList;
    private List<String> tagsNameList;
    private String organName;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getArrearsMoney() {
        return arrearsMoney;
    }

    public void setArrearsMoney(double arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    public double getArrearsMoneyNow() {
        return arrearsMoneyNow;
    }

    public void setArrearsMoneyNow(double arrearsMoneyNow) {
        this.arrearsMoneyNow = arrearsMoneyNow;
    }

    public int getArrivedState() {
        return arrivedState;
    }

    public void setArrivedState(int arrivedState) {
        this.arrivedState = arrivedState;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Returns the value set on this instance; on an instance rebuilt from a Parcel this is 0.0.
     */
    public double getCardTicketMoney() {
        return cardTicketMoney;
    }

    public void setCardTicketMoney(double cardTicketMoney) {
        this.cardTicketMoney = cardTicketMoney;
    }

    public int getChargeRecordId() {
        return chargeRecordId;
    }

    public void setChargeRecordId(int chargeRecordId) {
        this.chargeRecordId = chargeRecordId;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public int getChargebackId() {
        return chargebackId;
    }

    public void setChargebackId(int chargebackId) {
        this.chargebackId = chargebackId;
    }

    public String getChargebackStatus() {
        return chargebackStatus;
    }

    public void setChargebackStatus(String chargebackStatus) {
        this.chargebackStatus = chargebackStatus;
    }

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public void setConfirmedTime(String confirmedTime) {
        this.confirmedTime = confirmedTime;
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

    public int getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(int custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public int getCustRechargeMoney() {
        return custRechargeMoney;
    }

    public void setCustRechargeMoney(int custRechargeMoney) {
        this.custRechargeMoney = custRechargeMoney;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public double getOnlineMoneyTotal() {
        return onlineMoneyTotal;
    }

    public void setOnlineMoneyTotal(double onlineMoneyTotal) {
        this.onlineMoneyTotal = onlineMoneyTotal;
    }

    public String getOnlineName() {
        return onlineName;
    }

    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public double getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(double practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the value set on this instance; on an instance rebuilt from a Parcel this is 0.0.
     */
    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public double getToCharge() {
        return toCharge;
    }

    public void setToCharge(double toCharge) {
        this.toCharge = toCharge;
    }

    public double getTotalChargebackMoney() {
        return totalChargebackMoney;
    }

    public void setTotalChargebackMoney(double totalChargebackMoney) {
        this.totalChargebackMoney = totalChargebackMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<DetailDTOListBean> getDetailDTOList() {
        return detailDTOList;
    }

    /**
     * Stores the list as is. Null is accepted and survives a parcel round trip as null.
     */
    public void setDetailDTOList(List<DetailDTOListBean> detailDTOList) {
        this.detailDTOList = detailDTOList;
    }

    public List<String> getTagsNameList() {
        return tagsNameList;
    }

    /**
     * Null is accepted here too and comes back as null after parceling.
     */
    public void setTagsNameList(List<String> tagsNameList) {
        this.tagsNameList = tagsNameList;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    /**
     * Returns 0 because neither this class nor its line items write file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 45 values, every field except cardTicketMoney and rechargeMoney, in the exact order
     * the Parcel constructor reads them. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age);
        dest.writeDouble(arrearsMoney);
        dest.writeDouble(arrearsMoneyNow);
        dest.writeInt(arrivedState);
        dest.writeInt(author);
        dest.writeString(authorName);
        dest.writeDouble(balance);
        dest.writeString(cardNo);
        dest.writeInt(chargeRecordId);
        dest.writeString(chargeStatus);
        dest.writeInt(chargebackId);
        dest.writeString(chargebackStatus);
        dest.writeString(confirmedTime);
        dest.writeString(counselorName);
        dest.writeString(createDate);
        dest.writeString(custColor);
        dest.writeInt(custLevel);
        dest.writeString(custName);
        dest.writeInt(custRechargeMoney);
        dest.writeInt(customerId);
        dest.writeString(developerName);
        dest.writeDouble(discountMoney);
        dest.writeString(goodsName);
        dest.writeInt(id);
        dest.writeString(isArrears);
        dest.writeDouble(onlineMoneyTotal);
        dest.writeString(onlineName);
        dest.writeString(orderDate);
        dest.writeDouble(orderMoney);
        dest.writeString(orderNumber);
        dest.writeString(orderState);
        dest.writeString(orderTime);
        dest.writeInt(peopleId);
        dest.writeDouble(practicalMoney);
        dest.writeString(productName);
        dest.writeString(sex);
        dest.writeString(sourceName);
        dest.writeString(staffName);
        dest.writeDouble(toCharge);
        dest.writeDouble(totalChargebackMoney);
        dest.writeInt(type);
        dest.writeString(typeName);
        // writeTypedList records the list size (or a null marker) and then each item through
        // DetailDTOListBean.writeToParcel, matching createTypedArrayList in the constructor.
        dest.writeTypedList(detailDTOList);
        dest.writeStringList(tagsNameList);
        // Must stay the final write while organName is the final read in the constructor.
        dest.writeString(organName);
    }
}
