// Stand-in for the chart library's BarEntry (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.data;

/**
 * The value of one bar.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }
}
