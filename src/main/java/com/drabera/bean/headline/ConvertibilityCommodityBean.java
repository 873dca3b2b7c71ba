/*
 * Carries one points-exchange commodity or order record and moves it between Android components as
 * a Parcelable. writeToParcel writes thirty fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must stay aligned. Only pointActivityId has null-to-empty handling in its accessors; the other
 * getters return what was stored. The auditor field is not written to the parcel, so a restored
 * copy always has auditor null.
 */
package com.drabera.bean.headline;

import android.os.Parcel;
import android.os.Parcelable;

public class ConvertibilityCommodityBean implements Parcelable {

    /**
     * Fields are declared in the same order they are parceled, except auditor, which is held only
     * in memory.
     */
    private String activityRule;
    private String activityesc;
    /**
     * Typed Object and skipped by both writeToParcel and the Parcel constructor. It survives only
     * while the same instance is passed around, not across a parcel round trip.
     */
    private Object auditor;
    private String commDesc;
    private String commImg;
    private String commName;
    private int commType;
    private String createDate;
    private int custId;
    private String detailCode;
    private String detailName;
    private String exchangeCode;
    private int exchangePoint; //兑换积分数
    private String exchangeTime;
    private int id;
    private String invalidTime;
    private String keyWord;
    private String mobile;
    private String nickName;
    private String orderNo;
    private int organId;

    private String organName;  //商家名称
    private int poState;  //表示积分订单或是兑换码状态  积分 || 兑换码
    private int pointCommodityId;  //积分商品id
    private String price;  //商品价格
    private String remainTimeString;
    private String tel;
    private String unit;

    private String organPointActivity;  //商家积分优惠活动内容
    private String isLimitTime;
    private String pointActivityId; //积分活动id

    /**
     * Returns "" when unset, and also when the Parcel constructor read a null string into the
     * field, because that constructor assigns the field directly without the setter's
     * normalization.
     */
    public String getPointActivityId() {
        return pointActivityId == null ? "" : pointActivityId;
    }

    public void setPointActivityId(String pointActivityId) {
        this.pointActivityId = pointActivityId == null ? "" : pointActivityId;
    }

    /**
     * This is the only constructor, so code outside this package gets instances from CREATOR. Each
     * read must match the type and position of the corresponding write in writeToParcel. Ints and
     * strings interleave: reading createDate before commType, for example, would misread the data
     * and shift every later field.
     */
    protected ConvertibilityCommodityBean(Parcel in) {
        activityRule = in.readString();
        activityesc = in.readString();
        commDesc = in.readString();
        commImg = in.readString();
        commName = in.readString();
        commType = in.readInt();
        createDate = in.readString();
        custId = in.readInt();
        detailCode = in.readString();
        detailName = in.readString();
        exchangeCode = in.readString();
        exchangePoint = in.readInt();
        exchangeTime = in.readString();
        id = in.readInt();
        invalidTime = in.readString();
        keyWord = in.readString();
        mobile = in.readString();
        nickName = in.readString();
        orderNo = in.readString();
        organId = in.readInt();
        organName = in.readString();
        poState = in.readInt();
        pointCommodityId = in.readInt();
        price = in.readString();
        remainTimeString = in.readString();
        tel = in.readString();
        unit = in.readString();
        organPointActivity = in.readString();
        isLimitTime = in.readString();
        // Last in both lists. A new field should be appended after this read and after the
        // matching write, so that existing positions stay unchanged.
        pointActivityId = in.readString();
    }



    /**
     * Plain accessors with no null handling. String getters can return null, including after a
     * parcel round trip of a null value, since writeString and readString carry null through.
     */
    public String getActivityRule() {
        return activityRule;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    public String getActivityesc() {
        return activityesc;
    }

    public void setActivityesc(String activityesc) {
        this.activityesc = activityesc;
    }

    public Object getAuditor() {
        return auditor;
    }

    public void setAuditor(Object auditor) {
        this.auditor = auditor;
    }

    public String getCommDesc() {
        return commDesc;
    }

    public void setCommDesc(String commDesc) {
        this.commDesc = commDesc;
    }

    public String getCommImg() {
        return commImg;
    }

    public void setCommImg(String commImg) {
        this.commImg = commImg;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    /**
     * int fields read as 0 until set and are parceled with writeInt, so after transfer 0 and unset
     * cannot be told apart.
     */
    public int getCommType() {
        return commType;
    }

    public void setCommType(int commType) {
        this.commType = commType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public int getExchangePoint() {
        return exchangePoint;
    }

    public void setExchangePoint(int exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getIsLimitTime() {
        return isLimitTime;
    }

    public void setIsLimitTime(String isLimitTime) {
        this.isLimitTime = isLimitTime;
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

    public String getOrganPointActivity() {
        return organPointActivity;
    }

    public void setOrganPointActivity(String organPointActivity) {
        this.organPointActivity = organPointActivity;
    }

    public int getPoState() {
        return poState;
    }

    public void setPoState(int poState) {
        this.poState = poState;
    }

    public int getPointCommodityId() {
        return pointCommodityId;
    }

    public void setPointCommodityId(int pointCommodityId) {
        this.pointCommodityId = pointCommodityId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemainTimeString() {
        return remainTimeString;
    }

    public void setRemainTimeString(String remainTimeString) {
        this.remainTimeString = remainTimeString;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Lets Android rebuild instances from a Parcel by delegating to the protected constructor.
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<ConvertibilityCommodityBean> CREATOR = new Creator<ConvertibilityCommodityBean>() {
        @Override
        public ConvertibilityCommodityBean createFromParcel(Parcel in) {
            return new ConvertibilityCommodityBean(in);
        }

        @Override
        public ConvertibilityCommodityBean[] newArray(int size) {
            return new ConvertibilityCommodityBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so the parcel carries no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted; every call writes the same thirty values in the same
     * order. A null String is recorded as null, so the constructor reads null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityRule);
        dest.writeString(activityesc);
        dest.writeString(commDesc);
        dest.writeString(commImg);
        dest.writeString(commName);
        dest.writeInt(commType);
        dest.writeString(createDate);
        dest.writeInt(custId);
        dest.writeString(detailCode);
        dest.writeString(detailName);
        dest.writeString(exchangeCode);
        dest.writeInt(exchangePoint);
        dest.writeString(exchangeTime);
        dest.writeInt(id);
        dest.writeString(invalidTime);
        dest.writeString(keyWord);
        dest.writeString(mobile);
        dest.writeString(nickName);
        dest.writeString(orderNo);
        dest.writeInt(organId);
        dest.writeString(organName);
        dest.writeInt(poState);
        dest.writeInt(pointCommodityId);
        dest.writeString(price);
        dest.writeString(remainTimeString);
        dest.writeString(tel);
        dest.writeString(unit);
        dest.writeString(organPointActivity);
        dest.writeString(isLimitTime);
        // The final write; anything added after it must be read after pointActivityId in the
        // constructor.
        dest.writeString(pointActivityId);
    }
}
