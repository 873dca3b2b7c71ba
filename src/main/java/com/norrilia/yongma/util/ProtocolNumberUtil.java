/*
 * Builds serial numbers from the current hour, formatted by one shared static formatter, followed
 * by the last six millisecond-clock digits; both public methods return the same format.
 */
package com.norrilia.yongma.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProtocolNumberUtil {

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");

    /**
     * 获取当前毫秒时间戳的后6位
     */
    private static String getTimeStamp() {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // A 13-digit clock value keeps its trailing 6 digits, giving 10 + 6 = 16 characters.
        if (timeStamp.length() > 6) {
            timeStamp = timeStamp.substring(
                    timeStamp.length() - 6,
                    timeStamp.length()
            );
        }
        return timeStamp;
    }

    /**
     * 获取16位数的流水号
     * 时间(yyyyMMddHH) + 手机时间戳(6位数)
     * 消费流水号
     */
    public static String getConsumptionNumber() {
        return sdf.format(new Date()) + getTimeStamp();
    }

    /**
     * 16位数
     * 包含：时间(yyyyMMddHH) + 手机时间戳(6位数)
     * 流水号
     */
    public static String getCashNumber() {
        return sdf.format(new Date()) + getTimeStamp();
    }

}
