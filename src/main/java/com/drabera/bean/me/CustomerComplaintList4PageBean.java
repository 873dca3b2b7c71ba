/*
 * Plain mutable holder for one customer complaint entry, with getters and setters only and no
 * checks. complainType and isAffirm are ints that default to 0 when never set, and every String
 * field defaults to null.
 */
package com.drabera.bean.me;

public class CustomerComplaintList4PageBean {
    private String affirmTime;
    private String affirmUrl;
    /**
     * A single String; nothing in this class splits it or treats it as several values.
     */
    private String agreementPhotos;
    private String complainContent;
    private int complainType;
    private String createDate;
    private int customerId;
    private int id;
    /**
     * An int flag stored as given, with no range check, so any int is accepted.
     */
    private int isAffirm;
    private String processingContent;

    public String getAffirmTime() {
        return affirmTime;
    }

    public void setAffirmTime(String affirmTime) {
        this.affirmTime = affirmTime;
    }

    public String getAffirmUrl() {
        return affirmUrl;
    }

    public void setAffirmUrl(String affirmUrl) {
        this.affirmUrl = affirmUrl;
    }

    public String getAgreementPhotos() {
        return agreementPhotos;
    }

    public void setAgreementPhotos(String agreementPhotos) {
        this.agreementPhotos = agreementPhotos;
    }

    public String getComplainContent() {
        return complainContent;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public int getComplainType() {
        return complainType;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAffirm() {
        return isAffirm;
    }

    public void setIsAffirm(int isAffirm) {
        this.isAffirm = isAffirm;
    }

    public String getProcessingContent() {
        return processingContent;
    }

    public void setProcessingContent(String processingContent) {
        this.processingContent = processingContent;
    }
}
