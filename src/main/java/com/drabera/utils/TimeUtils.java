package com.drabera.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings in "yyyy-MM-dd HH:mm:ss" form (seconds or minutes may be left off) and countdown
 * texts.
 */
public class TimeUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getStringDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text does not match.
     */
    public static Date strToDateLong(String strDate) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(strDate, new ParsePosition(0));
    }

    /**
     * The date as "yyyy-MM-dd".
     */
    public static String dateToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * True when time2 is later than time1; false when either does not parse.
     */
    public static boolean isDateVisitBigger(String time1, String time2) {
        Date date1 = parse(time1);
        Date date2 = parse(time2);
        return date1 != null && date2 != null && date2.getTime() > date1.getTime();
    }

    /**
     * Milliseconds from time2 to time1 (end first, then now).
     */
    public static long getTwoHoursMinuteMills(String time1, String time2) {
        return parse(time1).getTime() - parse(time2).getTime();
    }

    /**
     * Whole calendar days from the date of time2 to the date of time1, as text; the times of day
     * are not counted.
     */
    public static String getTwoDay(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date1 = format.parse(time1, new ParsePosition(0));
        Date date2 = format.parse(time2, new ParsePosition(0));
        return String.valueOf(Math.round((date1.getTime() - date2.getTime()) / (24.0 * 60 * 60 * 1000)));
    }

    /**
     * Hours (within the day), minutes and seconds of ms as "HH:mm:ss".
     */
    public static String ms2HMS(int ms) {
        return ms2Hour(ms) + ":" + ms2Minute(ms) + ":" + ms2Second(ms);
    }

    public static String ms2Hour(int ms) {
        return String.format(Locale.CHINA, "%02d", ms / (60 * 60 * 1000) % 24);
    }

    public static String ms2Minute(int ms) {
        return String.format(Locale.CHINA, "%02d", ms / (60 * 1000) % 60);
    }

    public static String ms2Second(int ms) {
        return String.format(Locale.CHINA, "%02d", ms / 1000 % 60);
    }

    /**
     * The date of the first pattern that matches, or null.
     */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
