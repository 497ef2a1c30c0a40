// Stand-in for the chart library's ViewPortHandler (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.utils;

import android.graphics.RectF;

/**
 * The area of a chart that the data is drawn into, in pixels.
 */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
