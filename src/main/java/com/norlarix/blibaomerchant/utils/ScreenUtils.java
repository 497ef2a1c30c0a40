/*
 * Reads screen facts from resources and view configuration. System bar heights come from named
 * framework dimensions, the density bucket comes from densityDpi, and navigation bar presence is
 * judged from hardware keys.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * 屏幕尺寸、状态栏与导航栏高度、屏幕密度
 */
public class ScreenUtils {

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimension, so callers get 0 px
        // instead of an exception.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** 状态栏高度 (px) */
    public static int getStatusHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    /** 底部导航栏高度 (px) */
    public static int getDaoHangHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏幕密度档位: ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi */
    public static String getDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Each bound is inclusive: 400 dpi passes 320 (xhdpi) and stops at 480, giving xxhdpi;
        // anything above 480 falls through to xxxhdpi.
        if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    /** 是否有虚拟导航栏: 没有实体菜单键和返回键时为有 */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A bar is assumed only when both the permanent menu key and the back key are absent.
        return !hasMenuKey && !hasBackKey;
    }
}
