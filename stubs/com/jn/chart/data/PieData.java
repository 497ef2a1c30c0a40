// Stand-in for the chart library's PieData (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A pie's slices (one data set) and their x values, which name the slices.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet == null ? new ArrayList<PieDataSet>() : new ArrayList<>(Collections.singletonList(dataSet)));
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
