// Stand-in for the chart library's ValueFormatter (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.formatter;

import com.jn.chart.data.Entry;
import com.jn.chart.utils.ViewPortHandler;

/**
 * Turns a drawn entry value into its label text. A null result draws no label.
 */
public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
