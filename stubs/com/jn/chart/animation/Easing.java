// Stand-in for the chart library's Easing (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Easing curves for chart animations. The app only animates with Linear.
 */
public class Easing {

    public enum EasingOption {
        Linear
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption easing) {
        return new LinearInterpolator();
    }
}
