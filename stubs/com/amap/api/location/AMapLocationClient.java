/*
 * Stand-in for AMap location SDK before 5.6 (not served): AMap's location service is not on this
 * machine, so the client hands on to the device's own: Android's LocationManager gives the fix
 * (the newest last known one at once, then updates from every enabled provider every 2 s) and
 * Android's Geocoder gives its city, off the main thread. Results reach the listener on the main
 * thread. With a single-fix option the client stops after the first fix. Errors are AMap's codes:
 * 12 when the app lacks location permission; 13 when no provider is enabled, or none gives a fix
 * within the option's timeout.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final String NO_PERMISSION_INFO = "缺少定位权限";
    private static final int ERROR_NO_SOURCE = 13;
    private static final String NO_SOURCE_INFO = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用。";
    private static final long INTERVAL = 2000;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    /** Bumped by every start and stop, so that results of an earlier request are dropped. */
    private int generation;
    private boolean once;
    private boolean needAddress;
    private boolean gotFix;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!(once && gotFix)) {
                onFix(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!gotFix) {
                if (once) {
                    removeRequests();
                }
                report(new AMapLocation(ERROR_NO_SOURCE, NO_SOURCE_INFO), generation);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        once = option.isOnceLocation();
        needAddress = option.isNeedAddress();
        gotFix = false;
        final int request = generation;
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            report(new AMapLocation(ERROR_NO_PERMISSION, NO_PERMISSION_INFO), request);
            return;
        }
        List<String> providers = locationManager == null ? null : locationManager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            report(new AMapLocation(ERROR_NO_SOURCE, NO_SOURCE_INFO), request);
            return;
        }
        try {
            locate(providers);
        } catch (SecurityException e) {
            removeRequests();
            report(new AMapLocation(ERROR_NO_PERMISSION, NO_PERMISSION_INFO), request);
        }
    }

    private void locate(List<String> providers) {
        Location last = null;
        for (String provider : providers) {
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (last != null) {
            onFix(last);
            if (once) {
                return;
            }
        }
        for (String provider : providers) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, INTERVAL, 0, updates, Looper.getMainLooper());
            }
        }
        handler.postDelayed(timeout, option.getHttpTimeOut());
    }

    public void stopLocation() {
        generation++;
        removeRequests();
    }

    private void removeRequests() {
        handler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(updates);
        }
    }

    private boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void onFix(Location location) {
        gotFix = true;
        final int request = generation;
        final AMapLocation result = new AMapLocation(location);
        if (once) {
            removeRequests();
        }
        if (!needAddress) {
            report(result, request);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                result.setCity(lookUpCity(result));
                report(result, request);
            }
        }, "AMapLocationClient-geocoder").start();
    }

    /** The city of the fix, or "" when the Geocoder has none. */
    private String lookUpCity(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            if (!TextUtils.isEmpty(address.getLocality())) {
                return address.getLocality();
            }
            return address.getSubAdminArea() == null ? "" : address.getSubAdminArea();
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Hands the result to the listener on the main thread, unless the request it belongs to was
     * stopped or replaced meanwhile.
     */
    private void report(final AMapLocation result, final int request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (request == generation && listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }
}
