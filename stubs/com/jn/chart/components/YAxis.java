// Stand-in for the chart library's YAxis (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.components;

import com.jn.chart.formatter.YAxisValueFormatter;
import com.jn.chart.utils.Utils;

/**
 * A y axis (left or right). Its range is the data's range unless a min or max is set.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mCustomAxisMin = Float.NaN;
    private float mCustomAxisMax = Float.NaN;
    private int mLabelCount = 6;
    private YAxisValueFormatter mYAxisValueFormatter;
    private boolean mDrawZeroLine;

    /** The range in use, worked out from the data by calculate(). */
    public float mAxisMinimum;
    public float mAxisMaximum = 1f;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = min;
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    /** Labels drawn along the axis (2 to 25); they always split the range into equal steps. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(YAxisValueFormatter f) {
        mYAxisValueFormatter = f;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mYAxisValueFormatter;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    /** Sets the range from the data's min and max, with a set min or max taking precedence. */
    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = Float.isNaN(mCustomAxisMin) ? dataMin : mCustomAxisMin;
        mAxisMaximum = Float.isNaN(mCustomAxisMax) ? dataMax : mCustomAxisMax;
        if (mAxisMaximum <= mAxisMinimum) {
            if (Float.isNaN(mCustomAxisMax)) {
                mAxisMaximum = mAxisMinimum + 1f;
            } else {
                mAxisMinimum = mAxisMaximum - 1f;
            }
        }
    }

    public String getFormattedLabel(float value) {
        return mYAxisValueFormatter != null ? mYAxisValueFormatter.getFormattedValue(value, this) : Utils.formatNumber(value);
    }
}
