/*
 * Sets the status bar color on an Activity's window.
 */
package com.norlarix.blibaomerchant.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class StatusBarUtils {

    /** 设置状态栏颜色 */
    public static void setColor(Activity activity, int color) {
        // The status bar color only shows when the window draws system bar backgrounds and the
        // translucent status flag is off, hence both flag changes come first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(color);
    }
}
