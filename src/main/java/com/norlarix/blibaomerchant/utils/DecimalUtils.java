/*
 * Performs money arithmetic by turning each operand into a BigDecimal and the result back into a
 * double, so 0.1 + 0.2 gives 0.3. A string operand that is null or empty counts as zero and is
 * trimmed otherwise. A non-numeric string throws NumberFormatException. The class also rounds to
 * two places and checks number formats with regular expressions.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额运算: 用 BigDecimal 做加减乘除, 避免 double 的误差
 */
public class DecimalUtils {

    private static BigDecimal big(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    private static BigDecimal big(double value) {
        // String.valueOf gives the shortest decimal form of the double, so 1.005 stays 1.005
        // rather than its longer binary expansion, which is why roundOff(1.005) yields 1.01. NaN
        // and infinities throw NumberFormatException.
        return new BigDecimal(String.valueOf(value));
    }

    /** 字符串转 double, 空串为 0 */
    public static double parseString(String value) {
        return big(value).doubleValue();
    }

    public static double add(double a, double b) {
        return big(a).add(big(b)).doubleValue();
    }

    public static double add(String a, String b) {
        return big(a).add(big(b)).doubleValue();
    }

    public static double sub(double a, double b) {
        return big(a).subtract(big(b)).doubleValue();
    }

    public static double sub(String a, String b) {
        return big(a).subtract(big(b)).doubleValue();
    }

    public static double sub(double a, String b) {
        return big(a).subtract(big(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return big(a).multiply(big(b)).doubleValue();
    }

    public static double multiply(double a, String b) {
        return big(a).multiply(big(b)).doubleValue();
    }

    public static double multiply(String a, String b) {
        return big(a).multiply(big(b)).doubleValue();
    }

    /** a / b, 保留 2 位小数 (四舍五入) */
    public static double divide(String a, String b) {
        // A zero divisor throws ArithmeticException. Example: 10 / 3 gives 3.33.
        return big(a).divide(big(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 保留 2 位小数 (四舍五入), 如 1.005 为 "1.01", 3 为 "3.00" */
    public static String roundOff(double value) {
        return big(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String roundOff(String value) {
        return big(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 是否为小数位超过 2 位的数字, 如 "1.239" */
    public static boolean isDoubleOverTwo(String value) {
        // A leading minus is allowed, but a plus sign, a bare leading dot such as .5, or an
        // exponent does not match.
        return value != null && value.matches("-?\\d+\\.\\d{3,}");
    }

    /** 是否为整数, 如 "12" */
    public static boolean isInteger(String value) {
        return value != null && value.matches("-?\\d+");
    }

    /** 是否为带小数点的数字, 如 "12.5" */
    public static boolean isDouble(String value) {
        return value != null && value.matches("-?\\d+\\.\\d+");
    }
}
