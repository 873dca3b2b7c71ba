/*
 * Carries one practitioner's profile, including id, introduction, photo, name, field, phone,
 * title, seniority and organisation, all read through getters. setIsFollow is the only mutator, so
 * the follow flag is the one value a caller can change on an existing instance.
 */
package com.drabera.bean.beautyshop;

public class DoctorBean {
    private int id;
    private String introduce;
    /**
     * An int flag, not a boolean; the class attaches no meaning to particular values and defaults
     * it to 0.
     */
    private int isFollow;
    private String photo;
    private String personalName;
    private String fieldsName;
    private String mobile;
    private String technicalName;
    private String workingSeniority;
    private String organName;

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPersonalName() {
        return personalName;
    }

    public String getFieldsName() {
        return fieldsName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTechnicalName() {
        return technicalName;
    }

    public String getWorkingSeniority() {
        return workingSeniority;
    }

    public String getOrganName() {
        return organName;
    }
}
