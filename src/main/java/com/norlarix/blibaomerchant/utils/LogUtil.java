/*
 * Sends messages to android.util.Log only while the static flag isOpen is true, prefixing each
 * with "------". The one-argument methods use the tag "BlibaoMerchantLog" and are synchronized;
 * the two-argument methods take the caller's tag and are not.
 */
package com.norlarix.blibaomerchant.utils;

import android.util.Log;

/**
 * LogUtil 管理类
 */
public class LogUtil {

    /**
     * Starts false, so nothing is logged until setDebugMode(true) is called.
     */
    private static boolean isOpen;
    private static final String TAG = "BlibaoMerchantLog";

    public static void setDebugMode(boolean b) {
        isOpen = b;
    }

    public synchronized static void LI(String info) {
        if (LogUtil.isOpen) {
            Log.i("BlibaoMerchantLog", "------" + info);
        }
    }

    public synchronized static void LW(String info) {
        if (LogUtil.isOpen) {
            Log.w("BlibaoMerchantLog", "------" + info);
        }
    }

    public synchronized static void LE(String info) {
        if (LogUtil.isOpen) {
            Log.e("BlibaoMerchantLog", "------" + info);
        }
    }

    public static void LI(String tag, String msg) {
        if (LogUtil.isOpen) {
            Log.i(tag, "------" + msg);
        }
    }

    public static void LW(String tag, String msg) {
        if (LogUtil.isOpen) {
            Log.w(tag, "------" + msg);
        }
    }

    public static void LE(String tag, String msg) {
        if (LogUtil.isOpen) {
            Log.e(tag, "------" + msg);
        }
    }

}
