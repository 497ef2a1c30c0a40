/*
 * Turns touches on a 3x3 grid of circles into a pattern and checks it according to
 * validationStatus. onTouchEvent collects the circles the finger passes over, finish builds the
 * pattern and result code when the finger lifts, and onDraw paints rings, dots, joining lines and
 * a line to the finger. The clear runnable empties the pad after a short delay, and a new touch
 * cancels it. validationStatus and tempResString are public so the caller can set them before a
 * check.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pad. The pattern is the string of the touched point indexes (0-8, row by row).
 * validationStatus says what a finished gesture does:
 * 1001 setting, first drawing: reports 1002 and waits for the repeat;
 * 1002 setting, repeat: reports 1008 with the pattern when it matches, else 1007;
 * 1003 checking against tempResString: reports 1004 on a match, else 1005.
 * A gesture of fewer than four points reports 1006 and changes nothing.
 */
public class GestureLoginView_V2 extends View {
    public static final int MIN_POINTS = 4;

    public interface OnGestureFinishListener {
        void OnGestureFinish(int resultCode, String tempResString, List<Integer> posIndex);
    }

    /**
     * Only finish() changes it, from the first drawing to 1002; after a 1008 it stays 1002 until
     * the caller changes it.
     */
    public int validationStatus = 1001;
    /**
     * The pattern to match, written by the first drawing while setting, or by the caller before a
     * check with 1003.
     */
    public StringBuffer tempResString = new StringBuffer();

    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGestureFinishListener listener;
    private float touchX, touchY;
    private boolean drawing;
    private boolean error;

    public GestureLoginView_V2(Context context) {
        super(context);
    }

    public GestureLoginView_V2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLoginView_V2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A square pad as wide as it may be (wrap_content in a scrolling column would give it no height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 900 and an AT_MOST height of 1200 give 900x900, and an unspecified
        // height also gives 900.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

    public void setOnGestureFinishListener(OnGestureFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Side of one cell, taken from the shorter side so the grid stays square and is centred along
     * the longer side.
     */
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int i) {
        return (getWidth() - cell() * 3) / 2 + cell() * (i % 3 + 0.5f);
    }

    private float centerY(int i) {
        // Example: a 900x1200 view has cell 300, so point 4 sits at x 0 + 300 * 1.5 = 450 and y
        // 150 + 450 = 600.
        return (getHeight() - cell() * 3) / 2 + cell() * (i / 3 + 0.5f);
    }

    /**
     * The hit radius is 0.3 of a cell (90 px for cell 300), so a finger passing between circles
     * selects nothing and points in between are not filled in.
     */
    private int pointAt(float x, float y) {
        float r = cell() * 0.3f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            if (dx * dx + dy * dy <= r * r) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A clear still pending from the last gesture would otherwise wipe this one.
                removeCallbacks(clear);
                selected.clear();
                error = false;
                drawing = true;
                addPoint();
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                finish();
                break;
        }
        invalidate();
        return true;
    }

    private void addPoint() {
        int p = pointAt(touchX, touchY);
        // Each point counts once, so crossing a circle again adds nothing.
        if (p >= 0 && !selected.contains(p)) {
            selected.add(p);
        }
    }

    private void finish() {
        // A touch that hit no circle reports nothing and starts no clear.
        if (selected.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int p : selected) {
            sb.append(p);
        }
        String pattern = sb.toString();
        int result;
        // Example: selected 0, 4, 8 gives the pattern "048", fewer than MIN_POINTS, so the result
        // is 1006 whatever the status.
        if (selected.size() < MIN_POINTS) {
            result = 1006;
        } else if (validationStatus == 1003) {
            result = pattern.equals(tempResString.toString()) ? 1004 : 1005;
        } else if (validationStatus == 1002) {
            result = pattern.equals(tempResString.toString()) ? 1008 : 1007;
        } else {
            // Reached for 1001 and any status other than 1002 and 1003: stores this pattern as the
            // one to repeat.
            tempResString = new StringBuffer(pattern);
            validationStatus = 1002;
            result = 1002;
        }
        error = result == 1005 || result == 1006 || result == 1007;
        // Failed results stay red on screen for 800 ms; the others clear after 300 ms.
        postDelayed(clear, error ? 800 : 300);
        if (listener != null) {
            // The listener gets a copy, because clear empties selected later.
            listener.OnGestureFinish(result, pattern, new ArrayList<>(selected));
        }
    }

    private final Runnable clear = new Runnable() {
        @Override
        public void run() {
            selected.clear();
            error = false;
            invalidate();
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        int active = error ? Color.parseColor("#F24949") : Color.parseColor("#2198EA");
        float r = cell() * 0.3f;
        paint.setStrokeWidth(4);
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? active : Color.LTGRAY);
            canvas.drawCircle(centerX(i), centerY(i), r, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), r / 3, paint);
            }
        }
        paint.setColor(active);
        for (int k = 1; k < selected.size(); k++) {
            int a = selected.get(k - 1), b = selected.get(k);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
