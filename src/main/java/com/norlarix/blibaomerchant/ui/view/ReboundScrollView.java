/*
 * Lets the first child of a ScrollView be dragged past the top or bottom edge, then springs it
 * back when released. dispatchTouchEvent records where a touch starts. While moving, it checks
 * whether the drag pushes outward at an edge. If so, it offsets the child by half the distance and
 * keeps the move from the ScrollView; otherwise the ScrollView scrolls normally. On release or
 * cancel, the offset is cleared and animated back over 300 ms.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * ScrollView whose content can be pulled past its top or bottom by half the drag distance and
 * springs back when released.
 */
public class ReboundScrollView extends ScrollView {
    /**
     * Share of the finger's travel that moves the content, e.g. a 80 px pull moves it 40 px.
     */
    private static final float RATIO = 0.5f;
    private static final long BACK_DURATION = 300;
    /**
     * First child, taken after inflation; while null, touches pass straight to ScrollView.
     */
    private View content;
    /**
     * Reference y for the pull; reset on every normal move, so a pull is measured from the moment
     * the edge is reached.
     */
    private float startY;
    /**
     * True while the content is offset, so the end of the gesture knows to spring it back.
     */
    private boolean pulling;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    private boolean atTop() {
        return getScrollY() == 0;
    }

    private boolean atBottom() {
        // True when the content's bottom fits within the visible area. For content shorter than
        // the view, both this and atTop hold, so it can be pulled either way.
        return content != null && content.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                // A downward drag at the top or an upward drag at the bottom is a pull. Returning
                // true skips the ScrollView, so it does not scroll at the same time.
                if ((dy > 0 && atTop()) || (dy < 0 && atBottom())) {
                    content.setTranslationY(dy * RATIO);
                    pulling = true;
                    return true;
                }
                // The finger has come back inside the edge, so the offset is dropped and normal
                // scrolling resumes.
                if (pulling) {
                    content.setTranslationY(0);
                    pulling = false;
                }
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    // The real offset is cleared at once, and the animation only draws the content
                    // sliding from the old offset back to 0.
                    float from = content.getTranslationY();
                    content.setTranslationY(0);
                    TranslateAnimation back = new TranslateAnimation(0, 0, from, 0);
                    back.setDuration(BACK_DURATION);
                    content.startAnimation(back);
                    pulling = false;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
