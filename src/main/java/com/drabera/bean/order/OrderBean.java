/*
 * Carries one order record as plain fields with getters and setters, and lets Android pass it
 * between components by flattening it into a Parcel. writeToParcel writes every field in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two lists together define one binary layout. Strings and primitives go straight
 * through, while the nullable Long grId is preceded by a presence byte. The getters and setters do
 * no checking or conversion, so prices, flags and states are stored exactly as given.
 */
package com.drabera.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class holds no logic beyond holding values and copying its fields into and out of a Parcel.
 */
public class OrderBean implements Parcelable {
    /**
     * The Android framework looks up this factory by the name CREATOR when it rebuilds OrderBean
     * objects from a Parcel, so it must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the values in the order
            // writeToParcel wrote them. The Parcel's read position must already be at the start of
            // this object's data.
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills it when unparceling a typed array.
            return new OrderBean[size];
        }
    };
    /**
     * address :
     * buyNum : 1
     * cancleReason : null
     * cancleTime : null
     * checkState : null
     * commImg :
     * commRemark : 乳胶枕头+夏多丽CJ501，甄选5D乳胶打造的一款芯枕如何测出面料是丝绸还
     * 是人纤？1.丝绸面料比较光滑细腻有丝般光泽有白色光感2.人纤布料为长丝无光色泽柔和均匀
     * 3.从经纬线上来看，真丝交叉点相互贴合，絮状的原毛发也最贴近经纬丝交叉点需要俩面观察才能发现。而丝料无特殊可贴近经纬交叉点可全方面观察。4.手感粗糙有自然棉的手感，凉感很足。真丝是串起来的线卷起来抽丝怎么摩擦都是用线的力量而已所以很亮，好光泽。而纤维的则是正反面的摩擦，属于面与线，而非线与线之间的摩擦，所以会有摩擦纤毛。
     * <p>
     * <p>
     * 3.丝光度没线那么亮没有线的亮度但细看也是光滑细腻的那框框，两错一份。
     * commodityId : 2
     * commodityInfo : null
     * commodityName : 乳胶枕头+夏多丽CJ501
     * commodityVersion : 0
     * createDate :
     * customAddress : null
     * customId : 167
     * customName : null
     * customTel : null
     * endorsementFee : 0.0
     * goId : 671
     * gosId : 671
     * groupCommId : 0
     * icons :
     * id : 706
     * idForHis : null
     * invitePeopleName :
     * isInsurance : 0
     * isOwner : 0
     * isRepresent : 0
     * isStage : 0
     * leaveTime : null
     * logisticsNo : null
     * nickName : null
     * orderNo :
     * orderState : W
     * orderType : 1
     * organId : 66
     * organName :
     * osId : 1363
     * payOrderId : 367
     * payPrice : 0.01
     * payTime : null
     * payType : 1
     * peopleId : 81
     * prepayType : 0
     * price : 0.01
     * projectId : 3
     * quantity : 1
     * refundId : null
     * refundTime : null
     * remark : 如何测出面料是丝绸还是人纤？1.丝绸面料比较光滑细腻有丝般光泽有白色光感2.人纤布料为长丝无光色泽柔和均匀3.从经纬线上来看，真丝交叉点相互贴合，絮状的原毛发也最贴近经纬丝交叉点需要俩面观察才能发现。而丝料无特殊可贴近经纬交叉点可全方面观察。4.手感粗糙有自然棉的手感，凉感很足。真丝是串起来的线卷起来抽丝怎么摩擦都是用线的力量而已所以很亮，好光泽。而纤维的则是正反面的摩擦，属于面与线，而非线与线之间的摩擦，所以会有摩擦纤毛。3.丝光度没线那么亮没有线的亮度但细看也是光滑细腻的那框框，两错一份。
     * representScale : 0.15
     * reqredTime : null
     * reson : null
     * rulePrice : 0.01
     * servicePersonalId : 173
     * state : 1
     * tel : null
     * transactionId : null
     * unit :
     * version : 0
     */

    private String address;
    private int buyNum;
    private String cancleReason;
    private String cancleTime;
    private String checkState;
    private String commImg;
    /**
     * Free-form text of any length; writeString and readString copy it unchanged, including a null
     * value.
     */
    private String commRemark;
    private int commodityId;
    private String commodityInfo;
    private String commodityName;
    private int commodityVersion;
    private String createDate;
    private String customAddress;
    private int customId;
    private String customName;
    private String customTel;
    /**
     * Money amounts such as this one, payPrice, price and rulePrice are held as double and
     * parceled with writeDouble and readDouble, so the exact binary value round-trips rather than
     * a formatted string.
     */
    private double endorsementFee;
    private int goId;
    private int gosId;
    private int groupCommId;
    private String icons;
    private int id;
    private String idForHis;
    private String invitePeopleName;
    /**
     * The is* fields are plain ints rather than booleans, so any integer value survives parceling
     * unchanged; callers decide which values count as set.
     */
    private int isInsurance;
    private int isOwner;
    private int isRepresent;
    private int isStage;
    private String leaveTime;
    private String logisticsNo;
    private String nickName;
    private String orderNo;
    /**
     * Order status is kept as an opaque String; nothing in this class validates its value or maps
     * it to anything.
     */
    private String orderState;
    private int orderType;
    private int organId;
    private String organName;
    private int osId;
    private int payOrderId;
    private double payPrice;
    private String payTime;
    private int payType;
    private int peopleId;
    private int prepayType;
    private double price;
    private int projectId;
    private int quantity;
    private String refundId;
    private String refundTime;
    private String remark;
    private double representScale;
    private String reqredTime;
    private String reson;
    private double rulePrice;
    /**
     * Held as a String while most other id fields are ints, so both parcel methods use the String
     * calls for it at the same position; changing its type means changing both places together.
     */
    private String servicePersonalId;
    private int state;
    private String tel;
    private String transactionId;
    private String unit;

    /**
     * This is the last field of the first block; the group fields declared further down are
     * parceled after it.
     */
    private int version;

    /**
     * Rebuilds an instance by reading one value per field in exactly the order writeToParcel wrote
     * them. If the order or type differs, for example reading an int where a String was written,
     * every later read shifts and yields wrong values or an exception. Because this is the only
     * declared constructor, Java supplies no no-argument one, so code outside this package and its
     * subclasses gets instances through CREATOR.
     */
    protected OrderBean(Parcel in) {
        this.address = in.readString();
        this.buyNum = in.readInt();
        this.cancleReason = in.readString();
        this.cancleTime = in.readString();
        this.checkState = in.readString();
        this.commImg = in.readString();
        this.commRemark = in.readString();
        this.commodityId = in.readInt();
        this.commodityInfo = in.readString();
        this.commodityName = in.readString();
        this.commodityVersion = in.readInt();
        this.createDate = in.readString();
        this.customAddress = in.readString();
        this.customId = in.readInt();
        this.customName = in.readString();
        this.customTel = in.readString();
        // Doubles take their own slot in the stream; replacing this readDouble with readInt would
        // misalign every field read after it.
        this.endorsementFee = in.readDouble();
        this.goId = in.readInt();
        this.gosId = in.readInt();
        this.groupCommId = in.readInt();
        this.icons = in.readString();
        this.id = in.readInt();
        this.idForHis = in.readString();
        this.invitePeopleName = in.readString();
        this.isInsurance = in.readInt();
        this.isOwner = in.readInt();
        this.isRepresent = in.readInt();
        this.isStage = in.readInt();
        this.leaveTime = in.readString();
        this.logisticsNo = in.readString();
        this.nickName = in.readString();
        this.orderNo = in.readString();
        this.orderState = in.readString();
        this.orderType = in.readInt();
        this.organId = in.readInt();
        this.organName = in.readString();
        this.osId = in.readInt();
        this.payOrderId = in.readInt();
        this.payPrice = in.readDouble();
        this.payTime = in.readString();
        this.payType = in.readInt();
        this.peopleId = in.readInt();
        this.prepayType = in.readInt();
        this.price = in.readDouble();
        this.projectId = in.readInt();
        this.quantity = in.readInt();
        this.refundId = in.readString();
        this.refundTime = in.readString();
        this.remark = in.readString();
        this.representScale = in.readDouble();
        this.reqredTime = in.readString();
        this.reson = in.readString();
        this.rulePrice = in.readDouble();
        this.servicePersonalId = in.readString();
        this.state = in.readInt();
        this.tel = in.readString();
        this.transactionId = in.readString();
        this.unit = in.readString();
        this.version = in.readInt();
        // The group fields are read after version because writeToParcel writes them after version,
        // even though they are declared at the bottom of the class.
        this.groupCover = in.readString();
        this.groupId = in.readInt();
        this.clusterNo = in.readInt();
        this.groupState = in.readString();
        // A zero marker means grId was null when written and no long follows; any other value
        // means a long comes next. For grId = 42 the stream holds marker 1 and then 42; for null
        // it holds only marker 0.
        if (in.readByte() == 0) {
            // Restores the null that was present when the object was written.
            grId = null;
        } else {
            // Reads the long that writeToParcel placed right after the 1 marker and autoboxes it
            // into a Long.
            grId = in.readLong();
        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getCancleReason() {
        return cancleReason;
    }

    public void setCancleReason(String cancleReason) {
        this.cancleReason = cancleReason;
    }

    public String getCancleTime() {
        return cancleTime;
    }

    public void setCancleTime(String cancleTime) {
        this.cancleTime = cancleTime;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCommImg() {
        return commImg;
    }

    public void setCommImg(String commImg) {
        this.commImg = commImg;
    }

    public String getCommRemark() {
        return commRemark;
    }

    public void setCommRemark(String commRemark) {
        this.commRemark = commRemark;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(String commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getCommodityVersion() {
        return commodityVersion;
    }

    public void setCommodityVersion(int commodityVersion) {
        this.commodityVersion = commodityVersion;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomAddress() {
        return customAddress;
    }

    public void setCustomAddress(String customAddress) {
        this.customAddress = customAddress;
    }

    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomTel() {
        return customTel;
    }

    public void setCustomTel(String customTel) {
        this.customTel = customTel;
    }

    public double getEndorsementFee() {
        return endorsementFee;
    }

    public void setEndorsementFee(double endorsementFee) {
        this.endorsementFee = endorsementFee;
    }

    public int getGoId() {
        return goId;
    }

    public void setGoId(int goId) {
        this.goId = goId;
    }

    public int getGosId() {
        return gosId;
    }

    public void setGosId(int gosId) {
        this.gosId = gosId;
    }

    public int getGroupCommId() {
        return groupCommId;
    }

    public void setGroupCommId(int groupCommId) {
        this.groupCommId = groupCommId;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdForHis() {
        return idForHis;
    }

    public void setIdForHis(String idForHis) {
        this.idForHis = idForHis;
    }

    public String getInvitePeopleName() {
        return invitePeopleName;
    }

    public void setInvitePeopleName(String invitePeopleName) {
        this.invitePeopleName = invitePeopleName;
    }

    public int getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(int isInsurance) {
        this.isInsurance = isInsurance;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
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

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the status exactly as stored, which may be null, so comparisons should put a
     * constant on the left or check for null first.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public int getOsId() {
        return osId;
    }

    public void setOsId(int osId) {
        this.osId = osId;
    }

    public int getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(int payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Returns the raw double; any rounding to currency precision is left to the caller.
     */
    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public int getPrepayType() {
        return prepayType;
    }

    public void setPrepayType(int prepayType) {
        this.prepayType = prepayType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getRepresentScale() {
        return representScale;
    }

    public void setRepresentScale(double representScale) {
        this.representScale = representScale;
    }

    public String getReqredTime() {
        return reqredTime;
    }

    public void setReqredTime(String reqredTime) {
        this.reqredTime = reqredTime;
    }

    public String getReson() {
        return reson;
    }

    public void setReson(String reson) {
        this.reson = reson;
    }

    public double getRulePrice() {
        return rulePrice;
    }

    public void setRulePrice(double rulePrice) {
        this.rulePrice = rulePrice;
    }

    public String getServicePersonalId() {
        return servicePersonalId;
    }

    public void setServicePersonalId(String servicePersonalId) {
        this.servicePersonalId = servicePersonalId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor, so no special-content
     * flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the same sequence the Parcel constructor reads them. Adding or
     * reordering a field needs the identical change there. The flags argument is not used, so the
     * output is the same whatever the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so null String fields round-trip as null without any extra
        // marker.
        dest.writeString(this.address);
        dest.writeInt(this.buyNum);
        dest.writeString(this.cancleReason);
        dest.writeString(this.cancleTime);
        dest.writeString(this.checkState);
        dest.writeString(this.commImg);
        dest.writeString(this.commRemark);
        dest.writeInt(this.commodityId);
        dest.writeString(this.commodityInfo);
        dest.writeString(this.commodityName);
        dest.writeInt(this.commodityVersion);
        dest.writeString(this.createDate);
        dest.writeString(this.customAddress);
        dest.writeInt(this.customId);
        dest.writeString(this.customName);
        dest.writeString(this.customTel);
        dest.writeDouble(this.endorsementFee);
        dest.writeInt(this.goId);
        dest.writeInt(this.gosId);
        dest.writeInt(this.groupCommId);
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        dest.writeString(this.idForHis);
        dest.writeString(this.invitePeopleName);
        dest.writeInt(this.isInsurance);
        dest.writeInt(this.isOwner);
        dest.writeInt(this.isRepresent);
        dest.writeInt(this.isStage);
        dest.writeString(this.leaveTime);
        dest.writeString(this.logisticsNo);
        dest.writeString(this.nickName);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderState);
        dest.writeInt(this.orderType);
        dest.writeInt(this.organId);
        dest.writeString(this.organName);
        dest.writeInt(this.osId);
        dest.writeInt(this.payOrderId);
        dest.writeDouble(this.payPrice);
        dest.writeString(this.payTime);
        dest.writeInt(this.payType);
        dest.writeInt(this.peopleId);
        dest.writeInt(this.prepayType);
        dest.writeDouble(this.price);
        dest.writeInt(this.projectId);
        dest.writeInt(this.quantity);
        dest.writeString(this.refundId);
        dest.writeString(this.refundTime);
        dest.writeString(this.remark);
        dest.writeDouble(this.representScale);
        dest.writeString(this.reqredTime);
        dest.writeString(this.reson);
        dest.writeDouble(this.rulePrice);
        // Written as a String to match the readString at the same position in the constructor.
        dest.writeString(this.servicePersonalId);
        dest.writeInt(this.state);
        dest.writeString(this.tel);
        dest.writeString(this.transactionId);
        dest.writeString(this.unit);
        dest.writeInt(this.version);
        // The group fields follow version, in the same order the constructor reads them.
        dest.writeString(this.groupCover);
        dest.writeInt(this.groupId);
        dest.writeInt(this.clusterNo);
        dest.writeString(this.groupState);
        // grId is a Long that may be null, and passing null to writeLong would throw during
        // unboxing. So a 0 or 1 marker is written first, and the long is written only when a value
        // is present.
        if (grId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(grId);
        }
    }

    /**
     * These fields are declared after the Parcel methods but are still parceled; they come at the
     * end of the stream, after version.
     */
    private String groupCover;
    private int groupId;
    private int clusterNo;
    private String groupState;
    /**
     * A boxed Long, so it can be null, unlike the primitive fields; it is the only field that
     * needs a presence marker when parceled.
     */
    private Long grId;

    public String getGroupCover() {
        return groupCover;
    }

    public void setGroupCover(String groupCover) {
        this.groupCover = groupCover;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getClusterNo() {
        return clusterNo;
    }

    public void setClusterNo(int clusterNo) {
        this.clusterNo = clusterNo;
    }

    public String getGroupState() {
        return groupState;
    }

    public void setGroupState(String groupState) {
        this.groupState = groupState;
    }

    /**
     * May return null, for example after unparceling a zero marker. Assigning the result to a
     * primitive long unboxes it and throws NullPointerException in that case.
     */
    public Long getGrId() {
        return grId;
    }

    /**
     * Accepts null; a null grId is parceled as a single 0 marker with no value after it.
     */
    public void setGrId(Long grId) {
        this.grId = grId;
    }

}
