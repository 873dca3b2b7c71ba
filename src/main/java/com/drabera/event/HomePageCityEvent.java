/*
 * Immutable carrier of a city name string; null passes through unchecked.
 */
package com.drabera.event;

public class HomePageCityEvent {
    private String cityName;

    public HomePageCityEvent(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
