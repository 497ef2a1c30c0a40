/*
 * Computes date ranges for reports and comparisons, facts about a given month, and week
 * boundaries, and converts between date strings, Date objects and milliseconds. Every value uses
 * the device's default time zone and locale. The range methods start from midnight today and move
 * by whole days or months. Several parse methods return null, 0 or false instead of throwing.
 */
package com.norlarix.blibaomerchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具: 报表的日期范围、日历的天数、字符串与毫秒的换算
 */
public class DateUtil {

    public static final String YMD = "yyyy-MM-dd";
    public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Truncates the given calendar to midnight in place and returns the same object, so the
     * caller's calendar is changed.
     */
    private static Calendar dayStart(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * 报表时间范围 [开始, 结束], 格式 yyyy-MM-dd HH:mm:ss, 开始 00:00:00, 结束 23:59:59。
     * 0 今天, -1 昨天, 1 本周(周一到今天), 2 本月(1号到月末); 其余按今天。返回可修改的列表。
     */
    public static List<String> dateResult(int type) {
        // Both ends start at midnight today. The end's time is replaced by the text 23:59:59, so
        // only its date matters.
        Calendar start = dayStart(Calendar.getInstance());
        Calendar end = dayStart(Calendar.getInstance());
        switch (type) {
            case -1:
                start.add(Calendar.DAY_OF_MONTH, -1);
                end.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 1:
                // The week starts on Monday here, unlike getWeekFirst(Date), which starts on
                // Sunday.
                start.setTime(mondayOf(start.getTime()));
                break;
            case 2:
                start.set(Calendar.DAY_OF_MONTH, 1);
                // The end is the month's last day, so the range can reach into the future. In
                // February of a leap year it is the 29th.
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            default:
                break;
        }
        List<String> list = new ArrayList<>();
        list.add(format(start.getTime(), YMD) + " 00:00:00");
        list.add(format(end.getTime(), YMD) + " 23:59:59");
        return list;
    }

    /**
     * 对比报表的日期范围 [开始, 结束], 格式 yyyy-MM-dd。
     * 0 昨天, -1 前天, 2 上月(整月), 3 上上月(整月); 其余按今天。
     */
    public static List<String> compareDateResult(int type) {
        Calendar start = dayStart(Calendar.getInstance());
        Calendar end = dayStart(Calendar.getInstance());
        switch (type) {
            case 0:
                start.add(Calendar.DAY_OF_MONTH, -1);
                end.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case -1:
                start.add(Calendar.DAY_OF_MONTH, -2);
                end.add(Calendar.DAY_OF_MONTH, -2);
                break;
            case 2:
            case 3:
                int months = type == 2 ? -1 : -2;
                // The start goes to the first of the month and then back one or two months. On any
                // day in May, type 2 gives the whole of April and type 3 the whole of March.
                start.set(Calendar.DAY_OF_MONTH, 1);
                start.add(Calendar.MONTH, months);
                // The end copies the start so that it lands in the same month before it jumps to
                // that month's last day.
                end.setTime(start.getTime());
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            default:
                break;
        }
        List<String> list = new ArrayList<>();
        list.add(format(start.getTime(), YMD));
        list.add(format(end.getTime(), YMD));
        return list;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月份 1..12 */
    public static int getCurrentMonth() {
        // Calendar months are 0-based, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear() {
        return getCurrentYear();
    }

    public static int getMonth() {
        return getCurrentMonth();
    }

    /** 今天加 offset 天后的日 (月中第几天) */
    public static String getDay(int offset) {
        Calendar c = Calendar.getInstance();
        // Adding days rolls over the end of the month: on the 31st, offset 1 gives "1".
        c.add(Calendar.DAY_OF_MONTH, offset);
        return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    }

    /** 本月加 offset 月后的月份 1..12 */
    public static String getMonth(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The year rolls as well, so in January offset -1 gives "12".
        c.add(Calendar.MONTH, offset);
        return String.valueOf(c.get(Calendar.MONTH) + 1);
    }

    /** 今天 yyyy-MM-dd */
    public static String getInTheDay() {
        return format(new Date(), YMD);
    }

    /** 今天 yyyy-MM-dd */
    public static String getDays() {
        return format(new Date(), YMD);
    }

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getDayHms() {
        return format(new Date(), YMD_HMS);
    }

    /** 现在 MM-dd HH:mm */
    public static String getMDHm() {
        return format(new Date(), "MM-dd HH:mm");
    }

    /** 本月 yyyy-MM */
    public static String getTimeOfMonthStart() {
        return format(new Date(), "yyyy-MM");
    }

    /** yyyy-MM-dd (不补零亦可) 转 Date, 解析失败返回 null */
    public static Date getStrDate(String date) {
        try {
            // The default lenient parser accepts single-digit fields and rolls over values out of
            // range, so month 13 becomes January of the following year.
            return new SimpleDateFormat(YMD, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** HH:mm 转 Date (只比较时分), 解析失败返回 null */
    public static Date getHourDate(String time) {
        try {
            // Parsed with only hours and minutes, the result lies on the epoch day in the default
            // zone, so it compares only with other values from this method.
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 两个日期相差的天数: end 在 start 之后为正 */
    public static int differentDays(Date start, Date end) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(start);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(end);
        // Adding the zone and daylight offsets turns local midnight into a whole number of days in
        // millis, so integer division counts calendar days. Example: 23:00 on one day to 01:00 the
        // next gives 1, not 0.
        long d1 = dayStart(c1).getTimeInMillis() + c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET);
        long d2 = dayStart(c2).getTimeInMillis() + c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET);
        return (int) (d2 / 86400000L - d1 / 86400000L);
    }

    /** 某月天数, month 1..12 */
    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, the month and day 1 are set.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 某月 1 号是星期几: 0 周日 .. 6 周六 */
    public static int getFirstdayWeekOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives 0 for Sunday through 6 for Saturday.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** 某月第一天 yyyy-MM-dd */
    public static String getFisrtDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return format(c.getTime(), YMD);
    }

    /** 某月最后一天 yyyy-MM-dd */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(c.getTime(), YMD);
    }

    private static Date mondayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        // Sunday goes back 6 days and other days go back to Monday. Example: Wednesday (4) moves
        // by 2 - 4 = -2. The time of day is kept.
        c.add(Calendar.DAY_OF_MONTH, dow == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dow);
        return c.getTime();
    }

    /** 本周一 yyyy-MM-dd 00:00:00 */
    public static String getWeekFirst() {
        return format(mondayOf(new Date()), YMD) + " 00:00:00";
    }

    /** date 所在周 (周日..周六, 同日历面板) 的周日 yyyy-MM-dd; null 为今天 */
    public static String getWeekFirst(Date date) {
        return getWeekFirst(date, 0);
    }

    /** date 所在周前后 number 周的周日 yyyy-MM-dd */
    public static String getWeekFirst(Date date, int number) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        // Moves back to the Sunday of the same week, then by whole weeks. Example: on a Tuesday
        // (3) with number -1 the shift is 1 - 3 - 7 = -9 days.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK) + 7 * number);
        return format(c.getTime(), YMD);
    }

    /** date 所在周的周六 yyyy-MM-dd; null 为今天 */
    public static String getWeekSaturDay(Date date) {
        return getWeekLast(date, 0);
    }

    /** date 所在周前后 number 周的周六 yyyy-MM-dd */
    public static String getWeekLast(Date date, int number) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        // Saturday (7) minus the current day gives 0 to 6 days forward, and number adds whole
        // weeks on top.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - c.get(Calendar.DAY_OF_WEEK) + 7 * number);
        return format(c.getTime(), YMD);
    }

    /** start 是否不晚于 end (按 pattern 解析); 解析失败为 false */
    public static boolean beforeDate(String start, String end, String pattern) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
            // Equal dates count as before, since only a start strictly after end returns false.
            return !f.parse(start).after(f.parse(end));
        } catch (ParseException e) {
            return false;
        }
    }

    /** 租借单位: DAY_YUAN 按天为 true, 其余(按小时)为 false */
    public static boolean resultTime(String rentUnit) {
        return "DAY_YUAN".equals(rentUnit);
    }

    /** yyyy-MM-dd HH:mm:ss 转毫秒, 失败为 0 */
    public static long getTime(String time) {
        return string2Millis(time, YMD_HMS);
    }

    public static long string2Millis(String time, String pattern) {
        try {
            // Catches every exception, so a null string or a bad pattern also yields 0.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String millis2String(long millis) {
        return format(new Date(millis), YMD_HMS);
    }

    public static String unix2String(long millis, String pattern) {
        // Takes milliseconds, not seconds, since the value goes straight into Date.
        return format(new Date(millis), pattern);
    }
}
