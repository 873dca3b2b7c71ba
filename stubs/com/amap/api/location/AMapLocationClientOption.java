/*
 * Stand-in for AMap location SDK before 5.6 (not served): how AMapLocationClient locates. As in the
 * SDK, the sign-in purpose asks for a single fix; the address (city) is looked up unless turned off.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationPurpose {
        SignIn
    }

    /** Hight_Accuracy (AMap's spelling) uses every enabled provider, GPS and network. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean needAddress = true;
    private long httpTimeOut = 30000;

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        if (purpose == AMapLocationPurpose.SignIn) {
            onceLocation = true;
        }
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long millis) {
        httpTimeOut = millis;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    long getHttpTimeOut() {
        return httpTimeOut;
    }
}
