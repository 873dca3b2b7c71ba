/*
 * Carries one shop's balance, recharge and contact fields across component boundaries as a
 * Parcelable. writeToParcel flattens the ten fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The no-argument constructor leaves
 * every field at its default.
 */
package com.drabera.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Travels to ShopHasDetailActivity as a Parcelable extra ("shopHasBean").
 */
public class ShopHasBean implements Parcelable {
    private double balance;
    /**
     * rechargeMoney is an int while balance is a double, so each is written and read with its own
     * Parcel type.
     */
    private int rechargeMoney;
    private String organName;
    private String address;
    private String chineseName;
    private String logo;
    private int organId;
    private int cumulative;
    private String counselorName;
    private String tel;

    public double getBalance() {
        return balance;
    }

    public int getRechargeMoney() {
        return rechargeMoney;
    }

    public String getOrganName() {
        return organName;
    }

    public String getAddress() {
        return address;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getLogo() {
        return logo;
    }

    public int getOrganId() {
        return organId;
    }

    public int getCumulative() {
        return cumulative;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public String getTel() {
        return tel;
    }

    public ShopHasBean() {
    }

    /**
     * The reads must mirror writeToParcel exactly. Parcel keeps no field names, so swapping two
     * readInt calls silently exchanges organId and cumulative, and a mismatched type shifts every
     * later read.
     */
    protected ShopHasBean(Parcel in) {
        balance = in.readDouble();
        rechargeMoney = in.readInt();
        organName = in.readString();
        address = in.readString();
        chineseName = in.readString();
        logo = in.readString();
        organId = in.readInt();
        cumulative = in.readInt();
        counselorName = in.readString();
        tel = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array filled with nulls.
     */
    public static final Creator<ShopHasBean> CREATOR = new Creator<ShopHasBean>() {
        @Override
        public ShopHasBean createFromParcel(Parcel in) {
            return new ShopHasBean(in);
        }

        @Override
        public ShopHasBean[] newArray(int size) {
            return new ShopHasBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(balance);
        dest.writeInt(rechargeMoney);
        dest.writeString(organName);
        dest.writeString(address);
        dest.writeString(chineseName);
        dest.writeString(logo);
        dest.writeInt(organId);
        dest.writeInt(cumulative);
        dest.writeString(counselorName);
        dest.writeString(tel);
    }
}
