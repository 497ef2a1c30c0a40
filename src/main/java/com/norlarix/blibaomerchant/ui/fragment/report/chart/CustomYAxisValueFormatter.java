/*
 * Shows Y-axis values as whole numbers by adding 0.5 and casting to int, so 2.5 becomes 3 and 2.4
 * becomes 2, while -2.6 becomes -2 because the cast truncates toward zero.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.chart;

import com.jn.chart.components.YAxis;
import com.jn.chart.formatter.YAxisValueFormatter;

public class CustomYAxisValueFormatter implements YAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return String.valueOf((int) (value + 0.5));
    }
}
