// Stand-in for the chart library's ILineDataSet (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.jn.chart.data.Entry;
import com.jn.chart.data.LineDataSet;

/**
 * What a line chart reads from a data set to draw one line.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor(int index);

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isVerticalHighlightIndicatorEnabled();

    boolean isHorizontalHighlightIndicatorEnabled();

    DashPathEffect getDashPathEffectHighlight();
}
