package com.drabera.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Money arithmetic and formatting on BigDecimal, so sums and roundings have no binary residue.
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds half up to two decimal places.
     */
    public static double roundTwoBits(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Always two decimal places: 5 gives "5.00", 45.5 gives "45.50".
     */
    public static String formatDouble(double value) {
        return new DecimalFormat("0.00").format(roundTwoBits(value));
    }

    /**
     * At most two decimal places, without trailing zeros: 75.5 gives "75.5", 30 gives "30".
     */
    public static String formatDouble1(double value) {
        return new DecimalFormat("0.##").format(roundTwoBits(value));
    }

    /**
     * The number without trailing zeros: 20.0 gives "20", 20.50 gives "20.5".
     */
    public static String doubleTransZeroElimination(double value) {
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * The entries joined with commas: ["1", "5"] gives "1,5".
     */
    public static String listToString(ArrayList<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(s);
        }
        return builder.toString();
    }
}
