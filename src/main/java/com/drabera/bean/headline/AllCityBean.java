/*
 * A city name with its pinyin String, both read-only; the class does no sorting itself.
 */
package com.drabera.bean.headline;

public class AllCityBean {
    private String areaName;
    private String pinyin;

    public String getAreaName() {
        return areaName;
    }

    public String getPinyin() {
        return pinyin;
    }
}
