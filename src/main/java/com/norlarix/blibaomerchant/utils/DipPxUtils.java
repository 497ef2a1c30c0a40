/*
 * Converts between density-independent pixels and physical pixels, using the display density from
 * the given context's resources.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DipPxUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5.0, which gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
