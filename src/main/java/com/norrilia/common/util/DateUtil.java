/*
 * Turns a message time into a chat-style label, choosing a Chinese or English pattern from the
 * default locale. The day checks build their boundaries from the current clock through
 * getDayStartCalendar and getDayEndCalendar, which shift today by a day offset.
 */
package com.norrilia.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 根据系统语言输出中文或英文格式的时间
     *
     * @param sentTime 时间
     * @param isChat   为false时，5分钟之内显示为 刚刚
     */
    public static String getTimestampString(Date sentTime, boolean isChat) {

        boolean isChinese = Locale.getDefault().getLanguage().startsWith("zh");

        //情况1，刚刚（5分钟之内）显示为 刚刚
        long times = sentTime.getTime();
        Calendar c = Calendar.getInstance();
        // 5 * 60 * 1000 is 300000 ms, so when isChat is false any sentTime not older than that,
        // including one ahead of the clock, gets the "just now" label.
        if (!isChat && c.getTimeInMillis() - times < 5 * 60 * 1000) {
            return !isChinese ? "Moment" : "刚刚";
        } else {//情况1 END
            String format = "";
            //2.情况2， 如果时间是今天，即：07:33|07:33 am 格式

            if (isSameDay(times)) {
                if (!isChinese) {
                    // h is the 1–12 hour, so 12:30 pm prints as "12:30 PM".
                    format = "hh:mm a";
                } else {
                    format = "HH:mm";
                }
            } else if (isYesterday(times)) {
                if (!isChinese) {
                    // The English yesterday and day-before labels return here and skip the
                    // formatter at the end.
                    return "Yesterday " + new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(sentTime);
                }
                // SimpleDateFormat treats only ASCII letters as pattern letters, so the Chinese
                // characters print as literal text.
                format = "昨天 HH:mm";
            } else if (isOtherDay(times, -2)) {//显示 前天
                if (!isChinese) {
                    return "Before yesterday " + new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(sentTime);
                }
                format = "前天 HH:mm";
            } else if (isWithin365Day(times)) {//一年之内
                if (!isChinese) {
                    format = "MMM dd hh:mm a";
                } else {
                    format = "MM月dd日 HH:mm";
                }
            } else {//一年以前
                if (!isChinese) {
                    format = "MMM dd,yyyy";
                } else {
                    format = "yyyy年MM月dd日";
                }
            }

            if (isChinese) {
                return new SimpleDateFormat(format, Locale.CHINESE).format(sentTime);
            } else {
                return new SimpleDateFormat(format, Locale.ENGLISH).format(sentTime);
            }
        }
    }

    static public boolean isSameDay(long time1) {
        Calendar dayStartCalendar = getDayStartCalendar(0);
        Calendar dayEndCalendar = getDayEndCalendar(0);
        return time1 > dayStartCalendar.getTimeInMillis() && time1 < dayEndCalendar.getTimeInMillis();
    }

    static public boolean isYesterday(long time) {
        Calendar dayStartCalendar = getDayStartCalendar(-1);
        Calendar dayEndCalendar = getDayEndCalendar(-1);
        return time > dayStartCalendar.getTimeInMillis() && time < dayEndCalendar.getTimeInMillis();
    }

    static public boolean isOtherDay(long time, int day) {
        Calendar dayStartCalendar = getDayStartCalendar(day);
        Calendar dayEndCalendar = getDayEndCalendar(day);
        return time > dayStartCalendar.getTimeInMillis() && time < dayEndCalendar.getTimeInMillis();
    }

    static public boolean isWithin365Day(long time) {
        // The bound is inclusive, at midnight 365 days before today.
        Calendar dayStartCalendar = getDayStartCalendar(365 * -1);
        return time >= dayStartCalendar.getTimeInMillis();
    }

    /**
     * 获取相对今天偏移 before0 天的那天开始的日历时间，如 2017-12-13 00:00:00:000
     */
    static public Calendar getDayStartCalendar(int before0) {
        Calendar dayStartCalendar = Calendar.getInstance();
        // add carries across month and year ends, so offset -1 on March 1 lands on the last day of
        // February.
        dayStartCalendar.add(Calendar.DAY_OF_MONTH, before0);
        // Clearing the hour through the millisecond gives the first instant of that day.
        dayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dayStartCalendar.set(Calendar.MINUTE, 0);
        dayStartCalendar.set(Calendar.SECOND, 0);
        dayStartCalendar.set(Calendar.MILLISECOND, 0);
        return dayStartCalendar;
    }

    /**
     * 获取相对今天偏移 before0 天的那天结束的日历时间
     */
    static public Calendar getDayEndCalendar(int before0) {
        Calendar dayEndCalendar = Calendar.getInstance();
        dayEndCalendar.add(Calendar.DAY_OF_MONTH, before0);
        // 23:59:59.999 is the last millisecond of that day.
        dayEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
        dayEndCalendar.set(Calendar.MINUTE, 59);
        dayEndCalendar.set(Calendar.SECOND, 59);
        dayEndCalendar.set(Calendar.MILLISECOND, 999);
        return dayEndCalendar;
    }

}
