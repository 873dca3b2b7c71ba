/*
 * Stand-in for AMap location SDK before 5.6 (not served): receives each fix, or the error code.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
