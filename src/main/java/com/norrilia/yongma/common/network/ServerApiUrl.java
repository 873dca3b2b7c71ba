/*
 * Maps the debug flag to one of two fixed base addresses, both ending in "/" as Retrofit requires.
 */
package com.norrilia.yongma.common.network;

public class ServerApiUrl {
    private static final String DEBUG_URL = "https://www.easy-mock.com/";
    private static final String RELEASE_URL = "http://location:8080/";

    public static String getServerApiUrl(boolean debug) {
        return debug ? DEBUG_URL : RELEASE_URL;
    }
}
