/*
 * Immutable carrier of one city id string, set once in the constructor.
 */
package com.drabera.event;

public class HeadLineRecEvent {
    private String cityId;

    public HeadLineRecEvent(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }
}
