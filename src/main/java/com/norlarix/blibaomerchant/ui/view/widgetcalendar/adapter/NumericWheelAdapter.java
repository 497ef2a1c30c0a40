package com.norlarix.blibaomerchant.ui.view.widgetcalendar.adapter;

import android.content.Context;

/**
 * Wheel items for the whole numbers minValue..maxValue, each formatted with format and followed
 * by label (e.g. "%02d" and "月" give "03月").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;
    private final String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String label) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.label = label;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return label != null ? text + label : text;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
