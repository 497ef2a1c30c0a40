// Helper of the chart library stand-in (com.jn.chart, an MPAndroidChart-2-like API): units and default number text.
package com.jn.chart.utils;

import android.content.res.Resources;

import java.text.DecimalFormat;

public class Utils {

    private static final DecimalFormat FORMAT = new DecimalFormat("###,###,##0.##");

    /** Sizes set on chart parts are in dp, as in the library the app was written for. */
    public static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Default label text for a value: up to two decimals, e.g. 1234.5 gives "1,234.5". */
    public static String formatNumber(float value) {
        synchronized (FORMAT) {
            return FORMAT.format(value);
        }
    }
}
