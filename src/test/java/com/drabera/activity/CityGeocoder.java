/*
 * Replaces Geocoder wherever a test names it as a shadow: isPresent always answers true, and
 * getFromLocation ignores the coordinates and limit, returning one address whose locality is the
 * static city.
 */
package com.drabera.activity;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's geocoder in CityTest: every position lies in the city the test names. */
@Implements(Geocoder.class)
public class CityGeocoder {

    /**
     * CityTest sets this before starting MainActivity; it keeps its value across tests until set
     * again.
     */
    static String city = "";

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        return Collections.singletonList(address);
    }
}
