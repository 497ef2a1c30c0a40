/*
 * Formats money values to two decimals with BigDecimal and half-up rounding, checks input strings
 * against regex patterns, and parses date strings to judge expiry. All formatDouble* overloads end
 * in two(). A double goes through its decimal String form first. A String goes through big(),
 * which treats null or empty as zero. The expiry checks share parse() and treat unparseable text
 * as no date.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 金额格式 (两位小数) 与输入校验 (手机号、付款码、推送标签)
 */
public class FormatUtils {

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static String two(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal big(String value) {
        // The value is trimmed before parsing. Text that is not a number makes the BigDecimal
        // constructor throw NumberFormatException.
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /** 两位小数, 如 12.5 为 "12.50" */
    public static String formatDouble2(double value) {
        // Going through String.valueOf keeps the short decimal form. 1.005 becomes "1.005" and
        // rounds to "1.01", whereas new BigDecimal(1.005) would hold 1.00499… and round to "1.00".
        return two(new BigDecimal(String.valueOf(value)));
    }

    public static String formatDouble2(String value) {
        return two(big(value));
    }

    /** 两位小数, 如 "12.5" 为 "12.50", 空为 "0.00" */
    public static String formatDoubleStr(String value) {
        return two(big(value));
    }

    public static String formatDoubleStr(double value) {
        return formatDouble2(value);
    }

    public static String formatDouble(double value) {
        return formatDouble2(value);
    }

    public static String formatDouble(String value) {
        return two(big(value));
    }

    public static String formatDoubleFromString(String value) {
        return two(big(value));
    }

    /** 手机号: 1 开头的 11 位数字 */
    public static boolean isTel(String phone) {
        // The second digit must be 3..9. "13812345678" matches, "12812345678" does not.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** 支付宝付款码: 25..30 开头, 共 16..24 位数字 */
    public static boolean isAliPayAuthCode(String code) {
        return code != null && code.matches("^(2[5-9]|30)\\d{14,22}$");
    }

    /** 微信付款码: 10..15 开头的 18 位数字 */
    public static boolean isWXAuthCode(String code) {
        return code != null && code.matches("^1[0-5]\\d{16}$");
    }

    /** 推送的标签与别名: 字母、数字、下划线、汉字与 @!#$&*+=.| */
    public static boolean isValidTagAndAlias(String s) {
        return s != null && s.matches("^[\\u4E00-\\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        // The pattern is chosen by length: text longer than 10 characters is read as date plus
        // time, otherwise as a date only, at local midnight.
        String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 有效期显示: 取日期 yyyy-MM-dd */
    public static String timeFormat(String time) {
        Date date = parse(time);
        // Input that cannot be parsed, including null or empty, is returned unchanged.
        return date == null ? time : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /** 已失效: 结束时间已过 */
    public static boolean isTheFailure(String endTime) {
        Date date = parse(endTime);
        // A date that cannot be parsed counts as not expired.
        return date != null && date.getTime() < System.currentTimeMillis();
    }

    /** 快过期: 结束时间在 7 天内 (含已过) */
    public static boolean isOutOfDate(String endTime) {
        Date date = parse(endTime);
        // A date already past gives a negative difference, which is also below 7 days, so expired
        // dates count here too.
        return date != null && date.getTime() - System.currentTimeMillis() < 7 * DAY;
    }
}
