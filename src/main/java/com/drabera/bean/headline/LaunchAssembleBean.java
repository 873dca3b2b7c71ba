/*
 * Carries a group order id and an activity id. The group order id is swapped to an empty string on
 * both set and get, so it never reads as null, while activityId is returned as stored.
 */
package com.drabera.bean.headline;

public class LaunchAssembleBean {
    private String groupOrderId;
    private String activityId;

    public String getGroupOrderId() {
        return groupOrderId == null ? "" :groupOrderId;
    }

    public void setGroupOrderId(String groupOrderId) {
        this.groupOrderId = groupOrderId == null ? "" : groupOrderId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
