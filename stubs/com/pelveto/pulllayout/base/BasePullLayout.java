// Stand-in for PullLayout (com.pelveto.pulllayout.base.BasePullLayout): a layout around one scrolling child
// that reports a pull down from its top as onRefresh and, when enabled, a pull up at its bottom as onLoad.
package com.pelveto.pulllayout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class BasePullLayout extends FrameLayout {

    public interface OnPullCallBackListener {
        void onRefresh();

        void onLoad();
    }

    protected OnPullCallBackListener listener;
    protected boolean pullDownEnable = true;
    protected boolean pullUpEnable = true;
    /** True from a reported pull until finishPull(). */
    protected boolean pulling;
    private float downY;
    private final int pullDistance;

    public BasePullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
    }

    public void setOnPullListener(OnPullCallBackListener listener) {
        this.listener = listener;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    public void finishPull() {
        pulling = false;
    }

    protected void refresh() {
        if (!pulling && pullDownEnable && listener != null) {
            pulling = true;
            listener.onRefresh();
        }
    }

    protected void load() {
        if (!pulling && pullUpEnable && listener != null) {
            pulling = true;
            listener.onLoad();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > pullDistance && (child == null || !child.canScrollVertically(-1))) {
                refresh();
            } else if (dy < -pullDistance && (child == null || !child.canScrollVertically(1))) {
                load();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
