/*
 * Adjusts status bar appearance: it sets the light-status-bar flag and sizes a placeholder view to
 * the status bar height reported by ScreenUtils.
 */
package com.norlarix.blibaomerchant.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏: 深色文字, 以及占位 View 的高度
 */
public class StatusBarUtil {

    /** 浅色状态栏 (黑色字体) */
    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the flag into the current value so other system UI flags stay set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** 让占位 View 的高度等于状态栏高度 */
    public static void setLayoutParams(View view, Activity activity) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = ScreenUtils.getStatusHeight(activity);
        // A view without layout params gets new full-width ones; the height is 0 px if the
        // framework dimension is missing.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
