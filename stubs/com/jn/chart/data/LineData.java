// Stand-in for the chart library's LineData (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.data;

import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The x values and lines of a line chart.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
