/*
 * Parses strings to int, returning a fallback value instead of throwing.
 */
package com.norrilia.common.util;

/**
 * 封装的数据类型的转换类
 */

public class TransforUtils {

    /**
     * String 转 int，无法转为数值时返回0
     */
    public static int strToInt(String value) {
        int dest = 0;
        try {
            // Null, empty, spaced, non-digit or out-of-range input, such as "12a" or "2147483648",
            // throws NumberFormatException and yields 0.
            dest = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            dest = 0;

        }
        return dest;
    }

    /**
     * String 转 int，无法转为数值时返回 returnValue
     */
    public static int strToInt(String value, int returnValue) {
        int dest = returnValue;
        try {
            // Same parse, but a failed parse keeps returnValue.
            dest = Integer.valueOf(value);
        } catch (NumberFormatException e) {

        }
        return dest;

    }


}
