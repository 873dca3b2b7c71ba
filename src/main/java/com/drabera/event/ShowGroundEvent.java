/*
 * Carries one area id string, fixed at construction and read-only.
 */
package com.drabera.event;

public class ShowGroundEvent {
    private String areaId;

    public ShowGroundEvent(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }
}
