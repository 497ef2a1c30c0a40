/*
 * Formats and parses dates with a fresh SimpleDateFormat per call and computes the first and last
 * millisecond of a day in the default time zone. StringToDate passes ParseException on to the
 * caller, while string2Millis prints it and returns -1.
 */
package com.norlarix.blibaomerchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具: 日期与字符串互转、一天的开始与结束
 */
public class TimeUtils {

    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    public static String dateFormat(Date date) {
        return dateFormat(date, YMD_HMS);
    }

    public static String dateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 毫秒时间戳按 pattern 格式化 */
    public static String dateFormat(long millis, String pattern) {
        return dateFormat(new Date(millis), pattern);
    }

    /** yyyy-MM-dd */
    public static String dateToString(Date date) {
        return dateFormat(date, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd HH:mm:ss 转 Date */
    public static Date StringToDate(String time) throws ParseException {
        // Throws ParseException when time does not begin with the full date-time pattern; parse
        // ignores any text after a matching prefix.
        return new SimpleDateFormat(YMD_HMS, Locale.getDefault()).parse(time);
    }

    public static String getTimeStamp(String pattern) {
        return dateFormat(new Date(), pattern);
    }

    /** 按 pattern 转毫秒, 失败为 -1 */
    public static long string2Millis(String time, String pattern) {
        try {
            // The pattern decides the instant: with yyyy-MM-dd the result is local midnight of
            // that day.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static Date getDayBegin() {
        return getDayStartTime(new Date());
    }

    public static Date getDayEnd() {
        return getDayEndTime(new Date());
    }

    /** date 当天 00:00:00.000 */
    public static Date getDayStartTime(Date date) {
        // Calendar.getInstance uses the default time zone, so the day boundary is local, not UTC.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** date 当天 23:59:59.999 */
    public static Date getDayEndTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // The 999 ms makes the end inclusive, so start and end together cover every millisecond of
        // the day.
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }
}
