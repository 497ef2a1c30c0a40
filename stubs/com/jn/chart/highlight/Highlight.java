// Stand-in for the chart library's Highlight (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.highlight;

/**
 * A selected value: the x index and the data set it belongs to.
 */
public class Highlight {

    private final int mXIndex;
    private final int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
