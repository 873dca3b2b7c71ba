/*
 * Immutable carrier of one area id string, fixed at construction; null is accepted.
 */
package com.drabera.event;

public class AllExchangeEvent {
    private String areaId;

    public AllExchangeEvent(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }
}
