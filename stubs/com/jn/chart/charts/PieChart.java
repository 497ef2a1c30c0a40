// Stand-in for the chart library's PieChart (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.utils.Utils;

import java.util.List;

/**
 * Draws the data set as slices clockwise from the top, with a hole, centre text and value labels
 * inside the slices or on leader lines outside. Tapping highlights nothing and rotation is held
 * as a setting only.
 */
public class PieChart extends Chart<PieData> {

    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private String mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private boolean mRotationEnabled = true;
    private boolean mUsePercentValues;
    private float mTotal;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text.toString();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Values are drawn as their percent of the total instead of as given. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    @Override
    protected void calcMinMax() {
        mTotal = 0f;
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        for (Entry e : set.getYVals()) {
            mTotal += Math.abs(e.getVal());
        }
    }

    @Override
    protected void calculateOffsets() {
        float pad = Utils.dp(5f);
        float top = pad + Utils.dp(mExtraTop), bottom = pad + Utils.dp(mExtraBottom);
        if (mLegend.getVerticalAlignment() == com.jn.chart.components.Legend.LegendVerticalAlignment.TOP) top += getLegendHeight();
        if (mLegend.getVerticalAlignment() == com.jn.chart.components.Legend.LegendVerticalAlignment.BOTTOM) bottom += getLegendHeight();
        mViewPortHandler.restrainViewPort(pad + Utils.dp(mExtraLeft), top, getWidth() - pad - Utils.dp(mExtraRight), getHeight() - bottom);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        // Every marker is placed at the centre of the content area in this stub. The library's
        // PieChart places it on the highlighted slice, at that slice's mid-angle.
        RectF c = mViewPortHandler.getContentRect();
        return new float[]{c.centerX(), c.centerY()};
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null || mTotal <= 0f) return;
        boolean outside = set.isDrawValuesEnabled() && (set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);
        RectF c = mViewPortHandler.getContentRect();
        float radius = Math.min(c.width(), c.height()) / 2f;
        if (outside) radius /= 1f + set.getValueLinePart1Length();
        float cx = c.centerX(), cy = c.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        List<Entry> entries = set.getYVals();
        float angle = 270f;
        float[] mid = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getVal()) / mTotal * 360f * mPhaseY;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            mid[i] = angle + sweep / 2f;
            angle += sweep;
        }
        if (mHoleRadiusPercent > 0f) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mPaint.setColor(Color.WHITE);
                mPaint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
            drawCenterText(canvas, cx, cy);
        }
        if (!set.isDrawValuesEnabled()) return;
        List<String> xVals = mData.getXVals();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float value = mUsePercentValues ? Math.abs(e.getVal()) / mTotal * 100f : e.getVal();
            String valueText = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler) : Utils.formatNumber(value);
            String label = e.getXIndex() >= 0 && e.getXIndex() < xVals.size() ? xVals.get(e.getXIndex()) : null;
            double rad = Math.toRadians(mid[i]);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            mPaint.setTextSize(Utils.dp(set.getValueTextSize()));
            float lineHeight = mPaint.getFontSpacing();
            if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                    || set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = r1 + radius * set.getValueLinePart1Length();
                float x1 = cx + r1 * cos, y1 = cy + r1 * sin, x2 = cx + r2 * cos, y2 = cy + r2 * sin;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(Utils.dp(1f));
                mPaint.setColor(set.getValueLineColor());
                canvas.drawLine(x1, y1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                Paint.Align align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float tx = x3 + (cos >= 0 ? 1 : -1) * Utils.dp(2f);
                float ty = y2;
                if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE && valueText != null) {
                    drawText(canvas, valueText, tx, ty, set.getValueTextColor(i), align);
                    ty += lineHeight;
                }
                if (set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE && label != null) {
                    drawText(canvas, label, tx, ty, set.getValueTextColor(i), align);
                }
            }
            float rIn = radius * (1f + mHoleRadiusPercent / 100f) / 2f;
            float ix = cx + rIn * cos, iy = cy + rIn * sin;
            if (set.getYValuePosition() == PieDataSet.ValuePosition.INSIDE_SLICE && valueText != null) {
                drawText(canvas, valueText, ix, iy, set.getValueTextColor(i), Paint.Align.CENTER);
                iy += lineHeight;
            }
            if (set.getXValuePosition() == PieDataSet.ValuePosition.INSIDE_SLICE && label != null) {
                drawText(canvas, label, ix, iy, set.getValueTextColor(i), Paint.Align.CENTER);
            }
        }
    }

    private void drawText(Canvas canvas, String text, float x, float y, int color, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setTextAlign(align);
        canvas.drawText(text, x, y, mPaint);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy) {
        if (mCenterText.isEmpty()) return;
        mPaint.setTextSize(Utils.dp(mCenterTextSize));
        String[] lines = mCenterText.split("\n");
        float lineHeight = mPaint.getFontSpacing();
        float y = cy - lineHeight * (lines.length - 1) / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
        for (String line : lines) {
            drawText(canvas, line, cx, y, mCenterTextColor, Paint.Align.CENTER);
            y += lineHeight;
        }
    }
}
