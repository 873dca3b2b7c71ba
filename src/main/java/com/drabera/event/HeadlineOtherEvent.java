/*
 * Same shape as HeadLineRecEvent but a distinct class, carrying a city id.
 */
package com.drabera.event;

public class HeadlineOtherEvent {
    private String cityId;

    public HeadlineOtherEvent(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }
}
