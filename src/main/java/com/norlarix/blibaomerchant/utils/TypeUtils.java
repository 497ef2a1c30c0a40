/*
 * Converts strings to numbers or to a non-null string, returning a default instead of throwing.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.TextUtils;

/**
 * 类型转换工具类
 */
public class TypeUtils {
    /**
     * 将字符串转换成 double 类型
     *
     * @param data
     * @return
     */
    public static double getDouble(String data) {
        // Any parse failure, including null or "", is logged and yields 0, so "0" and "abc" give
        // the same result.
        double num = 0;
        try {
            num = Double.parseDouble(data);
        } catch (Exception e) {
            LogUtil.LE("Double类型转换异常");
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 将字符串转换成 int 类型
     *
     * @param data
     * @return
     */
    public static int getInt(String data) {
        int num = 0;
        try {
            // Only whole numbers parse; "3.5" or "12 " fall back to 0.
            num = Integer.parseInt(data);
        } catch (Exception e) {
            LogUtil.LE("Int类型转换异常");
            e.printStackTrace();
        }
        return num;
    }

    /**
     * String 类型转换，未初始化时返回空
     *
     * @param str
     * @return
     */
    public static String getString(String str) {
        // Both null and "" become "", and any other string is returned as is.
        if(!TextUtils.isEmpty(str)) {
            return str;
        } else return "";
    }
}
