/*
 * Holds one shop's detail record as plain fields with getters and setters, and lets Android pass
 * it between components as a Parcel. writeToParcel flattens seventeen fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * Object-typed fields, createDate and treatmentNumAvailable, take no part in that round trip.
 */
package com.drabera.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopHasDetailBean implements Parcelable {

    private String address;
    private double balance;
    private String chineseName;
    private String completedProjectName;
    private int counselorId;
    private String counselorName;
    /**
     * Typed as Object, so it is not written by any of the typed Parcel calls below; it is set only
     * through setCreateDate and is null in any copy rebuilt from a Parcel.
     */
    private Object createDate;
    private double cumulative;
    private int customerId;
    private int executingState;
    private String executionProjectName;
    private String logo;
    private String nature;
    private int organId;
    private String organName;
    private int peopleId;
    private int rechargeMoney;
    private String tel;
    /**
     * Like createDate, this field is not carried through the Parcel, so an unparcelled copy holds
     * null here whatever the sender had set.
     */
    private Object treatmentNumAvailable;

    /**
     * A Parcel stores bare values with no field names, so each read must match the type and
     * position of the matching write; swapping two reads or reading a double as an int would
     * misalign every later value. This is the only constructor, so instances come from here,
     * normally via CREATOR.
     */
    protected ShopHasDetailBean(Parcel in) {
        address = in.readString();
        balance = in.readDouble();
        chineseName = in.readString();
        completedProjectName = in.readString();
        counselorId = in.readInt();
        counselorName = in.readString();
        cumulative = in.readDouble();
        customerId = in.readInt();
        executingState = in.readInt();
        executionProjectName = in.readString();
        logo = in.readString();
        nature = in.readString();
        organId = in.readInt();
        organName = in.readString();
        peopleId = in.readInt();
        rechargeMoney = in.readInt();
        tel = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     * createFromParcel hands the Parcel to the constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<ShopHasDetailBean> CREATOR = new Creator<ShopHasDetailBean>() {
        @Override
        public ShopHasDetailBean createFromParcel(Parcel in) {
            return new ShopHasDetailBean(in);
        }

        @Override
        public ShopHasDetailBean[] newArray(int size) {
            return new ShopHasDetailBean[size];
        }
    };

    /**
     * Zero declares that the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the constructor follows. A new parcelled field must be
     * added at the same position in both methods. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeDouble(balance);
        dest.writeString(chineseName);
        dest.writeString(completedProjectName);
        dest.writeInt(counselorId);
        dest.writeString(counselorName);
        dest.writeDouble(cumulative);
        dest.writeInt(customerId);
        dest.writeInt(executingState);
        dest.writeString(executionProjectName);
        dest.writeString(logo);
        dest.writeString(nature);
        dest.writeInt(organId);
        dest.writeString(organName);
        dest.writeInt(peopleId);
        dest.writeInt(rechargeMoney);
        dest.writeString(tel);
    }

    /**
     * The accessors below store and return values as given, with no checks on null, range or
     * format.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getCompletedProjectName() {
        return completedProjectName;
    }

    public void setCompletedProjectName(String completedProjectName) {
        this.completedProjectName = completedProjectName;
    }

    public int getCounselorId() {
        return counselorId;
    }

    public void setCounselorId(int counselorId) {
        this.counselorId = counselorId;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public Object getCreateDate() {
        return createDate;
    }

    /**
     * Whatever is stored here is lost when the object crosses a Parcel, since writeToParcel does
     * not include it.
     */
    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public double getCumulative() {
        return cumulative;
    }

    public void setCumulative(double cumulative) {
        this.cumulative = cumulative;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getExecutingState() {
        return executingState;
    }

    public void setExecutingState(int executingState) {
        this.executingState = executingState;
    }

    public String getExecutionProjectName() {
        return executionProjectName;
    }

    public void setExecutionProjectName(String executionProjectName) {
        this.executionProjectName = executionProjectName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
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

    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public int getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(int rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Object getTreatmentNumAvailable() {
        return treatmentNumAvailable;
    }

    /**
     * Same as setCreateDate: the stored value survives only within the current process object, not
     * through a Parcel copy.
     */
    public void setTreatmentNumAvailable(Object treatmentNumAvailable) {
        this.treatmentNumAvailable = treatmentNumAvailable;
    }
}
