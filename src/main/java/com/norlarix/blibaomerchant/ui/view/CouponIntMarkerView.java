/*
 * Looks up the caller-given text view in the marker layout once and rewrites it for each touched
 * entry.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

/**
 * Chart marker showing the touched value as a whole number, centred above the point.
 */
public class CouponIntMarkerView extends MarkerView {
    private final TextView tvContent;

    public CouponIntMarkerView(Context context, int layoutResource, int textViewId) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(textViewId);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates toward zero instead of rounding, so 2.9 shows 2 and -2.9 shows -2.
        tvContent.setText(String.valueOf((int) e.getVal()));
    }

    @Override
    public int getXOffset(float xpos) {
        // Half the width to the left and the full height up put the marker's bottom centre on the
        // point.
        return -getWidth() / 2;
    }

    @Override
    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
