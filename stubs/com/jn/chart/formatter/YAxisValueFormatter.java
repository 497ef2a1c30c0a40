// Stand-in for the chart library's YAxisValueFormatter (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.formatter;

import com.jn.chart.components.YAxis;

/**
 * Turns a y-axis label value into its text. A null result draws no label.
 */
public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
