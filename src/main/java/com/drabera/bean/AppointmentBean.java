/*
 * Holds one appointment record: project id and name, date and start time, commodity and
 * organisation ids with the organisation name, an arrival flag, a people id, a reservation code
 * and a phone number. Its only constructor fills every field from an android.os.Parcel in a fixed
 * order, and the getters and setters then read and change the fields directly. Because no other
 * constructor is declared, Java gives the class no no-argument constructor, so code that creates
 * it directly must supply a Parcel.
 */
package com.drabera.bean;

import android.os.Parcel;

public class AppointmentBean {
    /**
     * "appointmentProjectId": 30,
     * "appointmentProjectName": "玻尿酸1",
     * "appointmentTime": "2018-09-05",
     * "appointmentTimeBegin": "10:00",
     * "commodityId": 0,
     * "createDate": "2018-09-10 16:27",
     * "id": 11,
     * "isArrived": 0,
     * "organId": 1,
     * "peopleId": 0,
     * "reservationServiceCode": "596663916-T12",
     */

    private int appointmentProjectId;
    private String appointmentProjectName;
    private String appointmentTime;
    private String appointmentTimeBegin;
    private int commodityId;
    private String createDate;
    private int id;
    /**
     * Kept as an int flag rather than a boolean, matching the 0 in the sample payload above.
     */
    private int isArrived;
    private int organId;
    /**
     * organName and tel are not in the sample payload above, but the constructor reads them from
     * the parcel like the other fields.
     */
    private String organName;
    private int peopleId;
    private String reservationServiceCode;
    private String tel;

    /**
     * Reads the thirteen fields one after another with no tags. Whatever wrote the parcel must
     * therefore have written the same types in the same order: an int, three strings, an int, a
     * string, three ints, a string, an int, then two strings. A single mismatch shifts every later
     * read onto the wrong bytes.
     */
    protected AppointmentBean(Parcel in) {
        appointmentProjectId = in.readInt();
        appointmentProjectName = in.readString();
        appointmentTime = in.readString();
        appointmentTimeBegin = in.readString();
        commodityId = in.readInt();
        createDate = in.readString();
        id = in.readInt();
        isArrived = in.readInt();
        organId = in.readInt();
        organName = in.readString();
        peopleId = in.readInt();
        reservationServiceCode = in.readString();
        // tel is the last value read, so any data written after it stays unread.
        tel = in.readString();
    }

    public int getAppointmentProjectId() {
        return appointmentProjectId;
    }

    public void setAppointmentProjectId(int appointmentProjectId) {
        this.appointmentProjectId = appointmentProjectId;
    }

    public String getAppointmentProjectName() {
        return appointmentProjectName;
    }

    public void setAppointmentProjectName(String appointmentProjectName) {
        this.appointmentProjectName = appointmentProjectName;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAppointmentTimeBegin() {
        return appointmentTimeBegin;
    }

    public void setAppointmentTimeBegin(String appointmentTimeBegin) {
        this.appointmentTimeBegin = appointmentTimeBegin;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(int isArrived) {
        this.isArrived = isArrived;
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

    public String getReservationServiceCode() {
        return reservationServiceCode;
    }

    public void setReservationServiceCode(String reservationServiceCode) {
        this.reservationServiceCode = reservationServiceCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
