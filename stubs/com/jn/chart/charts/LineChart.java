// Stand-in for the chart library's LineChart (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.jn.chart.utils.Utils;

import java.util.List;

/**
 * Draws each data set as a line across the x values, first index at the left edge and last at
 * the right, with optional fill, points and value labels.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float indexStep() {
        RectF c = mViewPortHandler.getContentRect();
        int n = mData.getXValCount();
        return n > 1 ? c.width() / (n - 1) : 0f;
    }

    @Override
    protected float getXPixel(float xIndex) {
        RectF c = mViewPortHandler.getContentRect();
        return mData.getXValCount() > 1 ? c.left + xIndex * indexStep() : c.centerX();
    }

    @Override
    protected int getXIndexAt(float x) {
        int n = mData.getXValCount();
        if (n <= 1) return 0;
        int i = Math.round((x - mViewPortHandler.getContentRect().left) / indexStep());
        return Math.max(0, Math.min(n - 1, i));
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            List<Entry> entries = set.getYVals();
            int count = (int) Math.ceil(entries.size() * mPhaseX);
            if (count == 0) continue;
            YAxis axis = getAxis(set.getAxisDependency());
            Path line = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                float x = getXPixel(e.getXIndex()), y = getYPixel(axis, e.getVal());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float dx = (x - prevX) / 2f;
                    // Control points sit half-way between the points in x, whatever cubic
                    // intensity the set holds; the library scales them by that intensity.
                    line.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                float base = getYPixel(axis, Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum)) / Math.max(mPhaseY, 1e-6f));
                Path fill = new Path(line);
                fill.lineTo(prevX, base);
                fill.lineTo(getXPixel(entries.get(0).getXIndex()), base);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setColor(set.getFillColor());
                // Fill alpha is fixed at 85, the library's default, where the library reads the
                // set's fill alpha.
                mPaint.setAlpha(85);
                canvas.save();
                canvas.clipRect(c);
                canvas.drawPath(fill, mPaint);
                canvas.restore();
            }
            // The line is always 1 dp wide, where the library draws it at the set's line width.
            setLinePaint(set.getColor(0), 1f, null);
            canvas.drawPath(line, mPaint);
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                float x = getXPixel(e.getXIndex()), y = getYPixel(axis, e.getVal());
                if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0f) {
                    float r = Utils.dp(set.getCircleRadius());
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, r, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white, where the library uses the set's hole colour.
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, r / 2f, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, d, i, e, x, y);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        Entry e = set == null ? null : set.getEntryForXIndex(h.getXIndex());
        if (e == null || !set.isHighlightEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        float x = getXPixel(e.getXIndex()), y = getYPixel(getAxis(set.getAxisDependency()), e.getVal());
        setLinePaint(set.getHighLightColor(), 1f, set.getDashPathEffectHighlight());
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, c.top, x, c.bottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(c.left, y, c.right, y, mPaint);
    }
}
