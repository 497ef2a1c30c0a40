/*
 * Supplies chart value labels. If an entry carries an IncomeValueData, its stored string is shown
 * as is; otherwise the raw number is printed. The nested holder is the object callers attach to
 * entries as their data.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.income;

import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.formatter.ValueFormatter;
import com.jn.chart.formatter.YAxisValueFormatter;
import com.jn.chart.utils.ViewPortHandler;

public class IncomeValueFormatter implements ValueFormatter, YAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast throws ClassCastException if an entry holds data of another type. Null data
        // falls back to the number, so a value of 12.5f is shown as 12.5.
        IncomeValueData valueData = (IncomeValueData) entry.getData();
        if (valueData != null) {
            return valueData.getValue();
        } else {
            return String.valueOf(entry.getVal());
        }
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return null;
    }

    static class IncomeValueData {
        String value;

        public IncomeValueData(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
