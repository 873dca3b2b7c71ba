/*
 * Mutable pair of a device id and a device name, both public fields with no checks.
 */
package com.drabera.bean;

public class Device {

    public String deviceId;
    public String deviceName;
}
