/*
 * Describes a coupon as mutable properties and lets it cross Android component boundaries by
 * implementing Parcelable. writeToParcel writes thirteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. couponState, custId,
 * verifyTime and cooperateOrganId are not written, so after a round trip through a Parcel they
 * hold their defaults, null or 0. Getters and setters do no validation.
 */
package com.drabera.bean.headline;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCouponBean implements Parcelable {
    private String couponCode;
    private String couponDesc;
    private int couponId;
    private String couponName;
    private int couponOrganId;
    private String couponOrganName;
    /**
     * The Object-typed fields couponState, custId and verifyTime can hold any value and are left
     * out of the parcel methods.
     */
    private Object couponState;
    private Object custId;
    private String detailName;
    private String endTime;
    private String isReceived;
    /**
     * Prices are doubles, so they carry binary floating-point rounding; for example 0.1 + 0.2
     * gives 0.30000000000000004 rather than 0.3.
     */
    private double recommendPrice;
    private double reductionPrice;
    private String startTime;
    private int state;
    private Object verifyTime;

    /**
     * cooperateOrganId is not part of the parcel format, so it reads 0 on any instance rebuilt by
     * the Parcel constructor.
     */
    private int cooperateOrganId;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * the types must match step for step, and one mismatch shifts every later read.
     */
    protected MyCouponBean(Parcel in) {
        couponCode = in.readString();
        couponDesc = in.readString();
        couponId = in.readInt();
        couponName = in.readString();
        couponOrganId = in.readInt();
        couponOrganName = in.readString();
        detailName = in.readString();
        endTime = in.readString();
        isReceived = in.readString();
        // These two readDouble calls pair with the two writeDouble calls for recommendPrice and
        // then reductionPrice; reordering either side swaps the prices.
        recommendPrice = in.readDouble();
        reductionPrice = in.readDouble();
        startTime = in.readString();
        state = in.readInt();
    }

    /**
     * Android rebuilds instances through this field when unparceling; it has to stay public,
     * static and named CREATOR for the framework to find it.
     */
    public static final Creator<MyCouponBean> CREATOR = new Creator<MyCouponBean>() {
        @Override
        public MyCouponBean createFromParcel(Parcel in) {
            return new MyCouponBean(in);
        }

        @Override
        public MyCouponBean[] newArray(int size) {
            return new MyCouponBean[size];
        }
    };

    public int getCooperateOrganId() {
        return cooperateOrganId;
    }

    public void setCooperateOrganId(int cooperateOrganId) {
        this.cooperateOrganId = cooperateOrganId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponOrganId() {
        return couponOrganId;
    }

    public void setCouponOrganId(int couponOrganId) {
        this.couponOrganId = couponOrganId;
    }

    public String getCouponOrganName() {
        return couponOrganName;
    }

    public void setCouponOrganName(String couponOrganName) {
        this.couponOrganName = couponOrganName;
    }

    public Object getCouponState() {
        return couponState;
    }

    public void setCouponState(Object couponState) {
        this.couponState = couponState;
    }

    public Object getCustId() {
        return custId;
    }

    public void setCustId(Object custId) {
        this.custId = custId;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public double getRecommendPrice() {
        return recommendPrice;
    }

    public void setRecommendPrice(int recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    public double getReductionPrice() {
        return reductionPrice;
    }

    public void setReductionPrice(double reductionPrice) {
        this.reductionPrice = reductionPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(Object verifyTime) {
        this.verifyTime = verifyTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeString(couponDesc);
        dest.writeInt(couponId);
        dest.writeString(couponName);
        dest.writeInt(couponOrganId);
        dest.writeString(couponOrganName);
        dest.writeString(detailName);
        dest.writeString(endTime);
        dest.writeString(isReceived);
        dest.writeDouble(recommendPrice);
        dest.writeDouble(reductionPrice);
        dest.writeString(startTime);
        dest.writeInt(state);
    }
}
