// Stand-in for the chart library's BarDataSet (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.data;

import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * One series of bars.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private float mBarSpace = 0.15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Percent (0 to 90) of each x slot left empty around the bars. */
    public void setBarSpacePercent(float percent) {
        mBarSpace = Math.max(0f, Math.min(90f, percent)) / 100f;
    }

    @Override
    public float getBarSpace() {
        return mBarSpace;
    }
}
