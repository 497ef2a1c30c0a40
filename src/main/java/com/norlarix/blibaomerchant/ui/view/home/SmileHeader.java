/*
 * Adapts CoolRefreshView's pull-header callbacks to one SmileView: onCreateView builds it,
 * onPositionChange maps pull distance to arc progress, onRefreshing starts the spin and notifies
 * the listener, and onReset stops the spin and empties the arc. The background and colour setters
 * store their value and also apply it to any view already built, so they work before or after
 * onCreateView.
 */
package com.norlarix.blibaomerchant.ui.view.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.shizhefei.view.coolrefreshview.PullHeader;

/**
 * Pull-to-refresh header of a CoolRefreshView: a smile that grows as the content is pulled and
 * turns while refreshing. A refresh calls OnRefreshListener.onRefresh().
 */
public class SmileHeader implements PullHeader {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;
    /**
     * 0 means no background; onCreateView applies only a non-zero id.
     */
    private int backgroundResId;
    private int smileColor = Color.GRAY;
    private SmileView smileView;

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setBackgroudResId(int resId) {
        this.backgroundResId = resId;
        if (smileView != null) {
            smileView.setBackgroundResource(resId);
        }
    }

    public void setSmileColor(int color) {
        this.smileColor = color;
        if (smileView != null) {
            smileView.paint.setColor(color);
        }
    }

    @Override
    public View onCreateView(CoolRefreshView refreshView) {
        smileView = new SmileView(refreshView.getContext());
        if (backgroundResId != 0) {
            smileView.setBackgroundResource(backgroundResId);
        }
        smileView.paint.setColor(smileColor);
        return smileView;
    }

    @Override
    public void onPositionChange(CoolRefreshView refreshView, int distance, int refreshDistance) {
        // Progress is left alone while spinning, so pull movement during a refresh does not shrink
        // the full smile.
        if (smileView != null && !smileView.spinning()) {
            // Example: distance 60 out of a refresh distance of 120 gives 0.5, a 60 degree arc; a
            // refresh distance of 0 counts as fully pulled, and progress is capped at 1.
            smileView.setProgress(refreshDistance == 0 ? 1f : Math.min(1f, distance / (float) refreshDistance));
        }
    }

    @Override
    public void onRefreshing(CoolRefreshView refreshView) {
        if (smileView != null) {
            // spin(true) also sets progress to 1, so the eyes are drawn while refreshing.
            smileView.spin(true);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void onReset(CoolRefreshView refreshView) {
        if (smileView != null) {
            smileView.spin(false);
            // spin(false) only stops the animator and resets rotation; progress is then set to 0
            // for the next pull.
            smileView.setProgress(0);
        }
    }

    /** Draws the smile: an arc whose sweep follows the pull and which turns while refreshing. */
    private static class SmileView extends View {
        /**
         * Package-visible so that setSmileColor can change the stroke colour directly.
         */
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private float progress;
        private float rotation;
        /**
         * Non-null exactly while a spin is running; spinning() reads this.
         */
        private ValueAnimator spinner;

        SmileView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // 4dp converted to pixels for the display density.
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        void setProgress(float progress) {
            this.progress = progress;
            invalidate();
        }

        boolean spinning() {
            return spinner != null;
        }

        void spin(boolean on) {
            // Any running spinner is cancelled first, so two animators never drive rotation at
            // once.
            if (spinner != null) {
                spinner.cancel();
                spinner = null;
            }
            rotation = 0;
            if (on) {
                progress = 1f;
                spinner = ValueAnimator.ofFloat(0, 360);
                spinner.setDuration(800);
                // One full turn every 800 ms at constant speed, repeated until the next spin call
                // cancels it.
                spinner.setRepeatCount(ValueAnimator.INFINITE);
                spinner.setInterpolator(new LinearInterpolator());
                spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        rotation = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                spinner.start();
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The smile's radius is a quarter of the smaller side, centred in the view.
            float r = Math.min(getWidth(), getHeight()) * 0.25f;
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            canvas.save();
            canvas.rotate(rotation, cx, cy);
            // Canvas angles run clockwise from three o'clock, so the arc starts at 30 degrees and
            // grows through the bottom, ending at 150 degrees at full progress.
            canvas.drawArc(oval, 30, 120 * progress, false, paint);
            if (progress >= 1f) {
                // The eyes sit half a radius left and right of centre and a third of a radius
                // above it, and they appear only at full progress.
                canvas.drawPoint(cx - r / 2, cy - r / 3, paint);
                canvas.drawPoint(cx + r / 2, cy - r / 3, paint);
            }
            canvas.restore();
        }
    }
}
