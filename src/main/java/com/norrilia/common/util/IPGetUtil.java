package com.norrilia.common.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取本机IP与MAC地址
 */
public class IPGetUtil {

    /**
     * Reads the first non-loopback IPv4 address of this device and its interface's MAC, from the
     * device's own interfaces; no outside service is asked, so "address" (the place) is empty.
     * Returns null when no such interface is up.
     */
    public static Map<String, String> getNetIp() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        Map<String, String> map = new HashMap<>();
                        map.put("ip", address.getHostAddress());
                        map.put("address", "");
                        map.put("macAddress", macOf(networkInterface));
                        return map;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return null;
    }

    private static String macOf(NetworkInterface networkInterface) throws Exception {
        byte[] mac = networkInterface.getHardwareAddress();
        if (mac == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            builder.append(String.format("%02X", mac[i]));
            if (i < mac.length - 1) {
                builder.append(':');
            }
        }
        return builder.toString();
    }
}
