/*
 * Drives the header's vertical offset through translationY, which Behavior.scroll clamps between
 * minus getScrollRange() and zero and which setTranslationY copies into APSnapView on every
 * change. The offset is changed by nested scrolls of the list below, by the header's own drags and
 * flings in onTouchEvent, and by the snap animator that checkSnap starts when a gesture or nested
 * scroll ends. After each move, dispatchDependentViewsChanged makes CoordinatorLayout call
 * ScrollingViewBehavior.onDependentViewChanged, which keeps the view below against the header's
 * visible bottom.
 */
package com.norlarix.blibaomerchant.ui.view.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Collapsing header of the home page inside a CoordinatorLayout. It moves up by up to
 * getScrollRange() (its height less its minimum height) as the list below scrolls up, and opens
 * again when the list is pulled down at its top; once scrolling stops it snaps fully open or
 * shut. The view below it uses ScrollingViewBehavior to follow it. The header can also be dragged
 * and flung itself; fling distance it cannot take goes to OnHeaderFlingUnConsumedListener.
 */
@CoordinatorLayout.DefaultBehavior(APHeaderView.Behavior.class)
public class APHeaderView extends LinearLayout {

    /**
     * Receives the part of a header fling that clamping left over; the only call here passes dx as
     * 0, and a positive dy means upward.
     */
    public interface OnHeaderFlingUnConsumedListener {
        int onFlingUnConsumed(APHeaderView header, int dx, int dy);
    }

    private OnHeaderFlingUnConsumedListener flingListener;
    private VelocityTracker velocityTracker;
    /**
     * Raw screen Y of the previous touch event, used to turn each move into a delta.
     */
    private float lastY;

    public APHeaderView(Context context) {
        this(context, null);
    }

    public APHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnHeaderFlingUnConsumedListener(OnHeaderFlingUnConsumedListener listener) {
        this.flingListener = listener;
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        // Every offset change, snap frames included, is recorded, so APSnapView.getOffset() reads
        // the current offset.
        APSnapView.setOffset((int) translationY);
    }

    public int getScrollRange() {
        // Example: height 500 and minimum height 200 give 300; before layout the height is 0 and
        // max keeps the range at 0.
        return Math.max(0, getHeight() - ViewCompat.getMinimumHeight(this));
    }

    public Behavior getBehavior() {
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior b = ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();
            if (b instanceof Behavior) {
                return (Behavior) b;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Behavior behavior = getBehavior();
        // Outside a CoordinatorLayout or without this Behavior, touches are handled as in a plain
        // LinearLayout.
        if (behavior == null || !(getParent() instanceof CoordinatorLayout)) {
            return super.onTouchEvent(ev);
        }
        CoordinatorLayout parent = (CoordinatorLayout) getParent();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        MotionEvent trackEvent = MotionEvent.obtain(ev);
        // The header moves under the finger, so shifting this copy by the current translation
        // gives the tracker positions in parent terms and keeps the velocity from being skewed.
        trackEvent.offsetLocation(0, getTranslationY());
        velocityTracker.addMovement(trackEvent);
        trackEvent.recycle();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates do not shift as the header translates; a finger moving up gives
                // a positive dy and pushes the header up.
                int dy = (int) (lastY - ev.getRawY());
                lastY = ev.getRawY();
                behavior.scroll(parent, this, dy, -getScrollRange(), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // An upward fling has negative velocity, so flingDy is positive; the 0.2 factor
                // turns px per second into a distance. Example: velocity -2000 gives 400; with
                // range 300 and offset -100 the header takes 200 and the other 200 go to the
                // listener.
                int flingDy = (int) (-velocityTracker.getYVelocity() * 0.2f);
                velocityTracker.recycle();
                // Cleared so that the next down event obtains a fresh tracker.
                velocityTracker = null;
                int consumed = behavior.scroll(parent, this, flingDy, -getScrollRange(), 0);
                if (flingDy - consumed != 0 && flingListener != null) {
                    flingListener.onFlingUnConsumed(this, 0, flingDy - consumed);
                }
                behavior.checkSnap(parent, this);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Keeps the header's offset (its translationY, from -scrollRange to 0). */
    public static class Behavior extends CoordinatorLayout.Behavior<APHeaderView> {
        private ValueAnimator snap;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Moves the header by dy (positive: up), keeping its offset within minOffset..maxOffset.
         * Returns the part of dy it took.
         */
        public int scroll(CoordinatorLayout parent, APHeaderView header, int dy, int minOffset, int maxOffset) {
            int old = (int) header.getTranslationY();
            // dy is subtracted because a positive dy moves the header up, toward more negative
            // offsets. Example: old -50, dy 30 and min -300 give target -80 and a return of 30; at
            // a limit the return is smaller than dy, down to 0.
            int target = Math.max(minOffset, Math.min(maxOffset, old - dy));
            if (target != old) {
                header.setTranslationY(target);
                // Dependents are relaid only when the offset really changed.
                parent.dispatchDependentViewsChanged(header);
            }
            return old - target;
        }

        /** Opens or shuts a half-open header, whichever is nearer. */
        public void checkSnap(final CoordinatorLayout parent, final APHeaderView header) {
            int offset = (int) header.getTranslationY();
            int range = header.getScrollRange();
            if (offset == 0 || offset == -range) {
                return;
            }
            // Example with range 300: offset -160 snaps to -300 and -140 to 0; for an odd range
            // the integer division rounds the midpoint toward zero.
            int target = offset < -range / 2 ? -range : 0;
            if (snap != null) {
                // Cancelling any running snap keeps two animators from writing the offset at once.
                snap.cancel();
            }
            snap = ValueAnimator.ofInt(offset, target);
            snap.setDuration(200);
            snap.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame goes through setTranslationY, so APSnapView and the view below
                    // follow the animation.
                    header.setTranslationY((Integer) animation.getAnimatedValue());
                    parent.dispatchDependentViewsChanged(header);
                }
            });
            snap.start();
        }

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull APHeaderView child,
                                           @NonNull View directTarget, @NonNull View target, int axes, int type) {
            // A new nested scroll stops an unfinished snap so the two do not fight.
            if (snap != null) {
                snap.cancel();
            }
            return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        }

        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull APHeaderView child,
                                      @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            // Only upward content scrolls are taken before the list sees them: the header
            // collapses first, and the list scrolls only what the header could not take.
            if (dy > 0) {
                consumed[1] = scroll(parent, child, dy, -child.getScrollRange(), 0);
            }
        }

        @Override
        public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull APHeaderView child,
                                   @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                                   int dyUnconsumed, int type) {
            // Negative unconsumed dy means the list is at its top and is being pulled down, so the
            // remainder opens the header.
            if (dyUnconsumed < 0) {
                scroll(parent, child, dyUnconsumed, -child.getScrollRange(), 0);
            }
        }

        @Override
        public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull APHeaderView child,
                                       @NonNull View target, int type) {
            checkSnap(parent, child);
        }
    }

    /** For the view below the header: placed under it and moved with it. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {

        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
            return dependency instanceof APHeaderView;
        }

        @Override
        public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
            // Example: header bottom 500, translation -200 and child top 0 move the child down by
            // 300, to the header's visible edge.
            child.setTranslationY(dependency.getBottom() + dependency.getTranslationY() - child.getTop());
            return true;
        }

        @Override
        public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int widthSpec,
                                      int widthUsed, int heightSpec, int heightUsed) {
            for (View dep : parent.getDependencies(child)) {
                if (dep instanceof APHeaderView) {
                    // The child gets the available height less the header's minimum height, so it
                    // fills the space when the header is fully collapsed; example: 1920 less 200
                    // gives exactly 1720.
                    int height = View.MeasureSpec.getSize(heightSpec) - ViewCompat.getMinimumHeight(dep);
                    parent.onMeasureChild(child, widthSpec, widthUsed,
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), heightUsed);
                    return true;
                }
            }
            // With no header dependency, false lets CoordinatorLayout measure the child itself.
            return false;
        }
    }
}
