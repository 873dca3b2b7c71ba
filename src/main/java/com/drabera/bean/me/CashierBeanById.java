/*
 * Plain mutable holder for a single cashier record, with getters and setters only: no parceling,
 * no validation and no derived values. Seven fields are typed Object, so their getters hand back
 * whatever was set without conversion. The remaining fields are Strings, ints and doubles; when
 * never set, the primitives read 0 and the Strings and Objects read null.
 */
package com.drabera.bean.me;

public class CashierBeanById {

    private String address;
    private double arrearsMoney;
    /**
     * Typed Object, like cardTicketId, chargeType, onlineMoneyTotal, organId, serviceRecordId and
     * type. Callers must check the runtime type before casting the value, and null is possible.
     */
    private Object author;
    private String businessHours;
    private Object cardTicketId;
    /**
     * An int, while arrearsMoney, discountMoney and practicalMoney are doubles, so fractional
     * amounts cannot be stored in this field.
     */
    private int cardTicketMoney;
    private String chargeStatus;
    private Object chargeType;
    private int chargerId;
    private String chargerName;
    private String createDate;
    private int customerId;
    private double discountMoney;
    private String gatheringDetail;
    private int id;
    /**
     * Object here, while the same-named field in CashierBean is a double; values cannot be copied
     * between the two without a type check and conversion.
     */
    private Object onlineMoneyTotal;
    private int orderFormId;
    private Object organId;
    private double practicalMoney;
    private Object serviceRecordId;
    private String tel;
    /**
     * Object here, while CashierBean holds type as an int, so comparisons need the runtime type
     * checked first.
     */
    private Object type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getArrearsMoney() {
        return arrearsMoney;
    }

    public void setArrearsMoney(double arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public Object getCardTicketId() {
        return cardTicketId;
    }

    public void setCardTicketId(Object cardTicketId) {
        this.cardTicketId = cardTicketId;
    }

    public int getCardTicketMoney() {
        return cardTicketMoney;
    }

    public void setCardTicketMoney(int cardTicketMoney) {
        this.cardTicketMoney = cardTicketMoney;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public Object getChargeType() {
        return chargeType;
    }

    public void setChargeType(Object chargeType) {
        this.chargeType = chargeType;
    }

    public int getChargerId() {
        return chargerId;
    }

    public void setChargerId(int chargerId) {
        this.chargerId = chargerId;
    }

    public String getChargerName() {
        return chargerName;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getGatheringDetail() {
        return gatheringDetail;
    }

    public void setGatheringDetail(String gatheringDetail) {
        this.gatheringDetail = gatheringDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored Object unchanged; casting it to a number fails if a different type was
     * set.
     */
    public Object getOnlineMoneyTotal() {
        return onlineMoneyTotal;
    }

    public void setOnlineMoneyTotal(Object onlineMoneyTotal) {
        this.onlineMoneyTotal = onlineMoneyTotal;
    }

    public int getOrderFormId() {
        return orderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        this.orderFormId = orderFormId;
    }

    public Object getOrganId() {
        return organId;
    }

    public void setOrganId(Object organId) {
        this.organId = organId;
    }

    public double getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(double practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public Object getServiceRecordId() {
        return serviceRecordId;
    }

    public void setServiceRecordId(Object serviceRecordId) {
        this.serviceRecordId = serviceRecordId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
