// Stand-in for CoolRefreshView (com.shizhefei.view.coolrefreshview.CoolRefreshView): wraps one scrolling child;
// pulling it down from its top reveals the PullHeader, and releasing past the refresh distance starts a
// refresh (the header's onRefreshing) that lasts until setRefreshing(false).
package com.shizhefei.view.coolrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class CoolRefreshView extends FrameLayout {
    private PullHeader pullHeader;
    private View headerView;
    private boolean refreshing;
    private float downY;
    private int distance;
    private final int refreshDistance;

    public CoolRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = (int) (getResources().getDisplayMetrics().density * 64);
    }

    public void setPullHeader(PullHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        pullHeader = header;
        headerView = header.onCreateView(this);
        headerView.setVisibility(GONE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, refreshDistance));
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        moveTo(refreshing ? refreshDistance : 0);
        if (pullHeader != null) {
            if (refreshing) {
                pullHeader.onRefreshing(this);
            } else {
                pullHeader.onReset(this);
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void moveTo(int newDistance) {
        distance = newDistance;
        View content = content();
        if (content != null) {
            content.setTranslationY(distance);
        }
        if (headerView != null) {
            headerView.setVisibility(distance > 0 ? VISIBLE : GONE);
            headerView.setTranslationY(distance - refreshDistance);
        }
        if (pullHeader != null) {
            pullHeader.onPositionChange(this, distance, refreshDistance);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (refreshing || pullHeader == null || (content != null && content.canScrollVertically(-1))) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > 0 || distance > 0) {
                    moveTo((int) Math.max(0, dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (distance >= refreshDistance) {
                    setRefreshing(true);
                } else if (distance > 0) {
                    moveTo(0);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
