/*
 * Wraps one private SharedPreferences file in static getters and setters; init must run first,
 * since every other method uses the sp field it sets.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取。MyApplication 启动时调用 init。
 * 未保存的键: int/long 为 0, boolean 为 false, String 为 ""。
 */
public class SpUtil {

    public static final String NAME = "blibao_config";

    /**
     * Null until init, so any get or put before it throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context so the static field keeps no Activity alive.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate get already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
