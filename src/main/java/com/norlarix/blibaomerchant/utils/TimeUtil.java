/*
 * Converts between epoch-millisecond strings, Date values and formatted text in the default locale
 * and time zone. It also computes two boundary instants: today's midnight and five minutes ago.
 * The parsing helpers fall back instead of throwing: strToDateLong gives null, time2Date gives
 * back its input, and getStrCalendar gives the current moment.
 */
package com.norlarix.blibaomerchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具: 时间戳字符串、日期选择器的 Calendar、本地订单的过期时间
 */
public class TimeUtil {

    private static SimpleDateFormat f(String pattern) {
        // Creates a new formatter per call, since SimpleDateFormat instances are not safe to share
        // across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String date2Time(Date date, String pattern) {
        return f(pattern).format(date);
    }

    /** 毫秒时间戳字符串转 yyyy-MM-dd HH:mm:ss, 如订单的 order_date、cancelTime */
    public static String date2Time(String millis) {
        // Long.parseLong throws NumberFormatException for text that is not a whole number; "0"
        // formats as the epoch in the local zone.
        return date2Time(new Date(Long.parseLong(millis)), "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd HH:mm:ss 转 Date, 失败为 null */
    public static Date strToDateLong(String time) {
        try {
            return f("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** yyyy-MM-dd HH:mm:ss 取日期部分 yyyy-MM-dd; 不是这个格式时原样返回 */
    public static String time2Date(String time) {
        Date date = strToDateLong(time);
        // A string holding only the date part lacks the time fields, fails to parse and is
        // returned unchanged.
        return date == null ? time : date2Time(date, "yyyy-MM-dd");
    }

    public static String getTimeStamp(String pattern) {
        return date2Time(new Date(), pattern);
    }

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getTimeStamp2() {
        return getTimeStamp("yyyy-MM-dd HH:mm:ss");
    }

    /** 今天 yyyy-MM-dd */
    public static String getTimeStamp3() {
        return getTimeStamp("yyyy-MM-dd");
    }

    /** 今天加 days 天 yyyy-MM-dd */
    public static String getMonthFirst30(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries over month and year ends, and a negative days value goes back, so
        // -30 gives thirty days ago.
        c.add(Calendar.DAY_OF_MONTH, days);
        return date2Time(c.getTime(), "yyyy-MM-dd");
    }

    /** date (yyyy-MM-dd) 加 days 天 yyyy-MM-dd */
    public static String getOldDate(String date, int days) {
        Calendar c = getStrCalendar(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return date2Time(c.getTime(), "yyyy-MM-dd");
    }

    /** yyyy-MM-dd 转 Calendar; 解析失败为现在 */
    public static Calendar getStrCalendar(String date) {
        return getStrCalendar(date, "yyyy-MM-dd");
    }

    public static Calendar getStrCalendar(String date, String pattern) {
        Calendar c = Calendar.getInstance();
        try {
            // On success the time of day comes from the parsed text, which is 00:00 for
            // yyyy-MM-dd; on failure c still holds the current date and time.
            c.setTime(f(pattern).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    /** (end - start) / unit, 如 unit 为一天的毫秒数时为相差天数 */
    public static long getTimeSpan(long start, long end, long unit) {
        // Integer division truncates toward zero, so 36 hours with a one-day unit gives 1.
        return (end - start) / unit;
    }

    /** 本地订单保留到的时间: 今天 0 点 (毫秒), 更早的订单已过期 */
    public static long getOutDateTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 未支付的订单超过 5 分钟才算异常单: 现在减 5 分钟 (毫秒) */
    public static long getOutDateTimeOrder() {
        // 5 * 60 * 1000 = 300000 ms; the L suffix makes this long arithmetic.
        return System.currentTimeMillis() - 5 * 60 * 1000L;
    }
}
