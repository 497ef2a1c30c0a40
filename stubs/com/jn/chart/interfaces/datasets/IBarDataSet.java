// Stand-in for the chart library's IBarDataSet (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.interfaces.datasets;

import com.jn.chart.data.BarEntry;

/**
 * What a bar chart reads from a data set to draw its bars.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    /** The share of each x slot left empty around the bars, 0 to 0.9. */
    float getBarSpace();
}
