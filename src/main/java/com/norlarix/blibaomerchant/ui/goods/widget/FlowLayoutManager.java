/*
 * onLayoutChildren places every item in one pass, records totalHeight and draws each child shifted
 * up by scrollOffset; scrollVerticallyBy then moves the children by clamped steps. Because the two
 * share scrollOffset, a relayout keeps the current scroll position and pulls it back only when the
 * content has become shorter.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and wraps to a new line when the next one does not fit, like
 * tags. The RecyclerView takes the height of all lines (wrap_content works) and scrolls
 * vertically when it is shorter.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int totalHeight;
    private int scrollOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // Wraps only when the item would pass the right edge and the line already holds
            // something, so an item wider than the row is placed alone on its own line. With left
            // 0, right 300, x 250 and w 100, the item moves to the next line.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x, y - scrollOffset, x + w, y + h - scrollOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        int max = Math.max(0, totalHeight - getHeight());
        // Clamps after the content shrank: totalHeight 500 and height 400 give max 100, so an
        // offset of 150 shifts the children down by 50 and becomes 100.
        if (scrollOffset > max) {
            offsetChildrenVertical(scrollOffset - max);
            scrollOffset = max;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - getHeight());
        // Keeps scrollOffset within [0, max] and returns the distance actually moved, so the
        // RecyclerView sees when an edge is reached.
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
