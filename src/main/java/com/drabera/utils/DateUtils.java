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
     * True when time of day hour1 is later than or equal to hour2; false when either does not
     * parse.
     */
    public static boolean isHourBigger(String hour1, String hour2) {
        Long time1 = parseHour(hour1);
        Long time2 = parseHour(hour2);
        return time1 != null && time2 != null && time1 >= time2;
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

    private static Long parseHour(String hour) {
        if (hour == null) {
            return null;
        }
        for (String pattern : new String[]{"HH:mm:ss", "HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(hour).getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
