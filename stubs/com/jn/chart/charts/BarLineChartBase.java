// Stand-in for the chart library's BarLineChartBase (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.ChartData;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.IDataSet;
import com.jn.chart.utils.Utils;

import java.util.List;

/**
 * A chart with an x axis of labels and a left and right y axis. Zoom settings are held; the
 * chart is always drawn unzoomed.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void calcMinMax() {
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Pixel x of an x index. */
    protected abstract float getXPixel(float xIndex);

    /** Pixel y of a value on the given axis, with the y animation applied. */
    protected float getYPixel(YAxis axis, float value) {
        RectF c = mViewPortHandler.getContentRect();
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return c.bottom - (value * mPhaseY - axis.mAxisMinimum) / range * c.height();
    }

    /** The x index nearest to a pixel x. */
    protected abstract int getXIndexAt(float x);

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int xIndex = getXIndexAt(x);
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Entry e = set.getEntryForXIndex(xIndex);
            if (!set.isHighlightEnabled() || e == null) continue;
            float distance = Math.abs(getYPixel(getAxis(set.getAxisDependency()), e.getVal()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        YAxis axis = getAxis(mData.getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency());
        return new float[]{getXPixel(e.getXIndex()), getYPixel(axis, e.getVal())};
    }

    private boolean labelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float maxLabelWidth(YAxis axis) {
        mPaint.setTextSize(Utils.dp(axis.getTextSize()));
        float w = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            String label = axis.getFormattedLabel(labelValue(axis, i));
            if (label != null) w = Math.max(w, mPaint.measureText(label));
        }
        return w + Utils.dp(axis.getXOffset());
    }

    /**
     * Labels sit at even steps from the axis minimum to its maximum, both ends included; the
     * library rounds the step to a round number and places labels on its multiples, so the values
     * shown can differ.
     */
    private float labelValue(YAxis axis, int i) {
        return axis.mAxisMinimum + i * (axis.mAxisMaximum - axis.mAxisMinimum) / (axis.getLabelCount() - 1);
    }

    @Override
    protected void calculateOffsets() {
        float pad = Utils.dp(10f);
        float left = pad + Utils.dp(mExtraLeft), top = pad + Utils.dp(mExtraTop);
        float right = pad + Utils.dp(mExtraRight), bottom = pad + Utils.dp(mExtraBottom);
        if (labelsOutside(mAxisLeft)) left += maxLabelWidth(mAxisLeft);
        if (labelsOutside(mAxisRight)) right += maxLabelWidth(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setTextSize(Utils.dp(mXAxis.getTextSize()));
            float h = mPaint.getFontSpacing() + Utils.dp(mXAxis.getYOffset());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top += getLegendHeight();
                break;
            case BOTTOM:
                bottom += getLegendHeight();
                break;
        }
        mViewPortHandler.restrainViewPort(left, top, getWidth() - right, getHeight() - bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null && mData.getYValCount() > 0) {
            calculateOffsets();
            drawAxes(canvas);
        }
        super.onDraw(canvas);
    }

    private void drawAxes(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        drawYAxis(canvas, mAxisLeft, c.left, c);
        drawYAxis(canvas, mAxisRight, c.right, c);
        if (!mXAxis.isEnabled()) {
            return;
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean bottom = pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE;
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED;
        if (mXAxis.isDrawAxisLineEnabled()) {
            setLinePaint(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), null);
            if (bottom) canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
            if (top) canvas.drawLine(c.left, c.top, c.right, c.top, mPaint);
        }
        List<String> xVals = mData.getXVals();
        if (xVals.isEmpty()) {
            return;
        }
        mPaint.setTextSize(Utils.dp(mXAxis.getTextSize()));
        float widest = 0f;
        for (String s : xVals) widest = Math.max(widest, mPaint.measureText(s == null ? "" : s));
        widest += mXAxis.getSpaceBetweenLabels() * mPaint.measureText("h");
        float perIndex = xVals.size() > 1 ? Math.abs(getXPixel(1) - getXPixel(0)) : c.width();
        int modulus = Math.max(1, (int) Math.ceil(widest / Math.max(1f, perIndex)));
        for (int i = 0; i < xVals.size(); i += modulus) {
            float x = getXPixel(i);
            if (mXAxis.isDrawGridLinesEnabled()) {
                setLinePaint(mXAxis.getGridColor(), 1f, mXAxis.getGridDashPathEffect());
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled() && xVals.get(i) != null) {
                setTextPaint(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
                float offset = Utils.dp(mXAxis.getYOffset());
                if (bottom) canvas.drawText(xVals.get(i), x, c.bottom + offset - mPaint.ascent(), mPaint);
                if (top) canvas.drawText(xVals.get(i), x, c.top - offset - mPaint.descent(), mPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float axisX, RectF c) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = labelValue(axis, i);
            float y = c.bottom - (value - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * c.height();
            if (axis.isDrawGridLinesEnabled()) {
                // Grid lines are always 1 dp wide here, where the library uses the axis's grid
                // line width.
                setLinePaint(axis.getGridColor(), 1f, axis.getGridDashPathEffect());
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
            String label = axis.isDrawLabelsEnabled() ? axis.getFormattedLabel(value) : null;
            if (label != null) {
                float offset = Utils.dp(axis.getXOffset());
                setTextPaint(axis.getTextColor(), axis.getTextSize(), left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label, left == outside ? axisX - offset : axisX + offset, y - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0 && axis.mAxisMaximum >= 0) {
            float y = c.bottom + axis.mAxisMinimum / (axis.mAxisMaximum - axis.mAxisMinimum) * c.height();
            setLinePaint(axis.getGridColor(), 1f, null);
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            setLinePaint(axis.getAxisLineColor(), axis.getAxisLineWidth(), null);
            canvas.drawLine(axisX, c.top, axisX, c.bottom, mPaint);
        }
    }

    protected void setLinePaint(int color, float widthDp, PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(Utils.dp(widthDp));
        mPaint.setPathEffect(effect);
    }

    protected void setTextPaint(int color, float sizeDp, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        mPaint.setTextSize(Utils.dp(sizeDp));
        mPaint.setTextAlign(align);
    }

    /** Draws the value label of an entry centred above (x, y). */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, int i, Entry e, float x, float y) {
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getVal(), e, dataSetIndex, mViewPortHandler)
                : Utils.formatNumber(e.getVal());
        if (text == null) {
            return;
        }
        setTextPaint(set.getValueTextColor(i), set.getValueTextSize(), Paint.Align.CENTER);
        canvas.drawText(text, x, y - Utils.dp(4f), mPaint);
    }
}
