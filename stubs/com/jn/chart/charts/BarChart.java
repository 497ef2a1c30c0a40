// Stand-in for the chart library's BarChart (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.components.YAxis;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarEntry;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Draws one slot per x value; the data sets' bars stand side by side in it, rising from zero.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float slotWidth() {
        return mViewPortHandler.getContentRect().width() / Math.max(1, mData.getXValCount());
    }

    @Override
    protected float getXPixel(float xIndex) {
        return mViewPortHandler.getContentRect().left + (xIndex + 0.5f) * slotWidth();
    }

    /**
     * Touch lookup comes from the base class, which picks among a slot's bars the one whose value
     * lies nearest the touch in y; the library's bar highlighter picks the bar by where the touch
     * falls across the group.
     */
    @Override
    protected int getXIndexAt(float x) {
        int i = (int) ((x - mViewPortHandler.getContentRect().left) / slotWidth());
        return Math.max(0, Math.min(mData.getXValCount() - 1, i));
    }

    /** Bounds of the bar of data set d at an entry. */
    private RectF barRect(IBarDataSet set, int d, Entry e) {
        YAxis axis = getAxis(set.getAxisDependency());
        float slot = slotWidth();
        float barWidth = slot * (1f - set.getBarSpace()) / mData.getDataSetCount();
        float left = mViewPortHandler.getContentRect().left + e.getXIndex() * slot + slot * set.getBarSpace() / 2f + d * barWidth;
        float base = Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum));
        float top = getYPixel(axis, e.getVal());
        float bottom = getYPixel(axis, base / Math.max(mPhaseY, 1e-6f));
        return new RectF(left, Math.min(top, bottom), left + barWidth, Math.max(top, bottom));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            List<BarEntry> entries = set.getYVals();
            int count = (int) Math.ceil(entries.size() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = entries.get(i);
                RectF bar = barRect(set, d, e);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mPaint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, d, i, e, bar.centerX(), bar.top);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        Entry e = set == null ? null : set.getEntryForXIndex(h.getXIndex());
        if (e == null || !set.isHighlightEnabled()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getHighLightColor());
        // Alpha is fixed at 120, the library's default, where the library reads the data set's
        // highlight alpha.
        mPaint.setAlpha(120);
        canvas.drawRect(barRect(set, h.getDataSetIndex(), e), mPaint);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        IBarDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        RectF bar = barRect(set, highlight.getDataSetIndex(), e);
        return new float[]{bar.centerX(), bar.top};
    }
}
