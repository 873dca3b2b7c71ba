/*
 * Holds a selectable order entry with commodity, organisation, prices, image and ids, and moves it
 * between components through a Parcel. writeToParcel and the Parcel constructor must handle fields
 * in exactly the same order and types: six Strings, three ints, then one byte for isChoosed.
 * CREATOR links that constructor to the framework's unparcelling. isChoosed is public as well as
 * having a setter, so selection can be set either way and is carried through the parcel.
 */
package com.drabera.bean.beautyspot;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Travels to OrderDiaryChooseDetailActivity as a Parcelable extra ("orderDiaryChoose").
 */
public class OrderDiaryChoose implements Parcelable {
    private String commodityName;
    private String organName;
    private String rulePrice;
    private String price;
    private String commImg;
    private String servicePersonalId;
    private int commodityId;
    private int id;
    private int organId;
    /**
     * Public and mutable with no getter, so readers access the field directly.
     */
    public boolean isChoosed;

    public String getCommodityName() {
        return commodityName;
    }

    public String getOrganName() {
        return organName;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    public String getPrice() {
        return price;
    }

    public String getCommImg() {
        return commImg;
    }

    public String getServicePersonalId() {
        return servicePersonalId;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public int getId() {
        return id;
    }

    public int getOrganId() {
        return organId;
    }

    public void setChoosed(boolean Choosed) {
        this.isChoosed = Choosed;
    }

    /**
     * Leaves every field at its default: Strings null, ints 0, isChoosed false.
     */
    public OrderDiaryChoose() {
    }

    /**
     * Reads in writeToParcel's order; a new field needs its read and write at the same position,
     * or every later field shifts.
     */
    protected OrderDiaryChoose(Parcel in) {
        commodityName = in.readString();
        organName = in.readString();
        rulePrice = in.readString();
        price = in.readString();
        commImg = in.readString();
        servicePersonalId = in.readString();
        commodityId = in.readInt();
        id = in.readInt();
        organId = in.readInt();
        // Any non-zero byte reads back as true: a written 1 gives true, a written 0 gives false.
        isChoosed = in.readByte() != 0;
    }

    /**
     * Used by the framework to rebuild single instances and typed arrays from parcelled data.
     */
    public static final Creator<OrderDiaryChoose> CREATOR = new Creator<OrderDiaryChoose>() {
        @Override
        public OrderDiaryChoose createFromParcel(Parcel in) {
            return new OrderDiaryChoose(in);
        }

        @Override
        public OrderDiaryChoose[] newArray(int size) {
            return new OrderDiaryChoose[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commodityName);
        dest.writeString(organName);
        dest.writeString(rulePrice);
        dest.writeString(price);
        dest.writeString(commImg);
        dest.writeString(servicePersonalId);
        dest.writeInt(commodityId);
        dest.writeInt(id);
        dest.writeInt(organId);
        // Encodes the flag as 1 or 0 to match the readByte check in the Parcel constructor.
        dest.writeByte((byte) (isChoosed ? 1 : 0));
    }
}
