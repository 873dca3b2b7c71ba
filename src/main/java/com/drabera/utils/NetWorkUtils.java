package com.drabera.utils;

import com.drabera.SharedPreferences.AppGetSp;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Common request parameters and their signature. Callers add their own parameters to the map from
 * getMap (or getMapCode before login) and put "secret" last, computed by getSecret over the map as
 * it stands.
 */
public class NetWorkUtils {

    /**
     * The common parameters of a logged-in request: those of getMapCode plus the stored token.
     */
    public static HashMap<String, String> getMap() {
        HashMap<String, String> map = getMapCode();
        map.put("token", AppGetSp.getToken());
        return map;
    }

    /**
     * The common parameters of a request sent before login (verification codes): platform,
     * terminal and client type, and the time of the request in milliseconds.
     */
    public static HashMap<String, String> getMapCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "shop4");
        map.put("terminalType", "shop4");
        map.put("clientType", "安卓");
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return map;
    }

    /**
     * Signature of the map as it stands: the entries sorted by key, joined as key=value with "&",
     * then MD5 in lower-case hex. An entry put after this call is not covered.
     */
    public static String getSecret(HashMap<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return AppUtils.getMd5Encode(builder.toString());
    }

    /**
     * The parameters of a multipart upload: getMap with its secret, each as a text part.
     */
    public static HashMap<String, RequestBody> getImageMap() {
        HashMap<String, String> map = getMap();
        map.put("secret", getSecret(map));
        HashMap<String, RequestBody> imageMap = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            imageMap.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        return imageMap;
    }
}
