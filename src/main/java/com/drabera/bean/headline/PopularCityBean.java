/*
 * Wraps one city name. The getter and setter replace null with an empty string, while the
 * constructor stores its argument unchanged.
 */
package com.drabera.bean.headline;

public class PopularCityBean {
    private String popularCityName;

    public PopularCityBean(String popularCityName) {
        this.popularCityName = popularCityName;
    }

    public String getPopularCityName() {
        return popularCityName == null ? "" : popularCityName;
    }

    public void setPopularCityName(String popularCityName) {
        this.popularCityName = popularCityName == null ? "" : popularCityName;
    }
}
