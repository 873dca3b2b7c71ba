/*
 * Holds a redeemable commodity with point price, image, name, money price, id, time-limit and
 * activity ids, organisation details, description, type and unit. The only constructor reads from
 * a Parcel, and CREATOR hands that constructor to the framework. writeToParcel and the constructor
 * must process fields in identical order and types. All fields are read-only once built.
 */
package com.drabera.bean.headline;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Travels to the exchange dialog as a Parcelable argument, so every field is written and read back.
 */
public class ExchangeCommodityBean implements Parcelable {
    /**
     * Point price as an int, kept apart from the money price in the double field below.
     */
    private int sproutPrice;
    private String commImg;
    private String commName;
    /**
     * A double, so it is written with writeDouble and read with readDouble; changing its type
     * changes the parcel layout.
     */
    private double price;
    private int id;
    private String isLimitTime;
    private String pointActivityId;
    private String detailName;
    private String organName;
    /**
     * A String rather than a number, unlike the double distance in UnionGoodShopBean.
     */
    private String distance;
    private String commDesc;
    private String organId;
    private String commType;
    private String organPointActivity;
    private String unit;

    /**
     * Reads in writeToParcel's order: an int, two Strings, a double, an int, then ten Strings; a
     * read in the wrong place yields shifted values for every later field.
     */
    protected ExchangeCommodityBean(Parcel in) {
        sproutPrice = in.readInt();
        commImg = in.readString();
        commName = in.readString();
        price = in.readDouble();
        id = in.readInt();
        isLimitTime = in.readString();
        pointActivityId = in.readString();
        detailName = in.readString();
        organName = in.readString();
        distance = in.readString();
        commDesc = in.readString();
        organId = in.readString();
        commType = in.readString();
        organPointActivity = in.readString();
        unit = in.readString();
    }

    /**
     * Lets the framework recreate single objects and arrays of this type from parcelled data.
     */
    public static final Creator<ExchangeCommodityBean> CREATOR = new Creator<ExchangeCommodityBean>() {
        @Override
        public ExchangeCommodityBean createFromParcel(Parcel in) {
            return new ExchangeCommodityBean(in);
        }

        @Override
        public ExchangeCommodityBean[] newArray(int size) {
            return new ExchangeCommodityBean[size];
        }
    };

    public int getSproutPrice() {
        return sproutPrice;
    }

    public String getCommImg() {
        return commImg;
    }

    public String getCommName() {
        return commName;
    }

    public double getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    public String getIsLimitTime() {
        return isLimitTime;
    }

    public String getPointActivityId() {
        return pointActivityId;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getOrganName() {
        return organName;
    }

    public String getDistance() {
        return distance;
    }

    public String getCommDesc() {
        return commDesc;
    }

    public String getOrganId() {
        return organId;
    }

    public String getCommType() {
        return commType;
    }

    public String getOrganPointActivity() {
        return organPointActivity;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; a new field must be added at the
        // same position in both.
        dest.writeInt(sproutPrice);
        dest.writeString(commImg);
        dest.writeString(commName);
        dest.writeDouble(price);
        dest.writeInt(id);
        dest.writeString(isLimitTime);
        dest.writeString(pointActivityId);
        dest.writeString(detailName);
        dest.writeString(organName);
        dest.writeString(distance);
        dest.writeString(commDesc);
        dest.writeString(organId);
        dest.writeString(commType);
        dest.writeString(organPointActivity);
        dest.writeString(unit);
    }
}
