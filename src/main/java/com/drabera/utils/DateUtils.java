package com.drabera.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of day ("HH:mm:ss" or "HH:mm") and date-times in "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    /**
     * True when time of day hour1 is later than or equal to hour2.
     */
    public static boolean isHourBigger(String hour1, String hour2) {
        return parseHour(hour1) >= parseHour(hour2);
    }

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" date-time; 0 when it does not parse.
     */
    public static long Date2ms(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The millisecond time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String SimpleString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    private static long parseHour(String hour) {
        try {
            return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).parse(hour).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).parse(hour).getTime();
            } catch (ParseException e1) {
                throw new IllegalArgumentException("Unparseable time: " + hour);
            }
        }
    }
}
