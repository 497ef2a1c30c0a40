/*
 * Looks up the caller-given text view in the caller-given marker layout once, then rewrites its
 * text for each touched entry.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

import java.util.Locale;

/**
 * Chart marker showing the touched value (an amount) with two decimals, centred above the point.
 */
public class CouponDoubleMarkerView extends MarkerView {
    private final TextView tvContent;

    public CouponDoubleMarkerView(Context context, int layoutResource, int textViewId) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(textViewId);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Uses the device locale, so the decimal separator may differ; for example, 3.5 shows as
        // "3.50" or "3,50".
        tvContent.setText(String.format(Locale.getDefault(), "%.2f", e.getVal()));
    }

    @Override
    public int getXOffset(float xpos) {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point.
        return -getWidth() / 2;
    }

    @Override
    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
