/*
 * Turns a Date into a short, chat-style timestamp, in Chinese when the default locale's language
 * starts with "zh" and in English otherwise. The day tests build calendar windows relative to the
 * current moment through getDayStartCalendar and getDayEndCalendar, so results depend on the
 * device clock and time zone at call time.
 */
package com.norrilia.yongma.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {


    public static String getTimestampString(Date date, boolean isMessageTime) {

        // The branches run in order and the first hit wins. Within five minutes, checked only when
        // isMessageTime is false, gives "刚刚" or "Moment". Today gives the time alone; yesterday
        // and the day before get a word prefix plus the time; within 365 days adds month and day;
        // anything older adds the year. For example, with isMessageTime true, a message two
        // minutes old falls to the today branch and shows as "14:03" in Chinese.
        boolean isEnglish = !Locale.getDefault().getLanguage().startsWith("zh");
        String formatPattern = "";
        long time = date.getTime();
        /**五分钟内显示"刚刚"**/
        if (!isMessageTime && (Calendar.getInstance().getTimeInMillis() - time) < 5 * 60 * 1000) {
            return isEnglish ? "Moment" : "刚刚";
        } else if (isSameDay(time)) {
            // hh is the hour 01-12 and is paired with am/pm. HH is the 24-hour clock.
            formatPattern = isEnglish ? "hh:mm a" : "HH:mm";
        } else if (isYesterday(time)) {
            return isEnglish ? "Yesterday " + new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date) : "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date);
        } else if (isOtherDay(time, -2)) {
            return isEnglish ? "Before yesterday " + new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date) : "前天 " + new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date);
        } else if (isWithin365Day(time)) {
            formatPattern = isEnglish ? "MMM dd hh:mm a" : "MM月dd日 HH:mm";
        } else {
            formatPattern = isEnglish ? "MMM dd,yyyy" : "yyyy年MM月dd日";
        }
        return isEnglish ? new SimpleDateFormat(formatPattern, Locale.ENGLISH).format(date) : new SimpleDateFormat(formatPattern, Locale.CHINESE).format(date);
    }

    public static boolean isSameDay(long timeStamp) {
        Calendar dayStartCalendar = getDayStartCalendar(0);
        Calendar dayEndCalendar = getDayEndCalendar(0);
        return timeStamp > dayStartCalendar.getTimeInMillis() && timeStamp < dayEndCalendar.getTimeInMillis();
    }

    public static boolean isYesterday(long timeStamp) {
        Calendar dayStartCalendar = getDayStartCalendar(-1);
        Calendar dayEndCalendar = getDayEndCalendar(-1);
        return timeStamp > dayStartCalendar.getTimeInMillis() && timeStamp < dayEndCalendar.getTimeInMillis();
    }

    /**
     * Generalises isYesterday: day 0 is today, -1 yesterday and -2 the day before. Each window
     * runs from 00:00:00.000 to 23:59:59.999 local time.
     */
    public static boolean isOtherDay(long timeStamp, int day) {
        Calendar dayStartCalendar = getDayStartCalendar(day);
        Calendar dayEndCalendar = getDayEndCalendar(day);
        return timeStamp > dayStartCalendar.getTimeInMillis() && timeStamp < dayEndCalendar.getTimeInMillis();
    }

    /**
     * Anything from the start of the day 365 days ago onward counts, including future times.
     */
    public static boolean isWithin365Day(long timeInMillis) {
        Calendar dayStartCalendar = getDayStartCalendar(-365);
        return timeInMillis >= dayStartCalendar.getTimeInMillis();
    }

    /**
     * Shifts today by dayOffset days first and then zeroes the time fields, so months and years
     * roll over correctly; for example, -1 on the first of a month lands on the last day of the
     * previous month.
     */
    public static java.util.Calendar getDayStartCalendar(int dayOffset) {
        java.util.Calendar todayStart = java.util.Calendar.getInstance();
        todayStart.add(java.util.Calendar.DATE, dayOffset);
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart;
    }


    public static java.util.Calendar getDayEndCalendar(int dayOffset) {
        java.util.Calendar todayEnd = java.util.Calendar.getInstance();
        todayEnd.add(java.util.Calendar.DATE, dayOffset);
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        return todayEnd;
    }
}
