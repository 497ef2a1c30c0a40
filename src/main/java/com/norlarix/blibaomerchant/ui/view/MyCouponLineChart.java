/*
 * Shows one marker per data series on a line chart instead of the library's single marker. Callers
 * store up to four MarkerViews through the setters, one array slot each. On each draw pass,
 * drawMarkers reads the current touch highlight and looks up every data set's marker by the number
 * at the end of its label. It places each found marker at that set's entry for the touched x
 * index. Sets with no matching marker, or with no entry at that x index, are skipped.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.jn.chart.charts.LineChart;
import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.ILineDataSet;

/**
 * Coupon statistics line chart with one marker per series. The series are told apart by their
 * labels "yValue0".."yValue3" (received, verified, order count, order money); on a touch each
 * shown series gets its own marker at the touched x position.
 */
public class MyCouponLineChart extends LineChart {
    /**
     * Slots 0 to 3, filled by the receive, verify, num and money setters in that order; an empty
     * slot means that series draws no marker.
     */
    private final MarkerView[] markers = new MarkerView[4];

    public MyCouponLineChart(Context context) {
        super(context);
    }

    public MyCouponLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCouponLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setReceiveMarker(MarkerView marker) {
        markers[0] = marker;
    }

    public void setVerifyMarker(MarkerView marker) {
        markers[1] = marker;
    }

    public void setNumMarker(MarkerView marker) {
        markers[2] = marker;
    }

    public void setMoneyMarker(MarkerView marker) {
        markers[3] = marker;
    }

    /**
     * Maps a label to a slot by the number after the prefix, e.g. "yValue2" gives 2 and so
     * markers[2]. Three cases return null: "yValue12" (12 is out of range), "yValue" alone (the
     * empty suffix fails to parse) and "yValue-1" (rejected by the lower bound).
     */
    private MarkerView markerFor(String label) {
        if (label != null && label.startsWith("yValue")) {
            try {
                int index = Integer.parseInt(label.substring("yValue".length()));
                if (index >= 0 && index < markers.length) {
                    return markers[index];
                }
            } catch (NumberFormatException ignored) {
                // not one of the four series
            }
        }
        return null;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // Nothing touched or no data yet means no marker is drawn at all.
        Highlight touched = getHighlighted();
        if (touched == null || getData() == null) {
            return;
        }
        for (int i = 0; i < getData().getDataSetCount(); i++) {
            ILineDataSet set = getData().getDataSetByIndex(i);
            MarkerView marker = markerFor(set.getLabel());
            Entry e = set.getEntryForXIndex(touched.getXIndex());
            if (marker == null || e == null) {
                continue;
            }
            // A highlight is built per data set (the touched x index with this set's index i), so
            // each marker is positioned and filled from its own series rather than from the one
            // that was touched.
            Highlight h = new Highlight(touched.getXIndex(), i);
            float[] pos = getMarkerPosition(e, h);
            marker.refreshContent(e, h);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }
}
