// Stand-in for the chart library's Chart base (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jn.chart.animation.Easing;
import com.jn.chart.components.Legend;
import com.jn.chart.components.MarkerView;
import com.jn.chart.data.ChartData;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.IDataSet;
import com.jn.chart.utils.Utils;
import com.jn.chart.utils.ViewPortHandler;

/**
 * A plain view that holds its data, legend and marker and draws them with Canvas. Subclasses
 * draw the data itself and find the value under a touch.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected int mNoDataTextColor = Color.rgb(247, 189, 51);
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected final Legend mLegend = new Legend();
    protected MarkerView mMarkerView;
    protected Highlight mHighlight;
    /** Extra room around the chart, in dp. */
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    /** Animation progress, 0 to 1, along x (share of entries drawn) and y (share of each value). */
    protected float mPhaseX = 1f, mPhaseY = 1f;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Works the ranges out again after the data has changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
        invalidate();
    }

    protected abstract void calcMinMax();

    /** Sets the content area in mViewPortHandler for the current size. */
    protected abstract void calculateOffsets();

    protected abstract void drawData(Canvas canvas);

    /** The highlight under a touch, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where on screen the marker for this entry points. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight highlight);

    protected void drawHighlight(Canvas canvas, Highlight highlight) {
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /** Draws the entries in from left to right over durationMillis. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animatePhase(true, durationMillis, easing);
    }

    /** Grows the values from zero over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animatePhase(false, durationMillis, easing);
    }

    private void animatePhase(final boolean x, int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Touch only moves the highlight to what lies under the finger: there is no drag, fling or
        // zoom, and tapping the value already highlighted does not clear it as it does in the
        // library.
        int action = event.getActionMasked();
        if (mHighlightPerTapEnabled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            mHighlight = getHighlightByTouchPoint(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getYValCount() <= 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(Utils.dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (mNoDataText != null) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        calculateOffsets();
        drawData(canvas);
        if (mHighlight != null) {
            drawHighlight(canvas, mHighlight);
        }
        mPaint.setPathEffect(null);
        drawMarkers(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarkerView == null || mHighlight == null) {
            return;
        }
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e == null) {
            return;
        }
        float[] pos = getMarkerPosition(e, mHighlight);
        mMarkerView.refreshContent(e, mHighlight);
        mMarkerView.draw(canvas, pos[0], pos[1]);
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(Utils.dp(9f));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription, getWidth() - Utils.dp(10f), getHeight() - Utils.dp(10f), mPaint);
    }

    /** Height the legend takes when it is drawn at the top or bottom. */
    protected float getLegendHeight() {
        if (!mLegend.isEnabled()) {
            return 0f;
        }
        return Math.max(Utils.dp(mLegend.getFormSize()), Utils.dp(mLegend.getTextSize()))
                + Utils.dp(mLegend.getYOffset()) + Utils.dp(mLegend.getYEntrySpace());
    }

    /** One row of forms and labels: the custom pairs, or each data set's label and first colour. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        int[] colors = mLegend.getCustomColors();
        String[] labels = mLegend.getCustomLabels();
        if (colors == null || labels == null) {
            int n = mData.getDataSetCount();
            colors = new int[n];
            labels = new String[n];
            for (int i = 0; i < n; i++) {
                // Only each data set's first colour is used; the library's legend gives a set with
                // several colours one form per colour.
                colors[i] = mData.getDataSetByIndex(i).getColor(0);
                labels[i] = mData.getDataSetByIndex(i).getLabel();
            }
        }
        float form = Utils.dp(mLegend.getFormSize());
        mPaint.setTextSize(Utils.dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float rowHeight = Math.max(form, fm.descent - fm.ascent);
        RectF content = mViewPortHandler.getContentRect();
        float centerY;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                centerY = Utils.dp(mLegend.getYOffset()) + rowHeight / 2f;
                break;
            case CENTER:
                centerY = getHeight() / 2f;
                break;
            default:
                centerY = getHeight() - Utils.dp(mLegend.getYOffset()) - rowHeight / 2f;
        }
        float x = content.left + Utils.dp(mLegend.getXOffset());
        for (int i = 0; i < Math.min(colors.length, labels.length); i++) {
            mPaint.setColor(colors[i]);
            mPaint.setStyle(Paint.Style.FILL);
            switch (mLegend.getForm()) {
                case CIRCLE:
                    canvas.drawCircle(x + form / 2f, centerY, form / 2f, mPaint);
                    break;
                case LINE:
                    mPaint.setStrokeWidth(Utils.dp(3f));
                    canvas.drawLine(x, centerY, x + form, centerY, mPaint);
                    break;
                default:
                    canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
            }
            x += form + Utils.dp(mLegend.getFormToTextSpace());
            if (labels[i] != null) {
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(labels[i], x, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
                x += mPaint.measureText(labels[i]);
            }
            x += Utils.dp(mLegend.getXEntrySpace());
        }
    }
}
