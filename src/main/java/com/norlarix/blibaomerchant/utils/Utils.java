/*
 * Converts dp to px through DipPxUtils and hides the soft keyboard.
 */
package com.norlarix.blibaomerchant.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * dp 换算与收起软键盘
 */
public class Utils {

    public static int dip2px(Context context, float dpValue) {
        return DipPxUtils.dip2px(context, dpValue);
    }

    /** 收起当前获得焦点的输入框的软键盘 */
    public static void hideSoftInputFromWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
