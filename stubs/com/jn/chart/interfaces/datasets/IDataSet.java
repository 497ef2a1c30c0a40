// Stand-in for the chart library's IDataSet (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.interfaces.datasets;

import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.formatter.ValueFormatter;

import java.util.List;

/**
 * What a chart reads from any data set to draw it.
 */
public interface IDataSet<T extends Entry> {

    List<T> getYVals();

    String getLabel();

    /** The colour of the value at list position index; colours repeat when there are fewer. */
    int getColor(int index);

    float getYMin();

    float getYMax();

    /** The entry at the given x index, or null. */
    T getEntryForXIndex(int xIndex);

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getValueTextColor(int index);

    float getValueTextSize();

    boolean isHighlightEnabled();

    int getHighLightColor();
}
