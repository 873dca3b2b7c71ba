/*
 * Stand-in for AMap location SDK before 5.6 (not served): a fix from Android's LocationManager
 * with its city from Android's Geocoder, or an error: getErrorCode() is 0 on success, otherwise
 * one of AMap's codes (12 no location permission, 13 no location source gave a fix).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String city = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setCity(String city) {
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
